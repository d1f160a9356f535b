/*
 * Gives typed access to the fragment_image_compare layout: a close button, a crop view, a preview
 * image, two text views and a header that is itself a binding. It also carries two bindable
 * variables, a click listener and an ImagePreviewVM. The setters for those variables are abstract,
 * so how a new value reaches the views is decided by the implementing binding, while the getters
 * simply return the stored fields. Static factories inflate the layout or bind an existing view,
 * all through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_image_compare id and, by default, DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.CropImageView;
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM;

public abstract class ImageCompareFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final CropImageView cropView;

    @NonNull
    public final AppCompatImageView previewImage;

    /**
     * toolbar is another binding object rather than a view, so its header views are reached
     * through its own fields.
     */
    @NonNull
    public final CommonHeaderBinding toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Written only through the abstract setter; until that runs, getClickListener returns null.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Written only through setViewModel; getViewModel returns null before the first call.
     */
    @Bindable
    public ImagePreviewVM viewModel;

    /**
     * Positional order: closeButton, cropView, previewImage, toolbar, titleText, subtitleText.
     */
    public ImageCompareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeButton, CropImageView cropView, AppCompatImageView previewImage,
            CommonHeaderBinding toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.cropView = cropView;
        this.previewImage = previewImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageCompareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageCompareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageCompareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the framework mapping fragment_image_compare to a binding of this
        // type.
        return (ImageCompareFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_compare, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ImageCompareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as above with no parent and no attachment.
        return (ImageCompareFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_compare, null, false, component);
    }

    public static ImageCompareFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageCompareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already hold the fragment_image_compare hierarchy.
        return (ImageCompareFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_image_compare);
    }

    /**
     * Implementations are expected to store the listener in clickListener, since getClickListener
     * reads only that field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * As with the click listener, getViewModel returns only what the implementation stores in
     * viewModel.
     */
    public abstract void setViewModel(@Nullable ImagePreviewVM viewModel);

    @Nullable
    public ImagePreviewVM getViewModel() {
        return viewModel;
    }
}
