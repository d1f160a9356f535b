/*
 * Binds a list screen: a ConstraintLayout root with an included common header, a
 * SwipeRefreshLayout and a RecyclerView, plus a click listener and a search text as variables.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings passes the
 * listener to the header, and the search text as the header's label, then runs the header's own
 * bindings.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public class RecyclerListBinding2 extends DrawingBoardOpusListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: slot 0 is the root, slot 1 the included header, slot 2 the refresh
        // layout and slot 3 the list. The constructor casts each slot to its field's type.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"view_common_header"}
                , new int[]{1}
                , new int[]{R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a header change, 0x2 the click listener, 0x4 the search text and 0x8 a full
     * invalidate. Starting at -1 keeps the binding pending until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CommonHeaderBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        // Links the header binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during the pass
        // remain for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String searchText = this.searchText;
        // 0xa is listener or invalidate. For example, after setSearchText alone the flags are 0x4,
        // which misses 0xa but matches 0xc, so only the label is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setLabel(searchText);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because this pass runs the header's bindings.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own matches both masks in executeBindings, so the next pass reapplies the
            // listener and the label.
            mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the header as well, so its observers follow the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 and 42 match the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (42 == variableId) {
            setSearchText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSearchText(@Nullable String SearchText) {
        this.searchText = SearchText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeader(CommonHeaderBinding Header, int fieldId) {
        // Only fieldId 0 sets the header bit. No mask in executeBindings contains 0x1, so such a
        // pass only runs the header's own bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
