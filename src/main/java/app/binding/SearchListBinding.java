/*
 * Concrete data binding for a LinearLayout-rooted search list with a back icon, a search field
 * container, an edit text, a swipe-refresh layout and a recycler view. It holds two variables, a
 * click listener and a refreshEnabled flag. mDirtyFlags records which of them changed: 0x1 for the
 * listener, 0x2 for the flag and 0x4 for full invalidation. executeBindings snapshots and clears
 * those flags under the lock and applies only the affected properties, both of which land on the
 * back icon.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class SearchListBinding extends FollowsListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_edit_container, 2);
    sViewsWithIds.put(R.id.edit_text, 3);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  public SearchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the super constructor's parameter order, not slot order. backIcon is
    // slot 1, the only view slot without an sViewsWithIds entry, and its tag is cleared right
    // after.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    this.backIcon.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
    // Ids 2 and 11 match the ids these setters pass to notifyPropertyChanged. Any other id returns
    // false, which tells the caller the variable does not belong here.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (11 == variableId) {
      setRefreshEnabled((java.lang.Boolean) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setRefreshEnabled(@Nullable java.lang.Boolean refreshEnabled) {
    this.refreshEnabled = refreshEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    java.lang.Boolean refreshEnabled = this.refreshEnabled;
    int refreshEnabledVisibility = 0;
    boolean refreshEnabledRefreshEnabled = false;

    if ((dirtyFlags & 0x6L) != 0) {



            // read refreshEnabled.booleanValue()
            refreshEnabledRefreshEnabled = ViewDataBinding.safeUnbox(refreshEnabled);
        if((dirtyFlags & 0x6L) != 0) {
            if(refreshEnabledRefreshEnabled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // read refreshEnabled.booleanValue() ? View.VISIBLE : View.GONE
            refreshEnabledVisibility = (refreshEnabledRefreshEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // 0x5 is 0x1|0x4, so the listener is reapplied when it was set or when everything was
    // invalidated. 0x6 likewise pairs the flag bit with full invalidation.
    if ((dirtyFlags & 0x5L) != 0) {
      this.backIcon.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The computed visibility goes to backIcon, so refreshEnabled decides whether the back icon
      // is VISIBLE or GONE.
      this.backIcon.setVisibility(refreshEnabledVisibility);
    }
  }
}
