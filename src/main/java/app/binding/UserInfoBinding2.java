package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.braranor.boseai.MainVM;
import app.adapter.ImageBindingAdapter;
import app.util.VipBindingAdapters;

/**
 * Dirty bits: 0x1 user info LiveData, 0x2 mainVM, 0x4 clickListener, 0x8 full invalidate. Bits
 * 0x10 to 0x2000 are set only inside executeBindings to pick the signed-in or signed-out branch
 * per field.
 */
public class UserInfoBinding2 extends UserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public UserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views map to slots 0 to 6 by their tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed LiveData, registered as local field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing each bound view's tag keeps the tags mapBindings used from being taken as app
        // data.
        this.avatarView.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.menuList.setTag(null);
        this.arrowIcon.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit; the 0xb mask in executeBindings includes it,
                // so every user-info view is rebound.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 2 must match the ids passed to notifyPropertyChanged in the setters.
        if (19 == variableId) {
            setMainVM((MainVM) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainVM(@Nullable MainVM MainVM) {
        this.mainVM = MainVM;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user info LiveData, is observed; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((MutableLiveData<UserInfoData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(MutableLiveData<UserInfoData> UserInfo, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a change arriving during the
            // rebind sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<UserInfoData> userInfoGetValue = null;
        UserInfoData userInfoGetValue1 = null;
        java.lang.String userInfoGetValueGetPhoto = null;
        boolean userInfoGetValueGetVip = false;
        com.braranor.boseai.MainVM mainVM = this.mainVM;
        boolean userInfoGetValueIsNotNullMainVMUserInfoDataGetValue = false;
        java.lang.String userInfoGetValueGetUname = null;
        int boolean0IntegerZero = 0;
        boolean userInfoGetValueGetRecharge = false;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xb covers user info, mainVM and full invalidate, the inputs from which the user data is
        // derived.
        if ((dirtyFlags & 0xbL) != 0) {

                if (mainVM != null) {
                    // read mainVM.userInfoData
                    userInfoGetValue = mainVM.getUserInfoData();
                }
            // Runs even when the LiveData is null, so a swapped or cleared mainVM drops the old
            // observer.
            updateLiveDataRegistration(0, userInfoGetValue);

                if (userInfoGetValue != null) {
                    // read mainVM.userInfoData.getValue()
                    userInfoGetValue1 = userInfoGetValue.getValue();
                }
            userInfoGetValueIsNotNullMainVMUserInfoDataGetValue = userInfoGetValue1 != null;
            if((dirtyFlags & 0xbL) != 0) {
                // Records which branch each field takes, so only the getters that are needed run
                // below.
                if(userInfoGetValueIsNotNullMainVMUserInfoDataGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // the icon is only shown for a signed-in user
            boolean0IntegerZero = userInfoGetValueIsNotNullMainVMUserInfoDataGetValue ? 0 : 8;
        }
        if((dirtyFlags & 0x2000L) != 0) {

                if (userInfoGetValue1 != null) {
                    // read mainVM.userInfoData.getValue().getVip()
                    userInfoGetValueGetVip = userInfoGetValue1.getVip();
                }
        }
        if((dirtyFlags & 0x200L) != 0) {

                if (userInfoGetValue1 != null) {
                    // read mainVM.userInfoData.getValue().getUname()
                    userInfoGetValueGetUname = userInfoGetValue1.getUname();
                }
        }
        if((dirtyFlags & 0x800L) != 0) {

                if (userInfoGetValue1 != null) {
                    // read mainVM.userInfoData.getValue().getRecharge()
                    userInfoGetValueGetRecharge = userInfoGetValue1.getRecharge();
                }
        }
        if((dirtyFlags & 0x80L) != 0) {

                if (userInfoGetValue1 != null) {
                    // read mainVM.userInfoData.getValue().getPhoto()
                    userInfoGetValueGetPhoto = userInfoGetValue1.getPhoto();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Overwrites the fields with defaults, since the getters were skipped when there is no
            // user data.
            if (!userInfoGetValueIsNotNullMainVMUserInfoDataGetValue) {
                // signed out: default avatar, sign-in title and no user type
                userInfoGetValueGetPhoto = "";
                userInfoGetValueGetUname = "\u767b\u5f55\u8d26\u53f7";
                userInfoGetValueGetRecharge = false;
                userInfoGetValueGetVip = false;
            }

            // An empty photo URL leaves the default avatar, used for both placeholder and error.
            ImageBindingAdapter.loadImage(this.avatarView, userInfoGetValueGetPhoto, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_avatar_default), AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_avatar_default), null);
            TextViewBindingAdapter.setText(this.titleView, userInfoGetValueGetUname);
            this.iconView.setVisibility(boolean0IntegerZero);
            VipBindingAdapters.setUserTypeLayout(this.menuList, userInfoGetValueGetRecharge, userInfoGetValueGetVip);
            VipBindingAdapters.setUserTypeIcon(this.arrowIcon, userInfoGetValueGetRecharge, userInfoGetValueGetVip);
            VipBindingAdapters.setUserTypeText(this.subtitleView, userInfoGetValueGetRecharge, userInfoGetValueGetVip);
        }
        // 0xc covers clickListener and full invalidate; a mainVM change alone does not reset the
        // listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.iconView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
