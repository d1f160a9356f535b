/*
 * Binds a screen made of an included header, a progress indicator, two text views and a cancel
 * button, with one variable, a click listener, which is forwarded into the header. The header's
 * binding is slot 1 and local field 0: the constructor registers it so its changes reach
 * onChildChanged, and invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to
 * it. executeBindings pushes the listener when its bit or the all bit is set, then always runs the
 * header's own pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class QueuingBindingImpl extends ImageGenerateFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the header at 1 and the four ID-mapped views at 2 to 5;
        // setIncludes(0, ...) places the header include inside the view in slot 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, 
            new String[] {"view_common_header"},
            new int[] {1},
            new int[] { com.braranor.bose.ai.R.layout.view_common_header});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.queuing, 2);
        viewsWithIds.put(R.id.progress, 3);
        viewsWithIds.put(R.id.waitTime, 4);
        viewsWithIds.put(R.id.cancel, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
  public QueuingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
  public QueuingBindingImpl(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The 1 is one local field, the header binding, observed as field 0 through
        // setContainedBinding below.
        super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (CommonHeaderBinding) bindings[1]
        , (com.braranor.boseai.ui.toolbox.face.CircleProgress) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before asking the header, so the header's check runs outside
            // this binding's monitor.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the all bit; the header is invalidated too so both rebind in the next pass.
                mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChildChanged(CommonHeaderBinding childBinding, int childField) {
        // Field 0 means the whole child changed; it sets bit 0x1, which no mask in executeBindings
        // tests, so the resulting pass only reruns the header.
        if (childField == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is the listener's own bit, matched together with the all bit 0x4 by the mask
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // For example, after only a child change the flags are 0x1, 0x1 & 0x6 is 0 and the
        // listener is not pushed again; after setClickListener they are 0x2, which matches.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setClickListener(clickListener);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
