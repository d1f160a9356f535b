/*
 * Pushes a title and a subtitle string into two text views of a dialog layout. The four-slot view
 * array holds the tagged root and two tagged text views, plus one untagged image found by id and
 * placed in slot 3. setTitle and setSubtitle store their values, set bits 1 and 0, notify their
 * property ids and request a rebind. executeBindings then sets each text through
 * TextViewBindingAdapter.setText when its bit or the full-invalidate bit 0x4 is set.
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

import com.braranor.bose.ai.R;

public class TitlePointsBinding  extends RuleDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsIdMap;

    static {
        includedLayouts = null;
        // Only title_points lacks a binding tag, so it alone is mapped by id, to slot 3.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.title_points, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    public TitlePointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array: slot 0 is the root, slots 1 and 2 are the tagged
        // text views, and slot 3 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsIdMap));
    }
    public TitlePointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked; the slots are passed in the superclass's parameter
        // order, 2 before 1.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        this.titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tags are cleared after lookup for each tagged view; slot 3 had no tag to clear.
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone; both checks in executeBindings include 0x4, so both texts refresh.
                mDirtyFlags = 0x4L;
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
        // Id 42 maps to the subtitle and id 3 to the title; other ids return false, and a
        // non-String value throws ClassCastException.
        if (42 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 1 selects the title push only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0 selects the message push only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a setter that runs during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        // For example, after setSubtitle alone the flags are 0x1; 0x1 & 0x6 is 0, so the title is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // With the same 0x1, 0x1 & 0x5 is 1, so only the message text is set.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, subtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
