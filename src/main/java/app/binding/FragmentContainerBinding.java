/*
 * Binds a layout whose root is a ConstraintLayout holding a FragmentContainerView, with
 * ActivityChatBinding as its base type. mapBindings fills a two-slot array: slot one goes to the
 * superclass and slot zero is kept as rootLayout. The constructor then marks everything dirty.
 * With no variables or observed fields, executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.braranor.bose.ai.R;

public class FragmentContainerBinding extends ActivityChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the container's id to slot 1 of the bindings array; slot 0 holds the root.
        viewsWithIds.put(R.id.fragmentContainer, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 1, so one pass is
     * pending after construction.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; executeBindings resets it to zero.
            if (dirtyFlags != 0b0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
