/*
 * Reward contract: name, availability and load state, eCPM, discard, show and destroy.
 */
package ads;

/**
 * A reward controller as i9/RewardAdLoader ranks and drives it.
 */
public interface RewardAd {
    String getAdName();

    boolean isAvailable();

    boolean isLoaded();

    int getECPM();

    void discard();

    void showAD();

    void destroy();
}
