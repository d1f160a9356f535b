/*
 * Concrete binding for one continuous-login points item. setItem stores a ContinuousLoginItem and
 * marks it dirty; executeBindings then writes the title, a "+points" label and a received or
 * unreceived background, and passes the received state to the icon through TaskBindingAdapters.
 * Bit 0x1 of pendingFlags marks a changed item and bit 0x2 a full invalidation. executeBindings
 * takes and clears both bits under the lock and writes the views if either was set. Views are
 * found by tag only, because sViewsWithIds is null.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.tasks.TaskBindingAdapters;
import model.ContinuousLoginItem;

public class TaskItemBinding extends ItemContinuousLoginPointsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatImageView iconView;
    // runtime flag ids
    public long pendingFlags = -1L;

    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0 and four tagged views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public TaskItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (LinearLayoutCompat) bindings[1]);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is the image view this class keeps for itself; the other three tagged views go to
        // the parent constructor.
        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        this.pointsContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings writes the views even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj,
                                 int i) {
        return false;
    }

    @Override
    public void setItem(@Nullable ContinuousLoginItem item) {

        this.mItem = item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // 4 is the same variable id that setVariable accepts for the item.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            // Because the flags are copied and cleared under the lock, a setItem that arrives
            // during the view updates sets a new bit and gets its own rebind.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        int points = 0;
        boolean isReceived = false;
        String title = null;
        Drawable bgDrawable = null;
        String pointsText = null;

        ContinuousLoginItem item = this.mItem;


        // With a null item the defaults hold: the title is null, points is 0 so the label is "+0",
        // and the unreceived background is used. For a received item with 5 points, the label is
        // "+5" and the received shape is loaded.
        if ((flags & 3) != 0) {

            if (item  != null) {
                isReceived = item.isReceived();
                points =item.getPoints();
                isReceived = item.isReceived();
                title = item.getTitle();
            }
            if ((flags & 3) != 0) {
                if (isReceived) {
                    flags |= 8;
                }else {
                    flags |= 4;
                }
            }
            // The drawable is resolved from the container's context, and the same isReceived value
            // also drives the icon through bindReceivedPoints.
            bgDrawable = AppCompatResources.getDrawable(pointsContainer.getContext(),
                    isReceived ? R.drawable.shape_task_received_points_item : R.drawable.shape_task_unreceived_points_item);
            pointsText = "+" + points;
        }
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            TaskBindingAdapters.bindReceivedPoints(this.iconView, isReceived);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, pointsText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pointsContainer, bgDrawable);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
          // A variable of any other type makes this cast throw ClassCastException; any other id
          // returns false.
          setItem((ContinuousLoginItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
