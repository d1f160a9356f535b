/*
 * Binds a screen with an included header, a swipe refresh container and a list, taking three
 * variables, a page index, a click listener and a label, none of which touch this layout's own
 * views. Each setter stores its value, sets its bit and schedules a pass; executeBindings copies
 * the changed values into the header's binding and then runs the header's pass. The header is
 * local field 0 and also receives invalidation, pending checks and the lifecycle owner.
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
 * The bits are child 0x1, pageIndex 0x2, clickListener 0x4, label 0x8 and all 0x10; each mask in executeBindings
 * pairs one bit with 0x10.
 */
public class SwipeRefreshBindingImpl extends PointsRecordFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, header 1, swipe container 2 and list 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, 
            new String[] {"view_common_header"},
            new int[] {1},
            new int[] { com.braranor.bose.ai.R.layout.view_common_header});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
  public SwipeRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
  public SwipeRefreshBindingImpl(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The 1 makes the header the single observed local field, index 0, which
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
        , (CommonHeaderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, the all bit, so every mask in executeBindings matches on the first
                // pass.
                mDirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChildChanged(CommonHeaderBinding childBinding, int childField) {
        // Bit 0x1 appears in no mask, so a child change only reruns the header's own bindings.
        if (childField == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 36, 2 and 41 map to page index, listener and label; others return false, and a value
        // of the wrong type throws ClassCastException at its cast.
        if (36 == variableId) {
            setPageIndex((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable java.lang.Integer PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's observers follow the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together under the lock, so a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidXDatabindingPageIndex = pageIndex;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String androidXDatabindingLabel = this.label;

        // For example, setLabel alone leaves 0x8: 0x8 & 0x14 and 0x8 & 0x12 are both 0, while 0x8
        // & 0x18 is 8, so only the header's label is updated.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setIndex(androidXDatabindingPageIndex);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setLabel(androidXDatabindingLabel);
        }
        // Runs the header's pass now, so the values set just above reach its views before this
        // method returns.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
