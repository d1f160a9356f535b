/*
 * Concrete binding for a header layout with an icon, a logo, a title and an arrow, driven by four
 * variables: index, label, click listener and flag. Each setter stores its value in the superclass
 * field, sets one dirty bit under the lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the dirty bits in one locked step, then updates only the views
 * whose inputs changed. Bit 16 marks a full refresh, so each mask tested there includes it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ImageBindingAdapter;

public class ViewCommonHeaderBinding extends CommonHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray includedViews = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 index, 2 label, 4 click listener, 8 flag, 16 full refresh; bits 32 and above
     * are set only inside executeBindings.
     */
    public long dirtyFlags;

    public ViewCommonHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 gives five binding slots, 0 to 4, which the other constructor casts to the
        // root and four child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, includedViews));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        super.mClickListener = clickListener;
        synchronized (this) {
            // Bit 2 (value 4) selects the click-listener branch, which uses mask 20 in
            // executeBindings.
            this.dirtyFlags = dirtyFlags | (1L << 2);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        super.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | (1L << 3);
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        super.mIndex = index;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | (1L << 0);
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        super.mLabel = label;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | (1L << 1);
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under one lock means a setter that runs during the view updates
        // sets a new bit, and that bit is applied on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer index = super.mIndex;
        String label = super.mLabel;
        View.OnClickListener clickListener = super.mClickListener;
        Boolean flag = super.mFlag;

        int value = 0;
        int value_flag = 0;
        // Mask 17 is the index bit plus the full-refresh bit.
        if ((dirtyFlags & 17L) != 0) {
            // safeUnbox turns a null index into 0, so a null index hides the logo in the same way
            // as 0.
            boolean value_indexNonZero = ViewDataBinding.safeUnbox(index) != 0;
            if ((dirtyFlags & 17L) != 0) {
                if (value_indexNonZero) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // Visibility 0 is VISIBLE and 8 is GONE; for example index 3 gives 0 and the logo is
            // shown, while index 0 gives 8.
            value = value_indexNonZero ? 0 : 8;
        }
        if ((dirtyFlags & 24L) != 0) {
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 24L) != 0) {
                if (flagValue) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // The same rule applies to the arrow: a flag that is true shows it, while false or
            // null (unboxed to false) gives 8 and hides it.
            value_flag = flagValue ? 0 : 8;
        }

        if ((dirtyFlags & 20L) != 0) {
            // The icon and the logo share one listener, so passing null removes clicks from both.
            this.icon.setOnClickListener(clickListener);
            this.logo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 17L) != 0) {
            this.logo.setVisibility(value);
            // The logo takes both its visibility and its image from the same index, and
            // ImageBindingAdapter receives the boxed value, which may be null.
            ImageBindingAdapter.setImageResource(this.logo, index);
        }
        if ((dirtyFlags & 18L) != 0) {
            TextViewBindingAdapter.setText(this.title, label);
        }

        if ((dirtyFlags & 24L) != 0) {
            this.arrow.setVisibility(value_flag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 set during construction, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces all earlier bits; because every mask in executeBindings
            // contains 16, the next pass refreshes every view.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The numeric ids are the binding variable ids that the setters also pass to
        // notifyPropertyChanged; unknown ids return false. A value of the wrong type throws
        // ClassCastException.
        if (36 == variableId) {
            setIndex((Integer) variable);
            return true;
        } else if (42 == variableId) {
            setLabel((String) variable);
            return true;
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        } else if (33 == variableId) {
            setFlag((Boolean) variable);
            return true;
        }
        return false;
    }

    public ViewCommonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[3]);
        // invalidateAll at the end of this constructor replaces -1 with 16.
        this.dirtyFlags = -1;

        // Clears the tags that mapBindings used to find these views, then tags the root so this
        // binding can be looked up from it.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logo.setTag(null);
        this.title.setTag(null);
        this.arrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
