/*
 * Read-only access to one native ad's creative fields, price, ad type and tracking data, plus
 * bindViews() to register the views that count as clicks.
 */
package ads.interaction;

import android.view.View;

import ads.model.AdResponse;

import java.util.List;

public interface NativeAdData {

    int getECPM();

    void bindViews(View container, List<View> views);

    String getPackageName();

    String getLogoUrl();

    String getSubTitle();

    String getTitle();

    String getDescription();

    String getImageUrl();

    String getAppName();

    int getAdType();

    List<AdResponse.EventTrack> getEvents();

    List<String> getTrackingUrls(int eventType);
}
