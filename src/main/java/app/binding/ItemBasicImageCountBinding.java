/*
 * Wraps an inflated item_basic_image_count layout whose root view is itself the single text view,
 * so the binding exposes that one view both as its root and as text. Every inflation path goes
 * through inflateWithParent and then bind, which casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemBasicImageCountBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text;

    public ItemBasicImageCountBinding(@NonNull final AppCompatTextView rootView,
                                      @NonNull final AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasicImageCountBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root gets no layout params
        // from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemBasicImageCountBinding inflateWithParent(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates detached and adds the view afterwards by hand; parent must be non-null whenever
        // attachToParent is true, or addView throws.
        final View view =
                inflater.inflate(com.braranor.bose.ai.R.layout.item_basic_image_count, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBasicImageCountBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root is cast straight to AppCompatTextView, so a different root type fails
        // here with ClassCastException; the same object fills both fields.
        final AppCompatTextView text = (AppCompatTextView) rootView;
        return new ItemBasicImageCountBinding(text, text);
    }
}
