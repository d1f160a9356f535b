/*
 * Wraps the inflated face_template_item_view layout so callers reach its root and cover image
 * through typed fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * pass the resulting view to bind. bind resolves the cover child by id and throws as soon as it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class FaceTemplateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ConstraintLayout container;

  public FaceTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself rather than the parent, and
    // bind needs that view as its root, so attaching is done by hand afterwards. If attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.face_template_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the failed id, so the
    // exception below names exactly that view.
    missingId: {
      id = R.id.face_template_item_cover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // container is not looked up: it is the root cast again, so both fields refer to the same
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FaceTemplateItemBinding((ConstraintLayout) rootView, coverImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
