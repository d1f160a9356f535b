package ads.interaction;

import android.view.View;

import ads.model.AdResponse;

import java.util.List;

/**
 * Accessors for one native ad's text, images, price, type and view binding.
 */
public interface NativeAdData {

    int getECPM();

    void bindViews(View container, List<View> views);

    String getSource();

    String getLogoUrl();

    String getSubTitle();

    String getTitle();

    String getDescription();

    String getImageUrl();

    String getButtonText();

    int getAdType();

    List<AdResponse.EventTrack> getDislikeReasons();

    List<String> getImageList(int type);
}
