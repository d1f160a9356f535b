/*
 * Binds the item_intelligent_detail_view layout with plain view binding: a ConstraintLayout root
 * holding name, value, minimum, maximum and default texts and a StyleSlider. inflate creates the
 * view tree and passes it to bind. bind looks up the six children by id in a fixed order and
 * either builds the binding or throws for the first id not found. Nothing is observed or rebound;
 * the fields only give direct typed access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.view.seekbar.StyleSlider;

public final class ItemIntelligentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView defaultValue;

  @NonNull
  public final AppCompatTextView maxValue;

  @NonNull
  public final AppCompatTextView minValue;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final StyleSlider progressSlider;

  @NonNull
  public final AppCompatTextView valueText;

  public ItemIntelligentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView defaultValue, @NonNull AppCompatTextView maxValue,
      @NonNull AppCompatTextView minValue, @NonNull AppCompatTextView nameText,
      @NonNull StyleSlider progressSlider, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.defaultValue = defaultValue;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.nameText = nameText;
    this.progressSlider = progressSlider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching; the
    // view is added below only when asked, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_intelligent_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    // The block is left early by the first failed lookup, with id still holding that view's id;
    // reaching the return means all six were found.
    missingId: {
      id = R.id.item_intelligent_default;
      AppCompatTextView defaultValue = ViewBindings.findChildViewById(rootView, id);
      if (defaultValue == null) {
        break missingId;
      }

      id = R.id.item_intelligent_max;
      AppCompatTextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.item_intelligent_min;
      AppCompatTextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.item_intelligent_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_intelligent_progress;
      StyleSlider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.item_intelligent_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemIntelligentDetailBinding((ConstraintLayout) rootView, defaultValue, maxValue,
          minValue, nameText, progressSlider, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if item_intelligent_max is absent, defaultValue was already found and id holds
    // the max id, so the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
