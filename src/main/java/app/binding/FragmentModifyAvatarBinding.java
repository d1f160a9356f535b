/*
 * Declares the data-binding surface of the fragment_modify_avatar layout: eight typed views,
 * including a CropPhotoView and an included common header, plus four bindable variables. The
 * variables are the avatar view model, a click listener, the main view model and an avatar URL
 * string. Each variable has an abstract setter for the concrete subclass to implement, and a
 * getter that returns the public field as it stands. Every inflate and bind overload resolves
 * through ViewDataBinding with the fragment_modify_avatar layout id, and uses the default binding
 * component unless one is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.cropimage.CropPhotoView;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM;

public abstract class FragmentModifyAvatarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final CropPhotoView cropView;

  @NonNull
  public final CommonHeaderBinding titleBar;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView confirmText;

  @Bindable
  public ModifyAvatarVM modifyAvatarVm;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public MainVM mainVm;

  @Bindable
  public String avatarUrl;

  /**
   * The ViewDataBinding base receives the component, the root and the local field count. The
   * remaining arguments are views that have already been resolved, and each one is stored
   * unchanged in the field of matching type and role.
   */
  public FragmentModifyAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, AppCompatTextView saveText, ConstraintLayout rootLayout,
      AppCompatTextView tipText, CropPhotoView cropView, CommonHeaderBinding titleBar,
      AppCompatTextView nicknameText, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.saveText = saveText;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
    this.cropView = cropView;
    this.titleBar = titleBar;
    this.nicknameText = nicknameText;
    this.confirmText = confirmText;
  }

  public abstract void setModifyAvatarVm(@Nullable ModifyAvatarVM modifyAvatarVm);

  @Nullable
  public ModifyAvatarVM getModifyAvatarVm() {
    return modifyAvatarVm;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setMainVm(@Nullable MainVM mainVm);

  @Nullable
  public MainVM getMainVm() {
    return mainVm;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return avatarUrl;
  }

  @NonNull
  public static FragmentModifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is built but not added to root. The two-argument overload
    // always takes that path, with a null root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_avatar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_avatar, null, false, component);
  }

  public static FragmentModifyAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentModifyAvatarBinding means the view must have been inflated from
    // fragment_modify_avatar for this call to succeed.
    return (FragmentModifyAvatarBinding) ViewDataBinding.bind(component, view, R.layout.fragment_modify_avatar);
  }
}
