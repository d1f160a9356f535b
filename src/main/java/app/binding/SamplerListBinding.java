/*
 * Concrete binding for a layout with a ConstraintLayout root and a RecyclerView with id sampler;
 * it implements LayoutSamplerViewBinding. It has no variables and no observed fields.
 * invalidateAll only sets one dirty bit, hasPendingBindings reports that bit, and executeBindings
 * clears it without changing any view.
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

public class SamplerListBinding extends LayoutSamplerViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // The RecyclerView is found by id and placed in slot 1; slot 0 holds the tagged root.
    viewIdMap.put(R.id.sampler, 1);
  }
  /**
   * Starts at -1 so a pass is pending before the first executeBindings; invalidateAll then resets
   * it to 0x1.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public SamplerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the sampler list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  public SamplerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root is kept here because the superclass constructor receives only the RecyclerView.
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
    // Accepts every id without storing anything.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
