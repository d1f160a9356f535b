/*
 * Gives typed access to the single ListView of the popup list layout and offers inflate and bind
 * entry points for it. Each overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.popup_window_list_view and casts the result. Those without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class PopupListBinding extends ViewDataBinding {


    @NonNull
    public final ListView listView;


    /**
     * Stores the ListView found in the inflated layout; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public PopupListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;

    }

    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned view itself and the
        // root's layout_ attributes are not applied.
        return (PopupListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_window_list_view, null, false, component);
    }

    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only lends layout params.
        return (PopupListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_window_list_view, root, attachToRoot, component);
    }

    public static PopupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupListBinding bind(@NonNull View view,
                                        @Nullable Object component) {
        // Wraps an existing view of this layout rather than inflating one.
        return (PopupListBinding) ViewDataBinding.bind(component, view, R.layout.popup_window_list_view);
    }

}
