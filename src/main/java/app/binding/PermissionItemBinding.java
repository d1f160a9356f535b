/*
 * Concrete data binding for a permission row. It maps three views: the ConstraintLayout root at
 * index 0, icon_res at 1 and permission_text at 2, and it hands the icon and the text to
 * VipPermissionItemBinding. It observes nothing and binds no values. setVariable accepts every
 * variable and ignores it, and executeBindings only clears the dirty flag that invalidateAll
 * raised.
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

import com.braranor.bose.ai.R;

public class PermissionItemBinding extends VipPermissionItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_res, 1);
        viewIdMap.put(R.id.permission_text, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public PermissionItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a three-slot array indexed through viewIdMap; there are no included
        // layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    public PermissionItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // Zero local fields are registered; the array slots are cast in the order the superclass
        // constructor takes them.
        super(component, view, 0, (AppCompatImageView) objects[1], (AppCompatTextView) objects[2]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind; the later executeBindings pass resets it to 0.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId, so callers see every variable as accepted although none
        // is stored.
        return true;
    }
}
