/*
 * Drives the user home screen. The account name, avatar and VIP-only settings icon come from the
 * view model's account LiveData, and the follow button's text, background and colour come from its
 * home-data LiveData. A shared click listener, tab position and title are pushed into two included
 * bindings. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits under a lock, re-reads each source whose bit is
 * set, updates only the matching views, and finally runs the included bindings.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.AccountModel;
import com.braranor.bose.dataprovider.serverconfig.model.PaintingHomeResp;
import com.braranor.boseai.ui.user.userhome.viewmodel.UserHomeVM;

import app.adapter.ImageBindingAdapter;

public class UserHomeBinding3 extends UserHomeBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty flag bits: 0x1 header, 0x2 account info, 0x4 home data, 0x8 statistics,
    // 0x10 tab position, 0x20 click listener, 0x40 view model, 0x80 title, 0x100 invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar mboundView6;

    static {
        // Fourteen views are bound; index 1, the content ConstraintLayout, includes the statistics
        // layout as view 7, and index 6, the toolbar, includes the common header as view 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_home_info_statistics"},
            new int[] {7},
            new int[] {R.layout.layout_user_home_info_statistics});
        sIncludes.setIncludes(6, 
            new String[] {"view_common_header"},
            new int[] {8},
            new int[] {R.layout.view_common_header});
        // These views are found only by resource id and get indices 9 to 13; no bound expression
        // updates them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.collapsing_layout, 10);
        sViewsWithIds.put(R.id.personal_signature, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }
    public UserHomeBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public UserHomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observation slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (ShapeableImageView) bindings[2]
            , (CollapsingToolbarLayout) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (CommonHeaderBinding) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (UserHomeInfoStatisticsBinding) bindings[7]
            , (TabLayout) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (ViewPager2) bindings[13]
            );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.followText.setTag(null);
        // Marking the include as contained links it to this binding, so its rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbarInclude);
        this.settingsIcon.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Toolbar) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.statsInclude);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the invalidate-all bit before the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are executed from this binding's executeBindings, so their pending work
        // counts as pending here.
        if (statsInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone suffices because every mask tested in executeBindings contains it,
                // so the next pass refreshes every view.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own flags and must be invalidated separately.
        statsInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under; slots 1 and 2 are filled by
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeAccount((MutableLiveData<AccountModel>) object, fieldId);
            case 2 :
                return onChangeData((LiveData<PaintingHomeResp.Data>) object, fieldId);
            case 3 :
                return onChangeStatistics((UserHomeInfoStatisticsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(CommonHeaderBinding HeaderBinding, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the bit; returning true makes the
        // base class request a rebind, while false leaves things as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccount(MutableLiveData<AccountModel> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(LiveData<PaintingHomeResp.Data> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatistics(UserHomeInfoStatisticsBinding Statistics, int fieldId) {
        // No mask in executeBindings tests 0x1 or 0x8, so a header or statistics change only
        // causes a pass whose last step runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the includes observe their own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        statsInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter; an unknown id returns false, and a value of
        // the wrong type fails the cast.
        if (36 == variableId) {
            setTabPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((UserHomeVM) variable);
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
    public void setTabPosition(@Nullable Integer tabPosition) {
        this.tabPosition = tabPosition;
        // Each setter stores the value and sets its bit under the lock, so a concurrent
        // executeBindings cannot drop it, then announces the property id and requests a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserHomeVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter or change arriving
            // during the pass leaves new bits and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer tabPosition = this.tabPosition;
        View.OnClickListener clickListener = this.clickListener;
        UserHomeVM viewModel = this.viewModel;
        String title = this.title;
        String uAccountAccountModelUname;
        int accountNotNull;
        int vipVisibility;
        String followLabel;
        Drawable followBackground;
        int followTextColor;
        AccountModel uAccountAccountModel;
        int unameNotNull;
        int followVisibility;

        // 0x146 combines account, home data, view model and invalidate-all; if none is set, every
        // derived value keeps its default and the matching views are not touched.
        if ((dirtyFlags & 0x146L) != 0L) {
            long accountDirty = dirtyFlags & 0x142L;
            // Starts as GONE and becomes VISIBLE unless a dirty view model reports getNeedRefresh
            // as true.
            followVisibility = View.GONE;
            if (accountDirty != 0L) {
                LiveData<AccountModel> viewModelAccountInfo;
                if (viewModel != null) {
                    // The view model may have been replaced, so the LiveData is fetched again
                    // instead of reusing the one from the last pass.
                    viewModelAccountInfo = viewModel.getAccountInfo();
                } else {
                    viewModelAccountInfo = null;
                }
                unameNotNull = 1;
                // Registering in slot 1 routes later value changes to onChangeAccount; passing a
                // different LiveData replaces the old registration.
                updateLiveDataRegistration(1, viewModelAccountInfo);
                if (viewModelAccountInfo != null) {
                    uAccountAccountModel = viewModelAccountInfo.getValue();
                } else {
                    uAccountAccountModel = null;
                }
                boolean vip;
                if (uAccountAccountModel != null) {
                    vip = uAccountAccountModel.getVip();
                    uAccountAccountModelUname = uAccountAccountModel.getUname();
                } else {
                    vip = false;
                    uAccountAccountModelUname = null;
                }
                if (uAccountAccountModel != null) {
                    accountNotNull = 1;
                } else {
                    accountNotNull = 0;
                }
                if (accountDirty != 0L) {
                    if (accountNotNull != 0) {
                        // Bits from 0x800 upward live only in the local copy, never in
                        // mDirtyFlags; they record which branch each value took in this pass, and
                        // 0x4000 later decides whether the photo is read.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                int vipFlag;
                if (vip) {
                    vipFlag = 1;
                } else {
                    vipFlag = 0;
                }
                if (uAccountAccountModelUname == null) {
                    unameNotNull = 0;
                }
                if ((dirtyFlags & 0x142L) != 0L) {
                    dirtyFlags |= vipFlag != 0 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x142L) != 0L) {
                    dirtyFlags |= unameNotNull != 0 ? 0x1000L : 0x800L;
                }
                // Example: an account whose getVip is true shows the settings icon, while a
                // non-VIP or null account hides it with GONE.
                vipVisibility = vipFlag != 0 ? View.VISIBLE : View.GONE;
            } else {
                vipVisibility = 0;
                unameNotNull = 0;
                uAccountAccountModel = null;
                uAccountAccountModelUname = null;
                accountNotNull = 0;
            }

            // 0x140 covers the view model and invalidate-all bits, the only ones that can change
            // getNeedRefresh().
            long viewModelDirty = dirtyFlags & 0x140L;
            if (viewModelDirty != 0L) {
                boolean viewModelIsNeedRefresh;
                if (viewModel != null) {
                    viewModelIsNeedRefresh = viewModel.getNeedRefresh();
                } else {
                    viewModelIsNeedRefresh = false;
                }
                if (viewModelDirty != 0L) {
                    // Example: a view model whose getNeedRefresh is true hides the follow button,
                    // while false or a null view model shows it.
                    dirtyFlags |= viewModelIsNeedRefresh ? 0x40000L : 0x20000L;
                }
                if (!viewModelIsNeedRefresh) {
                    followVisibility = View.VISIBLE;
                }
            } else {
                followVisibility = View.VISIBLE;
            }

            // 0x144 means the home-data LiveData, the view model or invalidate-all changed.
            long dataDirty = dirtyFlags & 0x144L;
            if (dataDirty != 0L) {
                LiveData<PaintingHomeResp.Data> viewModelData;
                if (viewModel != null) {
                    viewModelData = viewModel.getHomeData();
                } else {
                    viewModelData = null;
                }
                // Slot 2 routes later changes of the home data to onChangeData.
                updateLiveDataRegistration(2, viewModelData);
                PaintingHomeResp.Data uDataValue;
                if (viewModelData != null) {
                    uDataValue = viewModelData.getValue();
                } else {
                    uDataValue = null;
                }
                boolean uDataGz;
                if (uDataValue != null) {
                    uDataGz = uDataValue.getGz();
                } else {
                    uDataGz = false;
                }
                if (dataDirty != 0L) {
                    // Example: home data with getGz true gives the follow_already label, grey
                    // background and value colour; false or null data gives the follow label,
                    // prompt background and white text.
                    if (uDataGz) {
                        dirtyFlags |= 0x400L | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x80000L | 0x200000L;
                    }
                }
                followLabel = followText.getResources().getString(uDataGz ? R.string.follow_already : R.string.follow);
                followBackground = AppCompatResources.getDrawable(followText.getContext(),
                        uDataGz ? R.drawable.shape_btn_grey_bg : R.drawable.shape_prompt_generate_bg);
                followTextColor = uDataGz ? ViewDataBinding.getColorFromResource(followText, R.color.color_text_value)
                        : ViewDataBinding.getColorFromResource(followText, R.color.color_text_white);
            } else {
                followTextColor = 0;
                followLabel = null;
                followBackground = null;
            }
        } else {
            uAccountAccountModel = null;
            followTextColor = 0;
            vipVisibility = 0;
            followVisibility = 0;
            unameNotNull = 0;
            followLabel = null;
            followBackground = null;
            uAccountAccountModelUname = null;
            accountNotNull = 0;
        }
        long titleDirty = dirtyFlags & 0x180L;
        long accountChanged = dirtyFlags & 0x142L;
        if (accountChanged != 0L) {
            // A missing account or a missing name is shown as an empty string.
            if (unameNotNull == 0) {
                uAccountAccountModelUname = "";
            }
        } else {
            uAccountAccountModelUname = null;
        }
        // The photo is read only on the account-present branch marked by 0x4000; a null account
        // passes an empty string, with the default avatar drawable as loadImage's fourth argument.
        String uAccountAccountModelPhoto = (dirtyFlags & 0x4000L) != 0L && uAccountAccountModel != null
                ? uAccountAccountModel.getPhoto() : null;
        if (accountChanged != 0L) {
            if (accountNotNull == 0) {
                uAccountAccountModelPhoto = "";
            }
        } else {
            uAccountAccountModelPhoto = null;
        }
        if (accountChanged != 0L) {
            // Name, avatar and settings icon depend only on the account, so they update only when
            // a bit in 0x142 is set.
            TextViewBindingAdapter.setText(this.nameText, uAccountAccountModelUname);
            ShapeableImageView avatar = this.avatarImage;
            ImageBindingAdapter.loadImage(avatar, uAccountAccountModelPhoto, null,
                    AppCompatResources.getDrawable(avatar.getContext(), R.drawable.icon_avatar_default), null);
            this.settingsIcon.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            ViewBindingAdapter.setBackground(this.followText, followBackground);
            TextViewBindingAdapter.setText(this.followText, followLabel);
            this.followText.setTextColor(followTextColor);
        }
        // 0x120 is the click-listener bit or invalidate-all; the same listener goes to the follow
        // text, the root and both includes.
        if ((dirtyFlags & 0x120L) != 0L) {
            this.followText.setOnClickListener(clickListener);
            this.toolbarInclude.setClickListener(clickListener);
            this.mboundView0.setOnClickListener(clickListener);
            this.statsInclude.setClickListener(clickListener);
        }
        // The follow button's visibility and the statistics view model both depend on the view
        // model, so they share the 0x140 gate.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.followText.setVisibility(followVisibility);
            this.statsInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            // The header only stores the index and label here; its views change when the header
            // binding runs below.
            this.toolbarInclude.setIndex(tabPosition);
        }
        if (titleDirty != 0L) {
            this.toolbarInclude.setLabel(title);
        }
        // Running the includes last lets them bind, in this same pass, the listener, view model,
        // index and label set above.
        executeBindingsOn(statsInclude);
        executeBindingsOn(toolbarInclude);
    }
}
