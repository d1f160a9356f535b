/*
 * Wraps the chat_template_item_view layout in an object with one field per view: a card holding an
 * icon, a number, a title and a description. inflate builds the card and always hands it to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class ChatTemplateItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView titleText;

  public ChatTemplateItemBinding(@NonNull MaterialCardView root,
      @NonNull AppCompatTextView descText, @NonNull ShapeableImageView icon,
      @NonNull AppCompatTextView numberText, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.descText = descText;
    this.icon = icon;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ChatTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chat_template_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTemplateItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so that after a break the error message names the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.template_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.template_icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.template_number;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.template_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView; any other root type makes this cast throw
      // ClassCastException.
      return new ChatTemplateItemBinding((MaterialCardView) rootView, descText, icon, numberText,
          titleText);
    }
    // getResourceName yields the full name in package:type/entry form, which is then appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
