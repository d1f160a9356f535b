/*
 * Binds a layout of a title, a close icon, a divider, a wheel picker and a confirm button, without
 * any variables. A static ID table tells mapBindings which slot each view goes to, the constructor
 * hands those slots to the parent's fields, and the binding then marks itself fully dirty once and
 * schedules a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

/**
 * This layout has no variables, so the only dirty state is the "all" bit 0x1, and executeBindings just clears
 * it.
 */
public class GenderPickerBindingImpl extends SexPickerDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root, as the constructor's bindings[0] shows;
        // that is why mapBindings below is asked for six entries.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.title_tips, 1);
        viewsWithIds.put(R.id.close, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.sex_picker, 4);
        viewsWithIds.put(R.id.confirm, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
  public GenderPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
  public GenderPickerBindingImpl(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The parent's parameter order differs from slot order, so each argument picks its own
        // index: close is slot 2, confirm 5, divider 3, picker 4 and title 1.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.divider.MaterialDivider) bindings[3]
        , (com.braranor.boseai.view.wheelpicker.WheelPicker) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding as pending so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so nothing is observed and every call returns
        // false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although the layout has no variable to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
