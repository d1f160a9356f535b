/*
 * Holds the views of the layout_img_2_image_prompt layout: an included gallery header binding, an
 * image view, a frame container, a content ConstraintLayout, a prompt EditText and a title text.
 * It declares no bindable variables, so it only exposes views. Callers get it from the inflate
 * overloads, which inflate the layout through ViewDataBinding, or from bind, which wraps an
 * existing view. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class ImagePromptLayoutBinding extends ViewDataBinding {
    /**
     * The header include is reached through its own binding object, so the views inside it hang
     * off this field.
     */
    @NonNull
    public final ImageToImageGalleryBinding header;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatEditText promptInput;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Every view is assigned once here and the fields are final, so they keep pointing at the same
     * views for the binding's lifetime.
     */
    public ImagePromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageToImageGalleryBinding header, AppCompatImageView imageView, FrameLayout container,
        ConstraintLayout contentLayout, AppCompatEditText promptInput,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imageView = imageView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.promptInput = promptInput;
        this.titleText = titleText;
    }

    @NonNull
    public static ImagePromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImagePromptLayoutBinding>inflateInternal(inflater, R.layout.layout_img_2_image_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static ImagePromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached. Layout
        // attributes on the root are not turned into params until the caller adds it to a parent.
        return ViewDataBinding.<ImagePromptLayoutBinding>inflateInternal(inflater, R.layout.layout_img_2_image_prompt, null, false, component);
    }

    public static ImagePromptLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagePromptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImagePromptLayoutBinding)bind(component, view, R.layout.layout_img_2_image_prompt);
    }
}
