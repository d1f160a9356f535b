/*
 * Adds the slot id and ad type to the global request values, each read through a plain getter.
 */
package model;

/**
 * Body values of one slot's config request (AdConfigManager.fetchAdConfig): the global values plus
 * the slot id and ad type.
 */
public class AdRequestParams extends GlobalRequestParams {
    public String adPosId;
    public int adType;

    public String getAdPosId() { return adPosId; }
    public int getAdType() { return adType; }
}
