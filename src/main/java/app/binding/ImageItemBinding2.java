package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for an image item with one variable, text, loaded into the image view.
 */
public class ImageItemBinding2 extends ImageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsIdMap;

    static {
        includedLayouts = null;
        viewsIdMap = null;
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0 and the image view at 1.
        this(bindingComponent, root, D0(bindingComponent, root, 2, includedLayouts, viewsIdMap));
    }
    public ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        // Tag cleared only after super has stored the image view.
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        c1(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; X checks 0x3 so a full invalidate still loads the image.
                mDirtyFlags = 0x2L;
        }
        R0();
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
        // 43 is the text variable; any other id returns false.
        if (43 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean F0(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.R0();
    }

    @Override
    public void X() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock so a concurrent set is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // 0x3 is text (0x1) or full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // The last three arguments are always null here.
            app.adapter.ImageBindingAdapter.loadImage(
            this.imageView, text, 
            null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
