/*
 * View binding for item_intelligent_title_view, whose whole layout is a single AppCompatTextView.
 * bind casts the root to that type and returns it both as the root and as titleView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.braranor.bose.ai.R;

public final class ItemIntelligentTitleViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleView;

  public ItemIntelligentTitleViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligentTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the text view itself and not
    // the parent.
    View root = inflater.inflate(R.layout.item_intelligent_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentTitleViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding holding null views would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView titleView = (AppCompatTextView) rootView;

    // Both fields refer to the same view object.
    return new ItemIntelligentTitleViewBinding(titleView, titleView);
  }
}
