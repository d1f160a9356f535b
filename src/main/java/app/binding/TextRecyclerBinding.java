/*
 * Binds a layout with a title and a list: a text value fills the title and a visibility flag shows
 * or removes it. Setters record a dirty bit under the object lock and request a rebind.
 * executeBindings takes and clears the bits and applies only the changes they name. The list is
 * only exposed as a view, and nothing is bound to it here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public class TextRecyclerBinding extends FragmentImgGenerateInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bits: 0x1 text, 0x2 visible, 0x4 rebind everything.
     */
    public long mDirtyFlags = -1L;

    public TextRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public TextRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: root 0, title 1, list 2; no observed local fields.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        if (22 == variableId) {
            setText((String) variable);
        }
        else if (9 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        Boolean visible = this.visible;

        int visibleViewOne0 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null flag unboxes to false, so the title becomes GONE and takes no space.
            boolean visibleDynamicEmpaty = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (visibleDynamicEmpaty) ? 0x10L : 0x8L;
            }

            if (visibleDynamicEmpaty) {
                visibleViewOne0 = View.VISIBLE;
            } else {
                visibleViewOne0 = View.GONE;
            }
        }

        // Example: after setVisible(true) alone the flags are 0x2, so 0x2 & 0x5 is 0 and the text
        // stays as it is while the title becomes visible.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setVisibility(visibleViewOne0);
        }
    }
}
