/*
 * Binds a tab view with two text views: contentText shows the message, and actionView is visible
 * only when success is true. Each setter stores its value, ORs in its dirty bit, notifies the
 * property id and requests a rebind. executeBindings then copies and clears the flags under the
 * lock and updates only the views whose inputs changed. setVariable routes id 21 to setMessage and
 * id 32 to setSuccess.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleTextBinding extends SquareGalleryTabViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so the three slots are filled from the views' binding tags, which the
     * constructor then clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: message, 0x2: success, 0x4: everything
    public long mDirtyFlags = -1L;

    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, contentText at 1 and actionView at 2 (the superclass takes
        // actionView first).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the child tags so they no longer hold binding markers.
        this.actionView.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 21 is the same id that setVariable maps to message.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSuccess(@Nullable Boolean success) {
        this.success = success;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 32 is the id that setVariable maps to success.
        notifyPropertyChanged(32);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        java.lang.Boolean success = this.success;
        int successViewVISIBLEViewGONE = 0;
        // 0x6 is the success bit or the full-refresh bit. After only setSuccess, dirtyFlags is
        // 0x2: 0x2 & 0x6 is non-zero, so visibility updates, and 0x2 & 0x5 is zero, so the text is
        // left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null Boolean into false, so a null success hides actionView.
            boolean successBoolean = ViewDataBinding.safeUnbox(success);
            if((dirtyFlags & 0x6L) != 0) {
                if(successBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden actionView takes no layout space.
            successViewVISIBLEViewGONE = (successBoolean) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionView.setVisibility(successViewVISIBLEViewGONE);
        }
        // 0x5 is the message bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x6 and the 0x5 checks, so a full refresh updates both
            // views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setMessage((java.lang.String) variable);
        } else if (32 == variableId) {
            setSuccess((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
