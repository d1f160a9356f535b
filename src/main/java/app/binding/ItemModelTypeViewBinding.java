/*
 * Wraps the model type item layout, whose root is itself the text view, so rootView and
 * itemTextView refer to the same object. inflate creates that view, and bind checks it for null
 * and casts it without any child lookup.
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

public final class ItemModelTypeViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemTextView;

  public ItemModelTypeViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the text view itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_model_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelTypeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws if the layout root is not an AppCompatTextView.
    AppCompatTextView itemTextView = (AppCompatTextView) rootView;

    return new ItemModelTypeViewBinding((AppCompatTextView) rootView, itemTextView);
  }
}
