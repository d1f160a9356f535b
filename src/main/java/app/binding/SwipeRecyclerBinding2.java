/*
 * Concrete binding for a layout whose ConstraintLayout root includes a common header, with a swipe
 * refresh layout and a recycler view found by id. Three variables, position, clickListener and
 * orderStatus, are stored by their setters, and each setter sets one dirty bit and requests a
 * rebind. executeBindings then copies and clears the bits and pushes each changed value into the
 * included header binding as its index, click listener and label. The header is a contained
 * binding, so invalidation, pending-binding checks and the lifecycle owner are all forwarded to
 * it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braranor.bose.ai.R;

public class SwipeRecyclerBinding2 extends VipPurchaseOrderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the included header, 2 the swipe refresh layout and
        // 3 the recycler view. The include entry attached to slot 0 places view_common_header at
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_header"},
            new int[] {1},
            new int[] {R.layout.view_common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids are mapped to slots 2 and 3 so that mapBindings can find views that carry no
        // binding expression.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SwipeRecyclerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SwipeRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the header, which onFieldChange
        // matches as case 0.
        super(bindingComponent, root, 1
            , (app.binding.CommonHeaderBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Registering the header as contained is what lets executeBindingsOn and the forwarded
        // calls below reach it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes, so all three
                // header values are pushed on the next pass; the header is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the header also counts, because executeBindings runs the header's
        // bindings too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are the numeric BR constants; any other id returns false, which tells
        // the caller that this layout has no such variable.
        if (36 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setOrderStatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x2 selects the toolbar.setIndex step, and notifyPropertyChanged lets observers
            // of this binding see the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOrderStatus(@Nullable String OrderStatus) {
        this.orderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((app.binding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 reports a change to the header object; the bit is recorded and returning true
     * asks the framework to rebind.
     */
    public final boolean onHeaderChanged(app.binding.CommonHeaderBinding HeaderObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means that a setter called during
            // binding sets fresh bits for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String orderStatus = this.orderStatus;
        // Mask 0x14 is clickListener's bit 0x4 plus the invalidate bit 0x10. For example, after
        // setClickListener alone dirtyFlags is 0x4, which matches 0x14 but not 0x12 or 0x18, so
        // only the listener is pushed.
        if ((dirtyFlags & 0x14L) != 0) {

            this.toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.toolbar.setIndex(position);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setLabel(orderStatus);
        }
        // Runs the header's own pending bindings after its inputs are set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): position
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): orderStatus
        flag 4 (0x10L): null
    flag mapping end*/
}
