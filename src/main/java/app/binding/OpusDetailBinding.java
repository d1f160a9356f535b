/*
 * Binds an opus item row: fields of an OpusDetailModel go into two images, an icon and two text
 * views, and two click listeners call an OpusCoverInfo with the row's position. Each setter stores
 * its value, sets a bit in dirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits under the object lock and updates views only when the opus bit or the
 * full-rebind bit is set. Position and coverInfo are read only in onClick, at click time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import t9.ClickHandler;
import app.adapter.ImageBindingAdapter;
import gallery.OpusCoverInfo;

public class OpusDetailBinding extends SquareImageItemBinding implements ClickHandler.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps two layout ids to slots 7 and 8 of the nine-slot bindings array filled by mapBindings;
     * these two views are located by view id.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

    static {
        VIEW_ID_INDEX.put(R.id.user_name_container, 7);
        VIEW_ID_INDEX.put(R.id.guideLine1, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout4;

    // 0x1: position, 0x2: opus, 0x4: coverInfo, 0x8: full rebind
    public long dirtyFlags = -1L;

    /**
     * Built in the constructor with source id 2, which onClick sends to onLikeClick;
     * avatarClickListener uses id 1, which onClick sends to onItemClick.
     */
    @Nullable
    public final View.OnClickListener likeClickListener;

    @Nullable
    public final View.OnClickListener avatarClickListener;

    public OpusDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                INCLUDES, VIEW_ID_INDEX));
    }

    public OpusDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array order must match the superclass constructor's parameter order; slot 0
        // is kept separately as rootLayout4.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (Guideline) bindings[8], (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[7]
        );
        // Only tag-located views have their tags reset here; the id-mapped slots 7 and 8 are left
        // alone, and setRootTag then stores this binding on root.
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.likeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        // listeners
        likeClickListener = new ClickHandler(this, 2);
        // Both listeners are created once and reused; executeBindings attaches these same
        // instances whenever bit 0x8 is set.
        avatarClickListener = new ClickHandler(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x8; executeBindings treats it as an opus change too
            // (mask 0xa) and as the signal to attach the click listeners.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Before the first executeBindings the field still holds -1, with every bit set, so a
            // fresh binding reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false, so the caller knows the variable is not handled here.
        if (26 == variableId) {
            setPosition((Integer) variable);
        } else if (29 == variableId) {
            setOpus((OpusDetailModel) variable);
        } else if (2 == variableId) {
            setCoverInfo((OpusCoverInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Only marks the value dirty; executeBindings never reads position, so a new value
            // matters only to later clicks, and the same holds for coverInfo.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setOpus(@Nullable OpusDetailModel opus) {
        this.opus = opus;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setCoverInfo(@Nullable OpusCoverInfo coverInfo) {
        this.coverInfo = coverInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is observed, so changes inside them never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter running during this pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OpusDetailModel opus = this.opus;
        // 0xa covers the opus bit 0x2 and the full-rebind bit 0x8, so an invalidateAll alone also
        // refreshes every opus-driven view.
        long opusChanged = dirtyFlags & 0xaL;
        Integer priority;
        String url;
        boolean hasPriority;
        Drawable likeDrawable;
        boolean hasUrl;
        int vipVisibility;
        boolean hasOwnerPhoto;
        boolean hasUname;
        String ownerPhoto;
        String uname;

        if (opusChanged != 0L) {
            boolean ownerIsVip;
            boolean like;
            if (opus != null) {
                ownerIsVip = opus.getOwnerIsVip();
                like = opus.getLike();
                priority = opus.getPriority();
                ownerPhoto = opus.getOwnerPhoto();
                uname = opus.getUname();
                url = opus.getUrl();
            } else {
                url = null;
                priority = null;
                ownerPhoto = null;
                uname = null;
                ownerIsVip = false;
                like = false;
            }
            hasPriority = priority != null;
            hasOwnerPhoto = ownerPhoto != null;
            hasUname = uname != null;
            hasUrl = url != null;
            // record which side of each condition was taken
            dirtyFlags |= ownerIsVip ? 0x2000L : 0x1000L;
            dirtyFlags |= like ? 0x200L : 0x100L;
            dirtyFlags |= hasPriority ? 0x800L : 0x400L;
            dirtyFlags |= hasOwnerPhoto ? 0x20L : 0x10L;
            dirtyFlags |= hasUname ? 0x80L : 0x40L;
            dirtyFlags |= hasUrl ? 0x8000L : 0x4000L;
            vipVisibility = ownerIsVip ? View.VISIBLE : View.GONE;
            likeDrawable = AppCompatResources.getDrawable(this.shareIcon.getContext(),
                    like ? R.drawable.ic_like_selected : R.drawable.ic_like_unselected);
        } else {
            url = null;
            likeDrawable = null;
            priority = null;
            ownerPhoto = null;
            uname = null;
            hasOwnerPhoto = false;
            hasUrl = false;
            vipVisibility = 0;
            hasUname = false;
            hasPriority = false;
        }
        // A null owner photo, name or URL becomes an empty string before it reaches the adapters.
        if (opusChanged != 0L) {
            if (!hasOwnerPhoto) {
                ownerPhoto = "";
            }
            if (!hasUname) {
                uname = "";
            }
            if (!hasUrl) {
                url = "";
            }
        } else {
            url = null;
            ownerPhoto = null;
            uname = null;
        }
        // For example, priority 5 sets bit 0x800 and gives "5"; a null priority sets 0x400
        // instead, leaving null here, and the next block turns that into "0".
        String priorityText = (dirtyFlags & 0x800L) != 0L && priority != null ? priority.toString() : null;
        if (opusChanged != 0L) {
            if (!hasPriority) {
                priorityText = "0";
            }
        } else {
            priorityText = null;
        }
        // coverImage gets the owner photo with a default avatar drawable, and avatarImage gets the
        // opus URL. likeIcon shows only for VIP owners (GONE otherwise), shareIcon shows the like
        // state, titleText shows the priority and authorText the name.
        if (opusChanged != 0L) {
            ShapeableImageView photoView = this.coverImage;
            ImageBindingAdapter.loadImage(photoView, ownerPhoto, null,
                    AppCompatResources.getDrawable(photoView.getContext(), R.drawable.icon_avatar_default), null);
            ImageBindingAdapter.loadImage(this.avatarImage, url, null, null, Boolean.TRUE);
            this.likeIcon.setVisibility(vipVisibility);
            ImageBindingAdapter.setImageDrawable(this.shareIcon, likeDrawable, null, null);
            TextViewBindingAdapter.setText(this.titleText, priorityText);
            TextViewBindingAdapter.setText(this.authorText, uname);
        }
        // Bit 0x8 is cleared after each pass, so the listeners are attached once per invalidateAll
        // rather than on every opus change.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.shareIcon.setOnClickListener(likeClickListener);
            this.rootLayout4.setOnClickListener(avatarClickListener);
        }
    }

    // callbacks implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // position
        int position = this.position;
        // coverInfo
        OpusCoverInfo coverInfo = this.coverInfo;

        // Position and coverInfo are read at click time, so the latest setter values apply even if
        // no rebind has run; with a null coverInfo the click does nothing.
        switch (sourceId) {
            case 1: {
                if (coverInfo != null) {
                    coverInfo.onItemClick(position);
                }
                break;
            }
            case 2: {
                if (coverInfo != null) {
                    coverInfo.onLikeClick(position);
                }
                break;
            }
        }
    }
}
