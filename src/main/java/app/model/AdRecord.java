/*
 * Plain mutable record of an ad's name, two slot strings, sort order and ECPM, with a getter and
 * setter for each.
 */
package app.model;

public class AdRecord {
    /**
     * ECPM is a double here, unlike the int in AdItem.
     */
    public double ecpm;
    public int sortOrder;
    public String adName;

    public String slotName;
    public String slotId;

    public String getSlotId() {
        return slotName;
    }

    public String getSlotName() {
        return slotId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getAdName() {
        return adName;
    }

    public void setSlotId(String slotId) {
        this.slotName = slotId;
    }

    public void setSlotName(String slotName) {
        this.slotId = slotName;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
