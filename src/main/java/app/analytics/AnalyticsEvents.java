/*
 * Holds the fixed strings that name analytics events for the VIP and points pages, login, the AI
 * chat and image lists, image upload and processing, and the AI plaza. The class has only static
 * constants and no methods, so each value is used exactly as written. Changing a value changes the
 * text sent for that event.
 */
package app.analytics;

import androidx.annotation.NonNull;

/**
 * Constants are grouped by screen or action. A blank line separates each group.
 */
public final class AnalyticsEvents {
    @NonNull
    public static final String CLICK_TO_VIP_IN_POINT = "click_to_vip_in_point";
    @NonNull
    public static final String SHOW_VIP = "show_vip";
    @NonNull
    public static final String CLICK_CHARGE_IN_VIP = "click_charge_in_vip";
    @NonNull
    public static final String USER_LOGIN = "user_login";

    /**
     * Unlike the snake_case identifiers around them, these two values are Chinese text. The pair
     * tells apart the two login kinds named by their constants.
     */
    @NonNull
    public static final String MANUAL_LOGIN = "手动登录";
    @NonNull
    public static final String AUTO_LOGIN = "自动登录";

    @NonNull
    public static final String SHOW_AICHAT_LIST = "show_AIchat_list";
    @NonNull
    public static final String SHOW_AIIMG_LIST = "show_AIimg_list";
    @NonNull
    public static final String SHOW_AI_PLAZA = "show_AI_plaza";
    @NonNull
    public static final String SHOW_TXT2IMG = "show_txt2img";
    @NonNull
    public static final String SHOW_IMG2IMG = "show_img2img";

    @NonNull
    public static final String CLICK_AICHAT = "click_AIchat";
    /**
     * The casing here differs from CLICK_AICHAT's value, and the strings are compared exactly.
     * Keep the text as it is.
     */
    @NonNull
    public static final String CLICK_AICHAT_START = "click_Aichat_start";
    @NonNull
    public static final String CLICK_AIIMG = "click_AIimg";

    @NonNull
    public static final String IMG_UPLOAD_START = "img_upload_start";
    @NonNull
    public static final String IMG_UPLOAD_FINISH = "img_upload_finish";
    @NonNull
    public static final String IMG_PROCESS_START = "img_process_start";

    /**
     * A second group of Chinese-text values, one per image feature. They are standalone strings,
     * not suffixes joined to the IMG_UPLOAD or IMG_PROCESS identifiers.
     */
    @NonNull
    public static final String AI_FACE_SWAP = "AI换脸";
    @NonNull
    public static final String AI_PHOTO_WRITE = "AI写真";
    @NonNull
    public static final String HD_REPAIR = "高清修复";
    @NonNull
    public static final String HD_ENLARGE = "高清放大";
    @NonNull
    public static final String TEXT_TO_IMG = "文生图";
    @NonNull
    public static final String IMG_TO_IMG = "图生图";

    @NonNull
    public static final String CLICK_AIPLAZA_IMG = "click_AIplaza_img";
    @NonNull
    public static final String CLICK_AIPLAZA_IMG_USE = "click_AIplaza_img_use";
    @NonNull
    public static final String CLICK_AIPLAZA_IMG_SHARE = "click_AIplaza_img_share";
    @NonNull
    public static final String CLICK_AIPLAZA_IMG_DOWN = "click_AIplaza_img_down";

    /**
     * Points-page events, which share the in_point suffix with CLICK_TO_VIP_IN_POINT.
     */
    @NonNull
    public static final String SHOW_MY_POINT = "show_my_point";
    @NonNull
    public static final String CLICK_CHARGE_IN_POINT = "click_charge_in_point";
}
