/*
 * View binding for item_grid_style_view, whose root view is itself the text view, so root and
 * label refer to the same object. Every inflate path ends in bind, which only checks for null and
 * casts.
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

public final class GridStyleItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView label;

    public GridStyleItemBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static GridStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and then adds the view itself, so when attachToParent is
        // true the parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.item_grid_style_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridStyleItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with a ClassCastException.
        final AppCompatTextView label = (AppCompatTextView) rootView;
        // The same view is passed twice, once as root and once as label.
        return new GridStyleItemBinding(label, label);
    }
}
