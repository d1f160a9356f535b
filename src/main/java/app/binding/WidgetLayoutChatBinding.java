/*
 * View-binding holder for the widget_layout_chat layout, a RelativeLayout root with a logo image,
 * a send image and a text view. inflate inflates unattached, adds the root to the parent if asked,
 * and calls bind. bind looks up logo, send and text by id and throws on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class WidgetLayoutChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView text;

  public WidgetLayoutChatBinding(@NonNull RelativeLayout root, @NonNull ImageView logo,
      @NonNull RelativeLayout container, @NonNull ImageView send, @NonNull TextView text) {
    this.root = root;
    this.logo = logo;
    this.container = container;
    this.send = send;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, and attaching happens on the next line,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and cannot be missing, and it is cast
      // here only after the logo check has passed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.widget_send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.widget_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetLayoutChatBinding((RelativeLayout) rootView, logo, container, send, text);
    }
    // id still holds the resource id of the failed lookup, for example R.id.widget_send when the
    // logo exists but send does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
