/*
 * Holds a feed ad's creative fields and serves them through the AdInfo getters, each returning its
 * field unchanged. The fields are public and mutable, so whoever builds the object sets them
 * directly. String fields start as "" and the image list starts empty, so the getters give no null
 * unless a caller assigns one. The int fields start at 0 until set.
 */
package feeddata;

import java.util.Collections;
import java.util.List;

import creative.AdInfo;

/**
 * Creative data of a feed ad.
 */
public class FeedAdData implements AdInfo {

    public String title = ""; // title
    public String description = ""; // description

    /**
     * Collections.emptyList() cannot be changed, so adding to it throws
     * UnsupportedOperationException; assign a new list instead.
     */
    public List<String> imageUrls = Collections.emptyList(); // Image List
    public String coverUrl = ""; // cover image

    public String videoUrl = ""; // Video URL
    public int videoDuration; // video duration

    public String downloadUrl = "";
    public String actionText = "";

    public int interactionType; // Interactive type
    public int creativeType; // Creative type
    public int displayType; // Display type
    public int layoutType; // layout type
    public int endCardType; //Terminal page type
    public int feedbackType;

    public int imageWidth; // image width
    public int imageHeight; // image height

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<String> getImageUrls() {
        // The same list object is returned, so changes made through it show up in this ad.
        return imageUrls;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getActionText() {
        return actionText;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Override
    public int getCreativeType() {
        return creativeType;
    }

    @Override
    public int getDisplayType() {
        return displayType;
    }

    @Override
    public int getLayoutType() {
        return layoutType;
    }

    @Override
    public int getEndCardType() {
        return endCardType;
    }

    @Override
    public int getFeedbackType() {
        return feedbackType;
    }
}
