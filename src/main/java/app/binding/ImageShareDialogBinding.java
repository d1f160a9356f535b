/*
 * Typed view holder for the dialog_image_share_view layout: inflate builds the view tree, and bind
 * looks up nine child views by id and wraps them with the NestedScrollView root in an immutable
 * object. No data is bound; callers read the public fields and set content and listeners
 * themselves. bind fails fast with a NullPointerException that names the first id it cannot find,
 * so a layout edit that drops or renames one of these ids breaks at bind time rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.toolbox.face.AdaptiveImageView;

public final class ImageShareDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView downloadText;

  @NonNull
  public final AdaptiveImageView image;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView qqText;

  @NonNull
  public final ShapeableImageView qrCode;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView weixinText;

  public ImageShareDialogBinding(@NonNull NestedScrollView root,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView downloadText,
      @NonNull AdaptiveImageView image, @NonNull ShapeableImageView logo,
      @NonNull AppCompatTextView qqText, @NonNull ShapeableImageView qrCode,
      @NonNull LinearLayout qrCodeLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView weixinText) {
    this.root = root;
    this.closeButton = closeButton;
    this.downloadText = downloadText;
    this.image = image;
    this.logo = logo;
    this.qqText = qqText;
    this.qrCode = qrCode;
    this.qrCodeLayout = qrCodeLayout;
    this.titleText = titleText;
    this.weixinText = weixinText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast from the inflated root, which is what
    // ViewBinding callers receive as the root.
    return root;
  }

  @NonNull
  public static ImageShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root
    // and not the parent. The parent is still used to build layout params for it. The view is
    // added by hand below only when attachToParent is true, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_image_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Control leaves this labeled block only when a lookup returns null. The lookups run in a
    // fixed order, so if two ids are missing the error names the earlier one, close before weixin.
    missingId: {
      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatTextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.image;
      AdaptiveImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatTextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.weixin;
      AppCompatTextView weixinText = ViewBindings.findChildViewById(rootView, id);
      if (weixinText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new ImageShareDialogBinding((NestedScrollView) rootView, closeButton, downloadText,
          image, logo, qqText, qrCode, qrCodeLayout, titleText, weixinText);
    }
    // getResourceName turns the stored id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
