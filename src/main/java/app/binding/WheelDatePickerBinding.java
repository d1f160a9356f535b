/*
 * Binds a birth-date picker dialog layout: a ConstraintLayout root holding a title, a close icon,
 * a divider, year, month and day wheels, and a confirm button, all handed to the
 * DialogPickerBirthBinding base. The layout has no variables or observed fields, so the dirty flag
 * only records that the initial pass is pending. invalidateAll sets the flag and executeBindings
 * clears it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.braranor.bose.ai.R;
import com.braranor.boseai.view.wheelpicker.widgets.WheelDayPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelMonthPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelYearPicker;

public class WheelDatePickerBinding extends DialogPickerBirthBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The seven ids map to slots 1 to 7, and slot 0 is the root, so mapBindings is asked for 8
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tips, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.year, 4);
    sViewsWithIds.put(R.id.month, 5);
    sViewsWithIds.put(R.id.day, 6);
    sViewsWithIds.put(R.id.confirm, 7);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // 0x1 marks a pending full rebind; this layout binds no variables.
  public long mDirtyFlags = -1L;

  public WheelDatePickerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public WheelDatePickerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super call takes the views in its own parameter order, not slot order: the close icon
    // from slot 2 comes first and the year wheel from slot 4 comes last.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (MaterialButton) bindings[7], (WheelDayPicker) bindings[6], (MaterialDivider) bindings[3], (WheelMonthPicker) bindings[5], (AppCompatTextView) bindings[1], (WheelYearPicker) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // Reports every variable id as accepted and stores nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
