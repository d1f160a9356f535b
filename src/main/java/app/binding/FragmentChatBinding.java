/*
 * View-binding holder for the chat fragment layout, rooted in a CoordinatorLayout with an app bar,
 * a collapsing toolbar, a banner image, a search field, a tab strip and a ViewPager. Inflation
 * goes through the three-argument inflate, which inflates unattached, adds the root to the parent
 * if asked, and then calls bind. bind resolves all six children by id in declaration order and
 * builds the holder only when every one is found. The first missing child aborts the lookup with
 * an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

/**
 * Every field is non-null once constructed, because bind calls the constructor only after each
 * lookup has succeeded.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView chatBanner;

  @NonNull
  public final AppCompatEditText chatSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  public FragmentChatBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull ShapeableImageView chatBanner, @NonNull AppCompatEditText chatSearch,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull CollapsingToolbarLayout collapsingLayout) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.chatBanner = chatBanner;
    this.chatSearch = chatSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.collapsingLayout = collapsingLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the root
    // unattached. Attaching is done on the next lines, so bind always receives the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_banner;
      ShapeableImageView chatBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatBanner == null) {
        break missingId;
      }

      id = R.id.chat_search;
      AppCompatEditText chatSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatSearch == null) {
        break missingId;
      }

      // The layout ids differ from the field names here: chat_tab_layout fills tabLayout and
      // chat_view_pager fills viewPager.
      id = R.id.chat_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      return new FragmentChatBinding((CoordinatorLayout) rootView, appBarLayout, chatBanner,
          chatSearch, tabLayout, viewPager, collapsingLayout);
    }
    // Reached only through break, where getResourceName turns the failing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
