/*
 * View binding for a row with a title text view and an editable value field inside a
 * ConstraintLayout. inflate always inflates detached and adds the view itself if asked. bind then
 * looks up both children by id and throws at once if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class ItemAdvanceEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatEditText itemValue;

  public ItemAdvanceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatEditText itemValue) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps the row view as the value passed to
    // bind. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_advance_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so on a break id names the first missing view. For
    // example, a layout without item_advance_value reports that id's resource name.
    missingId: {
      id = R.id.item_advance_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_advance_value;
      AppCompatEditText itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a ConstraintLayout.
      return new ItemAdvanceEditBinding((ConstraintLayout) rootView, itemTitle, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
