/*
 * Concrete binding for a coordinator layout with an app bar, a collapsing toolbar, tabs and a
 * ViewPager2. Its only bound variable is a click listener, applied to the edit text and the image
 * view. The constructor maps the layout's seven views into an array and hands them to the
 * superclass, then calls invalidateAll so that the first executeBindings applies the listener.
 * setOnClickListener records the value and raises a dirty bit. executeBindings takes and clears
 * the bits under the lock, then pushes the listener to both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public class CollapsingTabsBinding extends GalleryFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views that need only a reference get fixed slots 3 to 6 here. Slots 0 to 2 (root, image
    // view, edit text) are not listed, so mapBindings finds them through their binding tags, which
    // the constructor then resets to null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 3);
    sViewsWithIds.put(R.id.collapsing_layout, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll immediately narrows it to 2.
   */
  public long mDirtyFlags = -1;
  public CollapsingTabsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CollapsingTabsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[2]
        , (AppBarLayout) bindings[3]
        , (CollapsingToolbarLayout) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (TabLayout) bindings[5]
        , (ViewPager2) bindings[6]
        );
    this.editText.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root so ViewDataBinding can later find this binding from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the click listener. Any other id is left unset and reported with false.
    if (2 == variableId) {
        setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        // Copying and zeroing under the lock means a listener set during this pass raises a fresh
        // bit and schedules another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    long dirtyFlagsOrDefault = dirtyFlags;
    View.OnClickListener clickListener = this.mClickListener;

    // bit 1: listener changed, bit 2: everything invalidated
    if ((dirtyFlagsOrDefault & 0x3L) != 0) {
        this.editText.setOnClickListener(clickListener);
        this.imageView.setOnClickListener(clickListener);
    }
  }
}
