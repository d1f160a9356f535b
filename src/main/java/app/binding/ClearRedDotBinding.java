/*
 * Binds a layout whose only non-root view is one text view and which has no variables to push into
 * it. Construction maps the view tree into a two-slot array, hands the text view to the parent
 * class and marks everything dirty. executeBindings then only clears that dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class ClearRedDotBinding extends FooterClearRedDotBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings reports true from the moment the object exists;
     * executeBindings resets it to zero.
     */
    public long dirtyFlags = -1L;

    public ClearRedDotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the view with id clear_red_dot, as
        // registered in viewIdMap below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public ClearRedDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No variables feed any view here, so a pass only clears the pending flag, under the same
        // lock the other methods use.
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; requestRebind then schedules the pass that
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The value 1 is the slot index in the bindings array, matching the cast of bindings[1] in
        // the constructor.
        viewIdMap.put(R.id.clear_red_dot, 1);
    }
}
