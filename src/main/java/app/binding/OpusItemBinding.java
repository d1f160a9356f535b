/*
 * Abstract base binding for the drawing-board opus item layout: it holds the layout's views and a
 * bindable OpusDetailModel that implementations receive through setOpusDetail. The static inflate
 * and bind methods all route through ViewDataBinding with this layout's id, which picks the
 * concrete binding for that layout, so callers get a working instance without naming a subclass.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;

public abstract class OpusItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView cover;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView statText;
    @Bindable
    public OpusDetailModel mOpusDetail;
    @NonNull
    public final ConstraintLayout mboundView0;
    @SuppressWarnings("deprecation")
    public OpusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView cover
        , Guideline guideline
        , ShapeableImageView avatar
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , AppCompatTextView titleText
        , AppCompatTextView nameText
        , AppCompatTextView statText
        , ConstraintLayout root
    ) {
        // _localFieldCount tells the base class how many observation slots the concrete binding
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.guideline = guideline;
        this.avatar = avatar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.nameText = nameText;
        this.statText = statText;
        // The layout's root ConstraintLayout arrives as the root parameter and is kept as
        // mboundView0.
        this.mboundView0 = root;
    }
    public abstract void setOpusDetail(@Nullable OpusDetailModel opusDetail);

    @Nullable
    public OpusDetailModel getOpusDetail() {
        return mOpusDetail;
    }

    @NonNull
    public static OpusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OpusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OpusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the result to a view
        // tree.
        return (OpusItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drawing_board_opus, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OpusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated layout is attached to root only when attachToRoot is true.
        return (OpusItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drawing_board_opus, root, attachToRoot, bindingComponent);
    }
    public static OpusItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OpusItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the data binding lookup which concrete binding to create for the
        // given view.
        return (OpusItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_drawing_board_opus);
    }
}
