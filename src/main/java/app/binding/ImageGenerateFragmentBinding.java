/*
 * Binding surface for the image-generation fragment layout. The layout's button, header, circular
 * progress and two text views are exposed as final fields, and one click listener is held as a
 * bindable value. Inflate and bind go through the data binding library with
 * fragment_image_generate, which creates the concrete subclass, and that subclass supplies
 * setClickListener.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.toolbox.face.CircleProgress;

public abstract class ImageGenerateFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    /**
     * The header is held as a nested binding object rather than as a plain view.
     */
    @NonNull
    public final CommonHeaderBinding toolbar;
    @NonNull
    public final CircleProgress progress;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    /**
     * The field is public and bindable. Writing it directly skips setClickListener, so whatever
     * the subclass does in that setter does not happen.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Views arrive by position in this order: button, toolbar, progress, title, subtitle. The two
     * text views share a type, so swapping them would still compile but would bind the wrong
     * views.
     */
    public ImageGenerateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, CommonHeaderBinding toolbar, CircleProgress progress, AppCompatTextView titleView,
            AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbar = toolbar;
        this.progress = progress;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ImageGenerateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageGenerateFragmentBinding bind(@NonNull View v, @Nullable Object component) {
        return (ImageGenerateFragmentBinding) bind(component, v, R.layout.fragment_image_generate);
    }

    @NonNull
    public static ImageGenerateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageGenerateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageGenerateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_image_generate, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageGenerateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_image_generate, null, false, component);
    }

    /**
     * The method is abstract so the generated subclass decides how the listener reaches the views.
     * Null is accepted per the annotation, and the getter below only reads the field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
