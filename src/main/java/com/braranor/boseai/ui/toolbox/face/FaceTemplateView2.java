package com.braranor.boseai.ui.toolbox.face;

import nullability.NonNull2;
import nullability.Nullable2;

import android.view.View;

import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel;

import java.util.List;

/**
 * View that shows face templates and reports the one checked.
 */
public interface FaceTemplateView2 {

    /**
     * Accepts null.
     */
    void setListFaceTemplate(@Nullable2 List<FaceTemplateModel> list);

    /**
     * Null when nothing is checked.
     */
    @Nullable2
    FaceTemplateModel getItemChecked();

    @NonNull2 View getView();

}
