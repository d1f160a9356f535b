/*
 * Abstract data binding base for the item_drawing_board layout. It holds final references to the
 * layout's two constraint layouts, shaped image, three icons, four text views and divider, and
 * offers static factories to create it. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those call inflateInternal or
 * ViewDataBinding.bind with item_drawing_board and cast the result. Being abstract, it leaves
 * executeBindings and the other ViewDataBinding hooks to subclasses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public abstract class BoardItemBaseBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutInner;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final View divider;

    /**
     * Receives views that a subclass has already located. It passes the component, root and
     * observed field count straight to ViewDataBinding, then stores each view as given, without a
     * null check.
     */
    public BoardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutContent
        , ConstraintLayout layoutInner
        , ShapeableImageView imageView
        , AppCompatImageView iconOne
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , AppCompatTextView textOne
        , AppCompatTextView textTwo
        , AppCompatTextView textThree
        , AppCompatTextView textFour
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.layoutInner = layoutInner;
        this.imageView = imageView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = divider;
    }


    @NonNull
    public static BoardItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BoardItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast only holds when the binding created for item_drawing_board is this class or a
        // subclass; any other binding type throws ClassCastException.
        return (BoardItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drawing_board, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BoardItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent and attach false, so the caller
        // must add the returned root view somewhere itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BoardItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BoardItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drawing_board, null, false, bindingComponent);
    }
    /**
     * Uses the same default component as the inflate overloads that take no component.
     */
    public static BoardItemBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BoardItemBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BoardItemBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_drawing_board);
    }
}
