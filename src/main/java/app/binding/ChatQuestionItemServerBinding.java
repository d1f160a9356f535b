/*
 * Holds typed references to the eight child views of the chat_question_item_server layout under
 * its ConstraintLayout root. Callers can inflate the layout through either inflate overload, both
 * of which end in bind, or pass an already inflated view straight to bind. bind resolves every
 * child by resource id and builds the instance only when all eight are found, so each field is
 * non-null for the whole life of the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class ChatQuestionItemServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatTextView copyText;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatTextView repeatText;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView timeText;

  public ChatQuestionItemServerBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout contentLayout,
      @NonNull AppCompatTextView copyText, @NonNull ShapeableImageView iconImage,
      @NonNull AppCompatImageView loadingImage, @NonNull AppCompatTextView repeatText,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView timeText) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.copyText = copyText;
    this.iconImage = iconImage;
    this.loadingImage = loadingImage;
    this.repeatText = repeatText;
    this.textContent = textContent;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatQuestionItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuestionItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view, which is then added by hand below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_question_item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuestionItemServerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result, so breaking out of this labeled
    // block leaves id naming the first missing view. Lookups run in a fixed order, so if both the
    // bottom layout and the time text are absent, only the bottom layout is reported.
    missingId: {
      id = R.id.question_item_server_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.question_item_server_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.question_item_server_copy;
      AppCompatTextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.question_item_server_icon;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.question_item_server_loading;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.question_item_server_repeat;
      AppCompatTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.question_item_server_text;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.question_item_server_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with a ClassCastException even when all eight children are present.
      return new ChatQuestionItemServerBinding((ConstraintLayout) rootView, bottomLayout,
          contentLayout, copyText, iconImage, loadingImage, repeatText, textContent, timeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
