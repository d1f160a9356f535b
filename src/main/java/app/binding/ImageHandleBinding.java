/*
 * Binds the image_handle layout and passes its logo image and list to ToolboxBinding as typed
 * fields. It declares no bindable variables and no expressions, so pending-work bookkeeping is a
 * single dirty bit that invalidateAll raises and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public class ImageHandleBinding extends ToolboxBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public ImageHandleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root, and the static viewsWithIds
        // table puts the logo in slot 1 and the list in slot 2. includedLayouts is null because
        // the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /* count = */ 3, includedLayouts, viewsWithIds));
    }

    public ImageHandleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        // This all-ones start value is replaced by invalidateAll at the end of the constructor,
        // leaving only bit 0x1.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_handle_logo, 1);
        viewsWithIds.put(R.id.image_handle_list, 2);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flags is the whole pass and makes
            // hasPendingBindings return false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

}
