/*
 * Binds one OpusDetailModel to a card layout. It sets the owner photo and url images, a like
 * drawable, a visibility toggle driven by the VIP flag, a priority count text and the uname text.
 * The only variable is detail. setDetail or invalidateAll marks bit 0x1 or 0x2 and requests a
 * rebind, and executeBindings reads every detail field in one go when either bit is set. No
 * observable fields are registered, so only those two calls schedule a pass. Null fields fall back
 * to empty strings or "0" before they reach the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braranor.bose.ai.R;
import app.adapter.ImageBindingAdapter;

public class OpusDetailBinding2 extends SquareImageItemBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding tag, so mapBindings places them at slots 7 and 8
        // of the nine-slot array. Slot 8 is a Guideline passed to the superclass.
        sViewsWithIds.put(R.id.user_name_container, 7);
        sViewsWithIds.put(R.id.guideLine1, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OpusDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OpusDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed local field count is zero here, which is why onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // The tags on the bound views and the root are cleared after mapping; the views in slots 7
        // and 8 are not touched here.
        this.avatar.setTag(null);
        this.ownerAvatar.setTag(null);
        this.likeIcon.setTag(null);
        this.vipBadge.setTag(null);
        this.likeCount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.publishState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, which every block in executeBindings tests, so
                // invalidation redraws all views even when detail is unchanged or null.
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
        // 29 is the same id that setDetail passes to notifyPropertyChanged; any other id returns
        // false.
        if (29 == variableId) {
            setDetail((com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 is also inside mask 0x3, so passing the same detail again still triggers a
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes inside the detail object are not picked up until
        // setDetail or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setDetail call made
            // during this pass schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer priorityModel = null;
        java.lang.String ownerPhoto = null;
        boolean ownerIsVip = false;
        android.graphics.drawable.Drawable likeDrawable = null;
        java.lang.String likeCountText = null;
        int likeIconVisibility = 0;
        boolean detailLike = false;
        java.lang.String detailUrl = null;
        java.lang.String detailUname = null;
        com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel detail = this.mDetail;
        boolean detailPriorityNotNull = false;
        boolean detailOwnerPhotoNotNull = false;
        boolean detailUnameNotNull = false;
        boolean detailUrlNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves every read at its default: false for ownerIsVip and like,
                // and null for the rest. The fallbacks below turn those nulls into empty strings
                // and "0".
                if (detail != null) {
                    // read detail.ownerIsVip
                    ownerIsVip = detail.getOwnerIsVip();
                    // read detail.like
                    detailLike = detail.getLike();
                    // read detail.priority
                    priorityModel = detail.getPriority();
                    // read detail.ownerPhoto
                    ownerPhoto = detail.getOwnerPhoto();
                    // read detail.uname
                    detailUname = detail.getUname();
                    // read detail.url
                    detailUrl = detail.getUrl();
                }


                // read detail.priority != null
                detailPriorityNotNull = (priorityModel) != (null);
                // read detail.ownerPhoto != null
                detailOwnerPhotoNotNull = (ownerPhoto) != (null);
                // read detail.uname != null
                detailUnameNotNull = (detailUname) != (null);
                // read detail.url != null
                detailUrlNotNull = (detailUrl) != (null);
            // Each pair of bits records which branch a conditional took. Only 0x200 (priority
            // present) is read later, at the likeCountText step. These bits exist only in the
            // local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(ownerIsVip) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailLike) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailPriorityNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailOwnerPhotoNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailUnameNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailUrlNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read detail.ownerIsVip ? View.VISIBLE : View.GONE
                likeIconVisibility = ((ownerIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read detail.like ? @drawable/ic_like_selected : @drawable/ic_like_unselected
                likeDrawable = AppCompatResources.getDrawable(this.vipBadge.getContext(), detailLike ? R.drawable.ic_like_selected : R.drawable.ic_like_unselected);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // missing values are shown as empty text
            if (!detailOwnerPhotoNotNull) {
                ownerPhoto = "";
            }
            if (!detailUnameNotNull) {
                detailUname = "";
            }
            if (!detailUrlNotNull) {
                detailUrl = "";
            }
        }

        // For example, priority 12 sets 0x200 above, so likeCountText becomes "12". A null
        // priority sets 0x100 instead, and the next block writes "0".
        if ((dirtyFlags & 0x200L) != 0 && priorityModel != null) {
            likeCountText = priorityModel.toString();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read detail.priority != null ? detail.priority.toString() : "0"
            if (!detailPriorityNotNull) {
                likeCountText = "0";
            }
        }
        else {
            // This branch runs only when neither 0x1 nor 0x2 is set. The view block below is
            // skipped in that case too, so this null never reaches the screen.
            likeCountText = null;
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Both images go through ImageBindingAdapter with different extra arguments. The
            // avatar gets the icon_avatar_default drawable as its fourth argument, and ownerAvatar
            // gets Boolean.TRUE as its last. When the source field was null, an empty string
            // reaches the adapter.
            ImageBindingAdapter.loadImage(this.avatar, ownerPhoto, null, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_avatar_default), null);
            ImageBindingAdapter.loadImage(this.ownerAvatar, detailUrl, null, null, java.lang.Boolean.TRUE);
            this.likeIcon.setVisibility(likeIconVisibility);
            ImageBindingAdapter.setImageDrawable(this.vipBadge, likeDrawable, null, null);
            // likeCount receives the priority text, and publishState receives uname.
            TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            TextViewBindingAdapter.setText(this.publishState, detailUname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
        flag 2 (0x4L): detail.ownerPhoto != null ? detail.ownerPhoto : ""
        flag 3 (0x8L): detail.ownerPhoto != null ? detail.ownerPhoto : ""
        flag 4 (0x10L): detail.uname != null ? detail.uname : ""
        flag 5 (0x20L): detail.uname != null ? detail.uname : ""
        flag 6 (0x40L): detail.like ? @drawable/ic_like_selected : @drawable/ic_like_unselected
        flag 7 (0x80L): detail.like ? @drawable/ic_like_selected : @drawable/ic_like_unselected
        flag 8 (0x100L): detail.priority != null ? detail.priority.toString() : "0"
        flag 9 (0x200L): detail.priority != null ? detail.priority.toString() : "0"
        flag 10 (0x400L): detail.ownerIsVip ? View.VISIBLE : View.GONE
        flag 11 (0x800L): detail.ownerIsVip ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): detail.url != null ? detail.url : ""
        flag 13 (0x2000L): detail.url != null ? detail.url : ""
    flag mapping end*/
}
