package com.braranor.bose.dataprovider.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.braranor.bose.dataprovider.database.data.FeatureNameData;
import com.braranor.bose.dataprovider.database.data.ModelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void modelsAndFeaturesStoredAtStartAreReadBack() {
        AppDatabase db = AppDatabase.getInstance();

        ModelData model = new ModelData();
        model.id = 7;
        model.code = "sd-xl";
        model.name = "Old name";
        db.getModelDao().insert(model);
        model.name = "Stable XL";
        db.getModelDao().insert(model);
        FeatureNameData feature = new FeatureNameData();
        feature.code = "hd_repair";
        feature.name = "HD repair";
        feature.category = 2;
        db.getFeatureNameDao().insert(feature);

        assertEquals("Stable XL", db.getModelDao().findModelByCode("sd-xl").getName());
        assertNull(db.getModelDao().findModelByCode("unknown"));
        assertEquals(1, db.getFeatureNameDao().getAll().size());
        FeatureNameData back = db.getFeatureNameDao().getByCode("hd_repair");
        assertEquals("HD repair", back.getName());
        assertEquals(Integer.valueOf(2), back.getCategory());
        assertNull(back.getType());
    }
}
