/*
 * Supplies a fixed list of four toolbox entries through LiveData. Each entry pairs a ToolboxType
 * with a title string, a description string and an icon resource.
 */
package com.braranor.boseai.ui.toolbox;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.toolbox.model.ToolboxModel;
import com.braranor.boseai.ui.toolbox.model.ToolboxType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ToolboxViewModel extends ViewModel {

    @NonNull
    public final MutableLiveData<List<ToolboxModel>> toolboxItems = new MutableLiveData<>();

    @NonNull
    public final LiveData<List<ToolboxModel>> getToolboxItems() {
        // Each call builds a new list and sets it on the same LiveData, so existing observers are
        // notified again. setValue must run on the main thread.
        List<ToolboxModel> list = CollectionsKt.listOf(new ToolboxModel[]{new ToolboxModel(
                ToolboxType.AI_FACE_CHANGE, R.string.toolbox_face, R.string.toolbox_face_desc,
                R.drawable.ai_face_change),
                new ToolboxModel(
                ToolboxType.AI_PHOTO_ART, R.string.toolbox_art, R.string.toolbox_art_desc,
                        R.mipmap.icon_toolbox_art),
                new ToolboxModel(
                        ToolboxType.HD_REPAIR, R.string.toolbox_repair, R.string.toolbox_repair_desc,
                        R.mipmap.icon_toolbox_repair),
                new ToolboxModel(
                        ToolboxType.HD_ENLARGE, R.string.toolbox_enlarge, R.string.toolbox_enlarge_desc,
                        R.mipmap.icon_toolbox_enlarge)});
        toolboxItems.setValue(list);
        return toolboxItems;
    }

}
