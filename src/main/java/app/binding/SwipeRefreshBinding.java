/*
 * Binds a screen made of an included common header above a swipe-refresh list, and passes a click
 * listener and a label text down to the header. Setters record a dirty bit under the object lock
 * and request a rebind. executeBindings takes and clears the bits and updates the header's
 * listener and label only when their bits or the full-refresh bit are set. It then always runs the
 * header's own bindings. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * header, and a change the header reports marks this binding dirty.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public class SwipeRefreshBinding extends FragmentReceivedLikesBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The header is included under slot 0, and its binding goes in slot 1.
        INCLUDES.setIncludes(0, new String[] {"view_common_header"}, new int[] {1}, new int[] {R.layout.view_common_header});
        VIEW_IDS = new SparseIntArray();
        // The refresh layout and the list are found by id into slots 2 and 3.
        VIEW_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bits: 0x1 header changed, 0x2 click listener, 0x4 text, 0x8 rebind everything.
     */
    public long mDirtyFlags = -1L;

    public SwipeRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CommonHeaderBinding) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        setContainedBinding(this.includedBar);
        // The root field is the ConstraintLayout from slot 0. The constructor's root parameter
        // shadows it, so setRootTag below receives the parameter.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Refreshing the child too keeps it from showing stale values after a full rebind.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false; a value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setText((String) variable);
        }
        else {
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
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same lifecycle owner as this binding.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets 0x1, which matches neither mask in executeBindings; it just
        // schedules a pass that ends by running the header's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing with this pass marks a bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;

        // Example: after setText alone the flags are 0x4, so 0x4 & 0xa is 0 and only setLabel
        // runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedBar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedBar.setLabel(text);
        }
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }
}
