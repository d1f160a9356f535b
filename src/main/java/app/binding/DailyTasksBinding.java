/*
 * Concrete binding for the daily-tasks view that passes four id-mapped views to its parent binding
 * and keeps one dirty-flag word. It sets nothing from variables, so executeBindings only clears
 * the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public class DailyTasksBinding extends ViewTaskCenterDailyTasksBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
   * root, so these run from 1 to 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dailyTasksTitle, 1);
    sViewsWithIds.put(R.id.dailyTasksSubTitle, 2);
    sViewsWithIds.put(R.id.title_bottom_line, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // runtime flag ids
  public long mDirtyFlags = -1L;

  public DailyTasksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is the array size: the root at slot 0 plus the four id slots, the highest being
    // 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
  }

  public DailyTasksBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
    // Each cast must match the view type in its slot: 1 and 2 are text views, 3 is an image view
    // and 4 is the RecyclerView.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1], (RecyclerView) bindings[4],
            (AppCompatImageView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the single flag 1 and requests a rebind, so hasPendingBindings
    // reports true until executeBindings runs.
    invalidateAll(); // initiate a binding invalidating.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int i) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object obj)  {
    boolean variableSet = true;
    return variableSet;
  }
}
