/*
 * Holds direct references to the two views of the app-download dialog layout, without any data
 * binding. inflate builds the layout and then calls bind, which looks up each required child by
 * id. bind fails with a NullPointerException that names the first missing id, so a layout edit
 * that drops a view is caught as soon as it is bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class DialogAppDownloadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView downloadAnim;

  @NonNull
  public final AppCompatTextView downloadTitle;

  public DialogAppDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView downloadAnim, @NonNull AppCompatTextView downloadTitle) {
    this.rootView = rootView;
    this.downloadAnim = downloadAnim;
    this.downloadTitle = downloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while using false keeps the parent's layout params for the root without
    // attaching it. Attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_app_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so breaking out of this block leaves id holding the view
    // that was not found. The exception below then reports that name.
    missingId: {
      id = R.id.app_download_anim;
      AppCompatImageView downloadAnim = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnim == null) {
        break missingId;
      }

      id = R.id.app_download_title;
      AppCompatTextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogAppDownloadingBinding((ConstraintLayout) rootView, downloadAnim,
          downloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
