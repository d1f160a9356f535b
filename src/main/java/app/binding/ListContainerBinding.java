/*
 * Concrete binding for a list container layout whose only bound expression is a click listener on
 * the icon image. The constructor maps five views, passes the icon, container, list and title to
 * the parent class, and requests a full bind. Two dirty bits drive executeBindings: bit 1 comes
 * from setClickListener and bit 2 from invalidateAll, and either one reapplies the stored
 * listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public class ListContainerBinding extends ViewVipPermissionListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a changed click listener and bit 2 a full invalidation; the starting value of -1
     * counts as pending.
     */
    public long dirtyFlags = -1L;

    public ListContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root layout, 1 the icon image, which has no viewIdMap entry, 2 title,
        // 3 list_container, 4 recycler_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[2]);
        iconImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener currentClickListener;

        synchronized (this) {
            // Taking a snapshot and zeroing the field under the lock means a setter that runs
            // during this pass sets its bit afresh and triggers another rebind instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        currentClickListener = clickListener;
        // Mask 3 covers both bits. Right after construction dirtyFlags is 2, and 2 & 3 = 2, so
        // whatever listener is stored is applied even if none was ever set.
        if ((3L & dirtyFlags) != 0L) {
            iconImage.setOnClickListener(currentClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 2 is the click listener's variable id, the same one setVariable matches.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.list_container, 3);
        viewIdMap.put(R.id.recycler_view, 4);
    }
}
