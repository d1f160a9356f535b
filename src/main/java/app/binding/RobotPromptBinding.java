/*
 * Binds the robot-prompt panel. Eleven named views get slots 1 to 11, mapBindings fills a
 * twelve-slot array from the inflated tree, and the second constructor passes them to the
 * superclass while keeping slot 0 as the root ConstraintLayout. The panel has a linear layout,
 * count and expand views, a radio group with two radio buttons, a scroll view holding a text view,
 * two buttons and a constraint Group. Dirty flags, set by invalidateAll and cleared by
 * executeBindings, drive hasPendingBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.braranor.bose.ai.R;

public class RobotPromptBinding extends LayoutPromptBottomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions in the bindings array. Each must match the index cast in the
        // constructor below; for example, robot_prompt_work at slot 7 is cast to MaterialButton.
        viewsWithIds.put(R.id.robot_prompt_ll, 1);
        viewsWithIds.put(R.id.robot_prompt_count, 2);
        viewsWithIds.put(R.id.robot_prompt_expand, 3);
        viewsWithIds.put(R.id.robot_prompt_group, 4);
        viewsWithIds.put(R.id.robot_prompt_cn, 5);
        viewsWithIds.put(R.id.robot_prompt_en, 6);
        viewsWithIds.put(R.id.robot_prompt_work, 7);
        viewsWithIds.put(R.id.robot_prompt_scroll, 8);
        viewsWithIds.put(R.id.robot_prompt_text, 9);
        viewsWithIds.put(R.id.robot_prompt_work2, 10);
        viewsWithIds.put(R.id.group, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RobotPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the eleven table slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public RobotPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, starting with group at slot 11
        // and then slot 5, so the indices jump. Keep each index paired with the cast its view's
        // type needs, or a ClassCastException follows at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after rootLayout and the root tag are set, so the rebind it requests works on a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
