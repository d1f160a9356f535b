/*
 * View-binding holder for the logout dialog layout, which keeps the cancel, confirm, line and
 * title children next to the root ConstraintLayout. The inflate overloads inflate without
 * attaching and add the root to the parent themselves when asked, and only then does bind resolve
 * the children. bind checks each required child in order and throws on the first one it cannot
 * find.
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

public final class DialogLayoutLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  public DialogLayoutLogoutBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView confirm, @NonNull View line, @NonNull AppCompatTextView title) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so inflate returns the
    // layout root itself rather than the parent, and the root is added by hand afterwards. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_layout_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLogoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing child, and id then still holds that child's
    // resource id, which names it in the exception.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view whose root has another type fails here
      // with ClassCastException.
      return new DialogLayoutLogoutBinding((ConstraintLayout) rootView, cancel, confirm, line,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
