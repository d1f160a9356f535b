/*
 * Data-binding implementation on the OpusFragmentBinding base for a layout with a label, a value
 * text, an icon image, a selectArrow image and a RecyclerView. Its four variables (expanded, title
 * text, value text and click handler) are stored by setters, and each setter sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock. It then updates only the views whose inputs changed: the click listeners, the two
 * texts, and the visibility of the label and icon.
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

public class SelectArrowBinding extends OpusFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only slots 4 (selectArrow image) and 5 (RecyclerView) are looked up through this map, while
    // mapBindings fills slots 0 to 3 without an entry here.
    viewIdMap.put(R.id.selectArrow, 4);
    viewIdMap.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout root;

  public SelectArrowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 6 views into an array indexed by slot, which the other constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  public SelectArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[3]
        );
    this.labelView.setTag(null);
    this.valueView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.iconImage.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This sets only bit 0x10, yet each mask tested in executeBindings (0x11, 0x12, 0x14,
        // 0x18) includes it, so the first pass applies every value even while all four variables
        // are still null.
        dirtyFlags = 0x10L;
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
    // Ids 14, 34, 35 and 2 match the ids each setter passes to notifyPropertyChanged. An unknown
    // id returns false and changes nothing, and a value of the wrong type throws
    // ClassCastException.
    if (14 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (34 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else if (35 == variableId) {
      setValueText((java.lang.String) variable);
    }
    else if (2 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setExpanded(@Nullable Boolean expanded) {
    this.mExpanded = expanded;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable String titleText) {
    this.mTitleText = titleText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setValueText(@Nullable String valueText) {
    this.mValueText = valueText;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a setter that runs during this pass
      // marks the binding dirty again instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean showArrowValue = this.mExpanded;
    java.lang.String titleValue = this.mTitleText;
    java.lang.String subtitleValue = this.mValueText;
    android.view.View.OnClickListener clickListenerValue = this.mClickHandler;
    int visibilityShowArrowValueVisibleGONE = 0;
    boolean showArrowValue0 = false;

    // A null expanded value is treated as false, which makes the label and icon GONE.
    if ((dirtyFlags & 0x11L) != 0) {



        if (showArrowValue != null) {
          // read showArrow.booleanValue()
          showArrowValue0 = showArrowValue.booleanValue();
        }
        if((dirtyFlags & 0x11L) != 0) {
          if(showArrowValue0) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }


        // read showArrow.booleanValue() ? View.VISIBLE : View.GONE
        visibilityShowArrowValueVisibleGONE = ((showArrowValue0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // labelView and valueView both get the same listener, and a null handler removes any listener
    // they had.
    if ((dirtyFlags & 0x18L) != 0) {

        this.labelView.setOnClickListener(clickListenerValue);
        this.valueView.setOnClickListener(clickListenerValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // labelView shows the value text and valueView shows the title text. For example,
        // setValueText alone leaves flags at 0x4, so only this setText runs on the next pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, subtitleValue);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // Visibility changes labelView and iconImage together, while the selectArrow image and the
        // RecyclerView are never touched here.
        this.labelView.setVisibility(visibilityShowArrowValueVisibleGONE);
        this.iconImage.setVisibility(visibilityShowArrowValueVisibleGONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, titleValue);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showArrow
      flag 1 (0x2L): title
      flag 2 (0x4L): subtitle
      flag 3 (0x8L): clickListener
      flag 4 (0x10L): null
      flag 5 (0x20L): showArrow.booleanValue() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): showArrow.booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
