/*
 * Holds string constants shared across the app: the server base URL, the preference file name, and
 * a long set of names whose values equal their own identifiers. Because the values are plain
 * strings, code that reads and code that writes with the same name agree only while the value
 * stays identical, character for character and in the same case.
 */
package com.lorreza.money.pytm.utils;

public class Constants {

    /**
     * Ends in a slash, which Retrofit requires of a base URL; the relative paths in WebServices
     * resolve beneath it, so signin/users/users_post/ becomes this URL followed by that path.
     */
    public static final String BaseURL = "https://server.example/a1/quickearn_money/";


    /**
     * PreferenceHelper opens its SharedPreferences file under this name on every read and write,
     * so changing it leaves values stored earlier in the file with the old name, out of reach.
     */
    public static final String APP_PREFERENCE_NAME = "SpinnerRollsharedpreferance";


    /**
     * From here on each value is identical to its identifier; names such as Click_Block_TIme and
     * vocuballary must be kept exactly as written, since the value is matched exactly, case
     * included.
     */
    public static final String Wifi_Status = "Wifi_Status";
    public static final String Paytm_No = "Paytm_No";
    public static final String Paypal_Id = "Paypal_Id";
    public static final String Click_Block_TIme = "Click_Block_TIme";

    public static final String app_install_verify = "app_install_verify";
    public static final String video_show = "video_show";
    public static final String rating_done = "rating_done";
    public static final String vocuballary = "vocuballary";
    public static final String install_duration = "install_duration";
    public static final String start_app_id = "start_app_id";

    /**
     * Names in this block come in pairs sharing a prefix, one ending in _visible and one in
     * _limit; parent_code_verify also appears on its own without either suffix.
     */
    public static final String spin_visible = "spin_visible";
    public static final String spin_limit = "spin_limit";
    public static final String daily_checkin_visible = "daily_checkin_visible";
    public static final String daily_checkin_limit = "daily_checkin_limit";
    public static final String video_show_visible = "video_show_visible";
    public static final String video_show_limit = "video_show_limit";
    public static final String rating_done_visible = "rating_done_visible";
    public static final String rating_done_limit = "rating_done_limit";
    public static final String install_application_visible = "install_application_visible";
    public static final String install_application_limit = "install_application_limit";
    public static final String quiz_visible = "quiz_visible";
    public static final String quiz_limit = "quiz_limit";
    public static final String fb_sharing_visible = "fb_sharing_visible";
    public static final String fb_sharing_limit = "fb_sharing_limit";
    public static final String whatsapp_share_visible = "whatsapp_share_visible";
    public static final String whatsapp_share_limit = "whatsapp_share_limit";
    public static final String youtube_subscriber_visible = "youtube_subscriber_visible";
    public static final String youtube_subscriber_limit = "youtube_subscriber_limit";
    public static final String parent_code_verify = "parent_code_verify";
    public static final String parent_code_verify_limit = "parent_code_verify_limit";
    public static final String parent_code_verify_visible = "parent_code_verify_visible";
    public static final String vocuballary_visible = "vocuballary_visible";
    public static final String vocuballary_limit = "vocuballary_limit";

    public static final String daily_check_in = "daily_check_in";
    public static final String whats_app_share = "whats_app_share";
    public static final String whats_app_share_point = "whats_app_share_point";
    public static final String spin = "spin";
    public static final String spin_value = "spin_value";
    public static final String you_tube_subscriber = "you_tube_subscriber";
    public static final String ad_mob_banner = "ad_mob_banner";
    public static final String parent_point_visible = "parent_point_visible";
    public static final String parent_code_point_value = "parent_code_point_value";
    public static final String quiz = "quiz";
    public static final String fb_share = "fb_share";
    public static final String parent_Point_limit = "parent_Point_limit";
    public static final String ad_mob_ful_screen = "ad_mob_ful_screen";
    public static final String admob_native = "admob_native";
    public static final String add_id = "add_id";

    public static final String sdk_id = "sdk_id";
    public static final String add_mob_video_id = "add_mob_video_id";
    public static final String id = "id";
    public static final String status = "status";
    public static final String net_balance = "net_balance";
    public static final String redeem_balance = "redeem_balance";
    public static final String totalbalance = "totalbalance";
    public static final String user_unique_id = "user_unique_id";
    public static final String firstName = "firstName";
    public static final String lastName = "lastName";
    public static final String mailId = "mailId";
    public static final String parent_got_point = "parent_got_point";
    public static final String password = "password";
    public static final String date_created = "date_created";
    public static final String date_modified = "date_modified";
    public static final String created_at = "created_at";
    public static final String token = "token";
    public static final String tag_setting_id = "tag_setting_id";
    public static final String mobileNo = "mobileNo";
    public static final String userInvitationCode = "userInvitationCode";
    public static final String userParentCode = "userParentCode";
    public static final String Game_Mode = "Game_Mode";
    /**
     * IS_LOGIN is the one constant whose value differs from its identifier: it holds Login, with a
     * capital L, and that string, not IS_LOGIN, is what gets matched.
     */
    public static final String IS_LOGIN = "Login";
    public static final String Token_id = "Token_id";
    public static final String unique_flag_id = "unique_flag_id";
    public static final String app_setting_id = "app_setting_id";
    /**
     * unique_id, user_unique_id and unique_flag_id are three different strings, so swapping one
     * for another reads or writes a different entry.
     */
    public static final String unique_id = "unique_id";

    public static final String app_share_link = "app_share_link";
    public static final String today_offer_msg = "today_offer_msg";
    public static final String taskMessage = "taskMessage";
    public static final String todayRedeemTask = "todayRedeemTask";
    public static final String todays_task = "todays_task";

    public static final String mobile_status = "mobile_status";
    public static final String email_status = "email_status";
    public static final String t_mobile_no = "t_mobile_no";
    public static final String country = "country";
    public static final String last = "last";
    public static final String block_status = "block_status";
    public static final String privacy_policy = "privacy_policy";
    public static final String wapp_support = "wapp_support";
    public static final String terms_and_conditions = "terms_and_conditions";
    public static final String app_update = "app_update";
    public static final String app_update_msg = "app_update_msg";
    public static final String app_update_link = "app_update_link";
    public static final String app_maintainance = "app_maintainance";
    public static final String app_maintainance_msg = "app_maintainance_msg";
    public static final String click_ad = "click_ad";
    /**
     * These four use camel case while most neighbours use underscores; the case is part of the
     * value, so deviceid would not match deviceId.
     */
    public static final String deviceId = "deviceId";
    public static final String androidId = "androidId";
    public static final String imeiAdd = "imeiAdd";
    public static final String ipAdd = "ipAdd";
    public static final String youtube_channel_link = "youtube_channel_link";
    /**
     * Follows the same _visible and _limit pairing as the block above.
     */
    public static final String friends_redeem_visible = "friends_redeem_visible";
    public static final String friends_redeem_limit = "friends_redeem_limit";
}
