package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapter.ImageBindingAdapter;
import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.cropimage.CropPhotoView;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM;

/**
 * Dirty bits: 0x1 crop LiveData, 0x2 header, 0x4 user info LiveData, 0x8 ModifyAvatarVM, 0x10
 * MainVM, 0x20 listener, 0x40 title text, 0x80 invalidate all; 0x100 to 0x800 are set during
 * execution only.
 */
public class ModifyAvatarBinding extends FragmentModifyAvatarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView5;

    static {
        // Nine bound slots; slot 8 is the included common header placed in slot 0's layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{8}, new int[]{R.layout.view_common_header});
        sViewsWithIds = null;
    }

    public ModifyAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ModifyAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (CropPhotoView) bindings[4]
                , (CommonHeaderBinding) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.saveText.setTag(null);
        this.rootLayout.setTag(null);
        this.tipText.setTag(null);
        this.cropView.setTag(null);
        this.setContainedBinding(this.titleBar);
        this.mboundView5 = (ConstraintLayout) bindings[0];
        this.mboundView5.setTag(null);
        this.nicknameText.setTag(null);
        this.confirmText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModifyAvatarVm((com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM) variable);
        } else if (19 == variableId) {
            setMainVm((com.braranor.boseai.MainVM) variable);
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (41 == variableId) {
            setAvatarUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModifyAvatarVm(@Nullable com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM ModifyAvatarVm) {
        this.modifyAvatarVm = ModifyAvatarVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.R0();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.R0();
    }

    @Override
    public void setMainVm(@Nullable com.braranor.boseai.MainVM MainVm) {
        this.mainVm = MainVm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.R0();
    }

    @Override
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.R0();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in X, so each binding runs once after invalidation.
            mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        super.R0();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onCommonHeaderChanged((CommonHeaderBinding) object, fieldId);
            case 2:
                return onUserInfoChanged((MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData>) object, fieldId);
        }
        return false;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> startCropPhoto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onCommonHeaderChanged(CommonHeaderBinding CommonHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onUserInfoChanged(MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData> userInfoData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void X() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyAvatarVM modifyAvatarVm = this.modifyAvatarVm;
        MainVM mainVm = this.mainVm;
        View.OnClickListener clickListener = mClickListener;
        String avatarUrl = mAvatarUrl;

        // 0x89 is crop LiveData, view model or full invalidate; any of them re-reads the crop flag
        // and re-registers the observer.
        long cropFlags = dirtyFlags & 0x89L;
        int cropVisibility;
        if (cropFlags != 0) {
            LiveData<Boolean> startCropPhoto = modifyAvatarVm != null ? modifyAvatarVm.getStartCropPhoto() : null;
            // Registering under field 0 makes a later LiveData change call onLoadingChanged and
            // set bit 0x1.
            updateLiveDataRegistration(0, startCropPhoto);
            // A null LiveData or null value unboxes to false.
            boolean cropping = ViewDataBinding.safeUnbox(startCropPhoto != null ? startCropPhoto.getValue() : null);
            if (cropFlags != 0) {
                dirtyFlags |= cropping ? 0x800L : 0x400L;
            }
            // the crop area is only shown while cropping
            cropVisibility = cropping ? 0 : 8;
        } else {
            cropVisibility = 0;
        }

        // 0x94 is user info LiveData, MainVM or full invalidate.
        long userInfoFlags = dirtyFlags & 0x94L;
        UserInfoData userInfo;
        boolean hasUserInfo;
        if (userInfoFlags != 0) {
            LiveData<UserInfoData> userInfoData = mainVm != null ? mainVm.getUserInfoData() : null;
            // Field 2 is observed so user info changes reach onUserInfoChanged.
            updateLiveDataRegistration(2, userInfoData);
            userInfo = userInfoData != null ? userInfoData.getValue() : null;
            hasUserInfo = userInfo != null;
            if (userInfoFlags != 0) {
                dirtyFlags |= hasUserInfo ? 0x200L : 0x100L;
            }
        } else {
            userInfo = null;
            hasUserInfo = false;
        }

        // 0xa0 is listener or full invalidate; 0xc0 is title text or full invalidate.
        long clickFlags = dirtyFlags & 0xa0L;
        long titleFlags = dirtyFlags & 0xc0L;
        // Bit 0x200 is set above only when user info is present, so the photo is read only from a
        // non-null value.
        String photo = (dirtyFlags & 0x200L) != 0 && userInfo != null ? userInfo.getPhoto() : null;
        long photoFlags = dirtyFlags & 0x94L;
        if (photoFlags != 0) {
            // without user info the avatar falls back to an empty url
            if (!hasUserInfo) {
                photo = "";
            }
        } else {
            photo = null;
        }

        if (photoFlags != 0) {
            // The default avatar drawable is passed for an empty or null url.
            ImageBindingAdapter.loadImage(this.avatarView, photo, null,
                    AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_avatar_default), null);
        }
        if (clickFlags != 0) {
            this.saveText.setOnClickListener(clickListener);
            this.tipText.setOnClickListener(clickListener);
            this.titleBar.setClickListener(clickListener);
            this.nicknameText.setOnClickListener(clickListener);
            this.confirmText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.rootLayout.setVisibility(cropVisibility);
            this.cropView.setVisibility(cropVisibility);
        }
        if (titleFlags != 0) {
            // The avatarUrl variable is shown as the header title, not loaded as an image.
            this.titleBar.setTitle(avatarUrl);
        }
        // Runs the header's pending bindings, including the listener and title set just above.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
