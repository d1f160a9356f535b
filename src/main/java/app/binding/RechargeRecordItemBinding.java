/*
 * Fills four text views of a recharge-record row from a RechargeRecordResp.Record, redrawing them
 * only when the record changed or a full rebind was asked for. setRecord stores the record in an
 * inherited field, sets dirty bit 0x1 under the lock, announces the change and requests a rebind.
 * executeBindings then takes and clears the mask. If bit 0x1 or the full-rebind bit 0x4 is set, it
 * reads the recharge number, description, status and recharge time and writes them out. The status
 * is shown as one of two string resources rather than as a number.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.RechargeRecordResp;

public class RechargeRecordItemBinding extends VipRechargeRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_no_title, 5);
        sViewsWithIds.put(R.id.copy_btn, 6);
        sViewsWithIds.put(R.id.recharge_payment_title, 7);
        sViewsWithIds.put(R.id.recharge_payment_amount, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x4. Bits checked: 0x1
     * from setRecord and 0x4 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public RechargeRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root layout, 5 to 8 come from sViewsWithIds, and 1 to 4 are the
        // views the layout tags for binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public void setRecord(@Nullable RechargeRecordResp.Record Record) {
        this.mRecord = Record;
        synchronized (this) {
            // Locked because executeBindings reads and clears the mask in one locked step. The id
            // passed to notifyPropertyChanged is the one setVariable maps to setRecord.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setDisplayText(@Nullable TextUtils DisplayText) {
        this.mDisplayText = DisplayText;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeRecordResp.Record record = this.mRecord;
        // All values start as null or 0. With a null record, titleText, amountText and dateText
        // are set to null, and status 0 is not 1, so noteText shows order_deal_failed.
        java.lang.String recordRechargeAt = null;
        java.lang.String recordDesc = null;
        java.lang.String recordGetResourcesGetStringRecordStatusValue1Recorddeal = null;
        int recordStatusValue1 = 0;
        java.lang.String recordRechargeNo = null;
        boolean recordStatusValue1Int0 = false;

        // Bit 0x1 from setRecord or bit 0x4 from invalidateAll; with neither set, all four views
        // keep their text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (record != null) {
                // read record.rechargeAt
                recordRechargeAt = record.getRechargeAt();
                // read record.status
                recordStatusValue1 = record.getStatus();
                // read record.desc
                recordDesc = record.getDesc();
                // read record.rechargeNo
                recordRechargeNo = record.getRechargeNo();
            }


            // read record.status == 1
            recordStatusValue1Int0 = (recordStatusValue1) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (recordStatusValue1Int0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read record.status == 1 ? @string/order_deal_success : @string/order_deal_failed
            recordGetResourcesGetStringRecordStatusValue1Recorddeal = ((recordStatusValue1Int0) ? ((this.noteText.getResources().getString(R.string.order_deal_success))) : ((this.noteText.getResources().getString(R.string.order_deal_failed))));
        }

        // For example, a record with status 1 gives order_deal_success in noteText, while status
        // 0, 2 or any other value gives order_deal_failed. Both strings are read through
        // noteText's own resources.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, recordRechargeNo);
            TextViewBindingAdapter.setText(this.amountText, recordDesc);
            TextViewBindingAdapter.setText(this.noteText, recordGetResourcesGetStringRecordStatusValue1Recorddeal);
            TextViewBindingAdapter.setText(this.dateText, recordRechargeAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs bit 0x4, which alone is enough to refresh all four texts on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the id setRecord announces and 40 goes to setDisplayText. Unknown ids return
        // false, and a value of the wrong type fails the cast.
        if (29 == variableId) {
            setRecord((RechargeRecordResp.Record) variable);
        } else if (40 == variableId) {
            setDisplayText((TextUtils) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public RechargeRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order its constructor expects, starting with the image
        // view from slot 6. Then the four text views written by executeBindings have their binding
        // tags cleared, and the root is linked to this binding.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
