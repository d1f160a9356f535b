/*
 * Binds the settings screen: an included common header, three rows wrapped as IncludedBinding, an
 * items container and a save button, driven by two variables, a click listener and a title. Dirty
 * bits: 0x1 header field change, 0x2 listener, 0x4 title, 0x8 full rebind. Setters set their bit,
 * notify observers and request a rebind. executeBindings takes and clears the bits and pushes only
 * the changed values. The header is a contained binding, so invalidation, pending checks,
 * lifecycle owner and execution are forwarded to it. The three row wrappers get no such
 * forwarding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.braranor.bose.ai.R;

public class SettingsBindingImpl extends SettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven slots; setIncludes(0) places view_common_header inside the root at
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"view_common_header"}
            , new int[] {6}
            , new int[] {R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        // Each row view found by id is wrapped with IncludedBinding.bind in the constructor, or
        // left null if that slot is empty.
        sViewsWithIds.put(R.id.settingsLayoutCache, 3);
        sViewsWithIds.put(R.id.settingLayoutWidget, 4);
        sViewsWithIds.put(R.id.settingsLayoutAbout, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x8.
     */
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which is the header; slots 1 and 2 (items container and save
        // button) come from layout tags.
        super(bindingComponent, root, 1
            , (ViewCommonHeaderBinding) bindings[6]
            , bindings[4] != null ? IncludedBinding.bind((View) bindings[4]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , bindings[5] != null ? IncludedBinding.bind((View) bindings[5]) : null
            , bindings[3] != null ? IncludedBinding.bind((View) bindings[3]) : null
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Only the header is registered as contained; the row wrappers are plain view holders.
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so a full invalidation pushes both
                // the listener and the title.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the header still has dirty bits.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to the listener and id 41 to the title; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the listener, sets bit 0x2, notifies observers of property 2 and schedules a
        // rebind.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Same steps as the listener setter, with bit 0x4 and property 41.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the header follows the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header; a whole-object change (fieldId 0) sets 0x1 and returns
                // true, and other property ids return false.
                return onChangeViewCommonHeader((ViewCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewCommonHeader(ViewCommonHeaderBinding ViewCommonHeader, int fieldId) {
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
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        // 0xa is full (0x8) or listener (0x2); for example, setClickListener sets 0x2, and 0x2 &
        // 0xa is nonzero, so the header and save button get the listener while the title check
        // below (0x2 & 0xc = 0) is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setClickListener(clickListener);
            this.saveButton.setOnClickListener(clickListener);
        }
        // 0xc is full (0x8) or title (0x4).
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setLabel(title);
        }
        // Runs the header's own pending bindings after its listener and label are set, so it shows
        // them in the same pass.
        executeBindingsOn(header);
    }
}
