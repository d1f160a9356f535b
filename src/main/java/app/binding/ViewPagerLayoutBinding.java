/*
 * Data binding for a layout made of an included common header (view_common_header2) and a
 * ViewPager2, with one variable, a click listener, that is passed through to the header. Setting
 * the listener or invalidating marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * forwards the listener only when those bits are set and flushes the header afterwards in every
 * pass. The pager is only looked up and exposed; nothing is bound to it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.braranor.bose.ai.R;

public class ViewPagerLayoutBinding extends FragmentFollowFansBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Three slots: 0 the root ConstraintLayout, 1 the included header, 2 the view_pager found
        // by id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_common_header2"}, new int[]{1}, new int[]{R.layout.view_common_header2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public ViewPagerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the header binding, which onFieldChange
        // handles as slot 0.
        super(bindingComponent, root, 1
                , (ViewCommonHeader2Binding) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.setContainedBinding(this.headerBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click listener id 2 belongs to this layout; any other id returns false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 header changed, 0x2 clickListener, 0x4 invalidateAll. Assigning 0x4
            // replaces any earlier bits and forces the listener to be reapplied.
            mDirtyFlags = 0x4L;
        }
        headerBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ViewCommonHeader2Binding) object, fieldId);
        }
        return false;
    }

    public final boolean onHeaderChanged(ViewCommonHeader2Binding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A header change only sets 0x1, which no mask in executeBindings tests, so it
                    // leads to a pass that just flushes the header.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x6 (clickListener or invalidate). For example, setClickListener(l) sets 0x2, and
        // 0x2 & 0x6 is nonzero, so l reaches the header; a header-only change (0x1) skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBar.setClickListener(clickListener);
        }
        ViewDataBinding.executeBindingsOn(headerBar);
    }
}
