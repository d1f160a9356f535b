/*
 * Connects a chat input layout to three bound values: a label string, one click listener and a
 * visibility flag. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views and the included header binding. The header is a contained child
 * binding, so invalidation, pending-binding checks, the lifecycle owner and binding execution are
 * all forwarded to it. A change the header reports marks this binding dirty as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public class ChatInputBinding extends FragmentDrawingBoardCreatorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The header layout is included under the view in slot 0, and its binding is stored in
        // slot 3 of the mapped array.
        INCLUDES.setIncludes(0, new String[] {"view_common_header"}, new int[] {3}, new int[] {R.layout.view_common_header});
        VIEW_IDS = new SparseIntArray();
        // The edit text is located by id rather than by a binding tag and is placed in slot 4.
        VIEW_IDS.put(R.id.edit_text, 4);
    }

    /**
     * Bits: 0x1 header changed, 0x2 text, 0x4 click listener, 0x8 visible, 0x10 rebind everything.
     */
    public long mDirtyFlags = -1L;

    public ChatInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container 0, image 1, submit button 2, header binding 3, edit text 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, the included header, which
        // onFieldChange receives as local id 0.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[4], (CommonHeaderBinding) bindings[3], (MaterialButton) bindings[2]);
        // Clears the tag that was used to locate each view during mapping.
        this.imageView.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.includedBar);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single full-refresh bit 0x10, so the first pass writes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // The child is invalidated too, so it does not keep stale values after a full refresh.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false so the caller knows the value was not applied; a value of the
        // wrong type throws ClassCastException.
        if (42 == variableId) {
            setText((String) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included header binds against the same lifecycle.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderChanged(CommonHeaderBinding Header, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit matches none of the masks in executeBindings, so
        // its only effect is to schedule a pass, and every pass ends by running the header's
        // bindings.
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
            // Snapshot and clear under the lock: a setter that runs during this pass sets a fresh
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        View.OnClickListener clickListener = this.clickListener;
        Boolean visible = this.visible;

        int visibleViewOne0 = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null flag into false, so null hides the image.
            boolean visibleDynamicEmpaty = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= (visibleDynamicEmpaty) ? 0x40L : 0x20L;
            }

            if (visibleDynamicEmpaty) {
                visibleViewOne0 = View.VISIBLE;
            } else {
                visibleViewOne0 = View.GONE;
            }
        }

        // Each mask is one value's bit plus 0x10. Example: after only setText the flags are 0x2,
        // so 0x2 & 0x18 and 0x2 & 0x14 are both 0 and only the label is written.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
            // The header receives the same listener as the three views here.
            this.includedBar.setClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.imageView.setVisibility(visibleViewOne0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.includedBar.setLabel(text);
        }
        // Runs the header's pending bindings in this same pass, whatever flags were set.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }
}
