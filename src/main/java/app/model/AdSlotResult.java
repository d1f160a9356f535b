/*
 * Pairs a slot id with the list of AdItem entries reported for it; both are set through plain
 * setters.
 */
package app.model;

import java.util.List;

public class AdSlotResult {

    public String slotId;

    public List<AdItem> adList;

    public String getSlotId() {
        return slotId;
    }

    public List<AdItem> getAdList() {
        return adList;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdList(List<AdItem> adList) {
        this.adList = adList;
    }
}
