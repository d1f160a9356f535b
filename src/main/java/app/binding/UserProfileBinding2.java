/*
 * Concrete binding that fills an avatar image and a vipLabel text from a view model's user-info
 * LiveData. setViewModel stores the view model, sets a dirty bit and requests a rebind.
 * executeBindings then reads getUserInfoData() and registers it as observed local field 0, so
 * later LiveData updates reach onUserInfoChanged and mark the binding dirty. It loads the photo
 * into the avatar and writes the uname into vipLabel. When the view model, the LiveData or its
 * current value is null, both strings fall back to "".
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braranor.bose.ai.R;

import app.adapter.ImageBindingAdapter;

public class UserProfileBinding2 extends VipUserinfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only sub_title needs an id lookup, at slot 3, because it
        // carries no expression.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sub_title, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserProfileBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the sub_title text, slot 1 the avatar and slot 2 vipLabel; a local field count
        // of 1 is the single LiveData observer slot.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Removes the binding tags that mapBindings used to find the views carrying expressions.
        this.avatar.setTag(null);
        this.vipLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0xb, so the first pass reads the view model and binds both
                // views.
                mDirtyFlags = 0x8L;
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
        if (19 == variableId) {
            setViewModel((com.braranor.boseai.MainVM) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only stores the listener: it sets no dirty bit and requests no rebind, and
        // executeBindings here does not read it.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.braranor.boseai.MainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so a new view model causes its LiveData to be read again
            // and the observer to be registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData> UserInfoObj, int fieldId) {
        // Field id 0 signals that the LiveData value changed; bit 0x1, also inside 0xb, makes the
        // next pass read getValue() again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means that a change arriving during the pass
            // sets a new bit for a later pass.
            mDirtyFlags = 0;
        }
        com.braranor.boseai.MainVM viewModel = this.mViewModel;
        java.lang.String viewModelUserInfoDataUname = null;
        java.lang.String viewModelUserInfoDataPhoto = null;
        androidx.lifecycle.MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData> viewModelUserInfoData = null;
        boolean viewModelUserInfoDataNotNull = false;
        com.braranor.bose.dataprovider.serverconfig.model.UserInfoData viewModelUserInfoDataGetValue = null;

        // 0xb is 0x1 (LiveData value), 0x2 (view model) or 0x8 (full invalidate), and any of them
        // recomputes both strings.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.userInfoData
                viewModelUserInfoData = viewModel.getUserInfoData();
            }

            // This runs even when the LiveData is null, so slot 0 is cleared or moved whenever the
            // view model or its LiveData changes, and the old LiveData stops marking this binding
            // dirty.
            updateLiveDataRegistration(0, viewModelUserInfoData);


            if (viewModelUserInfoData != null) {
                // read viewModel.userInfoData.getValue()
                viewModelUserInfoDataGetValue = viewModelUserInfoData.getValue();
            }
            // read viewModel.userInfoData.getValue() != null
            viewModelUserInfoDataNotNull = (viewModelUserInfoDataGetValue) != (null);
            // The branch bits 0x10 to 0x80 are set only in the local copy; the values below come
            // from the null test itself.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserInfoDataNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelUserInfoDataNotNull) {
                    // Example: a non-null UserInfoData yields its uname and photo as they are, and
                    // either may still be null; a null value gives "" for both.
                    viewModelUserInfoDataUname = viewModelUserInfoDataGetValue.getUname();
                    viewModelUserInfoDataPhoto = viewModelUserInfoDataGetValue.getPhoto();
                } else {
                    viewModelUserInfoDataUname = "";
                    viewModelUserInfoDataPhoto = "";
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The default avatar drawable is passed as both drawable arguments, along with the
            // photo string, which is "" when no user data is present.
            ImageBindingAdapter.loadImage(this.avatar, viewModelUserInfoDataPhoto, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_avatar_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_avatar_default), null);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipLabel, viewModelUserInfoDataUname);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfoData
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().uname : ""
        flag 5 (0x20L): viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().uname : ""
        flag 6 (0x40L): viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().photo : ""
        flag 7 (0x80L): viewModel.userInfoData.getValue() != null ? viewModel.userInfoData.getValue().photo : ""
    flag mapping end*/
}
