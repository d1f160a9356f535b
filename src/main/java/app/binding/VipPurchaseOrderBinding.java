/*
 * Abstract binding for the VIP purchase order screen, exposing an included common header binding,
 * the order list and its swipe-to-refresh container. Three bindable variables are held here with
 * plain getters: a click listener, a position and an order status string. Their setters are
 * abstract, for a subclass to implement. All static factories target fragment_vip_purchase_order
 * and fall back to DataBindingUtil's default component.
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

public abstract class VipPurchaseOrderBinding extends ViewDataBinding {

    /**
     * Null until setClickListener stores a value.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * A boxed Integer, so it stays null until set; no range is enforced here.
     */
    @Bindable
    public Integer position;

    /**
     * Null until setOrderStatus stores a value; getOrderStatus returns it unchanged.
     */
    @Bindable
    public String orderStatus;

    /**
     * A nested binding for the included header rather than a plain view, so the header's views are
     * reached through it.
     */
    @NonNull
    public final CommonHeaderBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }

    @Nullable
    public String getOrderStatus() {
        return orderStatus;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setOrderStatus(@Nullable String orderStatus);

    /**
     * The order is header binding, list, refresh layout; a subclass must pass them in this order.
     */
    public VipPurchaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Deprecated
    public static VipPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to fragment_vip_purchase_order, and the view is attached to root
        // only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_vip_purchase_order, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VipPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_vip_purchase_order, null, false, component);
    }

    public static VipPurchaseOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipPurchaseOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_vip_purchase_order.
        return (VipPurchaseOrderBinding)bind(component, view, R.layout.fragment_vip_purchase_order);
    }

    @NonNull
    public static VipPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
