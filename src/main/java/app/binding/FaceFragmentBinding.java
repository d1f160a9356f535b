/*
 * Concrete binding for a fragment layout with an image view, a button, a tab layout, a text view
 * and a ViewPager, none of which has a bound expression. The constructor maps six view slots and
 * passes slots 1 to 5 to the superclass. It then tags the root and invalidates, so exactly one
 * rebind is pending. executeBindings then only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public class FaceFragmentBinding extends TemplateFaceFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root. Every other view is located by id into slots 1 to 5, matching the
    // indices cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.face_fragment_back, 1);
    sViewsWithIds.put(R.id.face_fragment_title, 2);
    sViewsWithIds.put(R.id.face_fragment_tab_layout, 3);
    sViewsWithIds.put(R.id.face_fragment_view_pager, 4);
    sViewsWithIds.put(R.id.face_fragment_generate, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 1 is the only flag in use. invalidateAll sets it and executeBindings clears it, and any
   * nonzero value makes hasPendingBindings return true.
   */
  public long mDirtyFlags = -1;
  public FaceFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FaceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatButton) bindings[5]
        , (TabLayout) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (ViewPager) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1;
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound here, only the pending flags are cleared
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }
}
