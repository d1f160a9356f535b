/*
 * Declares the binding contract for the view_common_header layout. It holds four views, passed in
 * through the constructor. It also holds four bindable values (a click listener, an index, a label
 * and a flag), whose setters a concrete subclass must supply. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The no-component forms pass DataBindingUtil.getDefaultComponent().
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

public abstract class CommonHeaderBinding extends ViewDataBinding {
    /**
     * The four bindable fields are written by the subclass setters and read back by the getters
     * below.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public Integer mIndex;
    @Bindable
    public String mLabel;
    @Bindable
    public Boolean mFlag;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView arrow;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    public CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatImageView logo
        , AppCompatTextView title
        , AppCompatImageView arrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.logo = logo;
        this.title = title;
        this.arrow = arrow;
    }

    /**
     * Subclasses store the value, mark it dirty and request a rebind; the views update in the next
     * binding pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
    public abstract void setIndex(@Nullable Integer index);
    public abstract void setLabel(@Nullable String label);
    public abstract void setFlag(@Nullable Boolean flag);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public Integer getIndex() {
        return mIndex;
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @Nullable
    public Boolean getFlag() {
        return mFlag;
    }

    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_common_header and casts the result; the cast expects the binding created
        // for that layout.
        return (CommonHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_common_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommonHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_common_header, null, false, component);
    }

    public static CommonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (CommonHeaderBinding)ViewDataBinding.bind(component, view, R.layout.view_common_header);
    }
}
