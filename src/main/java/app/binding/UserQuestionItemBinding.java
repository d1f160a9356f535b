/*
 * Binds the user question item layout to typed fields for its root, avatar image, text and time
 * views. Both inflate overloads end in bind, which finds the three children by id in order and
 * constructs the binding only if all three are present. Otherwise it throws a NullPointerException
 * naming the first id not found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class UserQuestionItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIcon;

  @NonNull
  public final AppCompatTextView userText;

  @NonNull
  public final AppCompatTextView userTime;

  public UserQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarIcon, @NonNull AppCompatTextView userText,
      @NonNull AppCompatTextView userTime) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.userText = userText;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view. When attachToParent is true the
    // view is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.chat_question_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserQuestionItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // For example, if the icon and text are found but the time view is not, id is left at
    // R.id.question_item_user_time and that name goes into the exception.
    missingId: {
      id = R.id.question_item_user_icon;
      ShapeableImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.question_item_user_text;
      AppCompatTextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.question_item_user_time;
      AppCompatTextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new UserQuestionItemBinding((ConstraintLayout) rootView, avatarIcon, userText,
          userTime);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
