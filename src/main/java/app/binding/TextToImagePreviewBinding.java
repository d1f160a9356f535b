/*
 * Gives typed access to the fragment_text_to_image_preview layout: a header binding, a submit
 * button, a RecyclerView, a cover image, a title text and a FrameLayout container. It also
 * declares one bindable click listener with an abstract setter, so the implementing binding
 * decides which views receive the listener, while the getter returns the stored field. Static
 * factories inflate the layout or bind an existing view, all through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_text_to_image_preview
 * id and, by default, DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public abstract class TextToImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final RecyclerView list;

    /**
     * Set only through the abstract setter, so getClickListener returns null until that runs.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * A nested binding rather than a view, so the header's own views are reached through it.
     */
    @NonNull
    public final CommonHeaderBinding toolbar;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Positional order: toolbar, submitButton, list, coverImage, titleText, container, which
     * differs from field declaration order.
     */
    public TextToImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonHeaderBinding toolbar, MaterialButton submitButton, RecyclerView list,
            ShapeableImageView coverImage, AppCompatTextView titleText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.list = list;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.container = container;
    }

    @NonNull
    public static TextToImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextToImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Defaults the component and then delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextToImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the framework producing a binding of this type for
        // fragment_text_to_image_preview; any other type throws ClassCastException.
        return (TextToImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_to_image_preview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TextToImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, with the caller's component.
        return (TextToImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_to_image_preview, null, false, component);
    }

    public static TextToImagePreviewBinding bind(@NonNull View view) {
        // The view must already hold the fragment_text_to_image_preview hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextToImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (TextToImagePreviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_text_to_image_preview);
    }

    /**
     * Implementations must store the value in clickListener, since the getter reads only that
     * field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
