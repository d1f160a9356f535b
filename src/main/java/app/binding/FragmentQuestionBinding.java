/*
 * Binding for the question screen layout, which has no variables or expressions. It collects the
 * back icon, title, message list, bottom bar, input, send icon, integral text and a row of four
 * ask buttons, passes them to the superclass and keeps the root. mapBindings fills a 13-slot array
 * from the id map, and the array constructor casts the slots into the superclass arguments. The
 * dirty flag only records whether the first pass after invalidateAll is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public class FragmentQuestionBinding extends QuestionFragmentBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // The constructor reads the array by these numbers. Changing a slot here needs the
        // matching index and cast changed below, or a view is assigned to the wrong field or a
        // ClassCastException is thrown.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_back, 1);
        sViewsWithIds.put(R.id.question_title, 2);
        sViewsWithIds.put(R.id.question_list, 3);
        sViewsWithIds.put(R.id.question_bottom, 4);
        sViewsWithIds.put(R.id.question_input, 5);
        sViewsWithIds.put(R.id.question_send, 6);
        sViewsWithIds.put(R.id.question_integral, 7);
        sViewsWithIds.put(R.id.question_ask_layout, 8);
        sViewsWithIds.put(R.id.question_ask_refresh, 9);
        sViewsWithIds.put(R.id.question_ask_text01, 10);
        sViewsWithIds.put(R.id.question_ask_text02, 11);
        sViewsWithIds.put(R.id.question_ask_text03, 12);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1l;

    public FragmentQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root at slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so executing only marks the binding as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        // Schedules the pass that will clear the flag again.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, so a wrong variable id goes unnoticed.
        boolean variableSet = true;
        return variableSet;
    }
    
    
    public FragmentQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four MaterialButtons are slots 9 to 12 in id order: the refresh button, then
        // ask_text01 to ask_text03. The ask layout at slot 8 is passed ahead of them.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (RecyclerView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's binding tag and then setting the root tag lets the view be traced
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first, empty pass so that hasPendingBindings becomes false once it runs.
        invalidateAll();
    }

}
