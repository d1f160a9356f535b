/*
 * Binding for the task center header, which shows a count as text. setCount, or setVariable with
 * id 25, stores the value, sets bit 0 and requests a rebind. executeBindings snapshots and clears
 * the flags and, when bit 0 or the invalidate-all bit 1 is set, writes the count into countText.
 * The constructor calls invalidateAll, so the first pass writes the text even if no count was ever
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braranor.bose.ai.R;

/**
 * Binds the task center header. Only countText has an expression: the text of count.
 */
public class ViewTaskCenterHeaderBinding extends TaskCenterHeaderBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this map because countText is found through its binding tag.
        // That is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.points_tips, 2);
        sViewsWithIds.put(R.id.character_view, 3);
    }

    public long mDirtyFlags = -1l;

    public ViewTaskCenterHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, countText, points_tips, character_view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            // Bit 0 (0x1) marks a count change. invalidateAll uses bit 1 (0x2), and
            // executeBindings tests both with the mask 0x3.
            mDirtyFlags |= 1L;
        }
        // 25 is the generated id for count, the same id setVariable accepts.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.mCount;
        java.lang.String countAndJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // String concatenation turns a count of 7 into "7" and a null count into the text
            // "null".
            countAndJavaLangObjectNull = "" + (count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Repeats the mask test, so the text is set only when the string above was computed.
            TextViewBindingAdapter.setText(this.countText, countAndJavaLangObjectNull);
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
            // Replaces all flags with bit 1 alone, which drops a pending bit 0. Bit 1 is still
            // inside the 0x3 mask, so the count is written anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 25 returns false and stores nothing.
        if (25 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    public ViewTaskCenterHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order: character view (3), countText (1), points_tips
        // (2).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on countText. This only works after super has assigned the
        // field.
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
