/*
 * Plain mutable record of one ad source's outcome for a slot: slot id and name, title, ECPM and
 * state. BannerAdLoader fills it and AdReporter sends it.
 */
package app.model;

public class AdItem {

    public String slotId;

    public int ecpm;

    public String slotName;

    public String adTitle;

    /**
     * Starts at -1 until a state is set.
     */
    public int state = -1;

    public String getSlotId() {
        return slotId;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public int getState() {
        return state;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setState(int state) {
        this.state = state;
    }
}
