/*
 * Abstract binding for the text-to-image screen. It holds the prompt field, the generate button,
 * the title and tip texts, three RecyclerViews, a horizontal style list and three custom setting
 * views. It declares no bindable variables, so the concrete subclass returned by inflate and bind
 * supplies the binding logic. Every inflate overload ends in inflateInternal with
 * fragment_text_to_image, and the overloads without a component pass DataBindingUtil's default.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.view.AdvanceSettingView;
import com.braranor.boseai.ui.text2image.view.BasicSettingView;
import com.braranor.boseai.ui.text2image.view.HorizontalRecyclerView;
import com.braranor.boseai.ui.text2image.view.IntelligentSettingView;

public abstract class TextToImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AdvanceSettingView advanceSettings;

  @NonNull
  public final BasicSettingView basicSettings;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText promptEdit;

  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final IntelligentSettingView intelligentSettings;

  @NonNull
  public final HorizontalRecyclerView styleList;

  /**
   * Parameter order differs from field order. After the three leading arguments it runs advance,
   * basic, button, intelligent, style list, tip, size, model, preset, title, prompt. Callers must
   * pass views in this order: three RecyclerViews and two text views share types, so a swap would
   * still compile but fill the wrong fields.
   */
  public TextToImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvanceSettingView advanceSettings, BasicSettingView basicSettings, AppCompatButton generateButton,
      IntelligentSettingView intelligentSettings, HorizontalRecyclerView styleList,
      AppCompatTextView tipText, RecyclerView sizeList, RecyclerView modelList,
      RecyclerView presetList, AppCompatTextView titleText, AppCompatEditText promptEdit) {
    // The superclass is set up first, then every view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceSettings = advanceSettings;
    this.basicSettings = basicSettings;
    this.generateButton = generateButton;
    this.intelligentSettings = intelligentSettings;
    this.styleList = styleList;
    this.tipText = tipText;
    this.sizeList = sizeList;
    this.modelList = modelList;
    this.presetList = presetList;
    this.titleText = titleText;
    this.promptEdit = promptEdit;
  }

  @NonNull
  public static TextToImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextToImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is left detached, and the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<TextToImageFragmentBinding>inflateInternal(inflater, R.layout.fragment_text_to_image, null, false, component);
  }

  @NonNull
  public static TextToImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextToImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextToImageFragmentBinding>inflateInternal(inflater, R.layout.fragment_text_to_image, root, attachToRoot, component);
  }

  /**
   * Uses the default component. The view must come from fragment_text_to_image for the cast in the
   * overload below to hold.
   */
  public static TextToImageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextToImageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextToImageFragmentBinding)bind(component, view, R.layout.fragment_text_to_image);
  }
}
