/*
 * Gives typed access to the fragment_points_center layout: a header binding, points, balance and
 * hint texts, a price list view, a commit view and a close button. It also declares five bindable
 * variables: a click listener, a MainVM, a boxed count, a title and a RechargeVM. Each variable
 * has an abstract setter, so the implementing binding decides how a new value reaches the views,
 * and each has a getter that returns the stored field. Static factories inflate the layout or bind
 * an existing view through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_points_center id, by default using DataBindingUtil's default component.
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
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.vip.view.PurchasePriceListView;
import com.braranor.boseai.ui.vip.view.RechargeCommitView;
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM;

public abstract class PointsCenterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RechargeCommitView commitView;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final PurchasePriceListView priceList;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView pointsText;

    /**
     * A nested binding rather than a view, so the header's views are reached through its own
     * fields.
     */
    @NonNull
    public final CommonHeaderBinding toolbar;

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public MainVM mainVm;

    /**
     * Boxed, so getCount returns null until setCount runs, and callers that unbox it must check
     * for null first.
     */
    @Bindable
    public Integer count;

    @Bindable
    public String title;

    /**
     * Held alongside mainVm as a separate variable, and each is set through its own abstract
     * setter.
     */
    @Bindable
    public RechargeVM rechargeVm;

    /**
     * Positional order: toolbar, pointsText, balanceText, hintText, priceList, commitView,
     * closeButton, which differs from field declaration order.
     */
    public PointsCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonHeaderBinding toolbar, AppCompatTextView pointsText, AppCompatTextView balanceText,
            AppCompatTextView hintText, PurchasePriceListView priceList, RechargeCommitView commitView,
            AppCompatImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.pointsText = pointsText;
        this.balanceText = balanceText;
        this.hintText = hintText;
        this.priceList = priceList;
        this.commitView = commitView;
        this.closeButton = closeButton;
    }

    @NonNull
    public static PointsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PointsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the framework builds a binding of this type for
        // fragment_points_center.
        return (PointsCenterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_points_center, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PointsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, with the caller's component.
        return (PointsCenterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_points_center, null, false, component);
    }

    public static PointsCenterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PointsCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from fragment_points_center.
        return (PointsCenterFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_points_center);
    }

    /**
     * Implementations must write the clickListener field, because the getter reads nothing else;
     * the same holds for every setter below.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setMainVm(@Nullable MainVM mainVm);

    @Nullable
    public MainVM getMainVm() {
        // Returns the field as it stands, null before setMainVm runs.
        return mainVm;
    }

    public abstract void setCount(@Nullable Integer count);

    @Nullable
    public Integer getCount() {
        return count;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        // Returns null until setTitle runs.
        return title;
    }

    public abstract void setRechargeVm(@Nullable RechargeVM rechargeVm);

    @Nullable
    public RechargeVM getRechargeVm() {
        // Returns null until setRechargeVm runs.
        return rechargeVm;
    }
}
