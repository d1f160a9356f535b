/*
 * Maps Android layout resource ids to binding objects for the androidx data binding library. A
 * static table turns each known layout resource id into a dense index from 1 to 119. getDataBinder
 * splits that index into blocks of 50 to pick one of three switch methods. Each of those methods
 * checks the root view's tag string and constructs the binding class paired with that layout. Two
 * nested tables serve the reverse direction: LayoutTagMap turns a tag string back into a layout
 * resource id, and BrIdMap turns a numeric binding-variable id into its name.
 */
package com.braranor.bose.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AboutBinding;
import app.binding.AiCreateBinding;
import app.binding.AlbumHistoryItemBinding;
import app.binding.AlbumItemBinding;
import app.binding.AuthorInfoBinding;
import app.binding.BasicInfoBinding;
import app.binding.BoardItemBinding;
import app.binding.ChatInputBinding;
import app.binding.ClearRedDotBinding;
import app.binding.CollapsingTabsBinding;
import app.binding.CommunityChatStaffBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.ConstraintBindingImpl;
import app.binding.ContentBindingImpl;
import app.binding.DailyTasksBinding;
import app.binding.DividedTextBinding;
import app.binding.DrawingBoardFolderItemBindingImpl;
import app.binding.EmptyHintBindingImpl;
import app.binding.EmptyStateBinding;
import app.binding.ExpandableContentBinding;
import app.binding.FaceFragmentBinding;
import app.binding.FaceTemplateBinding;
import app.binding.FollowItemBinding;
import app.binding.FragmentContainerBinding;
import app.binding.ViewPagerLayoutBinding;
import app.binding.FragmentImageToImageBinding;
import app.binding.FragmentQuestionBinding;
import app.binding.FragmentUserAgreementBinding;
import app.binding.GallerySelectBindingImpl;
import app.binding.GenderPickerBindingImpl;
import app.binding.HdCompareBinding;
import app.binding.HdPicProcessingBinding;
import app.binding.ImageItemBinding2;
import app.binding.ImagePreviewBinding;
import app.binding.IntelligentPanelBinding;
import app.binding.ItemNotificationListBinding;
import app.binding.KeySymbolsItemBinding;
import app.binding.LayoutAdvanceSettingViewBinding;
import app.binding.ListContainerBinding;
import app.binding.ListViewLayoutBinding;
import app.binding.LoadingBinding;
import app.binding.LoginFragmentBinding2;
import app.binding.MainActivityBindingImpl;
import app.binding.MemberBannerBinding;
import app.binding.ModifyAvatarBinding;
import app.binding.ModifyUserInfoBindingImpl;
import app.binding.InputFieldBinding;
import app.binding.OpusDetailBinding;
import app.binding.OpusDetailBinding2;
import app.binding.OpusDetailBinding3;
import app.binding.OpusDetailBindingImpl;
import app.binding.SelectArrowBinding;
import app.binding.OpusItemBinding2;
import app.binding.PermissionItemBinding;
import app.binding.PhotoAlbumBindingImpl;
import app.binding.PhotoUploadBinding;
import app.binding.PhotoViewBinding;
import app.binding.PlaceholderBinding;
import app.binding.PromptEditBinding;
import app.binding.PromptViewBinding;
import app.binding.ProductDetailBindingImpl;
import app.binding.PurchaseItemBindingImpl;
import app.binding.QuestionListBinding;
import app.binding.QueuingBindingImpl;
import app.binding.RechargeProtocolBinding;
import app.binding.RechargeRecordItemBinding;
import app.binding.RechargeResultBinding;
import app.binding.RecyclerContainerBinding;
import app.binding.RecyclerListBinding;
import app.binding.RecyclerListBinding2;
import app.binding.RecyclerListBinding3;
import app.binding.RecyclerPageBinding;
import app.binding.RecyclerScreenBindingImpl;
import app.binding.RecyclerSelectBinding;
import app.binding.RefreshListBinding;
import app.binding.RobotPromptBinding;
import app.binding.SamplerListBinding;
import app.binding.SearchListBinding;
import app.binding.SettingsBindingImpl;
import app.binding.SingleTextBinding;
import app.binding.SpeedPointsItemBinding;
import app.binding.SplashBinding;
import app.binding.SwipeRecyclerBinding;
import app.binding.SwipeRecyclerBinding2;
import app.binding.SwipeRefreshBinding;
import app.binding.SwipeRefreshBindingImpl;
import app.binding.TabLayoutBinding;
import app.binding.TaskCenterBinding2;
import app.binding.TaskItemBinding;
import app.binding.TaskItemBinding2;
import app.binding.TemplateListBinding;
import app.binding.TemplateListBinding2;
import app.binding.Text2ImageBinding;
import app.binding.Text2ImageBinding2;
import app.binding.TextItemBindingImpl;
import app.binding.TextRecyclerBinding;
import app.binding.TitleConfirmBinding;
import app.binding.TitleConfirmDialogBinding;
import app.binding.TitleListBinding;
import app.binding.TitlePointsBinding;
import app.binding.TitleTextBinding;
import app.binding.TitleWarningRecyclerBinding;
import app.binding.ImageHandleBinding;
import app.binding.UserHomeBinding;
import app.binding.UserHomeBinding3;
import app.binding.UserInfoBinding2;
import app.binding.UserItemBinding;
import app.binding.UserProfileBinding;
import app.binding.UserProfileBinding2;
import app.binding.UserHeaderBinding2;
import app.binding.ViewCommonHeaderBinding;
import app.binding.ViewRecyclerRefreshBinding;
import app.binding.ViewTaskCenterHeaderBinding;
import app.binding.ViewWheelDatePickerBinding;
import app.binding.ViolationPreviewBinding;
import app.binding.VipRechargeBinding;
import app.binding.VipRechargeBinding2;
import app.binding.VisibilityItemBinding;
import app.binding.WheelDatePickerBinding;

