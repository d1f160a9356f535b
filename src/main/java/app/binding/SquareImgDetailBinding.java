/*
 * Declares the binding type for fragment_square_img_detail_layout. It holds twenty-four view
 * references, one of them a nested CommonHeaderBinding, and eight @Bindable inputs: a click
 * listener, two view models, four Boolean flags and a string. Each input has an abstract setter
 * left to a subclass and a getter that only returns the public backing field. The static inflate
 * and bind helpers add the default component when none is given and forward to ViewDataBinding
 * with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.AspectRatioImageView;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.gallery.imagedetail.viewmodel.ImgDetailVM;

public abstract class SquareImgDetailBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView timeView;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Guideline guideline;

    /**
     * This is the binding of an included layout, not a plain view, so the header's own views are
     * reached through its fields.
     */
    @NonNull
    public final CommonHeaderBinding includedBar;

    @NonNull
    public final AspectRatioImageView photoView;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView hintView;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public ImgDetailVM mImgDetail;

    /**
     * The four flags are boxed Booleans, so each can be null as well as true or false. Code that
     * unboxes them must allow for null.
     */
    @Bindable
    public Boolean mVisibleFlag;

    @Bindable
    public Boolean mEnabledFlag;

    @Bindable
    public Boolean mSelectedFlag;

    @Bindable
    public Boolean mLoadingFlag;

    @Bindable
    public MainVM mMainVM;

    @Bindable
    public String mText;

    public SquareImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, AppCompatTextView titleView, ShapeableImageView avatarView,
            ConstraintLayout container, AppCompatImageView imageView, AppCompatTextView nameView,
            AppCompatTextView timeView, AppCompatTextView countView, FrameLayout frameLayout,
            Guideline guideline, CommonHeaderBinding includedBar, AspectRatioImageView photoView,
            ConstraintLayout infoContainer, AppCompatImageView actionIcon,
            AppCompatImageView shareIcon, ConstraintLayout footerContainer,
            AppCompatImageView moreIcon, View divider, AppCompatImageView backIcon,
            AppCompatTextView descView, RecyclerView commentList, AppCompatTextView footerText,
            TabLayout tabLayout, AppCompatTextView hintView) {
        // super gets the component, the root view and the count of observed local fields. The
        // twenty-four views are then stored in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.container = container;
        this.imageView = imageView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.countView = countView;
        this.frameLayout = frameLayout;
        this.guideline = guideline;
        this.includedBar = includedBar;
        this.photoView = photoView;
        this.infoContainer = infoContainer;
        this.actionIcon = actionIcon;
        this.shareIcon = shareIcon;
        this.footerContainer = footerContainer;
        this.moreIcon = moreIcon;
        this.divider = divider;
        this.backIcon = backIcon;
        this.descView = descView;
        this.commentList = commentList;
        this.footerText = footerText;
        this.tabLayout = tabLayout;
        this.hintView = hintView;
    }

    /**
     * The setter is abstract, while getClickListener simply returns mClickListener. The same
     * pairing repeats for every input below.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setImgDetail(@Nullable ImgDetailVM imgDetail);

    @Nullable
    public ImgDetailVM getImgDetail() {
        return mImgDetail;
    }

    /**
     * Each flag setter takes a nullable Boolean, so a caller can pass null instead of false.
     */
    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

    @Nullable
    public Boolean getVisibleFlag() {
        return mVisibleFlag;
    }

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    @Nullable
    public Boolean getEnabledFlag() {
        return mEnabledFlag;
    }

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    @Nullable
    public Boolean getSelectedFlag() {
        return mSelectedFlag;
    }

    public abstract void setLoadingFlag(@Nullable Boolean loadingFlag);

    @Nullable
    public Boolean getLoadingFlag() {
        return mLoadingFlag;
    }

    /**
     * MainVM and ImgDetailVM are separate inputs, so setting one does not set the other.
     */
    public abstract void setMainVM(@Nullable MainVM mainVM);

    @Nullable
    public MainVM getMainVM() {
        return mMainVM;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * Fills in the default component and delegates to the deprecated four-argument overload, which
     * does the inflation.
     */
    @NonNull
    public static SquareImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SquareImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SquareImgDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated with root as its parent. It is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_square_img_detail_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SquareImgDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the returned binding's root must be placed into a
        // hierarchy by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_square_img_detail_layout, null, false, component);
    }

    public static SquareImgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SquareImgDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout id and the given view.
        return (SquareImgDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_square_img_detail_layout);
    }
}
