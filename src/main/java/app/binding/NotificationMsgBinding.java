/*
 * Abstract binding for the notification message screen, exposing its list and the binding of an
 * included common header. A click listener and a title string are bindable variables with plain
 * getters. Their setters are abstract, so which views they update is left to the subclass. The
 * static factories all target fragment_notification_msg and fill in DataBindingUtil's default
 * component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class NotificationMsgBinding extends ViewDataBinding {

    /**
     * Null until setClickListener stores a value.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Null until setTitle stores a value; getTitle returns it unchanged.
     */
    @Bindable
    public String title;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view, so the header's own views are reached through it.
     */
    @NonNull
    public final CommonHeaderBinding toolbar;

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);

    /**
     * The argument order puts the header binding before the list; a subclass must pass them in
     * this order.
     */
    public NotificationMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Deprecated
    public static NotificationMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to fragment_notification_msg, and the view is attached to root
        // only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_notification_msg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NotificationMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_notification_msg, null, false, component);
    }

    public static NotificationMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_notification_msg.
        return (NotificationMsgBinding)bind(component, view, R.layout.fragment_notification_msg);
    }

    @NonNull
    public static NotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
