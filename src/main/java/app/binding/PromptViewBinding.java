/*
 * Binds a prompt screen: a ConstraintLayout root with an included common header, two RecyclerViews
 * and a PromptBottomView, plus a click listener and a prompt text as variables. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings hands the text to the header
 * as its label and the listener as its click listener, then runs the header's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.prompt.view.PromptBottomView;

public class PromptViewBinding extends RobotPromptBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: slot 0 is the root, slot 1 the included header, and the ids below
        // fill slots 2 to 4 with the two lists and the bottom view.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"view_common_header"}
                , new int[]{1}
                , new int[]{R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promptCategory, 2);
        sViewsWithIds.put(R.id.promptItem, 3);
        sViewsWithIds.put(R.id.promptBottom, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a header change, 0x2 the click listener, 0x4 the prompt text and 0x8 a full
     * invalidate. Starting at -1 keeps the binding pending until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PromptViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public PromptViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field id, which onFieldChange maps to the header.
        super(bindingComponent, root, 1
                , (CommonHeaderBinding) bindings[1]
                , (PromptBottomView) bindings[4]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so setter calls made during the pass keep their
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String promptText = this.promptText;
        // 0xc is prompt text or invalidate. For example, after setPromptText alone the flags are
        // 0x4, so the label is updated and the listener is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarInclude.setLabel(promptText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbarInclude.setClickListener(clickListener);
        }
        // The header's pending bindings are applied within this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own matches both masks above, so the next pass reapplies the label and
            // the listener. The header is invalidated as well.
            mDirtyFlags = 8L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 and 41 match the ids each setter passes to notifyPropertyChanged. Other ids return
        // false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (41 == variableId) {
            setPromptText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPromptText(@Nullable java.lang.String PromptText) {
        this.promptText = PromptText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarInclude((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbarInclude(CommonHeaderBinding ToolbarInclude, int fieldId) {
        // Only fieldId 0 sets the header bit. No mask in executeBindings contains 0x1, so a pass
        // caused by a header change only runs the header's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
