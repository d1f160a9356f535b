/*
 * Typed holder for the item_ai_album layout: it exposes its five child views as final fields and
 * one bindable AIAlbumData item. Concrete subclasses implement setItem and push the item into the
 * views. The static inflate and bind factories create or attach an instance through the
 * data-binding runtime, and the non-deprecated overloads supply the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.database.data.AIAlbumData;

public abstract class AiAlbumItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView albumCover;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final AppCompatTextView subtitleView;
    /**
     * Holds the last item stored for this row; it is null until one is set, and getItem returns it
     * as is.
     */
    @Bindable
    public AIAlbumData mItem;

    public AiAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView albumCover, AppCompatImageView imageView, AppCompatTextView titleView,
            TextView countView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumCover = albumCover;
        this.imageView = imageView;
        this.titleView = titleView;
        this.countView = countView;
        this.subtitleView = subtitleView;
    }

    /**
     * Abstract; the concrete binding decides how the item reaches mItem and the views, and the
     * annotation allows null.
     */
    public abstract void setItem(@Nullable AIAlbumData item);

    @Nullable
    public AIAlbumData getItem() {
        return mItem;
    }

    @NonNull
    public static AiAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AiAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // and the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_album, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AiAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_album, root, attachToRoot, component);
    }

    public static AiAlbumItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AiAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated item_ai_album view; the cast expects the runtime to return a
        // binding of this type for that layout.
        return (AiAlbumItemBinding) ViewDataBinding.bind(component, view, R.layout.item_ai_album);
    }
}
