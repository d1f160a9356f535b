/*
 * Declares the views and two bindable values of the drawing-board fragment layout, and offers
 * static ways to build a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_drawing_board and
 * casts the result. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The two setters are abstract, while the getters only
 * return the stored fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class DrawingBoardFragmentBinding extends ViewDataBinding {


    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView imageView;

    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public String text;

    /**
     * Receives the views already found in the inflated layout and keeps them as final fields.
     * _localFieldCount tells ViewDataBinding how many observable fields the layout watches.
     */
    public DrawingBoardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleView
            , RecyclerView recyclerView
            , AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static DrawingBoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawingBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null parent and false mean the view comes back detached, and the root's layout_
        // attributes are not applied against any parent.
        return (DrawingBoardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drawing_board, null, false, component);
    }

    @NonNull
    public static DrawingBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawingBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent supplies layout params but the caller
        // must add the view itself.
        return (DrawingBoardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drawing_board, root, attachToRoot, component);
    }

    public static DrawingBoardFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawingBoardFragmentBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // Wraps a view already inflated from fragment_drawing_board instead of inflating a new
        // one.
        return (DrawingBoardFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_drawing_board);
    }

}
