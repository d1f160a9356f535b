/*
 * Wraps the dialog_image_part_draw layout, giving typed access to its drawing view, brush-size
 * slider, the paint and eraser radio buttons with their group, the title, and the cancel and sure
 * texts. Inflation builds the view without attaching it and passes it to bind. bind resolves nine
 * children by id in a fixed order and returns the binding only when every one of them is present.
 * The root itself must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.image2image.view.PartDrawView;
import com.braranor.boseai.ui.text2image.view.seekbar.StyleSlider;

public final class PartDrawDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final ConstraintLayout canvasRoot;

  @NonNull
  public final StyleSlider paintSizeSlider;

  @NonNull
  public final PartDrawView paintView;

  @NonNull
  public final AppCompatTextView sureText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatRadioButton eraserButton;

  @NonNull
  public final AppCompatRadioButton paintButton;

  @NonNull
  public final RadioGroup toolsGroup;

  public PartDrawDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelText, @NonNull ConstraintLayout canvasRoot,
      @NonNull StyleSlider paintSizeSlider, @NonNull PartDrawView paintView,
      @NonNull AppCompatTextView sureText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatRadioButton eraserButton, @NonNull AppCompatRadioButton paintButton,
      @NonNull RadioGroup toolsGroup) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.canvasRoot = canvasRoot;
    this.paintSizeSlider = paintSizeSlider;
    this.paintView = paintView;
    this.sureText = sureText;
    this.titleText = titleText;
    this.eraserButton = eraserButton;
    this.paintButton = paintButton;
    this.toolsGroup = toolsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDrawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind needs; attaching is
    // then done by hand. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_image_part_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDrawDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps past the constructor with id still set to that
    // view's id. Only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.canvas_root;
      ConstraintLayout canvasRoot = ViewBindings.findChildViewById(rootView, id);
      if (canvasRoot == null) {
        break missingId;
      }

      id = R.id.paint_size;
      StyleSlider paintSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (paintSizeSlider == null) {
        break missingId;
      }

      id = R.id.paintView;
      PartDrawView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.sure;
      AppCompatTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tools_eraser;
      AppCompatRadioButton eraserButton = ViewBindings.findChildViewById(rootView, id);
      if (eraserButton == null) {
        break missingId;
      }

      id = R.id.tools_paint;
      AppCompatRadioButton paintButton = ViewBindings.findChildViewById(rootView, id);
      if (paintButton == null) {
        break missingId;
      }

      id = R.id.tools_root;
      RadioGroup toolsGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolsGroup == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new PartDrawDialogBinding((ConstraintLayout) rootView, cancelText, canvasRoot,
          paintSizeSlider, paintView, sureText, titleText, eraserButton, paintButton, toolsGroup);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // is a NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
