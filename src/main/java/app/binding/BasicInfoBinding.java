/*
 * Binds a basic-settings layout: a ConstraintLayout root holding eleven views that have ids and no
 * bound expressions. The one-argument constructor has mapBindings walk the view tree into a
 * 12-slot array. Slot 0 is the root, and slots 1 to 11 come from the id table in the static block.
 * The second constructor passes those slots to the superclass in its own parameter order, then
 * marks the binding dirty. With no variables or observables, executeBindings only clears the dirty
 * flag, and that flag is all hasPendingBindings checks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class BasicInfoBinding extends LayoutBasicSettingViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x1; executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // casts in the second constructor: basic_count goes to slot 8, which is the first view
        // passed after the field count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basic_title, 1);
        sViewsWithIds.put(R.id.basic_expand, 2);
        sViewsWithIds.put(R.id.basic_image, 3);
        sViewsWithIds.put(R.id.basic_ration_list, 4);
        sViewsWithIds.put(R.id.basic_ratio, 5);
        sViewsWithIds.put(R.id.basic_ratio_left, 6);
        sViewsWithIds.put(R.id.basic_ratio_right, 7);
        sViewsWithIds.put(R.id.basic_count, 8);
        sViewsWithIds.put(R.id.basic_count_list, 9);
        sViewsWithIds.put(R.id.basic_face, 10);
        sViewsWithIds.put(R.id.basic_upload, 11);
    }

    public BasicInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
