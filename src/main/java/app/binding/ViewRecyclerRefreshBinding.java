/*
 * Binds a screen made of an included common header, a swipe-refresh container and a recycler view.
 * It forwards two variables, a click listener and a search keyword, into the header binding. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes the
 * bits and pushes only the changed values into the header, then runs the header's own bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the header too, so the
 * parent and the included binding stay in step.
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

public class ViewRecyclerRefreshBinding extends FollowMeListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four views are mapped: the root at 0, the included header at 1 and the two id-listed views
    // at 2 and 3. The header include is declared on the root, at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"view_common_header"},
        new int[] {1},
        new int[] {R.layout.view_common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // control flags
  public long mDirtyFlags = -1L;

  public ViewRecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ViewRecyclerRefreshBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 registers one observed local field, the header at local id 0, which onFieldChange
    // below handles.
    super(bindingComponent, root, 1
        , (CommonHeaderBinding) bindings[1]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        );
    // Registers the header as a contained binding, so its changes reach onFieldChange and its
    // rebinds are tied to this one.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full invalidation. Both masks in executeBindings include it, so each
        // value is pushed again.
        mDirtyFlags = 8L;
    }
    // Without this the header would keep its old state after a full invalidation of the parent.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings the header has not yet run count as pending for this screen too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 2 and 41 match the ids these setters pass to notifyPropertyChanged; any other id is
    // reported as not set.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (41 == variableId) {
      setSearchKeyword((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 means the click listener changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setSearchKeyword(@Nullable java.lang.String SearchKeyword) {
    this.mSearchKeyword = SearchKeyword;
    synchronized(this) {
      // Bit 0x4 means the search keyword changed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included header observes with the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChangeHeader((CommonHeaderBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onFieldChangeHeader(CommonHeaderBinding Header, int fieldId) {
    switch (fieldId) {
      // Field id 0 of the header marks bit 0x1. No mask in executeBindings tests that bit, so it
      // only makes bindings pending.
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
    android.view.View.OnClickListener clickListener = this.mClickListener;
    java.lang.String searchKeyword = this.mSearchKeyword;
    // 0xa is 0x2 plus 0x8. For example, after only setSearchKeyword the flags are 0x4, so 0x4 &
    // 0xa is 0, the listener is skipped, while 0x4 & 0xc is not 0 and the label is set.
    if ((dirtyFlags & 0xaL) != 0) {
      this.toolbar.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbar.setLabel(searchKeyword);
    }
    // Runs the header's bindings after the values above are pushed, so it applies them in the same
    // pass.
    executeBindingsOn(toolbar);
  }
}
