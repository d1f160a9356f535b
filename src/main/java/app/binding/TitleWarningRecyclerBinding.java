/*
 * Concrete binding for a layout with a ConstraintLayout root, title and warning text views and a
 * RecyclerView; it implements DialogLayoutMigrateToFolderBinding. All three children are found
 * through viewIdMap. Because there are no variables or observed fields, the dirty-flag methods
 * only track whether invalidateAll has run since the last executeBindings.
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

public class TitleWarningRecyclerBinding extends DialogLayoutMigrateToFolderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Slot numbers set the array positions the constructor reads: 1 is title, 2 is warning, 3 is
    // recycler_view.
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.warning, 2);
    viewIdMap.put(R.id.recycler_view, 3);
  }
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public TitleWarningRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  public TitleWarningRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the list first and then title and warning, so the argument order
    // differs from the slot order in the map.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The root is kept here because the superclass constructor receives only the three children.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as set, though nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding pass, because no view value depends on a
        // variable.
        this.dirtyFlags = 0;
    }
  }
}
