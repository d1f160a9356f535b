/*
 * A list entry for a sectioned points-record list that is either a header with a title or a row
 * with one record. The header constructor leaves record null. The record constructor forces header
 * to false and leaves title null, and isHeader reports whichever flag was set.
 */
package ads.points;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.braranor.bose.dataprovider.serverconfig.model.PointsRecordResp;

public final class PointsRecordItem implements SectionEntity {


    @Nullable
    private PointsRecordResp.Record record;

    @Override
    public int getItemType() {
        return SectionEntity.super.getItemType();
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final PointsRecordResp.Record getRecord() {
        return this.record;
    }

    private boolean header;
    @Nullable
    private String title;

    public PointsRecordItem(boolean header, @Nullable String title) {
        super();
        this.header = header;
        this.title = title;
    }

    public PointsRecordItem(@Nullable PointsRecordResp.Record record) {
        super();
        this.header = false;
        this.record = record;
    }
}
