/*
 * Contract for a view that accepts a nullable list of face templates, reports the checked item or
 * null, and exposes its root View.
 */
package com.braranor.boseai.ui.toolbox.face;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel;

import java.util.List;

public interface FaceTemplateView2 {

    void setListFaceTemplate(@Nullable List<FaceTemplateModel> list);

    @Nullable
    FaceTemplateModel getItemChecked();

    @NonNull View getView();

}
