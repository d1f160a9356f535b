package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ImageBindingAdapter;

public class VisibilityItemBinding extends CommonHeader3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id-only views; all five views are found through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VisibilityItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 to 4 the tagged child views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VisibilityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Tags used to find the views are cleared once mapped so they are not mapped again.
        this.iconLeft.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconRight.setTag(null);
        this.label.setTag(null);
        this.iconEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set by no setter; every mask in executeBindings includes it, so
                // invalidation reapplies all values.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Variable ids are the shared BR constants; 36 here maps to badgeCount, an unknown id
        // returns false.
        if (36 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (42 == variableId) {
            setText((String) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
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
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer badgeCount = this.badgeCount;
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean enabled = this.enabled;
        int badgeCountViewVISIBLEViewGONE = 0;
        int enabledViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        boolean badgeCountNotZero = false;

        // 0x11 is badgeCount or full invalidate; the icon is shown only for a nonzero count.
        if ((dirtyFlags & 0x11L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(badgeCount) != 0
                badgeCountNotZero = androidx.databinding.ViewDataBinding.safeUnbox(badgeCount) != 0;
            if((dirtyFlags & 0x11L) != 0) {
                if(badgeCountNotZero) {
                        // The branch flags 0x20 and 0x40 are set only on the local copy and are
                        // not read again in this pass.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(badgeCount) != 0 ? View.VISIBLE : View.GONE
            badgeCountViewVISIBLEViewGONE = ((badgeCountNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is enabled or full invalidate; safeUnbox treats null as false, so the end icon is
        // hidden.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both icons share one listener; a null listener clears clicks on both.
        if ((dirtyFlags & 0x14L) != 0) {

            this.iconLeft.setOnClickListener(clickListener);
            this.iconRight.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.iconRight.setVisibility(badgeCountViewVISIBLEViewGONE);
            // The count is also passed as the image value, so it is used both to choose visibility
            // and the image.
            ImageBindingAdapter.setImageResource(this.iconRight, badgeCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Null text is passed through to the text adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.iconEnd.setVisibility(enabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeCount
        flag 1 (0x2L): text
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): enabled
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(badgeCount) != 0 ? View.VISIBLE : View.GONE (false branch)
        flag 6 (0x40L): safeUnbox(badgeCount) != 0 ? View.VISIBLE : View.GONE (true branch)
        flag 7 (0x80L): safeUnbox(enabled) ? View.VISIBLE : View.GONE (false branch)
        flag 8 (0x100L): safeUnbox(enabled) ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}
