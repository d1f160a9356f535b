/*
 * Binding for the advanced settings panel, using fourteen slots. Nine of them are rows, each
 * wrapped in its own view binding class, and the rest are the title, expand icon, vip label and
 * checkbox. Like the other bindings without expressions, its dirty flag only marks the first pass.
 * Unlike them, the constructor builds a child binding for each row from the view it found.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.braranor.bose.ai.R;

public class LayoutAdvanceSettingViewBinding extends AdvanceSettingViewBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slots 1 to 9 are row layouts that become child bindings in the constructor; slots 10 to
        // 13 are plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advance_step_layout, 1);
        sViewsWithIds.put(R.id.advance_sampler_layout, 2);
        sViewsWithIds.put(R.id.advance_denoising_layout, 3);
        sViewsWithIds.put(R.id.advance_hr_scale_layout, 4);
        sViewsWithIds.put(R.id.advance_hr_step_layout, 5);
        sViewsWithIds.put(R.id.advance_hr_upscaler_layout, 6);
        sViewsWithIds.put(R.id.advance_negative_prompt_layout, 7);
        sViewsWithIds.put(R.id.advance_cfg_scale_layout, 8);
        sViewsWithIds.put(R.id.advance_seed_layout, 9);
        sViewsWithIds.put(R.id.advance_title, 10);
        sViewsWithIds.put(R.id.advance_expand, 11);
        sViewsWithIds.put(R.id.advance_vip, 12);
        sViewsWithIds.put(R.id.advance_checkbox, 13);
    }

    public long mDirtyFlags = -1l;

    public LayoutAdvanceSettingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither the plain views nor the row bindings are observed, so nothing reports changes
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The row bindings are not contained bindings, so this pass does nothing to them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation stops at this binding and does not reach the row bindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports success for any id without storing the value.
        return variableSet;
    }
    
    
    public LayoutAdvanceSettingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each row slot is checked for null before bind, so a row missing from the layout gives a
        // null argument instead of a bind call. Row kinds share classes: slots 1, 3, 4, 5 and 8
        // use ItemAdvanceProgressBinding, slots 2 and 6 use AdvanceMenuItemBinding, slot 7 a text
        // row and slot 9 an edit row.
        super(bindingComponent, root, 0
            , bindings[8] != null ? ItemAdvanceProgressBinding.bind((View) bindings[8]) : null
            , (MaterialCheckBox) bindings[13]
            , bindings[3] != null ? ItemAdvanceProgressBinding.bind((View) bindings[3]) : null
            , (AppCompatImageView) bindings[11]
            , bindings[4] != null ? ItemAdvanceProgressBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? ItemAdvanceProgressBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? AdvanceMenuItemBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? ItemAdvanceTextViewBinding.bind((View) bindings[7]) : null
            , bindings[2] != null ? AdvanceMenuItemBinding.bind((View) bindings[2]) : null
            , bindings[9] != null ? ItemAdvanceEditBinding.bind((View) bindings[9]) : null
            , bindings[1] != null ? ItemAdvanceProgressBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the initial pass that clears the flag.
        invalidateAll();
    }

}
