/*
 * Data-binding implementation on the TextToImageFragmentBinding base for a layout with a text
 * input, a mode title, a mode type list and a mode grid. It also holds a style title, a style grid
 * and a style list, the basic, intelligent and advance setting views, and a start button. The view
 * map gives each child a slot, mapBindings collects them, and the second constructor casts each
 * slot to its view type for the base class. No variables are bound, so executeBindings only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.view.AdvanceSettingView;
import com.braranor.boseai.ui.text2image.view.BasicSettingView;
import com.braranor.boseai.ui.text2image.view.HorizontalRecyclerView;
import com.braranor.boseai.ui.text2image.view.IntelligentSettingView;

public class Text2ImageBinding extends TextToImageFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots in this map run from 1 to 11, and slot 0 is the root, which is why mapBindings is
    // asked for 12 entries.
    viewIdMap.put(R.id.textInput, 1);
    viewIdMap.put(R.id.mode_title, 2);
    viewIdMap.put(R.id.mode_type, 3);
    viewIdMap.put(R.id.mode_grid, 4);
    viewIdMap.put(R.id.style_title, 5);
    viewIdMap.put(R.id.style_grid, 6);
    viewIdMap.put(R.id.style_list, 7);
    viewIdMap.put(R.id.basic_setting, 8);
    viewIdMap.put(R.id.intelligent_setting, 9);
    viewIdMap.put(R.id.advance_setting, 10);
    viewIdMap.put(R.id.creator_start, 11);
  }

  // views
  @NonNull
  public final ConstraintLayout root;

  public Text2ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  public Text2ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the views in a different order than their slots, for example slot
    // 10 (advance setting) first and slot 1 (text input) last. Each cast throws ClassCastException
    // if the layout view has another type.
    super(bindingComponent, root, 0, (AdvanceSettingView) bindings[10]
        , (BasicSettingView) bindings[8]
        , (AppCompatButton) bindings[11]
        , (IntelligentSettingView) bindings[9]
        , (HorizontalRecyclerView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatEditText) bindings[1]
        );

    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so a single executeBindings call clears all pending work.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
