/*
 * View binding for item_list_image_view that inflates the layout and checks that its image and
 * error views exist, failing with the missing view's resource name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class ImageListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout imageError;
    @NonNull
    public final ShapeableImageView itemImage;
    /**
     * Same object as rootView, because the layout root is itself the item root.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    public ImageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageError,
            @NonNull ShapeableImageView itemImage, @NonNull ConstraintLayout itemRoot) {
        this.rootView = rootView;
        this.imageError = imageError;
        this.itemImage = itemImage;
        this.itemRoot = itemRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; when
        // attachToParent is true the view is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first view that was not found.
        missingId:
        {
            id = R.id.image_error;
            FrameLayout imageError = ViewBindings.findChildViewById(rootView, id);
            if (imageError == null) {
                break missingId;
            }
            id = R.id.item_image;
            ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            // The cast throws if the inflated root is not a ConstraintLayout.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;
            return new ImageListItemBinding(itemRoot, imageError, itemImage, itemRoot);
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
