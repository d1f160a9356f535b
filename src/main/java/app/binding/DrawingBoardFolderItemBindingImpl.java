package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import app.adapter.ImageBindingAdapter;

public class DrawingBoardFolderItemBindingImpl extends ItemDrawingBoardFolderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only folder_cover_text needs an id lookup; the other bound views are found by their
        // binding tags.
        sViewsWithIds.put(R.id.folder_cover_text, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DrawingBoardFolderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Five slots: index 0 is the root, 1 to 3 are tagged views, 4 is the id-mapped view.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    public DrawingBoardFolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags drops the binding markers once the views are mapped, so they are not
        // matched again.
        this.image.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate target instances
        invalidateAll();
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
        synchronized(this) {
            // 0x2 is the full-rebind flag; any nonzero value makes hasPendingBindings report true.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default :
                break;
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the record variable; other ids return false so the caller can try
        // elsewhere.
        if (4 == variableId) {
            setRecord((com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            // Sets flag 0x1 so the next executeBindings reruns the record expressions.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock so a change made during binding schedules
            // a new pass.
            this.dirtyFlags = 0;
        }
        java.lang.String recordCover = null;
        com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp.Record record = mRecord;
        int recordPaintingNums = 0;
        java.lang.String recordPaintingNumsString = null;
        java.lang.String recordName = null;

        // Mask 0x3 covers both the record flag and the full-rebind flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves cover and name null and count 0, so text shows "0".
                if (record != null) {
                    // read record.paintingNums
                    recordPaintingNums = record.getPaintingNums();
                    // read record.cover
                    recordCover = record.getCover();
                    // read record.name
                    recordName = record.getName();
                }


                // read (record.paintingNums) + ('')
                recordPaintingNumsString = (recordPaintingNums) + ("");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.image, recordCover, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordPaintingNumsString);
        }

    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
