/*
 * Binds the VIP recharge screen. It holds a common header and a VIP user-info layout as included
 * bindings, finds the permission list, price list, recharge view and background image by id, and
 * binds a comparison layout when one is present. The index, listener, text and main view model
 * setters store the value, mark a bit and request a rebind. executeBindings takes the bits, sends
 * index, listener and text to includedHeader and the main view model to footer. Both includes are
 * observed as local fields 0 and 1, and are invalidated, queried, given the lifecycle owner and
 * executed with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.braranor.boseai.ui.vip.view.PurchasePriceListView;
import com.braranor.boseai.ui.vip.view.UsePermissionListView;

public class VipRechargeBinding2 extends FragmentVipCenterBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at slot 0 includes the header into slot 3, and the LinearLayout at
        // slot 1 includes the user-info layout into slot 4.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{3}, new int[]{com.braranor.bose.ai.R.layout.view_common_header});
        sIncludes.setIncludes(1, new String[]{"view_vip_userinfo"}, new int[]{4}, new int[]{com.braranor.bose.ai.R.layout.view_vip_userinfo});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 5 to 8.
        sViewsWithIds.put(com.braranor.bose.ai.R.id.user_bg, 5);
        sViewsWithIds.put(com.braranor.bose.ai.R.id.permission_list, 6);
        sViewsWithIds.put(com.braranor.bose.ai.R.id.priceList, 7);
        sViewsWithIds.put(com.braranor.bose.ai.R.id.recharge_view, 8);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    @Nullable
    public final AbilityCompareBinding mboundView2;
    @NonNull
    public final LinearLayout mboundView1;

    public VipRechargeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public VipRechargeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the common header and 1 the user-info binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CommonHeaderBinding) bindings[3]
                , (UsePermissionListView) bindings[6]
                , (PurchasePriceListView) bindings[7]
                , (com.braranor.boseai.ui.vip.view.RechargeCommitView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (VipUserinfoBinding) bindings[4]
        );
        setContainedBinding(this.includedHeader);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is a plain view rather than an include listed in sIncludes. It is bound with
        // AbilityCompareBinding.bind only when mapBindings found it; otherwise the field stays
        // null.
        this.mboundView2 = bindings[2] != null ? AbilityCompareBinding.bind((View) bindings[2]) : null;
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the all bit 0x80 is set. Every mask in executeBindings includes it, so the
            // first pass pushes all four values.
            mDirtyFlags = 0x80L;
        }
        includedHeader.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids go to typed setters, and a value of the wrong type throws ClassCastException. An
        // unrecognised id returns false.
        if (36 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (19 == variableId) {
            setMainVm((com.braranor.boseai.MainVM) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (41 == variableId) {
            setText((java.lang.String) variable);
        } else if (44 == variableId) {
            setRechargeVm((com.braranor.boseai.ui.vip.viewmodel.RechargeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.index = Index;
        synchronized (this) {
            // Bit 0x4 is tested only by mask 0x84, so only the header's index is reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setMainVm(@Nullable com.braranor.boseai.MainVM MainVm) {
        this.mainVm = MainVm;
        synchronized (this) {
            // Bit 0x8 is tested only by mask 0x88, which hands the view model to footer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setRechargeVm(@Nullable com.braranor.boseai.ui.vip.viewmodel.RechargeVM RechargeVm) {
        this.rechargeVm = RechargeVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((CommonHeaderBinding) object, fieldId);
            case 1:
                return onChangeUserInfo((VipUserinfoBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserInfo(VipUserinfoBinding UserInfo, int fieldId) {
        if (fieldId == 0) {
            // Local field 1: a whole-object change (field id 0) of the user-info binding sets bit
            // 0x2.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeader(CommonHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once after the snapshot, and the same values are used for every mask
        // below.
        java.lang.Integer index = this.index;
        com.braranor.boseai.MainVM mainVm = this.mainVm;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        // Each mask is all (0x80) plus one variable bit. After setText alone the flags are 0x20.
        // 0x20 & 0xa0 is nonzero, so the label is set. 0x20 & 0x90, 0x20 & 0x84 and 0x20 & 0x88
        // are all 0, so the other three calls are skipped.
        if ((dirtyFlags & 0x90L) != 0) {
            this.includedHeader.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.includedHeader.setIndex(index);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.includedHeader.setLabel(text);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.footer.setViewModel(mainVm);
        }
        // Each include runs its own pending bindings after receiving the values above, the header
        // first.
        executeBindingsOn(includedHeader);
        executeBindingsOn(footer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): footer
        flag 2 (0x4L): index
        flag 3 (0x8L): mainVm
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): text
        flag 7 (0x80L): all
    flag mapping end*/
}
