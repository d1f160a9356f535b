/*
 * Holds the integer ids of packaged resources, grouped into one nested class per kind: animations,
 * colors, drawables, XML files, layouts, view ids, strings, dimensions, raw files, integers,
 * styles, attributes and styleables. Callers pass a named field such as
 * ResourceIds.Layout.lx_reward to a resource lookup instead of a bare number. No methods run and
 * nothing depends on call order; each field is set when its nested class is first initialized. The
 * values of each nested class fall in a numeric range shared with no other class here. Styleable
 * ties back to Attr: its array repeats attribute ids, and its int fields are positions in that
 * array.
 */
package app.resource;

/**
 * The outer class is final and declares no fields or methods of its own, so it acts only as a
 * namespace. The fields are static but not final, so they are not compile-time constants. Callers
 * read them at run time rather than inlining them, and cannot use them as case labels in a switch.
 */
public final class ResourceIds {
    /**
     * Animation ids whose names mark an in and an out pair. They hold the adjacent values
     * 2130772038 and 2130772039.
     */
    public final static class Anim {
        public static int lx_as_dlg_in = 2130772038;

        public static int lx_as_dlg_out = 2130772039;
    }

    /**
     * Color ids. Each value is a resource id, not a color. It must be resolved through the
     * resource system before it is used as an ARGB color, or the id itself would be drawn as a
     * color value.
     */
    public final static class Color {
        public static int black = 2131099681;

        /**
         * The twelve jad_ colors, from jad_banner_color_accent through jad_white, hold consecutive
         * values 2131099816 to 2131099827 in the order listed. Any value changed here must still
         * match the id the packaged resources assign to that name, or a lookup fetches a different
         * resource or fails.
         */
        public static int jad_banner_color_accent = 2131099816;

        public static int jad_color_accent = 2131099817;

        public static int jad_color_primary = 2131099818;

        public static int jad_color_primary_dark = 2131099819;

        public static int jad_common_half_alpha = 2131099820;

        public static int jad_common_white = 2131099821;

        public static int jad_default_window_bg = 2131099822;

        public static int jad_feed_color_accent = 2131099823;

        public static int jad_feed_white = 2131099824;

        public static int jad_interstitial_color_accent = 2131099825;

        public static int jad_splash_white = 2131099826;

        public static int jad_white = 2131099827;

        /**
         * The purple and teal entries sit between the jad_ and ume_ groups. They are numbered
         * apart from both: 2131100463 to 2131100465, then 2131100487 and 2131100488.
         */
        public static int purple_200 = 2131100463;

        public static int purple_500 = 2131100464;

        public static int purple_700 = 2131100465;

        public static int teal_200 = 2131100487;

        public static int teal_700 = 2131100488;

        /**
         * The six ume_ colors run from 2131100499 to 2131100504, and white follows directly at
         * 2131100505.
         */
        public static int ume_color_icon_tint_ad_close = 2131100499;

        public static int ume_color_normal_content_background = 2131100500;

        public static int ume_color_skip_bg = 2131100501;

        public static int ume_color_text_title = 2131100502;

        public static int ume_color_text_value = 2131100503;

        public static int ume_color_white = 2131100504;

        public static int white = 2131100505;
    }

    /**
     * Drawable ids, reached through the class name Drawable2 exactly as written. The jad_ entries
     * fill 2131230910 to 2131230929 and the lx_ entries continue without a gap to 2131230957.
     */
    public final static class Drawable2 {
        public static int jad_back_close = 2131230910;

        public static int jad_back_ic = 2131230911;

        public static int jad_banner_logo_default = 2131230912;

        public static int jad_btn_skip_background = 2131230913;

        public static int jad_feed_border_download_btn = 2131230914;

        public static int jad_feed_border_view = 2131230915;

        public static int jad_feed_group_image_ad_bg = 2131230916;

        public static int jad_feed_group_image_close_bg = 2131230917;

        public static int jad_feed_logo_default = 2131230918;

        public static int jad_interstitial_close_view = 2131230919;

        public static int jad_interstitial_logo_default = 2131230920;

        public static int jad_logo = 2131230921;

        public static int jad_logo_no_ic = 2131230922;

        public static int jad_logo_normal = 2131230923;

