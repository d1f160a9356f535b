/*
 * View holder for the toolbox album fragment layout. Nine views, including an album RecyclerView,
 * select and cancel buttons, two dividers and an empty-text label, plus a nested photo-album
 * binding, are exposed as final fields with no bindable variables. Every bind and inflate overload
 * goes through the data binding library with fragment_toolbox_album, which builds the concrete
 * subclass and returns it cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class ToolboxAlbumFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MaterialButton selectButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialButton cancelButton;
    /**
     * Both dividers are typed only as View, so no widget-specific API is available through them.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final RecyclerView albumList;
    /**
     * A nested binding object, so its own views are reached through it rather than through this
     * class.
     */
    @NonNull
    public final PhotoAlbumViewBinding emptyState;

    /**
     * Arguments are positional and follow the field order. The two buttons, the two text views and
     * the two dividers each share a type, so swapping either pair would still compile; the order
     * must be kept.
     */
    public ToolboxAlbumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, LinearLayout container, MaterialButton selectButton,
            AppCompatTextView titleText, MaterialButton cancelButton, View topDivider, View bottomDivider,
            AppCompatTextView emptyText, RecyclerView albumList, PhotoAlbumViewBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.selectButton = selectButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyText = emptyText;
        this.albumList = albumList;
        this.emptyState = emptyState;
    }

    public static ToolboxAlbumFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolboxAlbumFragmentBinding bind(@NonNull View v, @Nullable Object component) {
        // Throws ClassCastException if the view's layout binds to a different type.
        return (ToolboxAlbumFragmentBinding) bind(component, v, R.layout.fragment_toolbox_album);
    }

    @NonNull
    public static ToolboxAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolboxAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolboxAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_toolbox_album, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolboxAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attachment, the view is returned detached and without parent
        // layout parameters.
        return inflateInternal(inflater, R.layout.fragment_toolbox_album, null, false, component);
    }
}
