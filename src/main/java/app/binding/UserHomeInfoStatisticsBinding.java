/*
 * Declares the binding for the user home statistics layout. It holds five included bindings of one
 * type, one per statistic, plus bindable click-handler and view-model fields that a subclass sets
 * through the abstract setters. The inflate overloads end in inflateInternal and the bind
 * overloads end in bind, all with R.layout.layout_user_home_info_statistics. When no component is
 * given, DataBindingUtil's default component is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.user.userhome.viewmodel.UserHomeVM;

public abstract class UserHomeInfoStatisticsBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener clickHandler;

  @Bindable
  public UserHomeVM viewModel;

  @NonNull
  public final UserHomeInfoStatisticsBinding2 firstStat;

  @NonNull
  public final UserHomeInfoStatisticsBinding2 secondStat;

  @NonNull
  public final UserHomeInfoStatisticsBinding2 thirdStat;

  @NonNull
  public final UserHomeInfoStatisticsBinding2 fourthStat;

  @NonNull
  public final UserHomeInfoStatisticsBinding2 fifthStat;

  /**
   * The five stat bindings arrive already mapped and are kept in the order given, first through
   * fifth.
   */
  public UserHomeInfoStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHomeInfoStatisticsBinding2 firstStat, UserHomeInfoStatisticsBinding2 secondStat,
      UserHomeInfoStatisticsBinding2 thirdStat, UserHomeInfoStatisticsBinding2 fourthStat,
      UserHomeInfoStatisticsBinding2 fifthStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstStat = firstStat;
    this.secondStat = secondStat;
    this.thirdStat = thirdStat;
    this.fourthStat = fourthStat;
    this.fifthStat = fifthStat;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable UserHomeVM viewModel);

  @Nullable
  public UserHomeVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UserHomeInfoStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHomeInfoStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomeInfoStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHomeInfoStatisticsBinding>inflateInternal(inflater, R.layout.layout_user_home_info_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserHomeInfoStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<UserHomeInfoStatisticsBinding>inflateInternal(inflater, R.layout.layout_user_home_info_statistics, null, false, component);
  }

  public static UserHomeInfoStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeInfoStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_user_home_info_statistics for the cast to hold.
    return (UserHomeInfoStatisticsBinding)bind(component, view, R.layout.layout_user_home_info_statistics);
  }
}
