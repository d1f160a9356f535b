/*
 * Binds the item_style_foot_view layout with plain view binding: a ConstraintLayout root with an
 * icon, a LinearLayout and a title text. bind looks up the three views by id in order and throws,
 * naming the first one absent. inflate builds the tree and delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class ItemStyleFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView title;

  public ItemStyleFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.footerLayout = footerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; the view is added
    // below when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_style_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleFootBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_footer_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The LinearLayout is found by id beneath the root, so it is a descendant of the
      // ConstraintLayout and not the root itself.
      id = R.id.item_footer_root;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.item_footer_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must be a ConstraintLayout, or the cast throws.
      return new ItemStyleFootBinding((ConstraintLayout) rootView, icon, footerLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing title is reported with item_footer_title's full name, after the icon
    // and footer lookups have passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
