/*
 * Fills an OpusItemBinding layout from one OpusDetailModel. setOpusDetail stores the model, raises
 * bit 0x1, notifies property 29 and requests a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads the
 * model once and pushes two images, a like drawable, the left icon's visibility, a publish color
 * and three texts into the views. A null model falls back to defaults: empty image URLs and user
 * name, a like count of "0", a hidden left icon, the unselected like drawable, and the unpublished
 * color and text.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import app.adapter.ImageBindingAdapter;

public class OpusDetailBindingImpl extends OpusItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 7 hold the views that receive values. These two ids
        // take slots 8 and 9, which is why mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.user_name_container, 8);
        sViewsWithIds.put(R.id.guideLine1, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public OpusDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OpusDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order: bindings[2] goes
        // first and bindings[9] second. The slot numbers must match both the id map above and
        // these parameters.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (Guideline) bindings[9]
            , (ShapeableImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[8]
            );
        this.cover.setTag(null);
        this.avatar.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.statText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the model changed, so
                // executeBindings can test both at once with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id stays unset and false is returned.
        if (29 == variableId) {
            setOpusDetail((OpusDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpusDetail(@Nullable OpusDetailModel OpusDetail) {
        this.mOpusDetail = OpusDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A setter that runs during this pass therefore
        // raises a fresh bit for the next rebind instead of having it cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OpusDetailModel opusDetail = mOpusDetail;
        String opusDetailUname = null;
        String opusDetailOwnerPhoto = null;
        String opusDetailUrl = null;
        int publishedColor = 0;
        String publishedText = null;
        String likeNumsText = null;
        int vipVisibility = 0;
        Drawable likeDrawable = null;
        boolean ownerPhotoNotNull = false;
        boolean unameNotNull = false;
        boolean urlNotNull = false;
        String ownerPhotoOrEmpty = null;
        String unameOrEmpty = null;
        String urlOrEmpty = null;

        // Either path qualifies. setOpusDetail leaves 0x1 and invalidateAll leaves 0x2, and both
        // give a non-zero result against 0x3, so every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean opusDetailPublished = false;
            boolean opusDetailOwnerIsVip = false;
            boolean opusDetailLike = false;
            int opusDetailLikeNums = 0;

            if (opusDetail != null) {
                opusDetailPublished = opusDetail.getPublished();
                opusDetailOwnerIsVip = opusDetail.getOwnerIsVip();
                opusDetailLike = opusDetail.getLike();
                opusDetailOwnerPhoto = opusDetail.getOwnerPhoto();
                opusDetailUname = opusDetail.getUname();
                opusDetailLikeNums = opusDetail.getLikeNums();
                opusDetailUrl = opusDetail.getUrl();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(opusDetailPublished) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // For a published opus, nameText gets blue_500 and board_publish_yes; otherwise it
            // gets color_half_transparent and board_publish_no.
            publishedColor = ViewDataBinding.getColorFromResource(this.nameText, opusDetailPublished ? R.color.blue_500 : R.color.color_half_transparent);
            publishedText = this.nameText.getResources().getString(opusDetailPublished ? R.string.board_publish_yes : R.string.board_publish_no);
            ownerPhotoNotNull = opusDetailOwnerPhoto != null;
            unameNotNull = opusDetailUname != null;
            // Concatenation turns the count into text, so 12 likes becomes "12" and a null model
            // shows "0".
            likeNumsText = "" + opusDetailLikeNums;
            urlNotNull = opusDetailUrl != null;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= opusDetailOwnerIsVip ? 0x2000L : 0x1000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= opusDetailLike ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ownerPhotoNotNull ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= unameNotNull ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= urlNotNull ? 0x8000L : 0x4000L;
            }
            // GONE rather than INVISIBLE, so a hidden left icon takes no space in the layout.
            vipVisibility = opusDetailOwnerIsVip ? View.VISIBLE : View.GONE;
            likeDrawable = AppCompatResources.getDrawable(this.rightIcon.getContext(),
                opusDetailLike ? R.drawable.ic_like_selected : R.drawable.ic_like_unselected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values are shown as empty text
            ownerPhotoOrEmpty = ownerPhotoNotNull ? opusDetailOwnerPhoto : "";
            unameOrEmpty = unameNotNull ? opusDetailUname : "";
            urlOrEmpty = urlNotNull ? opusDetailUrl : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Views are filled by data, not by name: cover gets the owner photo along with the
                // default avatar drawable, and avatar gets the opus URL.
                ImageBindingAdapter.loadImage(this.cover, ownerPhotoOrEmpty, null,
                    AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_avatar_default), null);
                ImageBindingAdapter.loadImage(this.avatar, urlOrEmpty, null, null, Boolean.TRUE);
                this.leftIcon.setVisibility(vipVisibility);
                ImageBindingAdapter.setImageDrawable(this.rightIcon, likeDrawable, null, null);
                // titleText carries the like count, nameText the publish state over its colored
                // background, and statText the user name.
                TextViewBindingAdapter.setText(this.titleText, likeNumsText);
                ViewBindingAdapter.setBackground(this.nameText, Converters.convertColorToDrawable(publishedColor));
                TextViewBindingAdapter.setText(this.nameText, publishedText);
                TextViewBindingAdapter.setText(this.statText, unameOrEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
