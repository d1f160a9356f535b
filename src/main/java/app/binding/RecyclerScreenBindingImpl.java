/*
 * Binds a layout with a title text, an action text and a list, taking two variables: a subtitle,
 * which reaches the title view through a task adapter method, and a click listener set on the
 * action view. Each setter records its bit, notifies observers under the variable's id and
 * schedules a pass, and executeBindings reads and clears the flags under the lock before touching
 * any view.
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
import com.braranor.boseai.ui.tasks.TaskBindingAdapters;

/**
 * The dirty bits are clickListener 0x1, subtitle 0x2 and "all" 0x4, and executeBindings masks each binding
 * against its own bit together with the all bit.
 */
public class RecyclerScreenBindingImpl extends TaskCenterContinuousLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only the list is found by ID; slots 1 and 2 are views located by their binding tags,
        // which is why the constructor clears those tags.
        viewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
  public RecyclerScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // Four slots: root 0, title 1, action 2 and list 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
  public RecyclerScreenBindingImpl(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the bound views once they are held in fields.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the "all" bit; it satisfies both masks in executeBindings, 0x6 and 0x5.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click listener and 5 the subtitle; any other id returns false so
        // the caller knows nothing was stored, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setSubtitle((java.lang.String) variable);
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
            // The flag is set before requestRebind so that the scheduled pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a fresh bit
            // and requests another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingSubtitle = subtitle;
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setSubtitle alone leaves 0x2: 0x2 & 0x6 is 2, so the title rebinds,
            // while 0x2 & 0x5 is 0, so the listener is left as it is.
            TaskBindingAdapters.bindContinuousLoginDays(this.titleView, androidXDatabindingSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
    }
}
