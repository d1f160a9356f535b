/*
 * Plain view binding, without data binding, for the basic image-ratio list item. inflate creates
 * the item view, and bind looks up the two required text views by id and wraps them together with
 * the root. A missing child fails fast with a NullPointerException that names the missing
 * resource, so callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class ItemBasicImageRatioBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView basicName;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView basicSize;

    public ItemBasicImageRatioBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView basicName, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView basicSize) {
        this.rootLayout = rootLayout;
        this.basicName = basicName;
        this.contentLayout = contentLayout;
        this.basicSize = basicSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBasicImageRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBasicImageRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so bind receives the item view
        // itself. With attachToParent true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_basic_image_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBasicImageRatioBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is set
        // before each lookup so that it names the view that was not found.
        missingId: {
            id = R.id.item_basic_name;
            AppCompatTextView basicName = ViewBindings.findChildViewById(rootView, id);
            if (basicName == null) {
                break missingId;
            }

            // The root also serves as contentLayout, so contentLayout and rootLayout refer to the
            // same view. The cast throws if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.item_basic_size;
            AppCompatTextView basicSize = ViewBindings.findChildViewById(rootView, id);
            if (basicSize == null) {
                break missingId;
            }

            return new ItemBasicImageRatioBinding((ConstraintLayout) rootView, basicName,
                    contentLayout, basicSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
