/*
 * Gives typed access to the fragment_hd_img_processing layout: an included common header, header
 * and footer texts, a process button, input and result lists, and an included options layout. A
 * click listener, an HDPicProcessingVM view model and a title are bindable variables. Each has an
 * abstract setter and a getter that returns the stored m-field. Inflate and bind overloads all end
 * in ViewDataBinding with this layout id, and the shorter ones fill in DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.hdprocessing.viewmodel.HDPicProcessingVM;

public abstract class FragmentHdImgProcessingBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding includedLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final MaterialButton processButton;

  @NonNull
  public final RecyclerView inputList;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Binding of an included layout, created together with this one; the options views are reached
   * through this field.
   */
  @NonNull
  public final ViewUploadOriginPicBinding optionsLayout;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Holds whatever view model a setter implementation last stored; it is null until then, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public HDPicProcessingVM mViewModel;

  @Bindable
  public String mTitle;

  public FragmentHdImgProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonHeaderBinding includedLayout, AppCompatTextView headerText,
      AppCompatTextView footerText, MaterialButton processButton, RecyclerView inputList,
      RecyclerView resultList, ViewUploadOriginPicBinding optionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.processButton = processButton;
    this.inputList = inputList;
    this.resultList = resultList;
    this.optionsLayout = optionsLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract; the concrete subclass decides how the view model is stored and which views are
   * refreshed from it, while getViewModel reads back mViewModel.
   */
  public abstract void setViewModel(@Nullable HDPicProcessingVM viewModel);

  @Nullable
  public HDPicProcessingVM getViewModel() {
    return mViewModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentHdImgProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHdImgProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; with a null root, attachToRoot has no effect and the
    // inflated root gets no layout parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHdImgProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHdImgProcessingBinding>inflateInternal(inflater, R.layout.fragment_hd_img_processing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHdImgProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHdImgProcessingBinding>inflateInternal(inflater, R.layout.fragment_hd_img_processing, null, false, component);
  }

  public static FragmentHdImgProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHdImgProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_hd_img_processing; the cast relies on the library
    // returning a binding of this type for that layout id.
    return (FragmentHdImgProcessingBinding)bind(component, view, R.layout.fragment_hd_img_processing);
  }
}
