/*
 * Binding for the user agreement layout, which embeds a view_common_header binding and a WebView.
 * It forwards two variables, clickListener and content, to that header. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits,
 * pushes only the changed values into the header, and then runs the header's own bindings. The
 * header is a contained binding observed as local field 0, and invalidation, pending checks and
 * the lifecycle owner are all passed on to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.braranor.bose.ai.R;

public class FragmentUserAgreementBinding extends UserAgreementBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included header at 1 and the WebView at 2. setIncludes
        // on slot 0 says that an include tagged view_common_header inside the root fills slot 1,
        // using that layout's binding.
        sIncludes = new IncludedLayouts(3);
        sIncludes .setIncludes(0, 
            new String[] {"view_common_header"},
            new int[] {1},
            new int[] {R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 8.
     */
    public long mDirtyFlags = -1l;

    public FragmentUserAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentUserAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot for the header, which matches case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (WebView) bindings[2]
            );
        // Links the header to this binding, so the header's rebinds are driven through this one.
        setContainedBinding(this.header);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because this binding's executeBindings is what
        // runs the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 (0x8) means everything is invalid. It is part of both masks in executeBindings
            // (0xa = 0x8|0x2, 0xc = 0x8|0x4), so a full invalidation re-sends both the listener
            // and the content.
            mDirtyFlags = 8;
        }
        // The header is invalidated as well, so its own bindings rerun on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 and 41 are the generated ids for clickListener and content. Any other id returns
        // false, so callers can tell it was not accepted.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Only the listener bit is set. 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so the
            // next pass re-sends just the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable String content) {
        this.mContent = content;
        synchronized (this) {
            // 0x4 & 0xc is nonzero and 0x4 & 0xa is zero, so the next pass updates only the header
            // label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its bindings follow the same lifecycle as this one.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, the header, is the only observed field; every other id is ignored.
                return onHeaderChanged((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderChanged(CommonHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id meaning the whole header changed. It sets bit 0,
            // which neither mask in executeBindings tests, so it only marks this binding as
            // pending.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during execution
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setLabel(mContent);
        }
        // Runs the header's pending bindings after its listener and label have been updated, even
        // when neither mask matched.
        ViewDataBinding.executeBindingsOn(this.header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): content
        flag 3 (0x8L): null
    flag mapping end*/
}
