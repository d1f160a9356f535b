/*
 * Shows the outcome of a recharge in a dialog layout. A success flag picks the heading, message
 * and button text, a result code sets the icon, and a click listener goes on the button. Setters
 * each record a dirty bit under the object lock and ask for a rebind. executeBindings takes and
 * clears the bits, resolves the three strings from resources when the flag or a full refresh is
 * pending, and writes only the values whose bits are set. No child bindings or observed fields
 * take part, so onFieldChange always returns false.
 */
package app.binding;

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

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

import app.adapter.ImageBindingAdapter;

public class RechargeResultBinding extends DialogRechargeResultBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 result code, 0x2 click listener, 0x4 visible, 0x8 rebind everything; the
     * constructor's invalidateAll turns the starting -1 into 0x8.
     */
    public long mDirtyFlags = -1L;

    public RechargeResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public RechargeResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: root 0, icon 1, amount 2, message 3, button 4; zero observed local fields.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.iconView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false; a value of the wrong type throws ClassCastException.
        if (36 == variableId) {
            setResultCode((Integer) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultCode(@Nullable Integer ResultCode) {
        this.resultCode = ResultCode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer resultCode = this.resultCode;
        View.OnClickListener clickListener = this.clickListener;
        Boolean visible = this.visible;

        long tempBool;
        boolean boolean1 = false;
        String buttonTextView = null;
        String messageViewString = null;
        String amountViewString = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // read visible
            boolean1 = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xcL) != 0) {
                if (boolean1) {
                    tempBool = dirtyFlags | 0x20L | 0x80L | 0x200L;
                } else {
                    tempBool = dirtyFlags | 0x10L | 0x40L | 0x100L;
                }
                dirtyFlags = tempBool;
            }
            // Example: true gives recharge_success for the amount view, recharge_success_content
            // for the message and go_home for the button; false gives recharge_failed,
            // recharge_failed_content and recharge_resume.
            int visibleDynamicEmpaty0 = boolean1 ? R.string.recharge_success : R.string.recharge_failed;
            int visibleDynamicEmpaty2 = boolean1 ? R.string.recharge_success_content : R.string.recharge_failed_content;
            int visibleDynamicEmpaty1 = boolean1 ? R.string.go_home : R.string.recharge_resume;
            // Each string is resolved through the resources of the view that displays it.
            amountViewString = this.amountView.getResources().getString(visibleDynamicEmpaty0);
            messageViewString = this.messageView.getResources().getString(visibleDynamicEmpaty2);
            buttonTextView = this.button.getResources().getString(visibleDynamicEmpaty1);
        }

        // 0xc is the visible bit plus the full-refresh bit, so the texts are not rewritten when
        // only the listener or the result code changes.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonTextView);
            TextViewBindingAdapter.setText(this.messageView, messageViewString);
            TextViewBindingAdapter.setText(this.amountView, amountViewString);
        }
        // 0xa is the listener bit plus the full-refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // 0x9 covers a result code change or a full refresh; the Integer is passed on as-is, so a
        // null code reaches the adapter unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapter.setImageResource(this.iconView, resultCode);
        }
    }
}
