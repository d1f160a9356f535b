/*
 * Plain view binding for layout_photo_album_view. It inflates the layout, looks up its two
 * required child views by id and wraps them together with the ConstraintLayout root. The lookups
 * fail fast, so an instance exists only when every required view was found.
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

public final class PhotoAlbumViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout photoAlbumCheck;

  @NonNull
  public final ShapeableImageView photoAlbumResult;

  public PhotoAlbumViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout photoAlbumCheck, @NonNull ShapeableImageView photoAlbumResult) {
    this.rootView = rootView;
    this.photoAlbumCheck = photoAlbumCheck;
    this.photoAlbumResult = photoAlbumResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAlbumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout params still come from parent. The view is
    // attached separately below, and bind then does the lookups.
    View root = inflater.inflate(R.layout.layout_photo_album_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching. A break therefore leaves id
    // naming the first view not found, and the code after the block turns that id into the error
    // message.
    missingId: {
      id = R.id.photo_album_check;
      LinearLayout photoAlbumCheck = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCheck == null) {
        break missingId;
      }

      id = R.id.photo_album_result;
      ShapeableImageView photoAlbumResult = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumResult == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires a view of that type as its root.
      return new PhotoAlbumViewBinding((ConstraintLayout) rootView, photoAlbumCheck,
          photoAlbumResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
