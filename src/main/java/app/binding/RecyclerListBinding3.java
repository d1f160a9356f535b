/*
 * Concrete data binding for a ConstraintLayout root that includes a view_common_header layout and
 * holds a recycler view. Pending work is tracked in mDirtyFlags: 0x1 for a header change, 0x2 for
 * the click listener, 0x4 for the title and 0x8 for full invalidation. The setters and
 * invalidateAll set these bits under the object lock. executeBindings snapshots and clears the
 * flags, pushes only the changed values into the included toolbar binding, then runs the toolbar's
 * own bindings.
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

import com.braranor.bose.ai.R;

public class RecyclerListBinding3 extends NotificationMsgBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout root;

  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Three binding slots: slot 0 is the root, which includes view_common_header at slot 1, and
    // recycler_view takes slot 2 through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0
        , new String[] {"view_common_header"}
        , new int[] {1}
        , new int[] {R.layout.view_common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one observed local field, id 0, which onFieldChange maps to the toolbar.
    // setContainedBinding then links the toolbar so that its changes reach this binding.
    super(bindingComponent, root, 1
        , (CommonHeaderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    setContainedBinding(this.toolbar);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x8 alone falls within both masks in executeBindings
        // and so already covers every variable.
        mDirtyFlags = 0x8L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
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
    else if (41 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // Flag 0x2 makes the next executeBindings pass this listener to the toolbar.
    // notifyPropertyChanged uses id 2, the same id that setVariable maps to this setter.
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((CommonHeaderBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 is the data binding all-properties change, and any other id returns false. The 0x1
   * bit falls within neither mask in executeBindings, so it sets no toolbar value but keeps
   * hasPendingBindings true until the next pass.
   */
  public final boolean onHeaderChanged(CommonHeaderBinding Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String title = this.title;
    // 0xa is 0x2|0x8 and 0xc is 0x4|0x8. Right after construction the flags are 0x8, so both
    // blocks run; after only setTitle they are 0x4, so only the label is set.
    if ((dirtyFlags & 0xaL) != 0) {
      this.toolbar.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbar.setLabel(title);
    }
    executeBindingsOn(this.toolbar);
  }
}
