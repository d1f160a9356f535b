/*
 * Binds a layout with a title text, a RecyclerView and a MaterialButton under a ConstraintLayout
 * root, passing them to DialogLayoutPointsRuleBinding as typed fields. With no variables or
 * expressions, pending work is a single dirty bit that invalidateAll raises and executeBindings
 * clears.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public class TitleListBinding extends DialogLayoutPointsRuleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, and viewsWithIds puts the title in 1, the list in 2 and the
        // button in 3. The superclass receives them in reverse, button first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /* count = */ 4, includedLayouts, viewsWithIds));
    }

    public TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Replaced by 0x1 when invalidateAll runs at the end of the constructor.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared after mapping, and setRootTag then records this binding
        // on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.recyclerview, 2);
        viewsWithIds.put(R.id.button, 3);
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
            // Clearing the flags is the whole pass, so hasPendingBindings stays false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

}
