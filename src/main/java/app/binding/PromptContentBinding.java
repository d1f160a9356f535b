/*
 * View binding for item_prompt_mutable_content, whose root is itself the single text view, so
 * rootView and content refer to the same AppCompatTextView. inflate creates the view and hands it
 * to bind, which casts the root and builds the binding.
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

public final class PromptContentBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView content;

  public PromptContentBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptContentBinding inflate(@NonNull LayoutInflater inflater) {
    return PromptContentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static PromptContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // itself when attachToParent is set. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_prompt_mutable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView content = (AppCompatTextView) rootView;

    return new PromptContentBinding((AppCompatTextView) rootView, content);
  }
}
