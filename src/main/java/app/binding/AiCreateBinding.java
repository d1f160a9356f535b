/*
 * Binds a layout whose root is a ConstraintLayout with four id'd child views (a logo image, a tab
 * strip, a prompt image and a ViewPager2) and hands them to the CreatorFragmentBinding base. The
 * layout has no variables or observed fields, so the dirty flag only records that a first pass is
 * pending. The constructor sets the flag through invalidateAll, and executeBindings clears it,
 * after which hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public class AiCreateBinding extends CreatorFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
    // asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.create_ai_logo, 1);
    sViewsWithIds.put(R.id.create_tabLayout, 2);
    sViewsWithIds.put(R.id.robot_prompt, 3);
    sViewsWithIds.put(R.id.create_ViewPager, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // 0x1 marks a pending full rebind; this layout binds no variables.
  public long mDirtyFlags = -1L;

  public AiCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AiCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. The casts follow the slot numbers set in the static block; for
    // example, slot 4 is the ViewPager2 and slot 3 the prompt image.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[4], (AppCompatImageView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, and setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
