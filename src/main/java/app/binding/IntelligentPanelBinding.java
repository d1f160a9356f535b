/*
 * Concrete data binding for an intelligent-setting panel layout with a title, an expand icon, two
 * RecyclerViews and a footer row holding a title and an icon. Construction maps the view tree into
 * an eight-slot array and feeds slots 1 to 7 to the parent constructor in that constructor's own
 * parameter order. Slot 0 is kept as the ConstraintLayout root. No variables are bound, so dirty
 * flags are set only by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class IntelligentPanelBinding extends IntelligentSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootView;

    static {
        // Each id is tied to a fixed slot in the bindings array. The constructor below reads the
        // same indices, so changing a number here means changing the matching cast.
        sViewsWithIds.put(R.id.intelligent_title, 1);
        sViewsWithIds.put(R.id.intelligent_expand, 2);
        sViewsWithIds.put(R.id.intelligent_feature, 3);
        sViewsWithIds.put(R.id.intelligent_detail, 4);
        sViewsWithIds.put(R.id.item_footer_root, 5);
        sViewsWithIds.put(R.id.item_footer_title, 6);
        sViewsWithIds.put(R.id.item_footer_icon, 7);
    }

    public IntelligentPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public IntelligentPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slot order here follows the parent's
        // parameters; for example, detail (slot 4) comes first and title (slot 1) fourth.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
