/*
 * Binds a violation preview screen, which includes view_common_header as toolbar, to a single
 * click listener shared by the toolbar, the submit button and the cover image. setClickListener
 * stores the listener, sets dirty bit 2 and requests a rebind. executeBindings applies the
 * listener when bit 2 or the full-invalidate bit 4 is set, then runs the toolbar's own bindings.
 * Bit 1 is raised when the toolbar include reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class ViolationPreviewBinding extends TextToImagePreviewBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Seven slots: the root at 0, the ShapeableImageView at 1, the MaterialButton at 2, the
        // header include at 3, and preview_container, image_violation and image_list at 4 to 6 by
        // id.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"view_common_header"},
                new int[]{3}, new int[]{com.braranor.bose.ai.R.layout.view_common_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.braranor.bose.ai.R.id.preview_container, 4);
        viewIdMap.put(com.braranor.bose.ai.R.id.image_violation, 5);
        viewIdMap.put(com.braranor.bose.ai.R.id.image_list, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ViolationPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 7, includedLayouts, viewIdMap));
    }

    public ViolationPreviewBinding(DataBindingComponent component, View view, Object[] objects) {
        // One local field is declared, the toolbar include, which onFieldChange handles as
        // localFieldId 0.
        super(component, view, 1, (CommonHeaderBinding) objects[3], (MaterialButton) objects[2], (RecyclerView) objects[6], (ShapeableImageView) objects[1], (AppCompatTextView) objects[5], (FrameLayout) objects[4]);
        setContainedBinding(toolbar);
        // Clears the tags left on the mapped views that receive listeners.
        submitButton.setTag(null);
        coverImage.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onBinding((CommonHeaderBinding) object, fieldId);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 6 is 4 | 2, so the listener is re-applied on a full invalidate or a new listener. Bit 1
        // alone applies nothing here, and only the toolbar pass below runs.
        if ((dirtyFlags & 6L) != 0) {
            toolbar.setClickListener(clickListener);
            submitButton.setOnClickListener(clickListener);
            coverImage.setOnClickListener(clickListener);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, which the mask 6 in executeBindings accepts.
            dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onBinding(CommonHeaderBinding ToolBarVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
