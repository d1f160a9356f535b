/*
 * Concrete data binding for the opus detail screen that keeps its superclass's views and variables
 * in sync through a bit mask of dirty flags. Each setter and each observed field change sets its
 * own bit and requests a rebind. executeBindings then snapshots and clears the mask and updates
 * only the views whose mask test hits. The ImgDetailVM's opus detail and follow-state LiveData are
 * observed as fields 1 and 2, and the included common header is field 0. Boolean flags become View
 * visibilities, and the opus model fills the title, avatar, photo, tag, like icon and publish
 * text.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.AspectRatioImageView;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.gallery.imagedetail.viewmodel.ImgDetailVM;
import app.adapter.ImageBindingAdapter;

public class OpusDetailBinding3 extends SquareImgDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * These views have no ID and are kept here rather than in the superclass; mboundView16 also
   * takes the followed visibility in executeBindings.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final CoordinatorLayout mboundView1;

  @NonNull
  public final LinearLayout mboundView16;

  /**
   * Bits are 0x1 header, 0x2 opus detail LiveData, 0x4 follow-state LiveData, 0x8 setEnabledFlag,
   * 0x10 setLoadingFlag, 0x40 click listener, 0x80 setVisibleFlag, 0x100 setText, 0x200
   * setImgDetail and 0x800 for everything. The -1 start is replaced with 0x800 by the
   * constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 19 holds the view_common_header include placed inside the view at slot 1, the
    // CoordinatorLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(1, new String[]{"view_common_header"}, new int[]{19},
        new int[]{R.layout.view_common_header});
    // Views located by ID rather than by binding tag take slots 20 to 26. They are handed to the
    // superclass but get no tag reset or binding here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_detail_info, 20);
    sViewsWithIds.put(R.id.middle_view, 21);
    sViewsWithIds.put(R.id.guideLine1, 22);
    sViewsWithIds.put(R.id.curWord, 23);
    sViewsWithIds.put(R.id.config_info, 24);
    sViewsWithIds.put(R.id.tab_layout, 25);
    sViewsWithIds.put(R.id.frameLayout, 26);
  }

  public OpusDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 27-slot array, which the next
    // constructor casts into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  public OpusDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable local fields, matching the ids 0 to 2 that onFieldChange
    // accepts.
    super(bindingComponent, root, 3
        , (MaterialButton) bindings[13]
        , (AppCompatTextView) bindings[4]
        , (ShapeableImageView) bindings[3]
        , (ConstraintLayout) bindings[24]
        , (AppCompatImageView) bindings[9]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[6]
        , (FrameLayout) bindings[26]
        , (Guideline) bindings[22]
        , (CommonHeaderBinding) bindings[19]
        , (AspectRatioImageView) bindings[2]
        , (ConstraintLayout) bindings[20]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[8]
        , (ConstraintLayout) bindings[21]
        , (AppCompatImageView) bindings[7]
        , (View) bindings[12]
        , (AppCompatImageView) bindings[11]
        , (AppCompatTextView) bindings[18]
        , (RecyclerView) bindings[15]
        , (AppCompatTextView) bindings[14]
        , (TabLayout) bindings[25]
        , (AppCompatTextView) bindings[10]
        );
    this.button.setTag(null);
    this.titleView.setTag(null);
    this.avatarView.setTag(null);
    this.imageView.setTag(null);
    this.timeView.setTag(null);
    this.countView.setTag(null);
    // Registering the include as a contained binding makes its rebind requests go through this
    // binding.
    setContainedBinding(this.includedBar);
    this.photoView.setTag(null);
    this.actionIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView16 = (LinearLayout) bindings[16];
    this.mboundView16.setTag(null);
    this.moreIcon.setTag(null);
    this.divider.setTag(null);
    this.backIcon.setTag(null);
    this.descView.setTag(null);
    this.commentList.setTag(null);
    this.footerText.setTag(null);
    this.hintView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view.
    invalidateAll();
  }

  /**
   * Routes a change by its local field id: 0 is the header, 1 the opus detail LiveData and 2 the
   * follow state. Any other id returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeFollowStateVmFollowState((MutableLiveData<Boolean>) object, fieldId);
      }
      return onChangeOpusDetailVmOpusDetail((LiveData<OpusDetailModel>) object, fieldId);
    }
    return onChangeHeader((CommonHeaderBinding) object, fieldId);
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setImgDetail(@Nullable ImgDetailVM vm) {
    mImgDetail = vm;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setEnabledFlag(@Nullable Boolean vmIsLiked) {
    mEnabledFlag = vmIsLiked;
    synchronized (this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setSelectedFlag(@Nullable Boolean extraFlag) {
    // Stores the value only: no dirty bit is set and no rebind is requested, so this call changes
    // nothing on screen.
    mSelectedFlag = extraFlag;
  }

  @Override
  public void setVisibleFlag(@Nullable Boolean vmIsFollowed) {
    mVisibleFlag = vmIsFollowed;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setLoadingFlag(@Nullable Boolean vmIsPublished) {
    mLoadingFlag = vmIsPublished;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setMainVM(@Nullable MainVM mainVm) {
    // Like setSelectedFlag, this only stores the value.
    mMainVM = mainVm;
  }

  @Override
  public void setText(@Nullable String ownerName) {
    mText = ownerName;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x800 is part of every mask tested in executeBindings, so each view group is refreshed.
      // The header is invalidated separately because it keeps its own flags.
      mDirtyFlags = 0x800L;
    }
    includedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The mask is read and cleared under the lock, so a setter running during binding sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean vmIsLiked = mEnabledFlag;
    Boolean vmIsPublished = mLoadingFlag;
    View.OnClickListener clickListener = mClickListener;
    Boolean vmIsFollowed = mVisibleFlag;
    String ownerName = mText;
    ImgDetailVM vm = mImgDetail;

    // For example, after setEnabledFlag(null) the mask is 0x8, so isLiked is false through
    // safeUnbox and button, commentList and footerText become GONE. The same mask gates their
    // update below.
    long likedDirtyFlags = dirtyFlags & 0x808L;
    int likedVisibility;
    if (likedDirtyFlags != 0L) {
      boolean isLiked = safeUnbox(vmIsLiked);
      if (likedDirtyFlags != 0L) {
        dirtyFlags |= isLiked ? 34359738368L : 17179869184L;
      }
      likedVisibility = isLiked ? View.VISIBLE : View.GONE;
    } else {
      // This value is never applied, because the visibility update below runs only when the same
      // mask is nonzero.
      likedVisibility = 0;
    }

    long publishedDirtyFlags = dirtyFlags & 0x810L;
    int publishedVisibility;
    if (publishedDirtyFlags != 0L) {
      boolean isPublished = safeUnbox(vmIsPublished);
      if (publishedDirtyFlags != 0L) {
        dirtyFlags |= isPublished ? 8388608L : 4194304L;
      }
      publishedVisibility = isPublished ? View.VISIBLE : View.GONE;
    } else {
      publishedVisibility = 0;
    }

    long followedDirtyFlags = dirtyFlags & 0x880L;
    int notFollowedVisibility;
    int followedVisibility;
    // One Boolean drives two opposite visibilities. When followed, countView is GONE and
    // mboundView16, moreIcon and divider are VISIBLE; when not followed or null, it is the
    // reverse.
    if (followedDirtyFlags != 0L) {
      boolean isFollowed = safeUnbox(vmIsFollowed);
      if (followedDirtyFlags != 0L) {
        dirtyFlags |= isFollowed ? 8192L : 4096L;
      }
      followedVisibility = isFollowed ? View.VISIBLE : View.GONE;
      if ((dirtyFlags & 0x880L) != 0L) {
        dirtyFlags |= isFollowed ? 137438953472L : 68719476736L;
      }
      notFollowedVisibility = isFollowed ? View.GONE : View.VISIBLE;
    } else {
      notFollowedVisibility = 0;
      followedVisibility = 0;
    }

    String uname;
    String tagText;
    String ownerPhoto;
    String fullPhotoUrl;
    boolean hasUname;
    boolean hasUrl;
    boolean hasTag;
    boolean hasOwnerPhoto;
    int vipVisibility;
    Drawable likeDrawable;
    String publishText;
    Drawable followBackground;
    String followText;
    int followTextColor;
    // 0xa06 covers the opus detail bit, the follow-state bit, a new view model and a full refresh.
    // The two inner tests split it: a follow-state change alone (0x4) skips the opus branch and
    // only recomputes the follow button.
    if ((dirtyFlags & 0xa06L) != 0L) {
      long opusDirtyFlags = dirtyFlags & 0xa02L;
      if (opusDirtyFlags != 0L) {
        LiveData<OpusDetailModel> opusDetail = null;
        if (vm != null) {
          // read vm.opusDetail
          opusDetail = vm.getGetOpusDetail();
        }
        // Registering the LiveData as field 1 makes its later changes call onFieldChange with id
        // 1. LiveData updates are delivered only while a lifecycle owner is set.
        updateLiveDataRegistration(1, opusDetail);

        OpusDetailModel detail = null;
        if (opusDetail != null) {
          detail = opusDetail.getValue();
        }

        boolean isPublished;
        boolean ownerIsVip;
        boolean isLike;
        // With no view model, no LiveData or no value yet, every field falls back to false or
        // null.
        if (detail != null) {
          uname = detail.getUname();
          ownerIsVip = detail.getOwnerIsVip();
          fullPhotoUrl = detail.getUrl();
          tagText = detail.getTag();
          ownerPhoto = detail.getOwnerPhoto();
          isLike = detail.getLike();
          isPublished = detail.getPublished();
        } else {
          isLike = false;
          ownerIsVip = false;
          fullPhotoUrl = null;
          isPublished = false;
          uname = null;
          tagText = null;
          ownerPhoto = null;
        }
        if (opusDirtyFlags != 0L) {
          dirtyFlags |= isPublished ? 549755813888L : 274877906944L;
        }
        hasUname = uname != null;
        hasUrl = fullPhotoUrl != null;
        hasTag = tagText != null;
        hasOwnerPhoto = ownerPhoto != null;
        // A published opus shows the cancel string; anything else, including a missing detail,
        // shows the publish string.
        publishText = descView.getResources().getString(
            isPublished ? R.string.publish_opus_cancel : R.string.publish_opus);
        if ((dirtyFlags & 0xa02L) != 0L) {
          dirtyFlags |= hasUname ? 2147483648L : 1073741824L;
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
          dirtyFlags |= ownerIsVip ? 32768L : 16384L;
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
          dirtyFlags |= hasUrl ? 33554432L : 16777216L;
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
          dirtyFlags |= hasTag ? 131072L : 65536L;
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
          dirtyFlags |= hasOwnerPhoto ? 524288L : 262144L;
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
          dirtyFlags |= isLike ? 536870912L : 268435456L;
        }
        // VIP owners get a visible actionIcon, and isLike picks the selected or unselected like
        // drawable.
        vipVisibility = ownerIsVip ? View.VISIBLE : View.GONE;
        likeDrawable = AppCompatResources.getDrawable(shareIcon.getContext(),
            isLike ? R.drawable.ic_like_selected : R.drawable.ic_like_unselected);
      } else {
        publishText = null;
        hasUname = false;
        likeDrawable = null;
        fullPhotoUrl = null;
        vipVisibility = 0;
        hasUrl = false;
        uname = null;
        tagText = null;
        ownerPhoto = null;
        hasTag = false;
        hasOwnerPhoto = false;
      }

      long followDirtyFlags = dirtyFlags & 0xa04L;
      if (followDirtyFlags != 0L) {
        LiveData<Boolean> followState = null;
        if (vm != null) {
          // read vm.followState
          followState = vm.getGetFollowState();
        }
        updateLiveDataRegistration(2, followState);
        // A missing LiveData or a null value unboxes to false, so the button shows the
        // not-following state.
        boolean isFollowing = safeUnbox(followState != null ? (Boolean) followState.getValue() : null);
        if (followDirtyFlags != 0L) {
          if (isFollowing) {
            dirtyFlags |= 0x200000L | 0x8000000L | 8589934592L;
          } else {
            dirtyFlags |= 0x100000L | 0x4000000L | 4294967296L;
          }
        }
        // Following uses the grey background, the follow_already text and color_text_value. Not
        // following uses the prompt background, the follow text and white.
        followBackground = AppCompatResources.getDrawable(countView.getContext(),
            isFollowing ? R.drawable.shape_btn_grey_bg : R.drawable.shape_prompt_generate_bg);
        if (isFollowing) {
          followText = countView.getResources().getString(R.string.follow_already);
        } else {
          followText = countView.getResources().getString(R.string.follow);
        }
        followTextColor = getColorFromResource(countView,
            isFollowing ? R.color.color_text_value : R.color.color_text_white);
      } else {
        followBackground = null;
        followText = null;
        followTextColor = 0;
      }
    } else {
      followText = null;
      publishText = null;
      vipVisibility = 0;
      likeDrawable = null;
      followTextColor = 0;
      followBackground = null;
      hasTag = false;
      fullPhotoUrl = null;
      hasUrl = false;
      hasUname = false;
      uname = null;
      tagText = null;
      ownerPhoto = null;
      hasOwnerPhoto = false;
    }

    // Missing values from the opus detail are shown as empty text
    long opusDirtyFlags = dirtyFlags & 0xa02L;
    String displayUrl;
    String displayUname;
    String displayTag;
    String displayOwnerPhoto;
    // The null fallbacks below are never applied, because the view updates that read them test the
    // same opusDirtyFlags.
    if (opusDirtyFlags != 0L) {
      displayUrl = hasUrl ? fullPhotoUrl : "";
      displayUname = hasUname ? uname : "";
      displayTag = hasTag ? tagText : "";
      displayOwnerPhoto = hasOwnerPhoto ? ownerPhoto : "";
    } else {
      displayUname = null;
      displayTag = null;
      displayOwnerPhoto = null;
      displayUrl = null;
    }

    // Runs on a new listener (0x40) or a full refresh; all nine clickable views, the header
    // included, share one listener.
    if ((dirtyFlags & 0x840L) != 0L) {
      this.button.setOnClickListener(clickListener);
      this.imageView.setOnClickListener(clickListener);
      this.timeView.setOnClickListener(clickListener);
      this.countView.setOnClickListener(clickListener);
      this.includedBar.setClickListener(clickListener);
      this.photoView.setOnClickListener(clickListener);
      this.shareIcon.setOnClickListener(clickListener);
      this.moreIcon.setOnClickListener(clickListener);
      this.descView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x808L) != 0L) {
      this.button.setVisibility(likedVisibility);
      this.commentList.setVisibility(likedVisibility);
      this.footerText.setVisibility(likedVisibility);
    }
    // Applied only when the opus detail LiveData or the view model changed, or on a full refresh.
    if (opusDirtyFlags != 0L) {
      TextViewBindingAdapter.setText(this.titleView, displayUname);
      ImageBindingAdapter.loadImage(this.avatarView, displayOwnerPhoto, null,
          AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_avatar_default),
          null);
      ImageBindingAdapter.loadImage(this.photoView, displayUrl, null, null, null);
      this.actionIcon.setVisibility(vipVisibility);
      ImageBindingAdapter.setImageDrawable(this.shareIcon, likeDrawable, null, null);
      TextViewBindingAdapter.setText(this.descView, publishText);
      TextViewBindingAdapter.setText(this.hintView, displayTag);
    }
    // The follow button's background, text and color come from the follow-state LiveData, while
    // its visibility comes from setVisibleFlag in the next block. Both must allow it for the
    // button to be seen.
    if ((dirtyFlags & 0xa04L) != 0L) {
      ViewBindingAdapter.setBackground(this.countView, followBackground);
      TextViewBindingAdapter.setText(this.countView, followText);
      this.countView.setTextColor(followTextColor);
    }
    if ((dirtyFlags & 0x880L) != 0L) {
      this.countView.setVisibility(notFollowedVisibility);
      this.mboundView16.setVisibility(followedVisibility);
      this.moreIcon.setVisibility(followedVisibility);
      this.divider.setVisibility(followedVisibility);
    }
    // The string from setText becomes the header label.
    if ((dirtyFlags & 0x900L) != 0L) {
      this.includedBar.setLabel(ownerName);
    }
    if ((dirtyFlags & 0x810L) != 0L) {
      this.backIcon.setVisibility(publishedVisibility);
    }
    // Runs the included header's own pending bindings inside this pass.
    executeBindingsOn(this.includedBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known variable id goes to its setter and returns true; unknown ids return false.
    if (12 == variableId) {
      setEnabledFlag((Boolean) variable);
    } else if (16 == variableId) {
      setLoadingFlag((Boolean) variable);
    } else if (19 == variableId) {
      setMainVM((MainVM) variable);
    } else if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (15 == variableId) {
      setVisibleFlag((Boolean) variable);
    } else if (41 == variableId) {
      setText((String) variable);
    } else if (8 == variableId) {
      setImgDetail((ImgDetailVM) variable);
    } else {
      if (13 != variableId) {
        return false;
      }
      setSelectedFlag((Boolean) variable);
    }
    return true;
  }

  /**
   * Only fieldId 0 marks the header dirty. No mask in executeBindings tests bit 0x1, so it only
   * keeps hasPendingBindings true until the next pass.
   */
  public final boolean onChangeHeader(CommonHeaderBinding includedBar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * A change of the opus detail LiveData sets 0x2, which reaches the 0xa02 branch and re-reads the
   * model.
   */
  public final boolean onChangeOpusDetailVmOpusDetail(LiveData<OpusDetailModel> vmOpusDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * A follow-state change sets 0x4, which refreshes only the follow button's background, text and
   * color.
   */
  public final boolean onChangeFollowStateVmFollowState(MutableLiveData<Boolean> vmFollowState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
