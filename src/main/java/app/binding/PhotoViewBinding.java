/*
 * Binds a screen made of a left and a right image, a PhotoView and an included common header whose
 * own binding is nested in this one. The single variable, a click listener, is pushed to the
 * header and to both images. Dirty bits record what changed (0x1 header, 0x2 listener, 0x4 full
 * invalidation), and executeBindings consumes them and then runs the header's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the header so the two act
 * as one unit.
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
import androidx.lifecycle.LifecycleOwner;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.view.photoview.PhotoView;

public class PhotoViewBinding extends ImageShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public PhotoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the tagged left and right images, 3 is the
        // included header and 4 is the PhotoView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /* count = */ 5, includedLayouts, viewsWithIds));
    }

    public PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CommonHeaderBinding) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (PhotoView) bindings[4]
        );
        dirtyFlags = -1L;
        // Registering the header as a contained binding makes its changes reach onFieldChange as
        // local field 0, the one local field declared to the superclass.
        setContainedBinding(this.toolbarLayout);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[] {"view_common_header"},
            new int[] {3},
            new int[] {R.layout.view_common_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.photoView, 4);
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed; notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the id setClickListener notifies with, is accepted; any other id
        // returns false and leaves state unchanged.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderChanged(CommonHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1. That bit keeps hasPendingBindings true, but
            // it is not part of the 0x6 listener mask.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x6 covers the listener bit and the invalidation bit. After construction dirtyFlags
        // is 0x4, so the first pass pushes the current listener, possibly null, to the header and
        // both images; a later setClickListener sets 0x2 and does the same.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setClickListener(clickListener);
            this.leftImage.setOnClickListener(clickListener);
            this.rightImage.setOnClickListener(clickListener);
        }
        // Runs on every pass, after the header has received the listener, so the header's own
        // pending bindings apply in the same frame.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
