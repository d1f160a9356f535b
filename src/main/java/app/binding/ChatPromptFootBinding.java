/*
 * Wraps an inflated prompt footer layout, holding its root ConstraintLayout and four child views
 * so callers reach them through fields instead of repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind; both paths end in
 * bind, which resolves each child by ID and builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public final class ChatPromptFootBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final AppCompatTextView vipHintText;

  @NonNull
  public final AppCompatTextView vipOpenText;

  public ChatPromptFootBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton clearButton,
      @NonNull AppCompatButton generateButton, @NonNull AppCompatTextView vipHintText,
      @NonNull AppCompatTextView vipOpenText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.generateButton = generateButton;
    this.vipHintText = vipHintText;
    this.vipOpenText = vipOpenText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPromptFootBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created without a parent, so the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPromptFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand below, so
    // root is always the layout's own root view rather than the parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_prompt_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPromptFootBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the first missing view; for
    // example, if prompt_generate is absent the block exits there and the message names that ID,
    // not prompt_vip_hint.
    missingId: {
      id = R.id.prompt_clear;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.prompt_generate;
      AppCompatButton generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.prompt_vip_hint;
      AppCompatTextView vipHintText = ViewBindings.findChildViewById(rootView, id);
      if (vipHintText == null) {
        break missingId;
      }

      id = R.id.prompt_vip_open;
      AppCompatTextView vipOpenText = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenText == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ChatPromptFootBinding((ConstraintLayout) rootView, clearButton, generateButton,
          vipHintText, vipOpenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
