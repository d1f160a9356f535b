/*
 * Concrete data binding for the text-to-image progress screen: a header include plus queue text,
 * circular progress, time text and cancel button found by id. Only the click listener is bindable;
 * its setter marks bit 0x2 and requests a rebind, and executeBindings passes it on to the header.
 * The header's own changes arrive as bit 0x1 through onFieldChange, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.toolbox.face.CircleProgress;

public class Text2ImageBinding2 extends FragmentTextToImageCreateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{1}, new int[]{R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text2ImageQueue, 2);
        sViewsWithIds.put(R.id.text2ImageProgress, 3);
        sViewsWithIds.put(R.id.text2ImageTime, 4);
        sViewsWithIds.put(R.id.text2ImageCancel, 5);
    }

    public Text2ImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public Text2ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the header include; slots are reordered here into the superclass
        // order of header, cancel button, progress, queue text and time text.
        super(bindingComponent, root, 1, (CommonHeaderBinding) bindings[1], (MaterialButton) bindings[5],
                (CircleProgress) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        setContainedBinding(includedLayout);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full rebind and lies inside the 0x6 mask, so the pass that follows
            // this call sets the header's listener.
            mDirtyFlags = 4L;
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
        // Only variable id 2, clickListener, is accepted; any other id returns false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedLayout((CommonHeaderBinding) object, fieldId);
    }

    public final boolean onChangeIncludedLayout(CommonHeaderBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks the header change; bit 0x1 is outside the 0x6 mask, so it causes a pass
                // but no listener write.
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
            // Reset inside the lock so bits set by a concurrent setter survive for the next pass.
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x6 combines listener bit 0x2 and full bit 0x4; a header-only change gives 0x1 & 0x6 =
        // 0, so only executeBindingsOn below runs.
        if ((dirtyFlags & 0x6L) != 0L) {
            includedLayout.setClickListener(clickListener);
        }
        executeBindingsOn(includedLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}
