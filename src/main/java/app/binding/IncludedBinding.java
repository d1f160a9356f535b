/*
 * View binding (not data binding) for the settings_layout_text layout: a ConstraintLayout root
 * holding a flag text, a go icon, a title and a value text. inflate always inflates detached and
 * adds the root to the parent itself when asked; bind then looks up each child by id. bind throws
 * NullPointerException naming the first id it cannot find, so the layout must contain all four
 * children. container and rootView refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class IncludedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView settingsFlag;

  @NonNull
  public final AppCompatImageView settingsGo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView settingsTitle;

  @NonNull
  public final AppCompatTextView settingsValue;

  public IncludedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView settingsFlag, @NonNull AppCompatImageView settingsGo,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView settingsTitle,
      @NonNull AppCompatTextView settingsValue) {
    this.rootView = rootView;
    this.settingsFlag = settingsFlag;
    this.settingsGo = settingsGo;
    this.container = container;
    this.settingsTitle = settingsTitle;
    this.settingsValue = settingsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result the layout's own root rather than the parent.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a missing view breaks out with id still holding the id that failed, and the
    // code after the block turns that id into the error.
    missingId: {
      id = R.id.settings_flag;
      AppCompatTextView settingsFlag = ViewBindings.findChildViewById(rootView, id);
      if (settingsFlag == null) {
        break missingId;
      }

      id = R.id.settings_go;
      AppCompatImageView settingsGo = ViewBindings.findChildViewById(rootView, id);
      if (settingsGo == null) {
        break missingId;
      }

      // The root itself serves as the container, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.settings_title;
      AppCompatTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_value;
      AppCompatTextView settingsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsValue == null) {
        break missingId;
      }

      return new IncludedBinding((ConstraintLayout) rootView, settingsFlag, settingsGo, container,
          settingsTitle, settingsValue);
    }
    // Turns the failed id, for example settings_go, into its resource name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
