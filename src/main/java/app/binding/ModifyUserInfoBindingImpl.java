package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.braranor.boseai.MainVM;
import app.adapter.ImageBindingAdapter;

/**
 * Dirty bits: 0x1 tips, 0x2 nickname, 0x4 header, 0x8 birth, 0x10 intro, 0x20 userInfo LiveData,
 * 0x40 viewModel, 0x80 click handler, 0x100 title, 0x200 full invalidate.
 */
public class ModifyUserInfoBindingImpl extends FragmentUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root is 0, the inner layout is 1, unnamed views are 2 and 3, the header
        // is 4, the four items are 5 to 8, and the edit avatar is 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"view_common_header"}
            , new int[] {4}
            , new int[] {R.layout.view_common_header});
        // The four item layouts are included inside the view in slot 1, not inside the root.
        sIncludes.setIncludes(1
            , new String[] {"item_modify_userinfo", "item_modify_userinfo", "item_modify_userinfo", "item_modify_userinfo"}
            , new int[] {5, 6, 7, 8}
            , new int[] {R.layout.item_modify_userinfo,
                R.layout.item_modify_userinfo,
                R.layout.item_modify_userinfo,
                R.layout.item_modify_userinfo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_avatar, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public long mDirtyFlags = -1L;

    public ModifyUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ModifyUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, ids 0 to 5, match the cases in onFieldChange. Id 5 is the observed
        // LiveData.
        super(bindingComponent, root, 6
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (ViewCommonHeaderBinding) bindings[4]
            , (ModifyUserInfoBinding) bindings[8]
            , (ModifyUserInfoBinding) bindings[6]
            , (ModifyUserInfoBinding) bindings[5]
            , (ModifyUserInfoBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.avatar.setTag(null);
        // Each contained binding feeds change events back through onFieldChange.
        setContainedBinding(this.includedAvatar);
        setContainedBinding(this.includedFirst);
        setContainedBinding(this.includedSecond);
        setContainedBinding(this.includedThird);
        setContainedBinding(this.includedFourth);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone covers every block in executeBindings, because each mask includes
                // it.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated explicitly.
        includedAvatar.invalidateAll();
        includedThird.invalidateAll();
        includedSecond.invalidateAll();
        includedFourth.invalidateAll();
        includedFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes this binding pending, since executeBindings
        // runs them all.
        if (includedAvatar.hasPendingBindings()) {
            return true;
        }
        if (includedThird.hasPendingBindings()) {
            return true;
        }
        if (includedSecond.hasPendingBindings()) {
            return true;
        }
        if (includedFourth.hasPendingBindings()) {
            return true;
        }
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 19, 2 and 41 are viewModel, clickListener and title. Other ids return
        // false.
        if (19 == variableId) {
            setViewModel((MainVM) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new view model must set 0x40 so the LiveData is read and registered again in the
            // next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedAvatar.setLifecycleOwner(lifecycleOwner);
        includedThird.setLifecycleOwner(lifecycleOwner);
        includedSecond.setLifecycleOwner(lifecycleOwner);
        includedFourth.setLifecycleOwner(lifecycleOwner);
        includedFirst.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which observed object changed. Each handler sets its own dirty bit and
     * returns true only for fieldId 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTips((ModifyUserInfoBinding) object, fieldId);
            case 1 :
                return onChangeItemNickname((ModifyUserInfoBinding) object, fieldId);
            case 2 :
                return onChangeViewCommonHeader((ViewCommonHeaderBinding) object, fieldId);
            case 3 :
                return onChangeItemBirth((ModifyUserInfoBinding) object, fieldId);
            case 4 :
                return onChangeItemIntro((ModifyUserInfoBinding) object, fieldId);
            case 5 :
                return onChangeUserInfo((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewCommonHeader(ViewCommonHeaderBinding ViewCommonHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBirth(ModifyUserInfoBinding ItemBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemIntro(ModifyUserInfoBinding ItemIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTips(ModifyUserInfoBinding ItemTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemNickname(ModifyUserInfoBinding ItemNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfo(MutableLiveData<UserInfoData> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainVM viewModel = this.viewModel;
        View.OnClickListener clickHandler = this.clickListener;
        String mTitle = this.title;
        LiveData userInfoData = null;
        UserInfoData userInfo = null;
        String userInfoSign = null;
        String userNickname = null;
        String userNickname1 = null;
        boolean viewModelUserInfoDataUserInfoNullable0Vi = false;

        // 0x260 is 0x200 | 0x40 | 0x20: the user data is reread on a full invalidate, a new view
        // model or a LiveData change.
        if ((dirtyFlags & 0x260L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfoData
                    userInfoData = viewModel.getUserInfoData();
                }
                // Always called, even with null, so switching view models moves the observation.
                // Slot 5 then delivers changes to onChangeUserInfo.
                updateLiveDataRegistration(5, userInfoData);


                if (userInfoData != null) {
                    // read viewModel.userInfoData.getValue()
                    userInfo = (UserInfoData) userInfoData.getValue();
                }


                // read viewModel.userInfoData.getValue() != null
                viewModelUserInfoDataUserInfoNullable0Vi = userInfo != null;
            if((dirtyFlags & 0x260L) != 0) {
                if(viewModelUserInfoDataUserInfoNullable0Vi) {
                        // These branch bits go only into the local copy of the flags; mDirtyFlags
                        // is untouched.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().uname : ""
                userNickname = ((viewModelUserInfoDataUserInfoNullable0Vi) ? (userInfo.getUname()) : (""));
                // read viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().photo : ""
                userInfoSign = ((viewModelUserInfoDataUserInfoNullable0Vi) ? (userInfo.getPhoto()) : (""));
                // read viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().remark : ""
                userNickname1 = ((viewModelUserInfoDataUserInfoNullable0Vi) ? (userInfo.getRemark()) : (""));
        }

        // 0x280 is 0x200 | 0x80: the handler is reattached when it changes. The same handler
        // serves all seven views, so it must tell them apart by view.
        if ((dirtyFlags & 0x280L) != 0) {

                this.avatar.setOnClickListener(clickHandler);
                this.includedAvatar.setClickListener(clickHandler);
                this.includedFirst.getRoot().setOnClickListener(clickHandler);
                this.includedSecond.getRoot().setOnClickListener(clickHandler);
                this.includedThird.getRoot().setOnClickListener(clickHandler);
                this.includedFourth.getRoot().setOnClickListener(clickHandler);
                this.nameText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            // An empty or null photo falls back to the default avatar drawable.
            ImageBindingAdapter.loadImage(this.avatar, userInfoSign, null, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_avatar_default), null);
            // The second item shows the remark and the third shows the name.
            this.includedSecond.setPhoneNumber(userNickname1);
            this.includedThird.setPhoneNumber(userNickname);
        }
        // 0x300 is 0x200 | 0x100: the title goes to the avatar item only.
        if ((dirtyFlags & 0x300L) != 0) {

            this.includedAvatar.setLabel(mTitle);
        }
        // The fixed strings are set only on a full invalidate, because no variable feeds them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.includedFirst.setNickname(getRoot().getResources().getString(R.string.user_info_birth_tips));
            this.includedSecond.setNickname(getRoot().getResources().getString(R.string.user_info_introduction_tips));
            this.includedSecond.setEmail(getRoot().getResources().getString(R.string.user_info_add_personal_desc));
            this.includedThird.setNickname(getRoot().getResources().getString(R.string.user_info_nickname_tips));
            this.includedFourth.setNickname(getRoot().getResources().getString(R.string.user_info_sex_tips));
        }
        // Each included binding then runs its own pending work, after its values were set above.
        executeBindingsOn(includedAvatar);
        executeBindingsOn(includedThird);
        executeBindingsOn(includedSecond);
        executeBindingsOn(includedFourth);
        executeBindingsOn(includedFirst);
    }
}
