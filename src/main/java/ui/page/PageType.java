/*
 * Source-retained marker for page type strings. The six names are defined twice: as interface
 * constants and in the nested PageTypeConstants object.
 */
package ui.page;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface PageType {

    /**
     * Its strings are separate literals that match the outer ones, so a renamed value must be
     * changed in both places.
     */
    final class PageTypeConstants {

        @NonNull
        public static final String SPLASH = "splash";
        @NonNull
        public static final String FEEDS = "feeds";
        @NonNull
        public static final String DOWNLOADS = "downloads";
        @NonNull
        public static final String CREATOR = "creator";
        @NonNull
        public static final String IMAGE_DETAIL = "image_detail";
        @NonNull
        public static final String REWARD = "reward";

        public static final PageTypeConstants INSTANCE = new PageTypeConstants();
    }

    @NonNull
    public static final String SPLASH = "splash";

    @NonNull
    public static final String FEEDS = "feeds";

    @NonNull
    public static final String DOWNLOADS = "downloads";

    @NonNull
    public static final String CREATOR = "creator";

    @NonNull
    public static final String IMAGE_DETAIL = "image_detail";

    @NonNull
    public static final String REWARD = "reward";

    /**
     * Exposes the nested object's single instance, a second route to the same six values.
     */
    @NonNull
    public static final PageTypeConstants CONSTANTS = PageTypeConstants.INSTANCE;
}