        public static int jad_shake_background = 2131230924;

        public static int jad_shake_template = 2131230925;

        public static int jad_splash_click_area_arrow = 2131230926;

        public static int jad_splash_logo_default = 2131230927;

        public static int jad_swipe = 2131230928;

        public static int jad_swipe_background = 2131230929;

        /**
         * The lx_ block begins here at 2131230930, one past jad_swipe_background. Its entries stay
         * in listed order up to lx_web_back.
         */
        public static int lx_ad_tag = 2131230930;

        public static int lx_green_clear_key_normal2 = 2131230931;

        public static int lx_ic_ia_c = 2131230932;

        public static int lx_l_splash_skip_ad = 2131230933;

        public static int lx_loading_anim = 2131230934;

        public static int lx_m_b_dl_bg = 2131230935;

        public static int lx_m_b_dl_btn = 2131230936;

        public static int lx_m_b_dl_e_bg = 2131230937;

        public static int lx_m_b_dl_s_bg = 2131230938;

        public static int lx_m_b_pot_bg = 2131230939;

        public static int lx_m_b_rd_bg = 2131230940;

        public static int lx_m_b_rd_btn = 2131230941;

        public static int lx_m_b_rd_c_btn = 2131230942;

        public static int lx_m_bd_manager_splash_btn = 2131230943;

        public static int lx_m_bd_webview_progressbar = 2131230944;

        public static int lx_media_play = 2131230945;

        public static int lx_mute_img_selector = 2131230946;

        public static int lx_r_back = 2131230947;

        public static int lx_r_t_bg = 2131230948;

        public static int lx_reward_bg = 2131230949;

        public static int lx_seek_progress = 2131230950;

        public static int lx_sound_off_l = 2131230951;

        public static int lx_sound_on_l = 2131230952;

        public static int lx_splash_area_bg = 2131230953;

        public static int lx_splash_shake_bg = 2131230954;

        public static int lx_top_bg = 2131230955;

        public static int lx_video_load = 2131230956;

        public static int lx_web_back = 2131230957;

        /**
         * The last two drawables break the run. skip_btn_bg jumps to 2131231124 and
         * um_button_translucent_bg to 2131231149, so no value between them and lx_web_back is
         * named here.
         */
        public static int skip_btn_bg = 2131231124;

        public static int um_button_translucent_bg = 2131231149;
    }

    /**
     * XML resource ids. file_paths and lx_path are two apart (2132213762 and 2132213764), and no
     * field here holds the value between them.
     */
    public final static class Xml {
        public static int file_paths = 2132213762;

        public static int lx_path = 2132213764;
    }

    /**
     * Layout ids, passed to an inflater to build a view tree. As with the other classes, each
     * value names the layout and does not contain it.
     */
    public final static class Layout {
        public static int jad_activity_webview = 2131493037;

        public static int jad_ad1 = 2131493038;

        public static int jad_banner_layout = 2131493039;

        public static int jad_dynamic_render_layout = 2131493040;

        /**
         * The seven jad_feed_layout_tmp entries hold consecutive values 2131493041 to 2131493047.
         * They are separate fields, so picking one by a number means mapping that number to a
         * field explicitly.
         */
        public static int jad_feed_layout_tmp0 = 2131493041;

        public static int jad_feed_layout_tmp1 = 2131493042;

        public static int jad_feed_layout_tmp2 = 2131493043;

        public static int jad_feed_layout_tmp3 = 2131493044;

        public static int jad_feed_layout_tmp4 = 2131493045;

        public static int jad_feed_layout_tmp5 = 2131493046;

        public static int jad_feed_layout_tmp6 = 2131493047;

        public static int jad_interstitial_layout = 2131493048;

        /**
         * Layout.jad_shake_template (2131493049) shares its name with Drawable2.jad_shake_template
         * (2131230925). The two are different ids, so the enclosing class must be written to get
         * the right one.
         */
        public static int jad_shake_template = 2131493049;

        public static int jad_skip_btn = 2131493050;

        public static int jad_splash_click_area_type1 = 2131493051;

        public static int jad_splash_click_area_type2 = 2131493052;

        public static int jad_splash_layout = 2131493053;

