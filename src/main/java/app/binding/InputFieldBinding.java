/*
 * Binds a single-line edit screen. mapBindings finds the root, the submit button, the edit field
 * and the included header, and the constructor hands them to the superclass. The click-listener
 * and input-text setters store the value, OR a bit into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes those bits and pushes only the selected values
 * into the header and the buttons. The included header is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn, so it refreshes in the same pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InputFieldBinding extends ModifyUserInfoBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots in all: the view at slot 0, the root, includes a header layout whose binding
        // is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{2}, new int[]{com.braranor.bose.ai.R.layout.view_common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id edit_text goes into slot 3, which the second constructor casts to the
        // clearable edit text.
        sViewsWithIds.put(com.braranor.bose.ai.R.id.edit_text, 3);
    }

    public InputFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is scanned once with both static tables, and the resulting 4-slot array goes to
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InputFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. The only one, id 0, is the included
        // header handled in onFieldChange.
        super(bindingComponent, root, 1
                , (com.braranor.bose.commontools.view.EditTextWithClear) bindings[3]
                , (CommonHeaderBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        // Makes the included header a child binding so that its rebinds are tied to this one.
        setContainedBinding(this.toolbar);
        // Clears the tags that mapBindings read to find these views; setRootTag then ties the root
        // to this binding.
        this.rootView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The field initializer runs after the superclass constructor and sets every bit.
        // invalidateAll replaces that with the single 0x10 bit, so the first pass applies every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits are replaced by the all bit, which
            // every mask in executeBindings contains.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, pending work can only come from the included
        // header.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter, and a value of the wrong type throws
        // ClassCastException. An unrecognised id makes the method return false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (41 == variableId) {
            setInputText((java.lang.String) variable);
        } else if (45 == variableId) {
            setViewModel((com.braranor.boseai.ui.user.viewmodel.ModifyTextVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 is part of mask 0x12, so the next pass reapplies the listener to all three
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setInputText(@Nullable java.lang.String InputText) {
        this.mInputText = InputText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.braranor.boseai.ui.user.viewmodel.ModifyTextVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local field 0 is the included header. Only a whole-object change, field id 0, is
                // recorded.
                return onChangeHeader(((CommonHeaderBinding) object), fieldId);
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
        // Reading and clearing together under the lock means a setter that runs during the pass
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String inputText = mInputText;

        // Mask 0x14 is all (0x10) or inputText (0x4). After setInputText alone, 0x4 & 0x14 = 0x4
        // and the label is set. After setClickListener alone, 0x2 & 0x14 = 0 and the label is left
        // alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setLabel(inputText);
        }
        // Mask 0x12 is all or clickListener. The same listener, possibly null, goes to the header,
        // the root layout and the submit button.
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setClickListener(clickListener);
            this.rootView.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        // Runs the header's own pending bindings after its label and listener were set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): inputText
        flag 4 (0x10L): all
    flag mapping end*/
}
