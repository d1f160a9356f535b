/*
 * Maps the report's names onto AdItem's setters: the source's id is stored as the slot id and the
 * stage as the state, while the error code, hint and group id are kept here.
 */
package stats;

import app.model.AdItem;

/**
 * One ad source's result for the request report: the source's config id and the stage it reached.
 */
public class AdReportData extends AdItem {
    public int errorCode;
    public String hint;
    public String groupId;

    public void setAdnId(String adnId) {
        setSlotId(adnId);
    }

    public void setStage(int stage) {
        setState(stage);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
