/*
 * Defines the user home screen binding. It holds an app bar with a collapsing toolbar; name,
 * follow and message texts; an avatar; a settings icon; a tab layout with a ViewPager2; and two
 * nested bindings, one for the header and one for the statistics block. Four bindable values are
 * held: a UserHomeVM, a boxed tab position, a title string and a click listener, each with an
 * abstract setter and a plain getter. Every inflate and bind overload resolves against
 * fragment_user_home and uses the default binding component when none is supplied.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.user.userhome.viewmodel.UserHomeVM;

/**
 * @description 个人中心页
 */
public abstract class UserHomeBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView followText;

  /**
   * toolbarInclude and statsInclude are bindings of included layouts, so their inner views and
   * variables are reached through them.
   */
  @NonNull
  public final CommonHeaderBinding toolbarInclude;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final UserHomeInfoStatisticsBinding statsInclude;

  /**
   * tabLayout and viewPager are stored independently; nothing here links tabs to pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A boxed Integer, so null is a valid state distinct from tab 0; unboxing it without a null
   * check throws NullPointerException.
   */
  @Bindable
  public Integer tabPosition;

  @Bindable
  public UserHomeVM viewModel;

  @Bindable
  public String title;

  @Bindable
  public View.OnClickListener clickListener;

  public UserHomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatTextView nameText, ShapeableImageView avatarImage,
      CollapsingToolbarLayout collapsingToolbar, AppCompatTextView followText,
      CommonHeaderBinding toolbarInclude, AppCompatImageView settingsIcon,
      AppCompatTextView messageText, UserHomeInfoStatisticsBinding statsInclude,
      TabLayout tabLayout, ConstraintLayout contentLayout, ViewPager2 viewPager) {
    // The twelve references are only stored; the four bindable values stay null until their
    // setters run.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.followText = followText;
    this.toolbarInclude = toolbarInclude;
    this.settingsIcon = settingsIcon;
    this.messageText = messageText;
    this.statsInclude = statsInclude;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable UserHomeVM viewModel);

  @Nullable
  public UserHomeVM getViewModel() {
    return viewModel;
  }

  /**
   * Accepts null, matching the boxed field.
   */
  public abstract void setTabPosition(@Nullable Integer tabPosition);

  @Nullable
  public Integer getTabPosition() {
    return tabPosition;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the stored title, which is null until setTitle runs.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static UserHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHomeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserHomeBinding2>inflateInternal(inflater, R.layout.fragment_user_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static UserHomeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, keyed on fragment_user_home.
    return ViewDataBinding.<UserHomeBinding2>inflateInternal(inflater, R.layout.fragment_user_home, null, false, bindingComponent);
  }

  public static UserHomeBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_user_home tree for the cast to hold.
    return (UserHomeBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_user_home);
  }
}
