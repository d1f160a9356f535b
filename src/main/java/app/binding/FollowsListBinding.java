/*
 * Abstract binding for the follows list screen, exposing its back icon, search field, list, header
 * row and swipe-to-refresh container as typed fields. Two bindable variables, a click listener and
 * a refresh flag, are held here, but their setters are abstract. A subclass therefore decides
 * which views update when they change and how a rebind is scheduled. The static factories all
 * resolve to the fragment_follows_list layout and default to DataBindingUtil's component when none
 * is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public abstract class FollowsListBinding extends ViewDataBinding {

    /**
     * Null until a setter stores a value; the getter returns it exactly as stored.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Boxed, so null is a possible third state besides true and false; how null is treated is left
     * to the subclass's bindings.
     */
    @Bindable
    public Boolean refreshEnabled;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public Boolean getRefreshEnabled() {
        return refreshEnabled;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setRefreshEnabled(@Nullable Boolean refreshEnabled);

    /**
     * The views come in already resolved and cast, in the order back icon, search input, list,
     * header, refresh layout; a subclass must pass them in that order.
     */
    public FollowsListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, AppCompatEditText searchInput, RecyclerView recyclerView, LinearLayout headerLayout, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Deprecated
    public static FollowsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to fragment_follows_list, and the view is attached to root only
        // when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_follows_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FollowsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent and no attachment.
        return inflateInternal(inflater, R.layout.fragment_follows_list, null, false, component);
    }

    public static FollowsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_follows_list.
        return (FollowsListBinding)bind(component, view, R.layout.fragment_follows_list);
    }

    @NonNull
    public static FollowsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and chains to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
