/*
 * Holds the drawing board creator screen's image, container, input field, included header and
 * submit button, plus three bindable values: clickListener, visible and text. The setters are
 * abstract, and the concrete binding returned by inflate or bind turns a set value into view
 * updates; the getters return the stored field. Every inflate overload without a component ends in
 * inflateInternal with DataBindingUtil.getDefaultComponent(). bind maps an existing view by layout
 * id and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class FragmentDrawingBoardCreatorBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * The included header has its own binding object, so its views are reached through includedBar
   * rather than as fields of this class.
   */
  @NonNull
  public final CommonHeaderBinding includedBar;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Shared listener slot for the layout, typically bound to more than one clickable view, such as
   * the submit button and the header.
   */
  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public Boolean visible;

  /**
   * Null until a value is set; getText returns whatever was last stored, including null.
   */
  @Bindable
  public String text;

  /**
   * The field assignments keep the argument order, so a caller must pass the views in the order
   * the parameters list them.
   */
  public FragmentDrawingBoardCreatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, ConstraintLayout container,
      AppCompatEditText inputField, CommonHeaderBinding includedBar, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.inputField = inputField;
    this.includedBar = includedBar;
    this.submitButton = submitButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static FragmentDrawingBoardCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates detached from any parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDrawingBoardCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawingBoardCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; otherwise it is
    // only created.
    return ViewDataBinding.<FragmentDrawingBoardCreatorBinding>inflateInternal(inflater, R.layout.fragment_drawing_board_creator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDrawingBoardCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawingBoardCreatorBinding>inflateInternal(inflater, R.layout.fragment_drawing_board_creator, null, false, component);
  }

  public static FragmentDrawingBoardCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawingBoardCreatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.fragment_drawing_board_creator.
    return (FragmentDrawingBoardCreatorBinding)bind(component, view, R.layout.fragment_drawing_board_creator);
  }
}
