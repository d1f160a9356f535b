/*
 * Declares the binding contract for the fragment_official_info layout. It holds an included header
 * binding, a RecyclerView and the SwipeRefreshLayout around it. A bindable click listener and a
 * bindable text are set through abstract setters that a subclass implements, and are read through
 * the getters. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_official_info.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public abstract class OfficialInfoFragmentBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setOnClickListener, which sets the same field that
     * getClickListener returns.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public String mText;
    /**
     * A nested binding of type CommonHeaderBinding rather than a plain view, so its own variables
     * are set through it.
     */
    @NonNull
    public final CommonHeaderBinding header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The subclass passes the header binding and the two views from its mapped slots.
     */
    public OfficialInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonHeaderBinding header
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the value and request a rebind; the views change only in the next
     * binding pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static OfficialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfficialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfficialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires that the inflated layout yields an OfficialInfoFragmentBinding.
        return (OfficialInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_official_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OfficialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OfficialInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_official_info, null, false, component);
    }

    public static OfficialInfoFragmentBinding bind(@NonNull View view) {
        // Binds views that are already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfficialInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (OfficialInfoFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_official_info);
    }
}
