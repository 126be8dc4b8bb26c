/*
 * Shows the app's main menu: six clickable cards with images, a banner ad, and a login call each
 * time the view is built. onCreateView binds the cards and starts Login. Login sends the stored
 * credentials and, on success, writes the user, token, balance, tag, ad, app-setting and flag
 * values into PreferenceHelper. onClick later reads some of these values to decide whether a card
 * may open. Every card navigates by writing the shared static MainActivity.fragmentManager and
 * MainActivity.fragment and replacing R.id.container, after first showing the shared
 * MainActivity.mInterstitialAd when one is loaded.
 */
package com.lorreza.money.pytm.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for all six cards itself, so onClick must switch on the view id; a new card needs
 * both a setOnClickListener call in onCreateView and a case in that switch.
 */
public class Fragment_Menu extends Fragment implements View.OnClickListener {
    /**
     * Banner created in code on every onCreateView and released in onDestroy; it is not declared
     * in the layout, only added to the adView container at runtime.
     */
    AdView mAdView;
    LinearLayout linearLayout;
    /**
     * Created only when Login actually sends a request, so it stays null when the device is
     * offline; each network callback dismisses it.
     */
    ProgressDialog pd = null;
    /**
     * Cards whose ids the onClick switch dispatches on; each one opens a different fragment in
     * R.id.container.
     */
    CardView gmae, spingame, todayoffer, invite, Redeem, Redeemhistory;
    /**
     * Image slots on the cards, each filled by Glide with a bundled drawable in onCreateView.
     */
    ImageView spinimg , offerimg ,inviteimg,redeemimg,historyimg,gameimg;


