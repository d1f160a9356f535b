/*
 * Supplies five fixed photo-template entries through LiveData. Each entry holds a label string, a
 * sample image and an indicator icon. The first two entries carry the "yes" icon and the other
 * three the "no" icon.
 */
package com.braranor.boseai.ui.toolbox.face;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.toolbox.model.PhotoTemplateModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PhotoTemplateViewModel extends ViewModel {

    @NonNull public final MutableLiveData<List<PhotoTemplateModel>> templates = new MutableLiveData<>();

    @Override
    public void onCleared() {
        super.onCleared();
    }

    @NonNull
    public final LiveData<List<PhotoTemplateModel>> getTemplates() {
        // The array order becomes the list order, and a new list is built on every call.
        List<PhotoTemplateModel> list = CollectionsKt.listOf(new PhotoTemplateModel[]{
                new PhotoTemplateModel(
                        R.string.photo_template_front,
                        R.mipmap.icon_photo_template_01,
                        R.mipmap.icon_photo_template_yes
                ),
                new PhotoTemplateModel(
                        R.string.photo_template_features,
                        R.mipmap.icon_photo_template_02,
                        R.mipmap.icon_photo_template_yes
                ),
                new PhotoTemplateModel(
                        R.string.photo_template_baffle,
                        R.mipmap.icon_photo_template_03,
                        R.mipmap.icon_photo_template_no
                ),
                new PhotoTemplateModel(
                        R.string.photo_template_back,
                        R.mipmap.icon_photo_template_04,
                        R.mipmap.icon_photo_template_no
                ),
                new PhotoTemplateModel(
                        R.string.photo_template_multi,
                        R.mipmap.icon_photo_template_05,
                        R.mipmap.icon_photo_template_no
                )
        });
        // Setting the value again notifies existing observers even though the content is
        // identical. setValue must be called on the main thread.
        templates.setValue(list);
        return templates;
    }
}
