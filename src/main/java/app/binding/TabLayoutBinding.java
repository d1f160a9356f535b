/*
 * Concrete binding for a header with left and right buttons around a tab strip, driven by a tab
 * index and a click listener. The setters record a dirty bit, 1 for the tab index and 2 for the
 * listener, and request a rebind; invalidateAll sets bit 4. executeBindings takes a snapshot of
 * the bits and wires both buttons to the listener when bit 2 or 4 is set. It updates the right
 * button's visibility and image from the tab index when bit 1 or 4 is set.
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

import app.adapter.ImageBindingAdapter;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public class TabLayoutBinding extends ViewCommonHeader2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new tab index, bit 2 a new listener and bit 4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public TabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the left button, 2 the right button, 3 tab_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (TabLayout) bindings[3]);
        leftButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int tabIndexVisibility;
        Integer currentTabIndex;

        View.OnClickListener currentClickListener;

        synchronized (this) {
            // Read and cleared under the lock, so changes made while this pass runs mark fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        currentTabIndex = tabIndex;
        boolean tabIndexIsNonZero = false;
        long tabIndexDesc = 5L & dirtyFlags;

        currentClickListener = clickListener;
        // Mask 6 catches a new listener or a full invalidation; both buttons get the same listener
        // instance.
        if ((6L & dirtyFlags) != 0L) {
            leftButton.setOnClickListener(currentClickListener);
            rightButton.setOnClickListener(currentClickListener);
        }
        if (tabIndexDesc != 0L) {
            // the right button is only shown for a non-zero tabIndex
            tabIndexIsNonZero = safeUnbox(currentTabIndex) != 0;
            if (tabIndexDesc != 0L) {
                if (tabIndexIsNonZero) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            tabIndexVisibility = tabIndexIsNonZero ? View.VISIBLE : View.GONE;
        } else {
            tabIndexVisibility = 0;
        }
        // After construction dirtyFlags is 4, and 4 & 5 = 4, so the right button's state is
        // applied once even if setTabIndex was never called.
        if ((5L & dirtyFlags) != 0L) {
            rightButton.setVisibility(tabIndexVisibility);
            // The raw index, which may be null, is passed on to the adapter as is.
            ImageBindingAdapter.setImageResource(rightButton, currentTabIndex);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTabIndex(@Nullable Integer tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 36 is the tab index's variable id, the same one setVariable matches.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 36 and 2 are accepted; anything else returns false.
        if (36 == variableId) {
            setTabIndex((Integer) variable);
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the tab strip has an entry here; the two buttons fill slots 1 and 2 without one.
        viewIdMap.put(R.id.tab_layout, 3);
    }
}
