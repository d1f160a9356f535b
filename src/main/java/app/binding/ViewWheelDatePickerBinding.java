/*
 * Binding for a wheel date picker layout that holds year, month and day wheel pickers, each with a
 * text label. It has no binding variables: executeBindings only clears the dirty flag and
 * setVariable stores nothing. Static initialisation maps each child view id to a slot number.
 * mapBindings fills seven slots from those ids, with slot 0 as the root, and the second
 * constructor casts each slot to its view type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.view.wheelpicker.widgets.WheelDayPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelMonthPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelYearPicker;

public class ViewWheelDatePickerBinding extends WheelDatePickerBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps resource ids to the slot indices 1 to 6 that the second constructor reads.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public ViewWheelDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    public ViewWheelDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the static map: 5 and 6 for the day, 3 and 4 for the month, 1 and
        // 2 for the year.
        super(bindingComponent, root, 0
                , (WheelDayPicker) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (WheelMonthPicker) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (WheelYearPicker) bindings[1]
                , (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // No included layouts are declared, so mapBindings resolves only the ids listed below.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.wheel_date_picker_year, 1);
        viewsWithIds.put(R.id.wheel_date_picker_year_tv, 2);
        viewsWithIds.put(R.id.wheel_date_picker_month, 3);
        viewsWithIds.put(R.id.wheel_date_picker_month_tv, 4);
        viewsWithIds.put(R.id.wheel_date_picker_day, 5);
        viewsWithIds.put(R.id.wheel_date_picker_day_tv, 6);
    }
}
