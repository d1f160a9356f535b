/*
 * Wraps the style-check item layout, exposing a StyleSlider and two text views through final
 * fields and its ConstraintLayout root through getRoot. Both inflate overloads end in bind, which
 * looks up each child by id and throws if one is absent. A binding is therefore built only when
 * all three views were found.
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

public final class StyleCheckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StyleSlider progressSlider;

  @NonNull
  public final AppCompatTextView ratioText;

  @NonNull
  public final AppCompatTextView titleText;

  public StyleCheckItemBinding(@NonNull ConstraintLayout root,
      @NonNull StyleSlider progressSlider, @NonNull AppCompatTextView ratioText,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.progressSlider = progressSlider;
    this.ratioText = ratioText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StyleCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view as
    // the layout root for bind, while still using parent for layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_style_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id not found. If
    // item_style_check_ratio is absent, the message ends with that id's resource name and the
    // title view is never searched.
    missingId: {
      id = R.id.item_style_check_progress;
      StyleSlider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.item_style_check_ratio;
      AppCompatTextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.item_style_check_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new StyleCheckItemBinding((ConstraintLayout) rootView, progressSlider, ratioText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