        /**
         * Layout.jad_splash_skip_btn (2131493054) and Id.jad_splash_skip_btn (2131296865) share a
         * name but not a value. One names a layout file and the other a view id.
         */
        public static int jad_splash_skip_btn = 2131493054;

        public static int jad_swipe_template = 2131493055;

        /**
         * The lx_ layouts resume at 2131493070 after a gap of fourteen values following
         * jad_swipe_template. They then run unbroken to lx_yy at 2131493087.
         */
        public static int lx_app_auth_dialog = 2131493070;

        public static int lx_bp_ins_lau = 2131493071;

        public static int lx_cyan_splash = 2131493072;

        public static int lx_download_dialog = 2131493073;

        public static int lx_download_layout = 2131493074;

        public static int lx_download_pro = 2131493075;

        public static int lx_hot_area = 2131493076;

        public static int lx_i = 2131493077;

        public static int lx_i_c = 2131493078;

        public static int lx_im_ad = 2131493079;

        public static int lx_n_c = 2131493080;

        public static int lx_nav_container_p = 2131493081;

        public static int lx_reward = 2131493082;

        public static int lx_reward_c_p = 2131493083;

        public static int lx_vd_p_ctr = 2131493084;

        public static int lx_web_normal = 2131493085;

        public static int lx_web_title = 2131493086;

        public static int lx_yy = 2131493087;

        /**
         * The five ume_ layouts take 2131493170 to 2131493174, the highest layout values in the
         * class.
         */
        public static int ume_activity_web_view = 2131493170;

        public static int ume_native_ad_layout = 2131493171;

        public static int ume_native_lx_layout = 2131493172;

        public static int ume_native_pj_layout = 2131493173;

        public static int ume_splash_ad_layout = 2131493174;
    }

    /**
     * View ids, matched against the ids given to views in layouts or used as tag keys. Their
     * values lie between 2131296395 and 2131297594, a range that no other nested class overlaps,
     * so an id from another class never equals one of these.
     */
    public final static class Id {
        public static int adDesc = 2131296395;

        public static int adLogo = 2131296396;

        public static int adTitle = 2131296397;

        public static int ad_preview = 2131296399;

        public static int ad_tag = 2131296400;

        public static int animation_view = 2131296436;

        public static int app_auth = 2131296439;

        public static int app_authority = 2131296440;

        public static int appname = 2131296445;

        public static int appname_info = 2131296446;

        public static int appname_title = 2131296447;

        public static int auth = 2131296454;

        public static int auth_container = 2131296455;

        public static int auth_text = 2131296456;

        public static int authority = 2131296459;

        public static int automatic = 2131296464;

        public static int back = 2131296473;

        public static int brief = 2131296498;

        public static int brief_title = 2131296499;

        public static int close = 2131296542;

        public static int content = 2131296569;

        public static int cover = 2131296580;

        public static int cover_container = 2131296581;

        public static int desc = 2131296614;

        public static int desc_info = 2131296615;

        public static int desc_title = 2131296616;

        public static int description = 2131296617;

        public static int dev_info = 2131296623;

        public static int dev_title = 2131296624;

        public static int developer = 2131296625;

        public static int dislike = 2131296636;

        public static int download = 2131296639;

        public static int duration = 2131296651;

        public static int fullscreen_container = 2131296710;

        /**
         * This tag id (2131296720) and jad_glide_custom_view_target_tag (2131296857) are separate
         * values. A tag stored under one is not found under the other.
         */
        public static int glide_custom_view_target_tag = 2131296720;

        public static int h5_address_clr = 2131296732;

        public static int h5_title_action = 2131296733;

        public static int hardware = 2131296734;

        public static int hot_area = 2131296742;

        public static int icon = 2131296756;

        public static int icon_info = 2131296759;

        public static int icon_source_layout = 2131296763;

        public static int img_banner_poster = 2131296782;

        public static int inter_container = 2131296796;

        public static int iv_image = 2131296841;

        public static int iv_listitem_dislike = 2131296842;

        public static int iv_shake_template = 2131296845;

        /**
         * The jad_ view ids run unbroken from jad_banner_close at 2131296846 to jad_webView at
         * 2131296870, twenty-five names in the order listed.
         */
        public static int jad_banner_close = 2131296846;

