/*
 * Concrete data binding for a page made of the common header include and a RecyclerView. Setting
 * the click listener or title marks a bit in mDirtyFlags and requests a rebind, and
 * executeBindings then pushes only the changed values into the header binding and runs it.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the header include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public class RecyclerPageBinding extends FragmentPhotoListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{1}, new int[]{R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CommonHeaderBinding) bindings[1], (RecyclerView) bindings[2]);
        setContainedBinding(includedLayout);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means full rebind; it sits in both masks in executeBindings, so every value
            // is rewritten.
            mDirtyFlags = 8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 42 are clickListener and title; other ids return false to show the variable
        // was not applied here.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (42 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header include, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedLayout((CommonHeaderBinding) object, fieldId);
    }

    public final boolean onChangeIncludedLayout(CommonHeaderBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset while holding the lock so a setter that runs during this pass marks the next
            // one.
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        String title = mTitle;
        // Covers title bit 0x4 and full bit 0x8: a title-only change gives 0x4 & 0xc = 0x4, so the
        // label is set, while 0x4 & 0xa = 0 skips the listener.
        long titleDirty = dirtyFlags & 0xcL;
        if ((0xaL & dirtyFlags) != 0L) {
            includedLayout.setClickListener(clickListener);
        }
        if (titleDirty != 0L) {
            includedLayout.setLabel(title);
        }
        // Runs the header's own pending bindings after the values above reach it.
        executeBindingsOn(includedLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header include shares this owner so its LiveData bindings follow the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}
