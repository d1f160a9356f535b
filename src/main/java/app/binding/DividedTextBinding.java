/*
 * Binds three strings onto the two text views of a divided row layout, using a bit mask so that
 * only what changed is redrawn. Each setter stores its string in a field inherited from
 * ModifyUserInfoBinding. It then sets one dirty bit under the object lock, announces the change
 * and asks for a rebind. executeBindings later takes and clears the whole mask in one locked step
 * and applies each view update whose bits are set. invalidateAll, which the constructor calls
 * last, sets the full-rebind bit 0x8, and every update in executeBindings includes that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braranor.bose.ai.R;

public class DividedTextBinding extends ModifyUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8. Bits: 0x1
     * setNickname, 0x2 setEmail, 0x4 setPhoneNumber, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    public DividedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root layout, 3 is the divider, and 1 and 2 are the text views
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the mask in one locked
            // step, and an unlocked write could be lost between those two actions.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setEmail(@Nullable String Email) {
        // Stores into mPhoneNumber and marks bit 0x2, so the next pass sets titleText's hint from
        // this value.
        this.mPhoneNumber = Email;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        // Stores into mEmail and marks bit 0x4, so the next pass sets titleText's text from this
        // value.
        this.mEmail = PhoneNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.mNickname;
        java.lang.String phoneNumber = this.mPhoneNumber;
        java.lang.String email = this.mEmail;
        // Each mask pairs one setter's bit with the full-rebind bit 0x8. For example, after only
        // setNickname the flags are 0x1, so 0x1 & 0x9 is nonzero, 0x1 & 0xa and 0x1 & 0xc are
        // zero, and only valueText is updated.
        long nicknameDirty = dirtyFlags & 0x9L;
        long phoneNumberDirty = dirtyFlags & 0xaL;

        // 0xc is bit 0x4 from setPhoneNumber plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, email);
        }
        // Colors are only applied on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setTextColor(ViewDataBinding.getColorFromResource(titleText, R.color.color_text_title));
            this.titleText.setHintTextColor(ViewDataBinding.getColorFromResource(titleText, R.color.color_text_tips));
        }
        if (phoneNumberDirty != 0) {
            this.titleText.setHint(phoneNumber);
        }
        if (nicknameDirty != 0) {
            TextViewBindingAdapter.setText(this.valueText, nickname);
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
            // Replaces rather than ORs the mask, because bit 0x8 alone already selects every
            // update in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false so the caller learns this layout has no such variable, and a non-String
        // value fails the cast.
        if (23 == variableId) {
            setNickname((java.lang.String) variable);
        } else if (38 == variableId) {
            setEmail((java.lang.String) variable);
        } else if (39 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public DividedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; setRootTag then links
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