        public static int jad_banner_image = 2131296847;

        public static int jad_banner_pointId = 2131296848;

        public static int jad_feed_close = 2131296849;

        public static int jad_feed_download = 2131296850;

        public static int jad_feed_image = 2131296851;

        public static int jad_feed_image0 = 2131296852;

        public static int jad_feed_image1 = 2131296853;

        public static int jad_feed_image2 = 2131296854;

        public static int jad_feed_source = 2131296855;

        public static int jad_feed_title = 2131296856;

        public static int jad_glide_custom_view_target_tag = 2131296857;

        public static int jad_inserstitial_img = 2131296858;

        public static int jad_interstitial_close = 2131296859;

        /**
         * Id.jad_logo (2131296860) differs from Drawable2.jad_logo (2131230921). Passing one where
         * the other is expected looks up the wrong kind of resource.
         */
        public static int jad_logo = 2131296860;

        public static int jad_native_insert_ad_root = 2131296861;

        public static int jad_rl_ad_image = 2131296862;

        public static int jad_splash_click_area_container = 2131296863;

        public static int jad_splash_image = 2131296864;

        public static int jad_splash_skip_btn = 2131296865;

        public static int jad_src = 2131296866;

        public static int jad_toolbar_back = 2131296867;

        public static int jad_toolbar_back_1 = 2131296868;

        public static int jad_toolbar_title = 2131296869;

        public static int jad_webView = 2131296870;

        public static int liner_swipe_template = 2131296890;

        public static int lottieFrameLayout = 2131296908;

        public static int lottie_layer_name = 2131296909;

        public static int mainLayout = 2131296912;

        public static int no_web_container = 2131297019;

        public static int o_h_a = 2131297029;

        public static int o_h_c_area = 2131297030;

        public static int o_h_s_area = 2131297031;

        public static int pagetitle = 2131297048;

        public static int popularize_tv = 2131297085;

        public static int position = 2131297086;

        public static int poster = 2131297088;

        /**
         * The six pot_b_ ids are consecutive, from 2131297089 to 2131297094.
         */
        public static int pot_b_btn_close = 2131297089;

        public static int pot_b_ic = 2131297090;

        public static int pot_b_tv_btn = 2131297091;

        public static int pot_b_tv_desc = 2131297092;

        public static int pot_b_tv_ll = 2131297093;

        public static int pot_b_tv_title = 2131297094;

        public static int privatey = 2131297100;

        public static int progress = 2131297106;

        public static int progress_bar = 2131297108;

        /**
         * The qc_ ids form one unbroken run of forty-three values, from qc_b_icon at 2131297131 to
         * qc_top_r at 2131297173, in listed order.
         */
        public static int qc_b_icon = 2131297131;

        public static int qc_b_mark = 2131297132;

        public static int qc_b_rl = 2131297133;

        public static int qc_b_tv_btn = 2131297134;

        public static int qc_b_tv_desc = 2131297135;

        public static int qc_b_tv_ll = 2131297136;

        public static int qc_b_tv_title = 2131297137;

        public static int qc_bottom = 2131297138;

        public static int qc_center_start = 2131297139;

        public static int qc_count_down_time = 2131297140;

        public static int qc_cover_img = 2131297141;

        public static int qc_e_cont = 2131297142;

        public static int qc_e_p = 2131297143;

        public static int qc_e_vd_c = 2131297144;

        public static int qc_i_bottom = 2131297145;

        public static int qc_i_closed = 2131297146;

        public static int qc_i_container = 2131297147;

        public static int qc_i_icon = 2131297148;

        public static int qc_i_mark = 2131297149;

        public static int qc_i_mute_btn = 2131297150;

        public static int qc_i_top = 2131297151;

        public static int qc_i_tv_btn = 2131297152;

        public static int qc_i_tv_desc = 2131297153;

        public static int qc_i_tv_ll = 2131297154;

        public static int qc_i_tv_title = 2131297155;

        public static int qc_i_vd = 2131297156;

        public static int qc_ll_loading = 2131297157;

        public static int qc_load_text = 2131297158;

        public static int qc_mute_btn = 2131297159;

        public static int qc_rd_c = 2131297160;

