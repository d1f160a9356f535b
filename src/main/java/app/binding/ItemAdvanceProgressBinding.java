/*
 * View-binding holder for the item_advance_progress_view layout, which holds a StyleSlider with a
 * title and a value text. inflate inflates unattached, adds the root to the parent if asked, and
 * then calls bind. bind looks up the slider, title and value by id and throws, naming the id, if
 * any of them is absent.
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

public final class ItemAdvanceProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same view as root, since bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StyleSlider slider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  public ItemAdvanceProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull StyleSlider slider,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView value) {
    this.root = root;
    this.container = container;
    this.slider = slider;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdvanceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_advance_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceProgressBinding bind(@NonNull View rootView) {
    // The root itself serves as the container field, so no lookup is done for it. The cast fails
    // with ClassCastException when the root is not a ConstraintLayout, before any child is
    // checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Children are checked in the order slider, title, value, and if several are missing only
      // the first is reported.
      id = R.id.item_advance_progress;
      StyleSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.item_advance_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_advance_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemAdvanceProgressBinding((ConstraintLayout) rootView, container, slider, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
