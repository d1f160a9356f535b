/*
 * Binds a layout with several root views and one text view, and has no variables to push. The
 * roots array goes to mapBindings with a single slot, which holds the text view. roots[0] serves
 * as the superclass root, and setRootTag tags every root. setVariable returns true for any id
 * without storing anything. executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding  extends PrivacyPolicyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsIdMap;

    static {
        includedLayouts = null;
        viewsIdMap = null;
    }

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches all the roots and returns a one-element array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, includedLayouts, viewsIdMap));
    }
    public SingleTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 0 means no fields are observed.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[0]
            );
        // Clears the tag once the view is held in policyText.
        this.policyText.setTag(null);
        // Tags each root in the array, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the placeholder bit, which executeBindings clears without touching any
                // view.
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
        // Returns true for every id, and the value passed in is ignored.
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
        // Nothing to bind, so executeBindings only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