        public static int qc_rd_c_btn = 2131297161;

        public static int qc_rd_c_c = 2131297162;

        public static int qc_rd_c_d = 2131297163;

        public static int qc_rd_c_ic = 2131297164;

        public static int qc_rd_c_ll = 2131297165;

        public static int qc_rd_c_n = 2131297166;

        public static int qc_rd_c_rat = 2131297167;

        public static int qc_rd_closed = 2131297168;

        public static int qc_rd_v = 2131297169;

        public static int qc_right_ll = 2131297170;

        public static int qc_seek = 2131297171;

        public static int qc_top = 2131297172;

        public static int qc_top_r = 2131297173;

        public static int restart = 2131297229;

        public static int reverse = 2131297231;

        public static int seprate = 2131297310;

        public static int size = 2131297331;

        public static int size_info = 2131297332;

        public static int skip = 2131297333;

        public static int skip_text = 2131297335;

        public static int software = 2131297343;

        public static int subTitle = 2131297373;

        public static int swipe_liner = 2131297381;

        public static int title = 2131297448;

        public static int titlebar = 2131297457;

        public static int top = 2131297465;

        public static int tv_count = 2131297494;

        public static int tv_shake_first_content = 2131297508;

        public static int tv_shake_second_content = 2131297509;

        public static int tv_source = 2131297511;

        public static int tv_time = 2131297512;

        public static int tv_title = 2131297513;

        public static int txt_banner_poster = 2131297516;

        public static int txt_banner_title = 2131297517;

        /**
         * The four ume_ view ids take 2131297518 to 2131297521. They follow txt_banner_title
         * directly at 2131297517.
         */
        public static int ume_ad_cover = 2131297518;

        public static int ume_ad_go = 2131297519;

        public static int ume_ad_skip = 2131297520;

        public static int ume_webView = 2131297521;

        public static int update = 2131297528;

        public static int update_info = 2131297529;

        public static int version = 2131297565;

        public static int version_info = 2131297566;

        public static int video_container = 2131297568;

        public static int view_progress_button_pb = 2131297573;

        public static int view_progress_button_tv = 2131297574;

        public static int web = 2131297588;

        public static int web_back = 2131297590;

        public static int web_back_container = 2131297591;

        public static int web_container = 2131297592;

        public static int web_inputer = 2131297593;

        public static int web_title_favicon = 2131297594;
    }

    /**
     * String resource ids. Inside ResourceIds the simple name String means this nested class, not
     * java.lang.String. Code added within the outer class must write java.lang.String to declare
     * text. Each field holds an id; the text itself is fetched through the resource system.
     */
    public final static class String {
        public static int aes_seed = 2131951669;

        public static int app_name = 2131951676;

        public static int banner_app_name = 2131951684;

        public static int click_button_go_other = 2131951712;

        public static int interstitial_app_name = 2131951785;

        /**
         * The five jad_ string ids are consecutive, from 2131951787 to 2131951791, ending at
         * jad_sdk_name.
         */
        public static int jad_ad = 2131951787;

        public static int jad_ad_txt = 2131951788;

        public static int jad_download_now = 2131951789;

        public static int jad_logo_txt = 2131951790;

        public static int jad_sdk_name = 2131951791;

        public static int native_app_name = 2131951940;

        public static int privateKeyP2 = 2131951994;

        public static int splash_app_name = 2131952048;

        public static int ume_splash_skip = 2131952158;
    }

    /**
     * The only dimension id. Resolving it yields a size from resources; the digit in its name is
     * not a number this code reads or uses.
     */
    public final static class Dimen {
        public static int dp_4 = 2131165339;
    }

    /**
     * The only raw resource id, the lowest possible entry of its range at 2131886080.
     */
    public final static class Raw {
        public static int keep = 2131886080;
    }

    /**
     * Integer resource ids. Inside ResourceIds the simple name Integer means this nested class and
     * shadows java.lang.Integer, so boxed integers in code added here need the full name. The
     * three values are consecutive, 2131689592 to 2131689594.
     */
    public final static class Integer {
        public static int ume_ad_close = 2131689592;

        public static int ume_jd_ad_logo_width_txt = 2131689593;

        public static int ume_pai_ad_mark = 2131689594;
    }

