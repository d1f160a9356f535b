/*
 * Declares the binding type for fragment_view_preview. It has five view references: a nested
 * CommonHeaderBinding for the header, a PhotoView, two ShapeableImageViews and a MaterialButton.
 * Its two @Bindable inputs are a click listener and an ImagePreviewVM. Their setters are abstract,
 * and each getter returns its public field. Static inflate and bind helpers use the default
 * component unless one is given, then hand this layout id to ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM;
import com.braranor.boseai.ui.text2image.view.photoview.PhotoView;

public abstract class ViewPreviewBinding extends ViewDataBinding {
    /**
     * A nested binding for an included header layout, so the header's own views are reached
     * through its fields and not found directly here.
     */
    @NonNull
    public final CommonHeaderBinding includedBar;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ShapeableImageView thumbView;

    @NonNull
    public final MaterialButton button;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public ImagePreviewVM mPreviewVM;

    public ViewPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonHeaderBinding includedBar, PhotoView photoView, ShapeableImageView imageView,
            ShapeableImageView thumbView, MaterialButton button) {
        // super receives the component, the root view and the count of observed local fields. The
        // five views are then stored once each.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBar = includedBar;
        this.photoView = photoView;
        this.imageView = imageView;
        this.thumbView = thumbView;
        this.button = button;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract, so any rebinding after a new ImagePreviewVM depends on the subclass. getPreviewVM
     * only returns mPreviewVM.
     */
    public abstract void setPreviewVM(@Nullable ImagePreviewVM previewVM);

    @Nullable
    public ImagePreviewVM getPreviewVM() {
        return mPreviewVM;
    }

    @NonNull
    public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used as the parent during inflation, and the view joins it only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned binding's root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_preview, null, false, component);
    }

    public static ViewPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this view and layout id to this type.
        return (ViewPreviewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_view_preview);
    }
}