/**
 * All tables are filled in static blocks, and no method in this class writes to them afterwards.
 * Each layout therefore has to be kept in step across four places: a LAYOUT_ constant, a
 * layoutIndexByResId entry, a case in the bindGroup method chosen by that constant's block of 50,
 * and a LayoutTagMap entry whose string matches the one the case compares against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
     * getDataBinder treats 0 as "not in this table", so a layout given index 0 could never be
     * bound and would silently produce null.
     */
    public static final int LAYOUT_ACTIVITYCHAT = 1;

    /**
     * Constants follow the alphabetical order of the layout names, and each value decides which
     * method binds the layout. For example, 2 gives (2 - 1) / 50 = 0, so activity_main is handled
     * by bindGroupOne. Reordering or inserting constants shifts every later index and can move a
     * layout into another block.
     */
    public static final int LAYOUT_ACTIVITYMAIN = 2;

    public static final int LAYOUT_ACTIVITYSPLASH = 3;

    public static final int LAYOUT_CHATTEMPLATEVIEW = 4;

    public static final int LAYOUT_CUSTOMTOASTVIEW = 5;

    public static final int LAYOUT_DIALOGLAYOUTCOMMON = 6;

    /**
     * dialog_layout_common (6) and its single-button variant (7) are distinct layouts with
     * distinct binding classes. Only the resource id and the tag string tell them apart, so both
     * must stay paired with the right constant.
     */
    public static final int LAYOUT_DIALOGLAYOUTCOMMONSINGLEBUTTON = 7;

    public static final int LAYOUT_DIALOGLAYOUTDELETEBOARD = 8;

    public static final int LAYOUT_DIALOGLAYOUTMIGRATETOFOLDER = 9;

    public static final int LAYOUT_DIALOGLAYOUTPICKERBIRTH = 10;

    public static final int LAYOUT_DIALOGLAYOUTPICKERSEX = 11;

    public static final int LAYOUT_DIALOGLAYOUTPOINTSRULE = 12;

    public static final int LAYOUT_DIALOGRECHARGERESULT = 13;

    public static final int LAYOUT_EMPTYVIEWCENTERLIST = 14;

    public static final int LAYOUT_EMPTYVIEWOFDRAWBOARDLIST = 15;

    public static final int LAYOUT_FACETEMPLATEVIEW = 16;

    public static final int LAYOUT_FOOTERVIEWCLEARREDDOT = 17;

    public static final int LAYOUT_FRAGMENTABOUT = 18;

    public static final int LAYOUT_FRAGMENTAIALBUM = 19;

    public static final int LAYOUT_FRAGMENTCOMMUNITY = 20;

    public static final int LAYOUT_FRAGMENTCREATOR = 21;

    public static final int LAYOUT_FRAGMENTCROPIMAGE = 22;

    public static final int LAYOUT_FRAGMENTDIVINE = 23;

    public static final int LAYOUT_FRAGMENTDRAWINGBOARD = 24;

    public static final int LAYOUT_FRAGMENTDRAWINGBOARDCREATOR = 25;

    public static final int LAYOUT_FRAGMENTDRAWINGBOARDOPUSLIST = 26;

    public static final int LAYOUT_FRAGMENTFACEPRODUCT = 27;

    public static final int LAYOUT_FRAGMENTFOLLOWFANS = 28;

    public static final int LAYOUT_FRAGMENTFOLLOWMELIST = 29;

    public static final int LAYOUT_FRAGMENTFOLLOWSLIST = 30;

    public static final int LAYOUT_FRAGMENTGALLERY = 31;

    public static final int LAYOUT_FRAGMENTGALLERYVIEWPAGERITEM = 32;

    public static final int LAYOUT_FRAGMENTHDIMGPROCESSING = 33;

    public static final int LAYOUT_FRAGMENTIMAGECOMPARE = 34;

    public static final int LAYOUT_FRAGMENTIMAGEGENERATE = 35;

    public static final int LAYOUT_FRAGMENTIMAGESHARE = 36;

    public static final int LAYOUT_FRAGMENTIMAGETOIMAGE = 37;

    public static final int LAYOUT_FRAGMENTIMGGENERATEINFO = 38;

    public static final int LAYOUT_FRAGMENTLOGIN = 39;

    public static final int LAYOUT_FRAGMENTMAIN = 40;

    public static final int LAYOUT_FRAGMENTMODIFYAVATAR = 41;

    public static final int LAYOUT_FRAGMENTMODIFYUSERINFO = 42;

    public static final int LAYOUT_FRAGMENTNOTIFICATIONMSG = 43;

    public static final int LAYOUT_FRAGMENTOFFICIALINFO = 44;

    public static final int LAYOUT_FRAGMENTOPUS = 45;

    public static final int LAYOUT_FRAGMENTPHOTOLIST = 46;

    public static final int LAYOUT_FRAGMENTPOINTSCENTER = 47;

    public static final int LAYOUT_FRAGMENTPOINTSRECORD = 48;

    public static final int LAYOUT_FRAGMENTPROMPT = 49;

    /**
     * Index 50 is the last one in the first block: (50 - 1) / 50 = 0 sends it to bindGroupOne.
     * Inserting a layout that sorts earlier would make this 51, which routes to bindGroupTwo. That
     * method has no case for it, so the lookup would return null unless the case were moved.
     */
    public static final int LAYOUT_FRAGMENTQUESTION = 50;

    /**
     * Index 51 opens the second block: (51 - 1) / 50 = 1. fragment_received_likes and every index
     * up to 100 must therefore have their cases in bindGroupTwo.
     */
    public static final int LAYOUT_FRAGMENTRECEIVEDLIKES = 51;

    public static final int LAYOUT_FRAGMENTROBOTPROMPT = 52;

    public static final int LAYOUT_FRAGMENTSETTINGS = 53;

    public static final int LAYOUT_FRAGMENTSQUAREIMGDETAILLAYOUT = 54;

    public static final int LAYOUT_FRAGMENTTASKCENTER = 55;

    public static final int LAYOUT_FRAGMENTTEMPLATE = 56;

    public static final int LAYOUT_FRAGMENTTEMPLATEFACE = 57;

    public static final int LAYOUT_FRAGMENTTEXTTOIMAGE = 58;

    public static final int LAYOUT_FRAGMENTTEXTTOIMAGECREATE = 59;

    public static final int LAYOUT_FRAGMENTTEXTTOIMAGEPREVIEW = 60;

    public static final int LAYOUT_FRAGMENTTOOLBOX = 61;

    public static final int LAYOUT_FRAGMENTTOOLBOXALBUM = 62;

    public static final int LAYOUT_FRAGMENTUSER = 63;

    public static final int LAYOUT_FRAGMENTUSERAGREEMENT = 64;

    public static final int LAYOUT_FRAGMENTUSERHOME = 65;

    public static final int LAYOUT_FRAGMENTUSERINFO = 66;

    public static final int LAYOUT_FRAGMENTVIEWPREVIEW = 67;

    public static final int LAYOUT_FRAGMENTVIPCENTER = 68;

    public static final int LAYOUT_FRAGMENTVIPPURCHASEORDER = 69;

    public static final int LAYOUT_ITEMAIALBUM = 70;

    public static final int LAYOUT_ITEMCONTINUOUSLOGINPOINTS = 71;

    public static final int LAYOUT_ITEMDAILYTASKS = 72;

    public static final int LAYOUT_ITEMDRAWINGBOARD = 73;

    public static final int LAYOUT_ITEMDRAWINGBOARDFOLDER = 74;

    public static final int LAYOUT_ITEMDRAWINGBOARDOPUS = 75;

    public static final int LAYOUT_ITEMFOLLOWME = 76;

    public static final int LAYOUT_ITEMFOLLOWOFADAPTER = 77;

    public static final int LAYOUT_ITEMIMAGEVIEW = 78;

    public static final int LAYOUT_ITEMIMGGENERATEINFOVIEW = 79;

    public static final int LAYOUT_ITEMMENUBUTTON = 80;

    public static final int LAYOUT_ITEMMODIFYUSERINFO = 81;

    public static final int LAYOUT_ITEMNOTIFICATIONLIST = 82;

    public static final int LAYOUT_ITEMOFFICIALINFO = 83;

    public static final int LAYOUT_ITEMPHOTOLIST = 84;

    public static final int LAYOUT_ITEMRECEIVEDLIKES = 85;

    public static final int LAYOUT_ITEMRULEDIALOG = 86;

    public static final int LAYOUT_ITEMUSERMENU = 87;

    public static final int LAYOUT_ITEMVIPPERMISSION = 88;

    public static final int LAYOUT_ITEMVIPPRICE = 89;

    public static final int LAYOUT_ITEMVIPRECHARGERECORD = 90;

    /**
     * Constant names are LAYOUT_ followed by the layout file name in upper case with underscores
     * removed. So layout_advance_setting_view becomes LAYOUT_LAYOUTADVANCESETTINGVIEW, with the
     * prefix appearing twice.
     */
    public static final int LAYOUT_LAYOUTADVANCESETTINGVIEW = 91;

    public static final int LAYOUT_LAYOUTBASICSETTINGVIEW = 92;

    /**
     * Digits in the layout name are kept in the constant name: layout_img_2_image_prompt becomes
     * LAYOUT_LAYOUTIMG2IMAGEPROMPT, with only its underscores dropped.
     */
    public static final int LAYOUT_LAYOUTIMG2IMAGEPROMPT = 93;

    public static final int LAYOUT_LAYOUTINTELLIGENTSETTINGVIEW = 94;

    public static final int LAYOUT_LAYOUTLOADINGDIALOG = 95;

    /**
     * Index 96 is the only layout handled by both getDataBinder overloads. The single-view path
     * wraps the view in a one-element array, and the View[] path passes the caller's array. Both
     * end by constructing a SingleTextBinding from an array.
     */
    public static final int LAYOUT_LAYOUTPRIVACYPOLICYVIEW = 96;

    public static final int LAYOUT_LAYOUTPROMPTBOTTOMVIEW = 97;

    public static final int LAYOUT_LAYOUTSAMPLERVIEW = 98;

    public static final int LAYOUT_LAYOUTUSERHOMEINFOSTATISTICS = 99;

    /**
     * Index 100 is the last of the second block: (100 - 1) / 50 = 1, so bindGroupTwo still handles
     * layout_user_home_item_info_statistics.
     */
    public static final int LAYOUT_LAYOUTUSERHOMEITEMINFOSTATISTICS = 100;

    /**
     * Index 101 opens the third block: (101 - 1) / 50 = 2, so popup_window_list_view and
     * everything after it is cased in bindGroupThree.
     */
    public static final int LAYOUT_POPUPWINDOWLISTVIEW = 101;

    public static final int LAYOUT_SQUAREGALLERYTABVIEW = 102;

    public static final int LAYOUT_SQUAREIMAGEITEM = 103;

    public static final int LAYOUT_SQUAREIMAGEITEMV2 = 104;

    public static final int LAYOUT_VIEWCOMMONHEADER = 105;

    public static final int LAYOUT_VIEWCOMMONHEADER2 = 106;

    public static final int LAYOUT_VIEWCOMMONHEADER3 = 107;

    public static final int LAYOUT_VIEWPURCHASEPRICELIST = 108;

    public static final int LAYOUT_VIEWRECHARGECOMMIT = 109;

    public static final int LAYOUT_VIEWTASKCENTERCONTINOUSLOGIN = 110;

    public static final int LAYOUT_VIEWTASKCENTERDAILYTASKS = 111;

    public static final int LAYOUT_VIEWTASKCENTERHEADER = 112;

    public static final int LAYOUT_VIEWUPLOADORIGINPIC = 113;

    public static final int LAYOUT_VIEWUSERHEADER = 114;

    public static final int LAYOUT_VIEWUSERMEMBER = 115;

    public static final int LAYOUT_VIEWUSERUSERINFO = 116;

    public static final int LAYOUT_VIEWVIPPERMISSIONLIST = 117;

    public static final int LAYOUT_VIEWVIPUSERINFO = 118;

    /**
     * Index 119 is the highest: (119 - 1) / 50 = 2. Indices up to 150 fit the three existing
     * groups. A 151st layout would give group 3, which has no case in getDataBinder's switch, so
     * it would fall through to null.
     */
    public static final int LAYOUT_VIEWWHEELDATEPICKER = 119;

    /**
     * Keyed by the R.layout resource id, whose values are not contiguous, with the dense index as
     * the value. The initial capacity of 119 equals the number of puts below. SparseIntArray keeps
     * its keys sorted and finds them by binary search, so each lookup in getDataBinder is
     * logarithmic in the entry count.
     */
    public static final SparseIntArray layoutIndexByResId = new SparseIntArray(119);

    static {
        // Runs once during class initialization, before any method here can read the table. Each
        // put pairs one layout with its constant. A repeated resource id would overwrite the
        // earlier entry. A repeated index would send two layouts into one switch case, and that
        // case would reject one of them by tag.
        layoutIndexByResId.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        layoutIndexByResId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIndexByResId.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIndexByResId.put(R.layout.chat_template_view, LAYOUT_CHATTEMPLATEVIEW);
        layoutIndexByResId.put(R.layout.custom_toast_view, LAYOUT_CUSTOMTOASTVIEW);
        layoutIndexByResId.put(R.layout.dialog_layout_common, LAYOUT_DIALOGLAYOUTCOMMON);
        layoutIndexByResId.put(R.layout.dialog_layout_common_single_button, LAYOUT_DIALOGLAYOUTCOMMONSINGLEBUTTON);
        layoutIndexByResId.put(R.layout.dialog_layout_delete_board, LAYOUT_DIALOGLAYOUTDELETEBOARD);
        layoutIndexByResId.put(R.layout.dialog_layout_migrate_to_folder, LAYOUT_DIALOGLAYOUTMIGRATETOFOLDER);
        layoutIndexByResId.put(R.layout.dialog_layout_picker_birth, LAYOUT_DIALOGLAYOUTPICKERBIRTH);
        layoutIndexByResId.put(R.layout.dialog_layout_picker_sex, LAYOUT_DIALOGLAYOUTPICKERSEX);
        layoutIndexByResId.put(R.layout.dialog_layout_points_rule, LAYOUT_DIALOGLAYOUTPOINTSRULE);
        layoutIndexByResId.put(R.layout.dialog_recharge_result, LAYOUT_DIALOGRECHARGERESULT);
        layoutIndexByResId.put(R.layout.empty_view_center_list, LAYOUT_EMPTYVIEWCENTERLIST);
        layoutIndexByResId.put(R.layout.empty_view_of_drawboard_list, LAYOUT_EMPTYVIEWOFDRAWBOARDLIST);
        layoutIndexByResId.put(R.layout.face_template_view, LAYOUT_FACETEMPLATEVIEW);
        layoutIndexByResId.put(R.layout.footer_view_clear_red_dot, LAYOUT_FOOTERVIEWCLEARREDDOT);
        layoutIndexByResId.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        layoutIndexByResId.put(R.layout.fragment_ai_album, LAYOUT_FRAGMENTAIALBUM);
        layoutIndexByResId.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
        layoutIndexByResId.put(R.layout.fragment_creator, LAYOUT_FRAGMENTCREATOR);
        layoutIndexByResId.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
        layoutIndexByResId.put(R.layout.fragment_divine, LAYOUT_FRAGMENTDIVINE);
        layoutIndexByResId.put(R.layout.fragment_drawing_board, LAYOUT_FRAGMENTDRAWINGBOARD);
        layoutIndexByResId.put(R.layout.fragment_drawing_board_creator, LAYOUT_FRAGMENTDRAWINGBOARDCREATOR);
        layoutIndexByResId.put(R.layout.fragment_drawing_board_opus_list, LAYOUT_FRAGMENTDRAWINGBOARDOPUSLIST);
        layoutIndexByResId.put(R.layout.fragment_face_product, LAYOUT_FRAGMENTFACEPRODUCT);
        layoutIndexByResId.put(R.layout.fragment_follow_fans, LAYOUT_FRAGMENTFOLLOWFANS);
        layoutIndexByResId.put(R.layout.fragment_follow_me_list, LAYOUT_FRAGMENTFOLLOWMELIST);
        layoutIndexByResId.put(R.layout.fragment_follows_list, LAYOUT_FRAGMENTFOLLOWSLIST);
        layoutIndexByResId.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        layoutIndexByResId.put(R.layout.fragment_gallery_viewpager_item, LAYOUT_FRAGMENTGALLERYVIEWPAGERITEM);
        layoutIndexByResId.put(R.layout.fragment_hd_img_processing, LAYOUT_FRAGMENTHDIMGPROCESSING);
        layoutIndexByResId.put(R.layout.fragment_image_compare, LAYOUT_FRAGMENTIMAGECOMPARE);
        layoutIndexByResId.put(R.layout.fragment_image_generate, LAYOUT_FRAGMENTIMAGEGENERATE);
        layoutIndexByResId.put(R.layout.fragment_image_share, LAYOUT_FRAGMENTIMAGESHARE);
        layoutIndexByResId.put(R.layout.fragment_image_to_image, LAYOUT_FRAGMENTIMAGETOIMAGE);
        layoutIndexByResId.put(R.layout.fragment_img_generate_info, LAYOUT_FRAGMENTIMGGENERATEINFO);
        layoutIndexByResId.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIndexByResId.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIndexByResId.put(R.layout.fragment_modify_avatar, LAYOUT_FRAGMENTMODIFYAVATAR);
        layoutIndexByResId.put(R.layout.fragment_modify_userinfo, LAYOUT_FRAGMENTMODIFYUSERINFO);
        layoutIndexByResId.put(R.layout.fragment_notification_msg, LAYOUT_FRAGMENTNOTIFICATIONMSG);
        layoutIndexByResId.put(R.layout.fragment_official_info, LAYOUT_FRAGMENTOFFICIALINFO);
        layoutIndexByResId.put(R.layout.fragment_opus, LAYOUT_FRAGMENTOPUS);
        layoutIndexByResId.put(R.layout.fragment_photo_list, LAYOUT_FRAGMENTPHOTOLIST);
        layoutIndexByResId.put(R.layout.fragment_points_center, LAYOUT_FRAGMENTPOINTSCENTER);
        layoutIndexByResId.put(R.layout.fragment_points_record, LAYOUT_FRAGMENTPOINTSRECORD);
        layoutIndexByResId.put(R.layout.fragment_prompt, LAYOUT_FRAGMENTPROMPT);
        // fragment_question gets index 50, the last one served by bindGroupOne; the next put
        // starts the range that bindGroupTwo serves.
        layoutIndexByResId.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
        layoutIndexByResId.put(R.layout.fragment_received_likes, LAYOUT_FRAGMENTRECEIVEDLIKES);
        layoutIndexByResId.put(R.layout.fragment_robot_prompt, LAYOUT_FRAGMENTROBOTPROMPT);
        layoutIndexByResId.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIndexByResId.put(R.layout.fragment_square_img_detail_layout, LAYOUT_FRAGMENTSQUAREIMGDETAILLAYOUT);
        layoutIndexByResId.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
        layoutIndexByResId.put(R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
        layoutIndexByResId.put(R.layout.fragment_template_face, LAYOUT_FRAGMENTTEMPLATEFACE);
        layoutIndexByResId.put(R.layout.fragment_text_to_image, LAYOUT_FRAGMENTTEXTTOIMAGE);
        layoutIndexByResId.put(R.layout.fragment_text_to_image_create, LAYOUT_FRAGMENTTEXTTOIMAGECREATE);
        layoutIndexByResId.put(R.layout.fragment_text_to_image_preview, LAYOUT_FRAGMENTTEXTTOIMAGEPREVIEW);
        layoutIndexByResId.put(R.layout.fragment_toolbox, LAYOUT_FRAGMENTTOOLBOX);
        layoutIndexByResId.put(R.layout.fragment_toolbox_album, LAYOUT_FRAGMENTTOOLBOXALBUM);
        layoutIndexByResId.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        layoutIndexByResId.put(R.layout.fragment_user_agreement, LAYOUT_FRAGMENTUSERAGREEMENT);
        layoutIndexByResId.put(R.layout.fragment_user_home, LAYOUT_FRAGMENTUSERHOME);
        layoutIndexByResId.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        layoutIndexByResId.put(R.layout.fragment_view_preview, LAYOUT_FRAGMENTVIEWPREVIEW);
        layoutIndexByResId.put(R.layout.fragment_vip_center, LAYOUT_FRAGMENTVIPCENTER);
        layoutIndexByResId.put(R.layout.fragment_vip_purchase_order, LAYOUT_FRAGMENTVIPPURCHASEORDER);
        // item_ai_album is the first item_ layout, at index 70: (70 - 1) / 50 = 1. The item_
        // layouts run through index 90, and all of them fall in bindGroupTwo.
        layoutIndexByResId.put(R.layout.item_ai_album, LAYOUT_ITEMAIALBUM);
        layoutIndexByResId.put(R.layout.item_continuous_login_points, LAYOUT_ITEMCONTINUOUSLOGINPOINTS);
        layoutIndexByResId.put(R.layout.item_daily_tasks, LAYOUT_ITEMDAILYTASKS);
        layoutIndexByResId.put(R.layout.item_drawing_board, LAYOUT_ITEMDRAWINGBOARD);
        layoutIndexByResId.put(R.layout.item_drawing_board_folder, LAYOUT_ITEMDRAWINGBOARDFOLDER);
        layoutIndexByResId.put(R.layout.item_drawing_board_opus, LAYOUT_ITEMDRAWINGBOARDOPUS);
        layoutIndexByResId.put(R.layout.item_follow_me, LAYOUT_ITEMFOLLOWME);
        layoutIndexByResId.put(R.layout.item_follow_of_adapter, LAYOUT_ITEMFOLLOWOFADAPTER);
        layoutIndexByResId.put(R.layout.item_imageview, LAYOUT_ITEMIMAGEVIEW);
        layoutIndexByResId.put(R.layout.item_img_generate_info_view, LAYOUT_ITEMIMGGENERATEINFOVIEW);
        layoutIndexByResId.put(R.layout.item_menu_button, LAYOUT_ITEMMENUBUTTON);
        layoutIndexByResId.put(R.layout.item_modify_userinfo, LAYOUT_ITEMMODIFYUSERINFO);
        layoutIndexByResId.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
        layoutIndexByResId.put(R.layout.item_official_info, LAYOUT_ITEMOFFICIALINFO);
        layoutIndexByResId.put(R.layout.item_photo_list, LAYOUT_ITEMPHOTOLIST);
        layoutIndexByResId.put(R.layout.item_received_likes, LAYOUT_ITEMRECEIVEDLIKES);
        layoutIndexByResId.put(R.layout.item_rule_dialog, LAYOUT_ITEMRULEDIALOG);
        layoutIndexByResId.put(R.layout.item_user_menu, LAYOUT_ITEMUSERMENU);
        layoutIndexByResId.put(R.layout.item_vip_permission, LAYOUT_ITEMVIPPERMISSION);
        layoutIndexByResId.put(R.layout.item_vip_price, LAYOUT_ITEMVIPPRICE);
        layoutIndexByResId.put(R.layout.item_vip_recharge_record, LAYOUT_ITEMVIPRECHARGERECORD);
        layoutIndexByResId.put(R.layout.layout_advance_setting_view, LAYOUT_LAYOUTADVANCESETTINGVIEW);
        layoutIndexByResId.put(R.layout.layout_basic_setting_view, LAYOUT_LAYOUTBASICSETTINGVIEW);
        layoutIndexByResId.put(R.layout.layout_img_2_image_prompt, LAYOUT_LAYOUTIMG2IMAGEPROMPT);
        layoutIndexByResId.put(R.layout.layout_intelligent_setting_view, LAYOUT_LAYOUTINTELLIGENTSETTINGVIEW);
        layoutIndexByResId.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
        // This entry is needed even though layout_privacy_policy_view is also bound from arrays.
        // The View[] overload reads this table before switching, so without the entry that
        // overload would return null for this layout.
        layoutIndexByResId.put(R.layout.layout_privacy_policy_view, LAYOUT_LAYOUTPRIVACYPOLICYVIEW);
        layoutIndexByResId.put(R.layout.layout_prompt_bottom_view, LAYOUT_LAYOUTPROMPTBOTTOMVIEW);
        layoutIndexByResId.put(R.layout.layout_sampler_view, LAYOUT_LAYOUTSAMPLERVIEW);
        layoutIndexByResId.put(R.layout.layout_user_home_info_statistics, LAYOUT_LAYOUTUSERHOMEINFOSTATISTICS);
        layoutIndexByResId.put(R.layout.layout_user_home_item_info_statistics, LAYOUT_LAYOUTUSERHOMEITEMINFOSTATISTICS);
        // popup_window_list_view is the first entry past 100 and therefore the first layout served
        // by bindGroupThree.
        layoutIndexByResId.put(R.layout.popup_window_list_view, LAYOUT_POPUPWINDOWLISTVIEW);
        layoutIndexByResId.put(R.layout.square_gallery_tab_view, LAYOUT_SQUAREGALLERYTABVIEW);
        layoutIndexByResId.put(R.layout.square_image_item, LAYOUT_SQUAREIMAGEITEM);
        layoutIndexByResId.put(R.layout.square_image_item_v2, LAYOUT_SQUAREIMAGEITEMV2);
        layoutIndexByResId.put(R.layout.view_common_header, LAYOUT_VIEWCOMMONHEADER);
        layoutIndexByResId.put(R.layout.view_common_header2, LAYOUT_VIEWCOMMONHEADER2);
        layoutIndexByResId.put(R.layout.view_common_header3, LAYOUT_VIEWCOMMONHEADER3);
        layoutIndexByResId.put(R.layout.view_purchase_price_list, LAYOUT_VIEWPURCHASEPRICELIST);
        layoutIndexByResId.put(R.layout.view_recharge_commit, LAYOUT_VIEWRECHARGECOMMIT);
        layoutIndexByResId.put(R.layout.view_task_center_continous_login, LAYOUT_VIEWTASKCENTERCONTINOUSLOGIN);
        layoutIndexByResId.put(R.layout.view_task_center_daily_tasks, LAYOUT_VIEWTASKCENTERDAILYTASKS);
        layoutIndexByResId.put(R.layout.view_task_center_header, LAYOUT_VIEWTASKCENTERHEADER);
        layoutIndexByResId.put(R.layout.view_upload_origin_pic, LAYOUT_VIEWUPLOADORIGINPIC);
        layoutIndexByResId.put(R.layout.view_user_header, LAYOUT_VIEWUSERHEADER);
        layoutIndexByResId.put(R.layout.view_user_member, LAYOUT_VIEWUSERMEMBER);
        layoutIndexByResId.put(R.layout.view_user_userinfo, LAYOUT_VIEWUSERUSERINFO);
        layoutIndexByResId.put(R.layout.view_vip_permission_list, LAYOUT_VIEWVIPPERMISSIONLIST);
        layoutIndexByResId.put(R.layout.view_vip_userinfo, LAYOUT_VIEWVIPUSERINFO);
        // The final put brings the table to 119 entries, matching both its capacity and the number
        // of LAYOUT_ constants. An R.layout id absent from this block maps to 0 and so to a null
        // binding.
        layoutIndexByResId.put(R.layout.view_wheel_date_picker, LAYOUT_VIEWWHEELDATEPICKER);
    }

    /**
     * Returns a new two-element list on each call. It holds the base adapters mapper from the
     * androidx data binding library and the mapper of the commontools package. None of the methods
     * in this class call into these mappers themselves.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two adds that follow, so the list never needs to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A fresh instance is created on each call, so callers do not share mapper objects through
        // this list.
        result.add(new com.braranor.bose.commontools.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a layout resource id into a binding in three steps. It looks up the dense index,
     * requires a non-null tag on the root view, and then uses the index's block of 50 to delegate.
     * For example, R.layout.fragment_settings maps to 53, and (53 - 1) / 50 = 1 selects
     * bindGroupTwo. There, the tag "layout/fragment_settings_0" leads to a new
     * SettingsBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a resource id that is not in the table. The next check
        // treats that 0 as the miss value.
        int localizedLayoutId = layoutIndexByResId.get(layoutId);
        // Every stored index lies between 1 and 119, so 0 is the only miss value. A miss skips the
        // tag read entirely and reaches the final return of null without touching the view.
        if(localizedLayoutId > 0) {
            // The root view's tag is read once and passed down, so the chosen case can compare it
            // against its expected string.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails here with a RuntimeException rather
            // than returning null. This happens before any tag string is compared.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            int groupIdx = (localizedLayoutId - 1) / 50;
            // Integer division maps 1–50 to 0, 51–100 to 1 and 101–119 to 2. For index 101 this
            // gives 100 / 50 = 2. Each of the three bind methods therefore holds at most 50 cases.
            switch(groupIdx) {
                // Group 0 covers indices 1 through 50, from activity_chat to fragment_question.
                case 0: {
                    return bindGroupOne(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers indices 51 through 100, from fragment_received_likes to
                // layout_user_home_item_info_statistics.
                case 1: {
                    return bindGroupTwo(component, view, localizedLayoutId, tag);
                }
                // Group 2 covers indices 101 through 119, from popup_window_list_view to
                // view_wheel_date_picker.
                case 2: {
                    return bindGroupThree(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached only when the index lookup returned 0, since every stored index lands in group
        // 0, 1 or 2. A null from a bind method is returned directly inside the switch, not from
        // here.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its R.layout id through LayoutTagMap. A result
     * of 0 means no such layout, the same miss value that layoutIndexByResId uses.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map is consulted. No entry is stored under
        // null, so a lookup would also miss.
        if (tag == null) {
            return 0;
        }
        // The match is on the exact string: "layout/fragment_about_0" finds
        // R.layout.fragment_about, while any other spelling or suffix misses and yields null here.
        Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
        // The Integer is unboxed only when the lookup found a value, so an unknown tag returns 0
        // instead of failing on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a numeric binding-variable id into its name via BrIdMap. Ids 0 through 45 have
     * names. Any other id, including a negative one, yields null, which is returned to the caller
     * unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so an id such as 46 or -1 produces null.
        String tmpVal = BrIdMap.nameById.get(localId);
        return tmpVal;
    }

    /**
     * Overload for a layout whose binding is built from several root views. It uses the same index
     * lookup and tag check as the single-view version, but its switch holds only one case, for
     * layout_privacy_policy_view. Any other known layout falls through to the final return of
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which guarantees that views[0]
        // below is in range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource-id-to-index lookup as the single-view overload; 0 means the layout is not
        // in the table.
        int localizedLayoutId = layoutIndexByResId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The tags of any remaining views are not examined
            // in this method.
            final Object tag = views[0].getTag();
            // As in the single-view path, an untagged first view of a known layout throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch uses the dense index directly, without dividing into blocks, because only
            // index 96 is handled on this path.
            switch(localizedLayoutId) {
                case LAYOUT_LAYOUTPRIVACYPOLICYVIEW: {
                    if ("layout/layout_privacy_policy_view_0".equals(tag)) {
                        // The whole array, not just views[0], is passed to the binding
                        // constructor.
                        return new SingleTextBinding(component, views);
                    }
                    // Any tag other than the exact expected string reaches this throw, including a
                    // non-String object. String concatenation embeds the received tag in the
                    // message.
                    throw new IllegalArgumentException("The tag for layout_privacy_policy_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts not in the table and for every known layout other than index 96.
        return null;
    }

    /**
     * Handles dense indices 1 through 50. For the given index, it checks that the tag equals
     * "layout/" plus the layout name plus "_0" and then constructs that layout's binding from the
     * component and root view. A matching index with a different tag throws
     * IllegalArgumentException. Because the tag is an Object and equals is called on the literal,
     * a non-String tag simply compares false and reaches the throw.
     */
    public final ViewDataBinding bindGroupOne(DataBindingComponent component, View view, int localizedLayoutId,
            final Object tag) {
        switch(localizedLayoutId) {
            // Index 1, activity_chat, is the first case reached through (1 - 1) / 50 = 0. The
            // binding type for each layout is set only by these cases and need not echo the
            // layout's name.
            case LAYOUT_ACTIVITYCHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                    // A new binding object is constructed on every call; nothing here caches or
                    // reuses bindings between calls.
                    return new FragmentContainerBinding(component, view);
                }
                // The message names the expected layout and appends whatever tag was found, which
                // shows which layout's view actually reached this case.
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new PlaceholderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case LAYOUT_CHATTEMPLATEVIEW: {
                if ("layout/chat_template_view_0".equals(tag)) {
                    return new TemplateListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_template_view is invalid. Received: " + tag);
            }
            case LAYOUT_CUSTOMTOASTVIEW: {
                if ("layout/custom_toast_view_0".equals(tag)) {
                    return new ContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_toast_view is invalid. Received: " + tag);
            }
            // Accepts only its own tag string. A view tagged for the single-button variant at
            // index 7 would throw here if it were inflated under this layout's resource id.
            case LAYOUT_DIALOGLAYOUTCOMMON: {
                if ("layout/dialog_layout_common_0".equals(tag)) {
                    return new TitleConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_common is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLAYOUTCOMMONSINGLEBUTTON: {
                if ("layout/dialog_layout_common_single_button_0".equals(tag)) {
                    return new TitleConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_common_single_button is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLAYOUTDELETEBOARD: {
                if ("layout/dialog_layout_delete_board_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_delete_board is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLAYOUTMIGRATETOFOLDER: {
                if ("layout/dialog_layout_migrate_to_folder_0".equals(tag)) {
                    return new TitleWarningRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_migrate_to_folder is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLAYOUTPICKERBIRTH: {
                if ("layout/dialog_layout_picker_birth_0".equals(tag)) {
                    return new WheelDatePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_picker_birth is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLAYOUTPICKERSEX: {
                if ("layout/dialog_layout_picker_sex_0".equals(tag)) {
                    return new GenderPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_picker_sex is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLAYOUTPOINTSRULE: {
                if ("layout/dialog_layout_points_rule_0".equals(tag)) {
                    return new TitleListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout_points_rule is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGRECHARGERESULT: {
                if ("layout/dialog_recharge_result_0".equals(tag)) {
                    return new RechargeResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recharge_result is invalid. Received: " + tag);
            }
            // The two empty-state layouts, indices 14 and 15, are bound by unrelated classes,
            // EmptyStateBinding and EmptyHintBindingImpl.
            case LAYOUT_EMPTYVIEWCENTERLIST: {
                if ("layout/empty_view_center_list_0".equals(tag)) {
                    return new EmptyStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_view_center_list is invalid. Received: " + tag);
            }
            case LAYOUT_EMPTYVIEWOFDRAWBOARDLIST: {
                if ("layout/empty_view_of_drawboard_list_0".equals(tag)) {
                    return new EmptyHintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_view_of_drawboard_list is invalid. Received: " + tag);
            }
            case LAYOUT_FACETEMPLATEVIEW: {
                if ("layout/face_template_view_0".equals(tag)) {
                    return new FaceTemplateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for face_template_view is invalid. Received: " + tag);
            }
            case LAYOUT_FOOTERVIEWCLEARREDDOT: {
                if ("layout/footer_view_clear_red_dot_0".equals(tag)) {
                    return new ClearRedDotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_view_clear_red_dot is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTABOUT: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new AboutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTAIALBUM: {
                if ("layout/fragment_ai_album_0".equals(tag)) {
                    return new RecyclerContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ai_album is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOMMUNITY: {
                if ("layout/fragment_community_0".equals(tag)) {
                    return new CommunityChatStaffBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCREATOR: {
                if ("layout/fragment_creator_0".equals(tag)) {
                    return new AiCreateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_creator is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCROPIMAGE: {
                if ("layout/fragment_crop_image_0".equals(tag)) {
                    return new ConstraintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDIVINE: {
                if ("layout/fragment_divine_0".equals(tag)) {
                    return new QuestionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_divine is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDRAWINGBOARD: {
                if ("layout/fragment_drawing_board_0".equals(tag)) {
                    return new RecyclerSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drawing_board is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDRAWINGBOARDCREATOR: {
                if ("layout/fragment_drawing_board_creator_0".equals(tag)) {
                    return new ChatInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drawing_board_creator is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDRAWINGBOARDOPUSLIST: {
                if ("layout/fragment_drawing_board_opus_list_0".equals(tag)) {
                    return new RecyclerListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drawing_board_opus_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFACEPRODUCT: {
                if ("layout/fragment_face_product_0".equals(tag)) {
                    return new ProductDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_face_product is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFOLLOWFANS: {
                if ("layout/fragment_follow_fans_0".equals(tag)) {
                    return new ViewPagerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_follow_fans is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFOLLOWMELIST: {
                if ("layout/fragment_follow_me_list_0".equals(tag)) {
                    return new ViewRecyclerRefreshBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_follow_me_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFOLLOWSLIST: {
                if ("layout/fragment_follows_list_0".equals(tag)) {
                    return new SearchListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_follows_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTGALLERY: {
                if ("layout/fragment_gallery_0".equals(tag)) {
                    return new CollapsingTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTGALLERYVIEWPAGERITEM: {
                if ("layout/fragment_gallery_viewpager_item_0".equals(tag)) {
                    return new SwipeRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gallery_viewpager_item is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHDIMGPROCESSING: {
                if ("layout/fragment_hd_img_processing_0".equals(tag)) {
                    return new HdPicProcessingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hd_img_processing is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTIMAGECOMPARE: {
                if ("layout/fragment_image_compare_0".equals(tag)) {
                    return new HdCompareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_compare is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTIMAGEGENERATE: {
                if ("layout/fragment_image_generate_0".equals(tag)) {
                    return new QueuingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_generate is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTIMAGESHARE: {
                if ("layout/fragment_image_share_0".equals(tag)) {
                    return new PhotoViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_share is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTIMAGETOIMAGE: {
                if ("layout/fragment_image_to_image_0".equals(tag)) {
                    return new FragmentImageToImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_to_image is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTIMGGENERATEINFO: {
                if ("layout/fragment_img_generate_info_0".equals(tag)) {
                    return new TextRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_img_generate_info is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLOGIN: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginFragmentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMAIN: {
                if ("layout/fragment_main_0".equals(tag)) {
                    // fragment_main is bound by MainActivityBindingImpl, while activity_main at
                    // index 2 gets PlaceholderBinding. When locating a binding, search by layout
                    // name rather than class name.
                    return new MainActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMODIFYAVATAR: {
                if ("layout/fragment_modify_avatar_0".equals(tag)) {
                    return new ModifyAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_avatar is invalid. Received: " + tag);
            }
            // fragment_modify_userinfo is bound by InputFieldBinding. The class named
            // ModifyUserInfoBindingImpl belongs to fragment_user_info, at index 66 in
            // bindGroupTwo.
            case LAYOUT_FRAGMENTMODIFYUSERINFO: {
                if ("layout/fragment_modify_userinfo_0".equals(tag)) {
                    return new InputFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_userinfo is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNOTIFICATIONMSG: {
                if ("layout/fragment_notification_msg_0".equals(tag)) {
                    return new RecyclerListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_msg is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTOFFICIALINFO: {
                if ("layout/fragment_official_info_0".equals(tag)) {
                    return new RefreshListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_official_info is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTOPUS: {
                if ("layout/fragment_opus_0".equals(tag)) {
                    return new SelectArrowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_opus is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPHOTOLIST: {
                if ("layout/fragment_photo_list_0".equals(tag)) {
                    return new RecyclerPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_list is invalid. Received: " + tag);
            }
            // fragment_points_center gets VipRechargeBinding, and fragment_vip_center at index 68
            // gets VipRechargeBinding2. The two are separate classes chosen by separate cases.
            case LAYOUT_FRAGMENTPOINTSCENTER: {
                if ("layout/fragment_points_center_0".equals(tag)) {
                    return new VipRechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_points_center is invalid. Received: " + tag);
            }
            // fragment_points_record gets SwipeRefreshBindingImpl, while fragment_received_likes,
            // the first case of bindGroupTwo, gets SwipeRefreshBinding.
            case LAYOUT_FRAGMENTPOINTSRECORD: {
                if ("layout/fragment_points_record_0".equals(tag)) {
                    return new SwipeRefreshBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_points_record is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPROMPT: {
                if ("layout/fragment_prompt_0".equals(tag)) {
                    return new PromptEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prompt is invalid. Received: " + tag);
            }
            // Index 50 is the last case this method can receive, since (50 - 1) / 50 = 0 and index
            // 51 already goes to bindGroupTwo.
            case LAYOUT_FRAGMENTQUESTION: {
                if ("layout/fragment_question_0".equals(tag)) {
                    return new FragmentQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
            }
        }
        // Returns null for an index with no case here. Every index from 1 to 50 currently has one,
        // so only an index outside this block would reach this line.
        return null;
    }

    /**
     * Handles dense indices 51 through 100 with the same rules as bindGroupOne. The tag must equal
     * the layout's single expected string, a mismatch throws IllegalArgumentException, and an
     * index without a case returns null.
     */
    public final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view, int localizedLayoutId,
            final Object tag) {
        switch(localizedLayoutId) {
            // (51 - 1) / 50 = 1 makes this the first index routed to this method.
            case LAYOUT_FRAGMENTRECEIVEDLIKES: {
                if ("layout/fragment_received_likes_0".equals(tag)) {
                    return new SwipeRefreshBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_received_likes is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTROBOTPROMPT: {
                if ("layout/fragment_robot_prompt_0".equals(tag)) {
                    return new PromptViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_robot_prompt is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new SettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            // Four layouts are bound by the Opus detail family. This one gets OpusDetailBinding3,
            // item_drawing_board_opus gets OpusDetailBindingImpl, and square_image_item and its v2
            // in bindGroupThree get OpusDetailBinding and OpusDetailBinding2.
            case LAYOUT_FRAGMENTSQUAREIMGDETAILLAYOUT: {
                if ("layout/fragment_square_img_detail_layout_0".equals(tag)) {
                    return new OpusDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square_img_detail_layout is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKCENTER: {
                if ("layout/fragment_task_center_0".equals(tag)) {
                    return new TaskCenterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTEMPLATE: {
                if ("layout/fragment_template_0".equals(tag)) {
                    return new TemplateListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTEMPLATEFACE: {
                if ("layout/fragment_template_face_0".equals(tag)) {
                    return new FaceFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_face is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTEXTTOIMAGE: {
                if ("layout/fragment_text_to_image_0".equals(tag)) {
                    return new Text2ImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_text_to_image is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTEXTTOIMAGECREATE: {
                if ("layout/fragment_text_to_image_create_0".equals(tag)) {
                    return new Text2ImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_text_to_image_create is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTEXTTOIMAGEPREVIEW: {
                if ("layout/fragment_text_to_image_preview_0".equals(tag)) {
                    return new ViolationPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_text_to_image_preview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTOOLBOX: {
                if ("layout/fragment_toolbox_0".equals(tag)) {
                    return new ImageHandleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_toolbox is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTOOLBOXALBUM: {
                if ("layout/fragment_toolbox_album_0".equals(tag)) {
                    return new PhotoAlbumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_toolbox_album is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUSER: {
                if ("layout/fragment_user_0".equals(tag)) {
                    return new UserProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUSERAGREEMENT: {
                if ("layout/fragment_user_agreement_0".equals(tag)) {
                    return new FragmentUserAgreementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_agreement is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUSERHOME: {
                if ("layout/fragment_user_home_0".equals(tag)) {
                    return new UserHomeBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
            }
            // fragment_user_info is bound by ModifyUserInfoBindingImpl, whereas
            // fragment_modify_userinfo at index 42 uses InputFieldBinding in bindGroupOne.
            case LAYOUT_FRAGMENTUSERINFO: {
                if ("layout/fragment_user_info_0".equals(tag)) {
                    return new ModifyUserInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVIEWPREVIEW: {
                if ("layout/fragment_view_preview_0".equals(tag)) {
                    return new ImagePreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_preview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVIPCENTER: {
                if ("layout/fragment_vip_center_0".equals(tag)) {
                    return new VipRechargeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVIPPURCHASEORDER: {
                if ("layout/fragment_vip_purchase_order_0".equals(tag)) {
                    return new SwipeRecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_purchase_order is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMAIALBUM: {
                if ("layout/item_ai_album_0".equals(tag)) {
                    return new AlbumItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_album is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCONTINUOUSLOGINPOINTS: {
                if ("layout/item_continuous_login_points_0".equals(tag)) {
                    return new TaskItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_continuous_login_points is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDAILYTASKS: {
                if ("layout/item_daily_tasks_0".equals(tag)) {
                    return new TaskItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_tasks is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDRAWINGBOARD: {
                if ("layout/item_drawing_board_0".equals(tag)) {
                    return new BoardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_drawing_board is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDRAWINGBOARDFOLDER: {
                if ("layout/item_drawing_board_folder_0".equals(tag)) {
                    return new DrawingBoardFolderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_drawing_board_folder is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDRAWINGBOARDOPUS: {
                if ("layout/item_drawing_board_opus_0".equals(tag)) {
                    return new OpusDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_drawing_board_opus is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFOLLOWME: {
                if ("layout/item_follow_me_0".equals(tag)) {
                    return new FollowItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_follow_me is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFOLLOWOFADAPTER: {
                if ("layout/item_follow_of_adapter_0".equals(tag)) {
                    return new AuthorInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_follow_of_adapter is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMIMAGEVIEW: {
                if ("layout/item_imageview_0".equals(tag)) {
                    return new ImageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_imageview is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMIMGGENERATEINFOVIEW: {
                if ("layout/item_img_generate_info_view_0".equals(tag)) {
                    return new KeySymbolsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_img_generate_info_view is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMENUBUTTON: {
                if ("layout/item_menu_button_0".equals(tag)) {
                    return new SpeedPointsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_menu_button is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMODIFYUSERINFO: {
                if ("layout/item_modify_userinfo_0".equals(tag)) {
                    return new DividedTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_modify_userinfo is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMNOTIFICATIONLIST: {
                if ("layout/item_notification_list_0".equals(tag)) {
                    return new ItemNotificationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMOFFICIALINFO: {
                if ("layout/item_official_info_0".equals(tag)) {
                    return new ExpandableContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_official_info is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPHOTOLIST: {
                if ("layout/item_photo_list_0".equals(tag)) {
                    return new AlbumHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo_list is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRECEIVEDLIKES: {
                if ("layout/item_received_likes_0".equals(tag)) {
                    return new OpusItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_received_likes is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRULEDIALOG: {
                if ("layout/item_rule_dialog_0".equals(tag)) {
                    return new TitlePointsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rule_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMUSERMENU: {
                if ("layout/item_user_menu_0".equals(tag)) {
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_menu is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIPPERMISSION: {
                if ("layout/item_vip_permission_0".equals(tag)) {
                    return new PermissionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_permission is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIPPRICE: {
                if ("layout/item_vip_price_0".equals(tag)) {
                    return new PurchaseItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIPRECHARGERECORD: {
                if ("layout/item_vip_recharge_record_0".equals(tag)) {
                    return new RechargeRecordItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_recharge_record is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTADVANCESETTINGVIEW: {
                if ("layout/layout_advance_setting_view_0".equals(tag)) {
                    return new LayoutAdvanceSettingViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_advance_setting_view is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTBASICSETTINGVIEW: {
                if ("layout/layout_basic_setting_view_0".equals(tag)) {
                    return new BasicInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_basic_setting_view is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTIMG2IMAGEPROMPT: {
                if ("layout/layout_img_2_image_prompt_0".equals(tag)) {
                    return new GallerySelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_img_2_image_prompt is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTINTELLIGENTSETTINGVIEW: {
                if ("layout/layout_intelligent_setting_view_0".equals(tag)) {
                    return new IntelligentPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_intelligent_setting_view is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTLOADINGDIALOG: {
                if ("layout/layout_loading_dialog_0".equals(tag)) {
                    return new LoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
            }
            // SingleTextBinding is built from a View array here, just as in the View[] overload,
            // so the lone root view is wrapped in a new one-element array.
            case LAYOUT_LAYOUTPRIVACYPOLICYVIEW: {
                if ("layout/layout_privacy_policy_view_0".equals(tag)) {
                    return new SingleTextBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_privacy_policy_view is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTPROMPTBOTTOMVIEW: {
                if ("layout/layout_prompt_bottom_view_0".equals(tag)) {
                    return new RobotPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_prompt_bottom_view is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTSAMPLERVIEW: {
                if ("layout/layout_sampler_view_0".equals(tag)) {
                    return new SamplerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sampler_view is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTUSERHOMEINFOSTATISTICS: {
                if ("layout/layout_user_home_info_statistics_0".equals(tag)) {
                    return new UserHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_home_info_statistics is invalid. Received: " + tag);
            }
            // Index 100 is the last case in this method: (100 - 1) / 50 = 1.
            case LAYOUT_LAYOUTUSERHOMEITEMINFOSTATISTICS: {
                if ("layout/layout_user_home_item_info_statistics_0".equals(tag)) {
                    return new TextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_home_item_info_statistics is invalid. Received: " + tag);
            }
        }
        // Returns null for an index with no case in 51–100. Every index in that range has a case
        // here, so this is reached only for an index from another block.
        return null;
    }

    /**
     * Handles the remaining indices 101 through 119 with the same tag-equals-then-construct
     * pattern. Its switch holds nineteen cases, one per index. An unmatched index returns null,
     * and a mismatched tag throws.
     */
    public final ViewDataBinding bindGroupThree(DataBindingComponent component, View view, int localizedLayoutId,
            final Object tag) {
        switch(localizedLayoutId) {
            // (101 - 1) / 50 = 2 routes the first index past 100 here.
            case LAYOUT_POPUPWINDOWLISTVIEW: {
                if ("layout/popup_window_list_view_0".equals(tag)) {
                    return new ListViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_window_list_view is invalid. Received: " + tag);
            }
            case LAYOUT_SQUAREGALLERYTABVIEW: {
                if ("layout/square_gallery_tab_view_0".equals(tag)) {
                    return new TitleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for square_gallery_tab_view is invalid. Received: " + tag);
            }
            case LAYOUT_SQUAREIMAGEITEM: {
                if ("layout/square_image_item_0".equals(tag)) {
                    return new OpusDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for square_image_item is invalid. Received: " + tag);
            }
            case LAYOUT_SQUAREIMAGEITEMV2: {
                if ("layout/square_image_item_v2_0".equals(tag)) {
                    return new OpusDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for square_image_item_v2 is invalid. Received: " + tag);
            }
            // The three common header layouts, indices 105 to 107, each get a different binding
            // class: ViewCommonHeaderBinding, TabLayoutBinding and VisibilityItemBinding.
            case LAYOUT_VIEWCOMMONHEADER: {
                if ("layout/view_common_header_0".equals(tag)) {
                    return new ViewCommonHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_common_header is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWCOMMONHEADER2: {
                if ("layout/view_common_header2_0".equals(tag)) {
                    return new TabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_common_header2 is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWCOMMONHEADER3: {
                if ("layout/view_common_header3_0".equals(tag)) {
                    return new VisibilityItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_common_header3 is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWPURCHASEPRICELIST: {
                if ("layout/view_purchase_price_list_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_purchase_price_list is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWRECHARGECOMMIT: {
                if ("layout/view_recharge_commit_0".equals(tag)) {
                    return new RechargeProtocolBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_recharge_commit is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTASKCENTERCONTINOUSLOGIN: {
                if ("layout/view_task_center_continous_login_0".equals(tag)) {
                    return new RecyclerScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_continous_login is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTASKCENTERDAILYTASKS: {
                if ("layout/view_task_center_daily_tasks_0".equals(tag)) {
                    return new DailyTasksBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_daily_tasks is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTASKCENTERHEADER: {
                if ("layout/view_task_center_header_0".equals(tag)) {
                    return new ViewTaskCenterHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_header is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWUPLOADORIGINPIC: {
                if ("layout/view_upload_origin_pic_0".equals(tag)) {
                    return new PhotoUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_upload_origin_pic is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWUSERHEADER: {
                if ("layout/view_user_header_0".equals(tag)) {
                    return new UserHeaderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_header is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWUSERMEMBER: {
                if ("layout/view_user_member_0".equals(tag)) {
                    return new MemberBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_member is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWUSERUSERINFO: {
                if ("layout/view_user_userinfo_0".equals(tag)) {
                    return new UserInfoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_userinfo is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWVIPPERMISSIONLIST: {
                if ("layout/view_vip_permission_list_0".equals(tag)) {
                    return new ListContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vip_permission_list is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWVIPUSERINFO: {
                if ("layout/view_vip_userinfo_0".equals(tag)) {
                    return new UserProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vip_userinfo is invalid. Received: " + tag);
            }
            // Index 119 is the highest: (119 - 1) / 50 = 2. It gets ViewWheelDatePickerBinding, a
            // separate class from the WheelDatePickerBinding that bindGroupOne uses for
            // dialog_layout_picker_birth.
            case LAYOUT_VIEWWHEELDATEPICKER: {
                if ("layout/view_wheel_date_picker_0".equals(tag)) {
                    return new ViewWheelDatePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_wheel_date_picker is invalid. Received: " + tag);
            }
        }
        // Returns null for an index with no case in 101–119; all nineteen currently have one.
        return null;
    }

    /**
     * Name table for binding-variable ids, read by convertBrIdToString. Ids run densely from 0 to
     * 45, with the names from id 1 onward in alphabetical order.
     */
    public static class BrIdMap {
        /**
         * Capacity 46 equals the number of entries put below, ids 0 through 45.
         */
        public static final SparseArray<String> nameById = new SparseArray<String>(46);
        static {
            // Id 0 maps to "_all", which comes before the alphabetical run that starts at 1.
            nameById.put(0, "_all");
            nameById.put(1, "avatarViewModel");
            nameById.put(2, "clickListener");
            nameById.put(3, "contentStr");
            nameById.put(4, "data");
            nameById.put(5, "days");
            nameById.put(6, "hdRepairVM");
            nameById.put(7, "homeViewModel");
            nameById.put(8, "imgDetailVM");
            nameById.put(9, "isAdvanced");
            nameById.put(10, "isCheckProtocol");
            nameById.put(11, "isEditing");
            nameById.put(12, "isFromSquare");
            nameById.put(13, "isLoadingDetail");
            nameById.put(14, "isOwnerHome");
            nameById.put(15, "isShowMigrateBtn");
            nameById.put(16, "isShowProgress");
            nameById.put(17, "isSuccess");
            // preViewVM (27) and previewVM (28) differ only in letter case and are two separate
            // ids. convertBrIdToString returns whichever spelling belongs to the id it is given.
            nameById.put(18, "loginVM");
            nameById.put(19, "mainViewModel");
            nameById.put(20, "myClick");
            nameById.put(21, "name");
            nameById.put(22, "negativePromptText");
            nameById.put(23, "nickNameTips");
            nameById.put(24, "numberStr");
            nameById.put(25, "points");
            nameById.put(26, "position");
            nameById.put(27, "preViewVM");
            nameById.put(28, "previewVM");
            nameById.put(29, "record");
            nameById.put(30, "selected");
            nameById.put(31, "showAskLayout");
            nameById.put(32, "showRedPoint");
            nameById.put(33, "showTitleImg");
            nameById.put(34, "sortName1");
            nameById.put(35, "sortName2");
            nameById.put(36, "srcCompatRes");
            nameById.put(37, "subName");
            nameById.put(38, "textHint");
            nameById.put(39, "textNickName");
            nameById.put(40, "textUtil");
            nameById.put(41, "title");
            nameById.put(42, "titleStr");
            nameById.put(43, "url");
            nameById.put(44, "viewmodel");
            // Id 45 is the last entry, so 46 and above fall outside the table and convert to null.
            nameById.put(45, "vmModifyUI");
        }
    }

    /**
     * Tag-to-resource table used by getLayoutId, the reverse of what the bindGroup cases check.
     * Each tag string here is the exact literal that one case compares against. A tag changed in a
     * case but not here, or the reverse, makes the two directions disagree for that layout.
     */
    public static class LayoutTagMap {
        /**
         * Keyed by the full tag string and read only through get in getLayoutId. The capacity
         * argument of 119 equals the number of layouts.
         */
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(119);
        static {
            // Entries follow the same alphabetical order as the LAYOUT_ constants. Each tag is
            // formed as "layout/" plus the layout name plus "_0", and it resolves to the same
            // R.layout id used in layoutIndexByResId.
            layoutIdByTag.put("layout/activity_chat_0", R.layout.activity_chat);
            layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
            layoutIdByTag.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutIdByTag.put("layout/chat_template_view_0", R.layout.chat_template_view);
            layoutIdByTag.put("layout/custom_toast_view_0", R.layout.custom_toast_view);
            layoutIdByTag.put("layout/dialog_layout_common_0", R.layout.dialog_layout_common);
            layoutIdByTag.put("layout/dialog_layout_common_single_button_0", R.layout.dialog_layout_common_single_button);
            layoutIdByTag.put("layout/dialog_layout_delete_board_0", R.layout.dialog_layout_delete_board);
            layoutIdByTag.put("layout/dialog_layout_migrate_to_folder_0", R.layout.dialog_layout_migrate_to_folder);
            layoutIdByTag.put("layout/dialog_layout_picker_birth_0", R.layout.dialog_layout_picker_birth);
            layoutIdByTag.put("layout/dialog_layout_picker_sex_0", R.layout.dialog_layout_picker_sex);
            layoutIdByTag.put("layout/dialog_layout_points_rule_0", R.layout.dialog_layout_points_rule);
            layoutIdByTag.put("layout/dialog_recharge_result_0", R.layout.dialog_recharge_result);
            layoutIdByTag.put("layout/empty_view_center_list_0", R.layout.empty_view_center_list);
            layoutIdByTag.put("layout/empty_view_of_drawboard_list_0", R.layout.empty_view_of_drawboard_list);
            layoutIdByTag.put("layout/face_template_view_0", R.layout.face_template_view);
            layoutIdByTag.put("layout/footer_view_clear_red_dot_0", R.layout.footer_view_clear_red_dot);
            layoutIdByTag.put("layout/fragment_about_0", R.layout.fragment_about);
            layoutIdByTag.put("layout/fragment_ai_album_0", R.layout.fragment_ai_album);
            layoutIdByTag.put("layout/fragment_community_0", R.layout.fragment_community);
            layoutIdByTag.put("layout/fragment_creator_0", R.layout.fragment_creator);
            layoutIdByTag.put("layout/fragment_crop_image_0", R.layout.fragment_crop_image);
            layoutIdByTag.put("layout/fragment_divine_0", R.layout.fragment_divine);
            layoutIdByTag.put("layout/fragment_drawing_board_0", R.layout.fragment_drawing_board);
            layoutIdByTag.put("layout/fragment_drawing_board_creator_0", R.layout.fragment_drawing_board_creator);
            layoutIdByTag.put("layout/fragment_drawing_board_opus_list_0", R.layout.fragment_drawing_board_opus_list);
            layoutIdByTag.put("layout/fragment_face_product_0", R.layout.fragment_face_product);
            layoutIdByTag.put("layout/fragment_follow_fans_0", R.layout.fragment_follow_fans);
            layoutIdByTag.put("layout/fragment_follow_me_list_0", R.layout.fragment_follow_me_list);
            layoutIdByTag.put("layout/fragment_follows_list_0", R.layout.fragment_follows_list);
            layoutIdByTag.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
            layoutIdByTag.put("layout/fragment_gallery_viewpager_item_0", R.layout.fragment_gallery_viewpager_item);
            layoutIdByTag.put("layout/fragment_hd_img_processing_0", R.layout.fragment_hd_img_processing);
            layoutIdByTag.put("layout/fragment_image_compare_0", R.layout.fragment_image_compare);
            layoutIdByTag.put("layout/fragment_image_generate_0", R.layout.fragment_image_generate);
            layoutIdByTag.put("layout/fragment_image_share_0", R.layout.fragment_image_share);
            layoutIdByTag.put("layout/fragment_image_to_image_0", R.layout.fragment_image_to_image);
            layoutIdByTag.put("layout/fragment_img_generate_info_0", R.layout.fragment_img_generate_info);
            layoutIdByTag.put("layout/fragment_login_0", R.layout.fragment_login);
            layoutIdByTag.put("layout/fragment_main_0", R.layout.fragment_main);
            layoutIdByTag.put("layout/fragment_modify_avatar_0", R.layout.fragment_modify_avatar);
            layoutIdByTag.put("layout/fragment_modify_userinfo_0", R.layout.fragment_modify_userinfo);
            layoutIdByTag.put("layout/fragment_notification_msg_0", R.layout.fragment_notification_msg);
            layoutIdByTag.put("layout/fragment_official_info_0", R.layout.fragment_official_info);
            layoutIdByTag.put("layout/fragment_opus_0", R.layout.fragment_opus);
            layoutIdByTag.put("layout/fragment_photo_list_0", R.layout.fragment_photo_list);
            layoutIdByTag.put("layout/fragment_points_center_0", R.layout.fragment_points_center);
            layoutIdByTag.put("layout/fragment_points_record_0", R.layout.fragment_points_record);
            layoutIdByTag.put("layout/fragment_prompt_0", R.layout.fragment_prompt);
            layoutIdByTag.put("layout/fragment_question_0", R.layout.fragment_question);
            layoutIdByTag.put("layout/fragment_received_likes_0", R.layout.fragment_received_likes);
            layoutIdByTag.put("layout/fragment_robot_prompt_0", R.layout.fragment_robot_prompt);
            layoutIdByTag.put("layout/fragment_settings_0", R.layout.fragment_settings);
            layoutIdByTag.put("layout/fragment_square_img_detail_layout_0", R.layout.fragment_square_img_detail_layout);
            layoutIdByTag.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
            layoutIdByTag.put("layout/fragment_template_0", R.layout.fragment_template);
            layoutIdByTag.put("layout/fragment_template_face_0", R.layout.fragment_template_face);
            layoutIdByTag.put("layout/fragment_text_to_image_0", R.layout.fragment_text_to_image);
            layoutIdByTag.put("layout/fragment_text_to_image_create_0", R.layout.fragment_text_to_image_create);
            layoutIdByTag.put("layout/fragment_text_to_image_preview_0", R.layout.fragment_text_to_image_preview);
            layoutIdByTag.put("layout/fragment_toolbox_0", R.layout.fragment_toolbox);
            layoutIdByTag.put("layout/fragment_toolbox_album_0", R.layout.fragment_toolbox_album);
            layoutIdByTag.put("layout/fragment_user_0", R.layout.fragment_user);
            layoutIdByTag.put("layout/fragment_user_agreement_0", R.layout.fragment_user_agreement);
            layoutIdByTag.put("layout/fragment_user_home_0", R.layout.fragment_user_home);
            layoutIdByTag.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
            layoutIdByTag.put("layout/fragment_view_preview_0", R.layout.fragment_view_preview);
            layoutIdByTag.put("layout/fragment_vip_center_0", R.layout.fragment_vip_center);
            layoutIdByTag.put("layout/fragment_vip_purchase_order_0", R.layout.fragment_vip_purchase_order);
            layoutIdByTag.put("layout/item_ai_album_0", R.layout.item_ai_album);
            layoutIdByTag.put("layout/item_continuous_login_points_0", R.layout.item_continuous_login_points);
            layoutIdByTag.put("layout/item_daily_tasks_0", R.layout.item_daily_tasks);
            layoutIdByTag.put("layout/item_drawing_board_0", R.layout.item_drawing_board);
            layoutIdByTag.put("layout/item_drawing_board_folder_0", R.layout.item_drawing_board_folder);
            layoutIdByTag.put("layout/item_drawing_board_opus_0", R.layout.item_drawing_board_opus);
            layoutIdByTag.put("layout/item_follow_me_0", R.layout.item_follow_me);
            layoutIdByTag.put("layout/item_follow_of_adapter_0", R.layout.item_follow_of_adapter);
            layoutIdByTag.put("layout/item_imageview_0", R.layout.item_imageview);
            layoutIdByTag.put("layout/item_img_generate_info_view_0", R.layout.item_img_generate_info_view);
            layoutIdByTag.put("layout/item_menu_button_0", R.layout.item_menu_button);
            layoutIdByTag.put("layout/item_modify_userinfo_0", R.layout.item_modify_userinfo);
            layoutIdByTag.put("layout/item_notification_list_0", R.layout.item_notification_list);
            layoutIdByTag.put("layout/item_official_info_0", R.layout.item_official_info);
            layoutIdByTag.put("layout/item_photo_list_0", R.layout.item_photo_list);
            layoutIdByTag.put("layout/item_received_likes_0", R.layout.item_received_likes);
            layoutIdByTag.put("layout/item_rule_dialog_0", R.layout.item_rule_dialog);
            layoutIdByTag.put("layout/item_user_menu_0", R.layout.item_user_menu);
            layoutIdByTag.put("layout/item_vip_permission_0", R.layout.item_vip_permission);
            layoutIdByTag.put("layout/item_vip_price_0", R.layout.item_vip_price);
            layoutIdByTag.put("layout/item_vip_recharge_record_0", R.layout.item_vip_recharge_record);
            layoutIdByTag.put("layout/layout_advance_setting_view_0", R.layout.layout_advance_setting_view);
            layoutIdByTag.put("layout/layout_basic_setting_view_0", R.layout.layout_basic_setting_view);
            layoutIdByTag.put("layout/layout_img_2_image_prompt_0", R.layout.layout_img_2_image_prompt);
            layoutIdByTag.put("layout/layout_intelligent_setting_view_0", R.layout.layout_intelligent_setting_view);
            layoutIdByTag.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
            // The privacy policy tag is listed like every other, so getLayoutId resolves it even
            // though binding that layout always goes through an array-based constructor.
            layoutIdByTag.put("layout/layout_privacy_policy_view_0", R.layout.layout_privacy_policy_view);
            layoutIdByTag.put("layout/layout_prompt_bottom_view_0", R.layout.layout_prompt_bottom_view);
            layoutIdByTag.put("layout/layout_sampler_view_0", R.layout.layout_sampler_view);
            layoutIdByTag.put("layout/layout_user_home_info_statistics_0", R.layout.layout_user_home_info_statistics);
            layoutIdByTag.put("layout/layout_user_home_item_info_statistics_0", R.layout.layout_user_home_item_info_statistics);
            layoutIdByTag.put("layout/popup_window_list_view_0", R.layout.popup_window_list_view);
            layoutIdByTag.put("layout/square_gallery_tab_view_0", R.layout.square_gallery_tab_view);
            layoutIdByTag.put("layout/square_image_item_0", R.layout.square_image_item);
            layoutIdByTag.put("layout/square_image_item_v2_0", R.layout.square_image_item_v2);
            layoutIdByTag.put("layout/view_common_header_0", R.layout.view_common_header);
            layoutIdByTag.put("layout/view_common_header2_0", R.layout.view_common_header2);
            layoutIdByTag.put("layout/view_common_header3_0", R.layout.view_common_header3);
            layoutIdByTag.put("layout/view_purchase_price_list_0", R.layout.view_purchase_price_list);
            layoutIdByTag.put("layout/view_recharge_commit_0", R.layout.view_recharge_commit);
            layoutIdByTag.put("layout/view_task_center_continous_login_0", R.layout.view_task_center_continous_login);
            layoutIdByTag.put("layout/view_task_center_daily_tasks_0", R.layout.view_task_center_daily_tasks);
            layoutIdByTag.put("layout/view_task_center_header_0", R.layout.view_task_center_header);
            layoutIdByTag.put("layout/view_upload_origin_pic_0", R.layout.view_upload_origin_pic);
            layoutIdByTag.put("layout/view_user_header_0", R.layout.view_user_header);
            layoutIdByTag.put("layout/view_user_member_0", R.layout.view_user_member);
            layoutIdByTag.put("layout/view_user_userinfo_0", R.layout.view_user_userinfo);
            layoutIdByTag.put("layout/view_vip_permission_list_0", R.layout.view_vip_permission_list);
            layoutIdByTag.put("layout/view_vip_userinfo_0", R.layout.view_vip_userinfo);
            // The last of 119 entries; any tag not listed here makes getLayoutId return 0.
            layoutIdByTag.put("layout/view_wheel_date_picker_0", R.layout.view_wheel_date_picker);
        }
    }
}
