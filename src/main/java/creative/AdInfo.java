/*
 * Read-only accessors for one creative's text, media URLs, sizes, download URL and int type codes;
 * implementations supply every value.
 */
package creative;

import java.util.List;

/** What one feed ad's creative shows and how the user can act on it. */
public interface AdInfo {
    String getTitle();

    String getDescription();

    List<String> getImageUrls();

    String getCoverUrl();

    String getVideoUrl();

    int getVideoDuration();

    int getImageWidth();

    int getImageHeight();

    String getDownloadUrl();

    String getActionText();

    /**
     * This and the other type getters return plain ints whose meanings the implementations define,
     * not this interface.
     */
    int getInteractionType();

    int getCreativeType();

    int getDisplayType();

    int getLayoutType();

    int getEndCardType();

    int getFeedbackType();
}
