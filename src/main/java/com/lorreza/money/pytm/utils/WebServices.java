/*
 * Declares the server's HTTP endpoints for Retrofit: each method becomes a form-encoded POST to a
 * path relative to the base URL given to the Retrofit builder, and Gson turns the JSON reply into
 * the model type named in the Call. Most methods take a map whose entries are sent as form fields;
 * two send a single first_name field. A Call runs once through execute or enqueue; repeating a
 * request needs clone.
 */
package com.lorreza.money.pytm.utils;

import com.lorreza.money.pytm.models.EasyBite_CreditHistory_Example;
import com.lorreza.money.pytm.models.EasyBite_Example;
import com.lorreza.money.pytm.models.EasyBite_FAQ_Example;
import com.lorreza.money.pytm.models.EasyBite_Forgot_Example;
import com.lorreza.money.pytm.models.EasyBite_FriendList_Example;
import com.lorreza.money.pytm.models.EasyBite_Giftcard_Example;
import com.lorreza.money.pytm.models.EasyBite_GoogleApp_Example;
import com.lorreza.money.pytm.models.EasyBite_Quiz_Example;
import com.lorreza.money.pytm.models.EasyBite_RedeemHistory_Example;
import com.lorreza.money.pytm.models.EasyBite_Redeem_Example;
import com.lorreza.money.pytm.models.EasyBite_ResetPass_Example;
import com.lorreza.money.pytm.models.EasyBite_Spin_Example;
import com.lorreza.money.pytm.models.EasyBite_SupportHistory_Example;
import com.lorreza.money.pytm.models.EasyBite_Support_Example;
import com.lorreza.money.pytm.models.EasyBite_Tnc_Example;
import com.lorreza.money.pytm.models.EasyBite_VerifyEarn_Example;
import com.lorreza.money.pytm.models.Mmof_Updatenumber_Example;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebServices {
    /**
     * FieldMap sends every entry of params as a form field; Retrofit refuses a null map or a null
     * key, so callers must build the map fully before calling.
     */
    @FormUrlEncoded
    @POST("signin/users/users_post/")
    Call<EasyBite_Example> Login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userauthentication/users/users_post/")
    Call<EasyBite_Example> Registration(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("redeem/users/users_post/")
    Call<EasyBite_Redeem_Example> SendRedeemRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("spinwin/users/users_post/")
    Call<EasyBite_Spin_Example> GetDailySpin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("tagpoint_history/users/users_post/")
    Call<EasyBite_CreditHistory_Example> GetCreditHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("redeemhistory/users/users_post/")
    Call<EasyBite_RedeemHistory_Example> GetGiftVoucherHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("support/users/users_post/")
    Call<EasyBite_Support_Example> SendSupport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("quizwin/users/users_post/")
    Call<EasyBite_Quiz_Example> Getquizwin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usersforgot/users/users_post/")
    Call<EasyBite_Forgot_Example> FORGOT_PASSWORD_CALL(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("resetpassword/users/users_post/")
    Call<EasyBite_ResetPass_Example> RESET_PASS_WORD_CALL(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("support_history/users/users_post/")
    Call<EasyBite_SupportHistory_Example> getSupport(@FieldMap Map<String, String> params);

    /**
     * With a single Field the body is just first_name and its URL-encoded value; a null value is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("generalsettings/users/users_post/")
    Call<EasyBite_Tnc_Example> TandC(@Field("first_name") String first_name);

    /**
     * This path has no trailing slash and ends in user_post, so it resolves to the base URL
     * followed by Faq/users/user_post exactly, capital F included.
     */
    @FormUrlEncoded
    @POST("Faq/users/user_post")
    Call<EasyBite_FAQ_Example> RegistrationHelp(@Field("first_name") String first_name);

    /**
     * Its reply is read as Mmof_Updatenumber_Example, the one model here outside the EasyBite_
     * series.
     */
    @FormUrlEncoded
    @POST("updatenumber/users/users_post/")
    Call<Mmof_Updatenumber_Example> UpdateNumber(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("package/users/users_post/")
    Call<EasyBite_GoogleApp_Example> getAppinstall(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("parentpoint/users/users_post/")
    Call<EasyBite_VerifyEarn_Example> Verify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("myfriend/users/users_post/")
    Call<EasyBite_FriendList_Example> GetFriendList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("giftcard/users/users_post/")
    Call<EasyBite_Giftcard_Example> GetVoucherlist(@FieldMap Map<String, String> params);



}
