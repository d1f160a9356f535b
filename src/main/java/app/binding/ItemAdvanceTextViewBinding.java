/*
 * View binding for item_advance_text_view. Inflating creates the view tree, and bind looks up a
 * title text view and an editable value field under a ConstraintLayout root. It throws at once if
 * either one is absent.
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

public final class ItemAdvanceTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView advanceTitle;

  @NonNull
  public final AppCompatEditText advanceValue;

  public ItemAdvanceTextViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView advanceTitle, @NonNull AppCompatEditText advanceValue) {
    this.root = root;
    this.advanceTitle = advanceTitle;
    this.advanceValue = advanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdvanceTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_advance_text_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceTextViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left as soon as a lookup fails, and id still holds the id of the
    // missing view for the error message.
    missingId: {
      id = R.id.item_advance_title;
      AppCompatTextView advanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (advanceTitle == null) {
        break missingId;
      }

      id = R.id.item_advance_value;
      AppCompatEditText advanceValue = ViewBindings.findChildViewById(rootView, id);
      if (advanceValue == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemAdvanceTextViewBinding((ConstraintLayout) rootView, advanceTitle,
          advanceValue);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
