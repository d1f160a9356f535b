/*
 * Wraps a layout whose root is itself a single AppCompatImageView, so the binding holds just that
 * view and getRoot returns it. Inflation goes through bind, which only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.braranor.bose.ai.R;

public final class NavImgSquareBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public NavImgSquareBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavImgSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavImgSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so bind receives the image view rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_nav_img_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavImgSquareBinding bind(@NonNull View rootView) {
    // A null view raises NullPointerException with the message rootView. A root that is not an
    // image view raises ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavImgSquareBinding((AppCompatImageView) rootView);
  }
}
