/*
 * Wraps the inflated gallery-result layout, holding its root ConstraintLayout plus the result
 * image and a LinearLayout, both found by id. inflate always inflates unattached and then adds the
 * view itself when asked. bind fails with a NullPointerException naming the first required view it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class ImageToImageGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView resultImage;

  @NonNull
  public final LinearLayout root;

  public ImageToImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView resultImage, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageToImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageToImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view is added below only when asked,
    // and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.layout_image_to_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageToImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves the id of the missing view
    // for the error message.
    missingId: {
      id = R.id.gallery_result;
      ShapeableImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.gallery_root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws.
      return new ImageToImageGalleryBinding((ConstraintLayout) rootView, resultImage, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
