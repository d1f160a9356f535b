/*
 * Binding surface for the points-record fragment layout. A header binding, a RecyclerView and a
 * SwipeRefreshLayout are exposed as final fields, and three bindable values (a click listener, a
 * page index and a label) are held here with getters. The setters are abstract, so the subclass
 * that the data binding library builds for fragment_points_record decides how each value reaches
 * the views; every inflate and bind overload resolves through that layout id.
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

public abstract class PointsRecordFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CommonHeaderBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The three bindable fields are public. Assigning them directly bypasses the abstract setters
     * and whatever the subclass does there.
     */
    @Bindable
    public View.OnClickListener clickListener;
    /**
     * This is a boxed Integer, so it may be null, and any code that unboxes it must handle null.
     */
    @Bindable
    public Integer pageIndex;
    @Bindable
    public String label;

    public PointsRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonHeaderBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static PointsRecordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PointsRecordFragmentBinding bind(@NonNull View v, @Nullable Object component) {
        // The library's result is cast here, so this fails with ClassCastException if the view's
        // layout maps to another binding type.
        return (PointsRecordFragmentBinding) bind(component, v, R.layout.fragment_points_record);
    }

    @NonNull
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_points_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_points_record, null, false, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Null is accepted per the annotation. getPageIndex only reads the field and does not consult
     * any view.
     */
    public abstract void setPageIndex(@Nullable Integer pageIndex);

    @Nullable
    public Integer getPageIndex() {
        return pageIndex;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return label;
    }
}
