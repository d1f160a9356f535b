/*
 * Fills a daily task row from a TaskItemModel. The row shows the points reward, a status button
 * whose text and background depend on whether the task is complete, the subtitle, a progress
 * figure and the title. setTaskItem stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads every model field once, derives the display values and writes them to the
 * five text views. With no model every value keeps its default, so the row still renders with zero
 * points and a null button label.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TaskItemBinding2 extends ItemDailyTasksBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all six slots come from tagged views, with slot 0 the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Bit 0x1 marks a new task item and 0x2 a full invalidation. Bits 0x4 to 0x20 are set only
     * inside executeBindings, to record which branch of the complete flag applies.
     */
    public long mDirtyFlags = -1L;

    public TaskItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TaskItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        this.rewardText.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the task item, matching the id setTaskItem sends to
        // notifyPropertyChanged; any other id is rejected with false.
        if (4 == variableId) {
            setTaskItem((com.braranor.boseai.ui.tasks.view.dailytasks.TaskItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskItem(@Nullable com.braranor.boseai.ui.tasks.view.dailytasks.TaskItemModel TaskItem) {
        this.mTaskItem = TaskItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: zero points, times and completions, not complete,
        // and null strings.
        int dynamicPoints = 0;
        String stringValueOfPointsTitleText = null;
        java.lang.String javaLangStringNameGetTitle = null;
        java.lang.String textViewString = null;
        int dynamicTimes = 0;
        int dynamicCompleteNum = 0;
        boolean dynamicIsComplete = false;
        com.braranor.boseai.ui.tasks.view.dailytasks.TaskItemModel dynamicTaskItem = mTaskItem;
        java.lang.String textViewStringValueOfPointsTitleText = null;
        Drawable drawableShapeBtnGreyDrawableShapeBtnGardientBg = null;
        java.lang.String javaLangStringButtonNameGetButtonName = null;

        // Mask 0x3 covers both a new item and a full invalidation, so a rebind with either bit
        // recomputes all derived values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dynamicTaskItem != null) {
                    // read taskItem.title
                    javaLangStringNameGetTitle = dynamicTaskItem.getTitle();
                    // read taskItem.points
                    dynamicPoints = dynamicTaskItem.getPoints();
                    // read taskItem.times
                    dynamicTimes = dynamicTaskItem.getTimes();
                    // read taskItem.subtitle
                    textViewString = dynamicTaskItem.getSubtitle();
                    // read taskItem.complete_num
                    dynamicCompleteNum = dynamicTaskItem.getComplete_num();
                    // read taskItem.complete
                    dynamicIsComplete = dynamicTaskItem.isComplete();
                }


                // Records the branch: complete sets 0x8 and 0x20, incomplete sets 0x4 and 0x10,
                // and the 0x4 check below depends on it. Next the points label is built; for
                // example, 5 points gives "+5" followed by the tasks_center_points_tips string.
                // The status background is shape_btn_grey when complete and shape_btn_gardient_bg
                // otherwise.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(dynamicIsComplete) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ("+") + (taskItem.points)
                stringValueOfPointsTitleText = ("+") + (java.lang.String.valueOf(dynamicPoints));


                // read taskItem.complete ? @drawable/shape_btn_grey : @drawable/shape_btn_gardient_bg
                drawableShapeBtnGreyDrawableShapeBtnGardientBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.statusText.getContext(), ((dynamicIsComplete) ? (com.braranor.bose.ai.R.drawable.shape_btn_grey) : (com.braranor.bose.ai.R.drawable.shape_btn_gardient_bg)));
                // read ("+") + (taskItem.points) + (@string/tasks_center_points_tips)
                textViewStringValueOfPointsTitleText = (stringValueOfPointsTitleText) + (this.nameText.getResources().getString(com.braranor.bose.ai.R.string.tasks_center_points_tips));
        }

        // Only an incomplete task reads btn_name, and only when a model is present; a complete
        // task never needs it.
        if ((dirtyFlags & 0x4L) != 0) {

                // read taskItem.btn_name
                javaLangStringButtonNameGetButtonName = (dynamicTaskItem) == null ? null : dynamicTaskItem.getBtn_name();
        }
        // A complete task replaces the label with the tasks_center_already_complete string.
        // Otherwise the btn_name read above stays, and it is null when there is no model.
        if ((dirtyFlags & 0x3L) != 0) {

                // read taskItem.complete ? @string/tasks_center_already_complete : taskItem.btn_name
                javaLangStringButtonNameGetButtonName = ((dynamicIsComplete) ? (this.statusText.getResources().getString(com.braranor.bose.ai.R.string.tasks_center_already_complete)) : (javaLangStringButtonNameGetButtonName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views receive values that differ from their names: nameText gets the points
            // label, actionText the subtitle and progressText the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, textViewStringValueOfPointsTitleText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, drawableShapeBtnGreyDrawableShapeBtnGardientBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, javaLangStringButtonNameGetButtonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, textViewString);
            // The reward view is filled by TaskBindingAdapters.bindTaskProgress, with the
            // completed count as the first value and the required times as the second.
            com.braranor.boseai.ui.tasks.TaskBindingAdapters.bindTaskProgress(this.rewardText, dynamicCompleteNum, dynamicTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, javaLangStringNameGetTitle);
        }
    }
}