    /**
     * Runs every time the menu view is created, so the login request and the banner load repeat
     * each time the user comes back to this screen, not once per app start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        spinimg = view.findViewById(R.id.spinimg);
        offerimg= view.findViewById(R.id.offerimg);
        inviteimg = view.findViewById(R.id.inviteimg);
        redeemimg = view.findViewById(R.id.redeemimg);
        historyimg = view.findViewById(R.id.historyimg);
        gameimg =view.findViewById(R.id.gameimg);
        todayoffer = view.findViewById(R.id.todayoffer);
        spingame = view.findViewById(R.id.spingame);
        gmae = view.findViewById(R.id.gmae);
        invite = view.findViewById(R.id.invite);
        Redeem = view.findViewById(R.id.Redeem);
        Redeemhistory = view.findViewById(R.id.Redeemhistory);
        todayoffer.setOnClickListener(this);
        spingame.setOnClickListener(this);
        gmae.setOnClickListener(this);
        invite.setOnClickListener(this);
        Redeem.setOnClickListener(this);
        Redeemhistory.setOnClickListener(this);

        // Each load decodes a local drawable resource, not a remote image; the logo placeholder
        // shows until Glide has the bitmap ready for the ImageView.
        Glide.with(getActivity())
                .load(R.drawable.spinner)
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(spinimg);
        Glide.with(getActivity())
                .load(R.drawable.installapp)
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(offerimg);
        Glide.with(getActivity())
                .load(R.drawable.guess)
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(gameimg);
        Glide.with(getActivity())
                .load(R.drawable.invite)
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(inviteimg);
        Glide.with(getActivity())
                .load(R.drawable.redeem)
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(redeemimg);
        Glide.with(getActivity())
                .load(R.drawable.redeemhistory)
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(historyimg);

        // The banner's ad unit id is read here before Login runs, so it uses whatever
        // ad_mob_banner value an earlier successful login cached. The value Login writes in this
        // pass only takes effect the next time the view is created; on a first run the key falls
        // back to an empty string.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);
        // The layout provides only a LinearLayout with id adView as a container; the AdView is
        // appended to it, and adding two ads would require two addView calls.
        linearLayout = view.findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        // Called last so that every field and listener is bound before the asynchronous request
        // can call back and show dialogs.
        Login();
        return view;

    }


    /**
     * Builds the login body from four cached keys. Any key never stored is sent as an empty
     * string. A successful login writes mailId, mobileNo, deviceId and password again from the
     * server reply, so the next call sends the server's values.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("mailId", PreferenceHelper.getString("mailId", ""));
        map.put("mobileNo", PreferenceHelper.getString("mobileNo", ""));
        map.put("password", PreferenceHelper.getString("password", ""));
        map.put("deviceId", PreferenceHelper.getString("deviceId", ""));
        return map;

    }

    // Logs in with the stored credentials and caches the returned account, settings and ad ids.
    private void Login() {
        // When offline, no progress dialog is created and no request is sent; only the
        // connectivity alert is shown.
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user can't dismiss the spinner by tapping outside or pressing
            // back; only onResponse or onFailure closes it.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            // enqueue returns at once and Retrofit delivers the callbacks later on the Android
            // main thread, so this method finishes before any preference is written.
            ApiHandler.getApiService("https://api.example/a1/quickearn_money/").Login(
                    passParameter()
            ).enqueue(new Callback<EasyBite_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Example> call, Response<EasyBite_Example> response) {
                    // The reply can arrive after the fragment has been detached. Returning first
                    // avoids building an AlertDialog with a null activity, and also leaves the
                    // progress dialog undismissed in that case.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // Only HTTP 201 counts as a usable reply; every other status code goes to the
                    // else branch at the bottom.
                    if (response.code() == 201) {
                        Log.e("response", "" + response.body());
                        // Inside a 201 reply, the body's message must be exactly "successful"
                        // (case-sensitive) before anything is cached; any other text is shown to
                        // the user as is.
                        if (response.body().getMessage().equals("successful")) {
                            // The share link is cleared before the writes and stored again near
                            // the end of the app-setting block. If an exception stops the sequence
                            // partway, the key is left absent rather than holding the previous
                            // login's value.
                            PreferenceHelper.remove("app_share_link");
                            // User fields are copied one by one into string preferences under
                            // fixed keys; other screens read them back by these exact key strings,
                            // so renaming a key here breaks those reads.
                            PreferenceHelper.putString("id", response.body().getData().getUser().getId());
                            PreferenceHelper.putString("androidId", response.body().getData().getUser().getAndroidId());
                            PreferenceHelper.putString("deviceId", response.body().getData().getUser().getDeviceId());
                            PreferenceHelper.putString("firstName", response.body().getData().getUser().getFirstName());
                            PreferenceHelper.putString("ipAdd", response.body().getData().getUser().getIpAdd());
                            PreferenceHelper.putString("mailId", response.body().getData().getUser().getMailId());
                            PreferenceHelper.putString("mobileNo", response.body().getData().getUser().getMobileNo());
                            PreferenceHelper.putString("t_mobile_no", response.body().getData().getUser().gettMobileNo());
                            PreferenceHelper.putString("mobile_status", response.body().getData().getUser().getMobileStatus());
                            PreferenceHelper.putString("email_status", response.body().getData().getUser().getEmailStatus());
                            PreferenceHelper.putString("password", response.body().getData().getUser().getPassword());
                            PreferenceHelper.putString("unique_id", response.body().getData().getUser().getUniqueId());
                            PreferenceHelper.putString("userInvitationCode", response.body().getData().getUser().getUserInvitationCode());
                            PreferenceHelper.putString("userParentCode", response.body().getData().getUser().getUserParentCode());
                            PreferenceHelper.putString("block_status", response.body().getData().getUser().getBlockStatus());
                            PreferenceHelper.putString("created_at", response.body().getData().getUser().getCreatedAt());

                            // Token fields from the reply are stored under their own keys.
                            // Token_id and token differ only by prefix and case, so the two keys
                            // must not be confused.
                            PreferenceHelper.putString("Token_id", response.body().getData().getToken().getTokenId());
                            PreferenceHelper.putString("token", response.body().getData().getToken().getToken());
                            PreferenceHelper.putString("date_created", response.body().getData().getToken().getDateCreated());
                            PreferenceHelper.putString("date_modified", response.body().getData().getToken().getDateModified());
                            PreferenceHelper.putString("status", response.body().getData().getToken().getStatus());

                            // Balances are stored as strings exactly as the server sends them; any
                            // arithmetic elsewhere must parse them first.
                            PreferenceHelper.putString("user_unique_id", response.body().getData().getBalance().getUserUniqueId());
                            PreferenceHelper.putString("net_balance", response.body().getData().getBalance().getNetBalance());
                            PreferenceHelper.putString("redeem_balance", response.body().getData().getBalance().getRedeemBalance());
                            PreferenceHelper.putString("totalbalance", response.body().getData().getBalance().getTotalbalance());

                            // Tag settings come in visible/limit pairs per feature.
                            // install_application_limit, stored below, is the value onClick
                            // compares against app_install_verify.
                            PreferenceHelper.putString("tag_setting_id", response.body().getData().getTag().getTagSettingId());
                            PreferenceHelper.putString("daily_checkin_visible", response.body().getData().getTag().getDailyCheckinVisible());
                            PreferenceHelper.putString("daily_checkin_limit", response.body().getData().getTag().getDailyCheckinLimit());
                            PreferenceHelper.putString("fb_sharing_visible", response.body().getData().getTag().getFbSharingVisible());
                            PreferenceHelper.putString("fb_sharing_limit", response.body().getData().getTag().getFbSharingLimit());
                            PreferenceHelper.putString("whatsapp_share_visible", response.body().getData().getTag().getWhatsappShareVisible());
                            PreferenceHelper.putString("whatsapp_share_limit", response.body().getData().getTag().getWhatsappShareLimit());
                            PreferenceHelper.putString("rating_done_visible", response.body().getData().getTag().getRatingDoneVisible());
                            PreferenceHelper.putString("rating_done_limit", response.body().getData().getTag().getRatingDoneLimit());
                            PreferenceHelper.putString("friends_redeem_visible", response.body().getData().getTag().getFriendsRedeemVisible());
                            PreferenceHelper.putString("friends_redeem_limit", response.body().getData().getTag().getFriendsRedeemLimit());
                            PreferenceHelper.putString("quiz_visible", response.body().getData().getTag().getQuizVisible());
                            PreferenceHelper.putString("quiz_limit", response.body().getData().getTag().getQuizLimit());
                            PreferenceHelper.putString("vocuballary_visible", response.body().getData().getTag().getVocuballaryVisible());
                            PreferenceHelper.putString("vocuballary_limit", response.body().getData().getTag().getVocuballaryLimit());
                            PreferenceHelper.putString("parent_code_verify_visible", response.body().getData().getTag().getParentCodeVerifyVisible());
                            PreferenceHelper.putString("parent_code_verify_limit", response.body().getData().getTag().getParentCodeVerifyLimit());
                            PreferenceHelper.putString("spin_visible", response.body().getData().getTag().getSpinVisible());
                            PreferenceHelper.putString("spin_limit", response.body().getData().getTag().getSpinLimit());
                            PreferenceHelper.putString("video_show_visible", response.body().getData().getTag().getVideoShowVisible());
                            PreferenceHelper.putString("video_show_limit", response.body().getData().getTag().getVideoShowLimit());
                            PreferenceHelper.putString("install_application_visible", response.body().getData().getTag().getInstallApplicationVisible());
                            PreferenceHelper.putString("install_application_limit", response.body().getData().getTag().getInstallApplicationLimit());
                            PreferenceHelper.putString("youtube_subscriber_visible", response.body().getData().getTag().getYoutubeSubscriberVisible());
                            PreferenceHelper.putString("youtube_subscriber_limit", response.body().getData().getTag().getYoutubeSubscriberLimit());
                            PreferenceHelper.putString("parent_point_visible", response.body().getData().getTag().getParentPointVisible());
                            // The key is stored with a capital P (parent_Point_limit), unlike the
                            // getter's lowercase pattern, so readers must use this exact spelling.
                            PreferenceHelper.putString("parent_Point_limit", response.body().getData().getTag().getParentPointLimit());

                            // Advertising ids; ad_mob_banner feeds the banner in the next
                            // onCreateView and sdk_id feeds the MobileAds.initialize call below.
                            PreferenceHelper.putString("add_id", response.body().getData().getAdvertise().getAddId());
                            PreferenceHelper.putString("ad_mob_banner", response.body().getData().getAdvertise().getAdMobBanner());
                            PreferenceHelper.putString("ad_mob_ful_screen", response.body().getData().getAdvertise().getAdMobFulScreen());
                            PreferenceHelper.putString("add_mob_video_id", response.body().getData().getAdvertise().getAddMobVideoId());
                            PreferenceHelper.putString("admob_native", response.body().getData().getAdvertise().getAdmobNative());
                            PreferenceHelper.putString("sdk_id", response.body().getData().getAdvertise().getSdkId());

                            // Application-wide settings such as maintenance, update, links and
                            // point values; app_share_link at the end of this block restores the
                            // key removed at the start.
                            PreferenceHelper.putString("app_setting_id", response.body().getData().getAppSetting().getAppSettingId());
                            PreferenceHelper.putString("whats_app_share_point", response.body().getData().getAppSetting().getWhatsAppSharePoint());
                            PreferenceHelper.putString("app_maintainance", response.body().getData().getAppSetting().getAppMaintainance());
                            PreferenceHelper.putString("app_maintainance_msg", response.body().getData().getAppSetting().getAppMaintainanceMsg());
                            PreferenceHelper.putString("app_update", response.body().getData().getAppSetting().getAppUpdate());
                            PreferenceHelper.putString("app_update_link", response.body().getData().getAppSetting().getAppUpdateLink());
                            PreferenceHelper.putString("app_update_msg", response.body().getData().getAppSetting().getAppUpdateMsg());
                            PreferenceHelper.putString("start_app_id", response.body().getData().getAppSetting().getStartAppId());
                            PreferenceHelper.putString("youtube_channel_link", response.body().getData().getAppSetting().getYoutubeChannelLink());
                            PreferenceHelper.putString("Click_Block_TIme", response.body().getData().getAppSetting().getClickBlockTIme());
                            PreferenceHelper.putString("Game_Mode", response.body().getData().getAppSetting().getGameMode());
                            PreferenceHelper.putString("Wifi_Status", response.body().getData().getAppSetting().getWifiStatus());
                            PreferenceHelper.putString("taskMessage", response.body().getData().getAppSetting().getTaskMessage());
                            PreferenceHelper.putString("parent_code_point_value", response.body().getData().getAppSetting().getParentCodePointValue());
                            PreferenceHelper.putString("spin_value", response.body().getData().getAppSetting().getSpinValue());
                            PreferenceHelper.putString("install_duration", response.body().getData().getAppSetting().getInstallDuration());
                            PreferenceHelper.putString("todayRedeemTask", response.body().getData().getAppSetting().getTodayRedeemTask());
                            PreferenceHelper.putString("wapp_support", response.body().getData().getAppSetting().getWappSupport());
                            PreferenceHelper.putString("terms_and_conditions", response.body().getData().getAppSetting().getTermsAndConditions());
                            PreferenceHelper.putString("privacy_policy", response.body().getData().getAppSetting().getPrivacyPolicy());
                            PreferenceHelper.putString("today_offer_msg", response.body().getData().getAppSetting().getTodayOfferMsg());
                            PreferenceHelper.putString("app_share_link", response.body().getData().getAppSetting().getAppShareLink());


                            // Per-user flags; app_install_verify is compared with
                            // install_application_limit before the todayoffer and gmae cards open.
                            PreferenceHelper.putString("unique_flag_id", response.body().getData().getFlag().getUniqueFlagId());
                            PreferenceHelper.putString("app_install_verify", response.body().getData().getFlag().getAppInstallVerify());
                            PreferenceHelper.putString("click_ad", response.body().getData().getFlag().getClickAd());
                            PreferenceHelper.putString("daily_check_in", response.body().getData().getFlag().getDailyCheckIn());
                            PreferenceHelper.putString("fb_share", response.body().getData().getFlag().getFbShare());
                            PreferenceHelper.putString("parent_code_verify", response.body().getData().getFlag().getParentCodeVerify());
                            PreferenceHelper.putString("rating_done", response.body().getData().getFlag().getRatingDone());
                            PreferenceHelper.putString("todays_task", response.body().getData().getFlag().getTodaysTask());
                            PreferenceHelper.putString("spin", response.body().getData().getFlag().getSpin());
                            PreferenceHelper.putString("video_show", response.body().getData().getFlag().getVideoShow());
                            PreferenceHelper.putString("quiz", response.body().getData().getFlag().getQuiz());
                            PreferenceHelper.putString("vocuballary", response.body().getData().getFlag().getVocuballary());
                            PreferenceHelper.putString("whats_app_share", response.body().getData().getFlag().getWhatsAppShare());
                            PreferenceHelper.putString("you_tube_subscriber", response.body().getData().getFlag().getYouTubeSubscriber());
                            PreferenceHelper.putString("parent_got_point", response.body().getData().getFlag().getParentGotPoint());
                        Log.e("response", "" + response.body());
                            // Marks the session as logged in, but only after every field above has
                            // been written; an exception during the writes leaves the flag
                            // unchanged.
                            PreferenceHelper.putBoolean("Login", true);
                            PreferenceHelper.putString("password", PreferenceHelper.getString("password", ""));
                            // Placed after the writes so it reads the sdk_id from this reply
                            // rather than a stale one; MainActivity.context supplies the context
                            // instead of the fragment's activity.
                            MobileAds.initialize(MainActivity.context, PreferenceHelper.getString("sdk_id", ""));
                            Log.e("sdkid", PreferenceHelper.getString("sdk_id", ""));
                        } else {
                            Log.e("response", "" + response.body());
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // A 201 reply whose message is not "successful" shows that server
                            // message in a plain dialog with no buttons; nothing is cached and the
                            // Login flag is untouched.
                            builder.setMessage(response.body().getMessage());
                            builder.show();

                        }


                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // For non-2xx statuses Retrofit leaves body() null, so the dialog usually
                        // shows the HTTP reason phrase; the body's message is used only when a
                        // body was parsed, for example with a 200.
                        builder.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Example> call, Throwable t) {
                    // Any transport or parsing error ends here. The user always sees the same
                    // fixed text whatever the Throwable was; only the log keeps the real cause.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("This Mobile Number Is no Valid For This Device Else Password Not Valid");
                    builder.show();

                    Log.e("error", "" + t.getMessage());

                }


            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdView is always set in onCreateView, so this is non-null whenever the view was
        // created; destroy releases the banner's resources.
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Every case follows one pattern: if the shared interstitial is loaded, show it and
        // navigate only when it closes; otherwise navigate at once. The target fragment differs
        // per card.
        switch (view.getId()) {
            case R.id.todayoffer:
                // Compares two cached strings as text. For example, a limit of "5" with
                // app_install_verify "5" blocks the card, while "3" against "5" lets it open. "05"
                // and "5" count as different. Before any successful login both keys default to
                // empty strings, which are equal, so the card stays blocked.
                if (PreferenceHelper.getString("install_application_limit","").equals(PreferenceHelper.getString("app_install_verify","")))
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Today's tasks over for this option");
                    builder.show();

                }else {
                    // The interstitial is a static shared across screens; setting the listener
                    // after show replaces any earlier listener, so only the latest click decides
                    // where the app goes when the ad closes.
                    if (MainActivity.mInterstitialAd.isLoaded()) {
                        MainActivity.mInterstitialAd.show();
                        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // A new ad request is started as soon as the current one closes,
                                // so the next card click can show an ad; without it isLoaded would
                                // stay false and clicks would skip straight to navigation.
                                AdRequest adRequest = new AdRequest.Builder().build();
                                MainActivity.mInterstitialAd.loadAd(adRequest);
                                // getFragmentManager is read when the ad closes, not when the card
                                // was clicked, so the manager reflects this fragment's attachment
                                // at that later moment.
                                MainActivity.fragmentManager = getFragmentManager();
                                MainActivity.fragment = new Fragment_GoogleappInstalled();
                                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                            }
                        });
                    } else {
                        // Without a loaded ad, navigation happens at once and no reload is
                        // requested here.
                        MainActivity.fragmentManager = getFragmentManager();
                        MainActivity.fragment = new Fragment_GoogleappInstalled();
                        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                    }
                }

                break;

            // The spin card has no daily-limit check; it always opens Fragment_SpinnerRoll, after
            // an ad if one is ready.
            case R.id.spingame:
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdRequest adRequest = new AdRequest.Builder().build();
                            MainActivity.mInterstitialAd.loadAd(adRequest);
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_SpinnerRoll();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_SpinnerRoll();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }
                break;
            case R.id.gmae:
                // gmae is gated by exactly the same install_application_limit and
                // app_install_verify comparison as todayoffer, so both cards block or open
                // together.
                if (PreferenceHelper.getString("install_application_limit","").equals(PreferenceHelper.getString("app_install_verify","")))
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Today's tasks over for this option");
                    builder.show();

                }else {
                    if (MainActivity.mInterstitialAd.isLoaded()) {
                        MainActivity.mInterstitialAd.show();
                        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AdRequest adRequest = new AdRequest.Builder().build();
                                MainActivity.mInterstitialAd.loadAd(adRequest);
                                MainActivity.fragmentManager = getFragmentManager();
                                // On ad close the gmae card opens Fragment_Aboutus; the direct
                                // path below opens the same fragment.
                                MainActivity.fragment = new Fragment_Aboutus();
                                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                            }
                        });
                    } else {
                        MainActivity.fragmentManager = getFragmentManager();
                        MainActivity.fragment = new Fragment_Aboutus();
                        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                    }
                }
                break;
            case R.id.invite:
                // Invite, Redeem and Redeemhistory have no limit check and differ only in the
                // fragment they place in R.id.container.
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdRequest adRequest = new AdRequest.Builder().build();
                            MainActivity.mInterstitialAd.loadAd(adRequest);
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_Invitation();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_Invitation();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }

                break;
            case R.id.Redeem:
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdRequest adRequest = new AdRequest.Builder().build();
                            MainActivity.mInterstitialAd.loadAd(adRequest);
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_GiftCard_List();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_GiftCard_List();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }

                break;
            case R.id.Redeemhistory:
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdRequest adRequest = new AdRequest.Builder().build();
                            MainActivity.mInterstitialAd.loadAd(adRequest);
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_RedeemHistory();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_RedeemHistory();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }

                break;
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
