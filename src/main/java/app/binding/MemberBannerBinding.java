/*
 * Binds the user member banner. It feeds the end date from the main view model's user-info
 * LiveData into two text views, and routes one click listener to the root and name views. Setters
 * and LiveData changes only raise bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * LiveData is observed as local field 0, so a new value reaches onChangeVmData, which sets bit 0x1
 * and triggers the same pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.braranor.bose.ai.R;
import app.util.VipBindingAdapters;

public class MemberBannerBinding extends ViewUserMemberBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids carry no binding tag, so mapBindings places them at slots 3 and 4
        // of the five-slot array built in the constructor.
        sViewsWithIds.put(R.id.user_member_bg, 3);
        sViewsWithIds.put(R.id.user_member_button_title, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MemberBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MemberBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single LiveData
        // registered as field 0 in executeBindings. Slots 3, 2, 4 and 1 are handed to the
        // superclass in its parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and bound views have their tags cleared once mapping is done, and setRootTag
        // then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.memberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both batch masks, 0xb and 0xc, so a full invalidation refreshes
                // the text views and the click listeners alike. It also replaces the all-ones
                // start value of mDirtyFlags.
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
        // 19 and 2 are the same property ids that the setters pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable is not part of this layout.
        if (19 == variableId) {
            setViewModel((com.braranor.boseai.MainVM) variable);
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
    public void setViewModel(@Nullable com.braranor.boseai.MainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls only inside mask 0xb, so a new view model re-reads the LiveData and the
            // text but leaves the click listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 falls only inside 0xc, so setting a listener reassigns it on the root and name
            // views without touching the end-date text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmData(((androidx.lifecycle.MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData> ViewModelVmData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            // Returning true reports that a rebind is needed; bit 0x1 lies inside 0xb, so the next
            // pass re-reads the end date. Any other field id returns false and marks nothing.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braranor.bose.dataprovider.serverconfig.model.UserInfoData vmDataValue = null;
        com.braranor.boseai.MainVM viewModel = this.mViewModel;
        java.lang.String vmDataValueGetEndDate = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        androidx.lifecycle.LiveData<com.braranor.bose.dataprovider.serverconfig.model.UserInfoData> vmData = null;

        // Mask 0xb covers the data, view model and full-invalidation bits. For example, dirty 0x4
        // from setClickListener gives 0x4 & 0xb = 0, so this block and the text update are both
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.vmData
                    vmData = viewModel.getUserInfoData();
                }
                // This is called even when vmData is null, so the field 0 observation always
                // follows the current view model's LiveData or is dropped when there is none.
                updateLiveDataRegistration(0, vmData);


                if (vmData != null) {
                    // read ViewModel.vmData.getValue()
                    vmDataValue = vmData.getValue();
                }


                // A null view model, LiveData or value leaves the end date null, and that null is
                // still passed to both adapters below.
                if (vmDataValue != null) {
                    // read ViewModel.vmData.getValue().getEndDate()
                    vmDataValueGetEndDate = vmDataValue.getEndDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
            this.name.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            VipBindingAdapters.setBannerButtonText(this.name, vmDataValueGetEndDate);
            VipBindingAdapters.setEndTime(this.memberText, vmDataValueGetEndDate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VMViewModel.vmData
        flag 1 (0x2L): VMViewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