    /**
     * Style and theme ids. Their values are not contiguous: 2132017152, 2132017464, 2132017465 and
     * 2132018302.
     */
    public final static class Style {
        public static int ActionSheetDialogAnimation = 2132017152;

        public static int JadWebTheme = 2132017464;

        public static int LXDownloadDialogStyle = 2132017465;

        public static int jad_native_insert_dialog = 2132018302;
    }

    /**
     * Attribute ids for Lottie animation views. All but the first reappear, in the same order, in
     * the Styleable.LottieAnimationView array below.
     */
    public final static class Attr {
        /**
         * This attribute sits one below lottie_autoPlay. It is the only Attr value absent from the
         * styleable array, so no index field in Styleable points at it.
         */
        public static int lottieAnimationViewStyle = 2130969324;

        public static int lottie_autoPlay = 2130969325;

        public static int lottie_cacheComposition = 2130969326;

        public static int lottie_colorFilter = 2130969327;

        public static int lottie_enableMergePathsForKitKatAndAbove = 2130969328;

        public static int lottie_fallbackRes = 2130969329;

        public static int lottie_fileName = 2130969330;

        public static int lottie_ignoreDisabledSystemAnimations = 2130969331;

        public static int lottie_imageAssetsFolder = 2130969332;

        public static int lottie_loop = 2130969333;

        public static int lottie_progress = 2130969334;

        public static int lottie_rawRes = 2130969335;

        public static int lottie_renderMode = 2130969336;

        public static int lottie_repeatCount = 2130969337;

        public static int lottie_repeatMode = 2130969338;

        public static int lottie_scale = 2130969339;

        public static int lottie_speed = 2130969340;

        public static int lottie_url = 2130969341;
    }

    /**
     * Styleable pairs an array of attribute ids with int fields that give positions in it. A typed
     * attribute set is read by index, and each index must point at the array slot holding the
     * matching Attr value.
     */
    public final static class Styleable {
        /**
         * Seventeen attribute ids in ascending order, from 2130969325 to 2130969341. They equal
         * Attr.lottie_autoPlay through Attr.lottie_url one for one. Reordering, inserting or
         * removing an entry shifts every later position, and the index fields below would then
         * point at the wrong attribute.
         */
        public static int[] LottieAnimationView = {2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341};

        /**
         * Has no initializer, so it takes the default int value 0. That is the position of
         * lottie_autoPlay, 2130969325, at the head of the array.
         */
        public static int LottieAnimationView_lottie_autoPlay;

        /**
         * Index 1 selects 2130969326, which equals Attr.lottie_cacheComposition.
         */
        public static int LottieAnimationView_lottie_cacheComposition = 1;

        public static int LottieAnimationView_lottie_colorFilter = 2;

        public static int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 3;

        public static int LottieAnimationView_lottie_fallbackRes = 4;

        /**
         * Index 5 selects 2130969330 from the array, which equals Attr.lottie_fileName. Likewise,
         * each index here is its attribute's value minus 2130969325.
         */
        public static int LottieAnimationView_lottie_fileName = 5;

        public static int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 6;

        public static int LottieAnimationView_lottie_imageAssetsFolder = 7;

        /**
         * Index 8 selects 2130969333, which equals Attr.lottie_loop.
         */
        public static int LottieAnimationView_lottie_loop = 8;

        public static int LottieAnimationView_lottie_progress = 9;

        public static int LottieAnimationView_lottie_rawRes = 10;

        public static int LottieAnimationView_lottie_renderMode = 11;

        /**
         * Index 12 selects 2130969337, which equals Attr.lottie_repeatCount. It sits just before
         * repeatMode at 13, matching the order in Attr.
         */
        public static int LottieAnimationView_lottie_repeatCount = 12;

        public static int LottieAnimationView_lottie_repeatMode = 13;

        public static int LottieAnimationView_lottie_scale = 14;

        public static int LottieAnimationView_lottie_speed = 15;

        /**
         * The last index, 16, is the array length of seventeen minus one. It selects 2130969341,
         * Attr.lottie_url. Reading position 17 would throw ArrayIndexOutOfBoundsException.
         */
        public static int LottieAnimationView_lottie_url = 16;
    }
}
