/*
 * View binding, with no data binding, for the item_point_record_head layout: it holds the
 * ConstraintLayout root and one text view. Both inflate overloads end in bind. bind looks up the
 * text view and throws a NullPointerException naming the missing id if the layout lacks it.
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

public final class ItemPointRecordHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView consumeTime;

  public ItemPointRecordHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView consumeTime) {
    this.rootView = rootView;
    this.consumeTime = consumeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added below instead and bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_point_record_head, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRecordHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the shared error path, leaving id set to
    // the view that failed.
    missingId: {
      id = R.id.consume_time;
      AppCompatTextView consumeTime = ViewBindings.findChildViewById(rootView, id);
      if (consumeTime == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ItemPointRecordHeadBinding((ConstraintLayout) rootView, consumeTime);
    }
    // Turns the numeric id into its resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
