/*
 * Holds the views of the square_image_item_v2 layout: two ShapeableImageViews, a like icon, a VIP
 * badge, two text views, a guideline and a name container. It also holds one @Bindable
 * OpusDetailModel. setDetail is abstract, so a concrete subclass decides how the model reaches the
 * views, and getDetail returns the stored field. The static inflate and bind factories build
 * instances from that layout through ViewDataBinding, using DataBindingUtil's default component
 * unless one is passed.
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

public abstract class SquareImageItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatar;
    /**
     * The guideline is exposed like any other view, although it only positions its neighbors and
     * draws nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ShapeableImageView ownerAvatar;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView vipBadge;
    @NonNull
    public final AppCompatTextView likeCount;
    @NonNull
    public final AppCompatTextView publishState;
    @NonNull
    public final ConstraintLayout userNameContainer;
    /**
     * getDetail reads this field directly, so it holds whatever the subclass setter last stored
     * there.
     */
    @Bindable
    public OpusDetailModel mDetail;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields a
     * subclass may watch. Each view is kept exactly as passed.
     */
    public SquareImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView avatar, Guideline guideline, ShapeableImageView ownerAvatar,
        AppCompatImageView likeIcon, AppCompatImageView vipBadge, AppCompatTextView likeCount,
        AppCompatTextView publishState, ConstraintLayout userNameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.guideline = guideline;
        this.ownerAvatar = ownerAvatar;
        this.likeIcon = likeIcon;
        this.vipBadge = vipBadge;
        this.likeCount = likeCount;
        this.publishState = publishState;
        this.userNameContainer = userNameContainer;
    }

    public abstract void setDetail(@Nullable OpusDetailModel detail);

    @Nullable
    public OpusDetailModel getDetail() {
        return mDetail;
    }

    @NonNull
    public static SquareImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the new tree to root; with false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SquareImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SquareImageItemBinding2>inflateInternal(inflater, R.layout.square_image_item_v2, root, attachToRoot, component);
    }

    @NonNull
    public static SquareImageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SquareImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SquareImageItemBinding2>inflateInternal(inflater, R.layout.square_image_item_v2, null, false, component);
    }

    public static SquareImageItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SquareImageItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library creates, and the cast assumes the
        // view was inflated from square_image_item_v2.
        return (SquareImageItemBinding2)bind(component, view, R.layout.square_image_item_v2);
    }
}
