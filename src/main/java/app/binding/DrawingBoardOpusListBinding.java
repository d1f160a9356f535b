/*
 * Abstract binding for the drawing-board opus list layout. It holds a RecyclerView, a
 * SwipeRefreshLayout and an included header binding, plus two bindable variables: a click listener
 * and search text. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_drawing_board_opus_list, then casts the concrete binding the
 * library creates to this type. The setters are abstract, so a subclass decides how a new value
 * marks the views dirty, while the getters only read the fields.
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

import com.braranor.bose.ai.R;

public abstract class DrawingBoardOpusListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CommonHeaderBinding toolbar;

    /**
     * Written by the subclass setter and read back through getClickListener.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public String searchText;

    /**
     * A subclass calls this after resolving the views. Arguments are positional in the order
     * listed, toolbar first, even though the fields are assigned in a different order.
     */
    public DrawingBoardOpusListBinding(Object _bindingComponent, View _root, int localFieldCount
        , CommonHeaderBinding toolbar
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }


    @Nullable
    public View.OnClickListener getClickListener(){
        return clickListener;
    }
    @NonNull
    public static DrawingBoardOpusListBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Uses the default component from DataBindingUtil and no parent, so the root gets no
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public String getSearchText(){
        return searchText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setSearchText(@Nullable String searchText);

    @NonNull
    @Deprecated
    public static DrawingBoardOpusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached (null parent, attachToRoot false); the cast fails with
        // ClassCastException if the layout maps to another binding class.
        return (DrawingBoardOpusListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drawing_board_opus_list, null, false, bindingComponent);
    }
    @NonNull
    public static DrawingBoardOpusListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // With a parent, the root gets layout params from it, and attachToParent true also adds
        // the root to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawingBoardOpusListBinding inflate(  @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object component
        ) {
        return (DrawingBoardOpusListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drawing_board_opus_list, root, attachToRoot, component);
    }


    /**
     * For a view already inflated from this layout, so no new view hierarchy is created.
     */
    public static DrawingBoardOpusListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DrawingBoardOpusListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view and
        // component.
        return (DrawingBoardOpusListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_drawing_board_opus_list);
    }

}
