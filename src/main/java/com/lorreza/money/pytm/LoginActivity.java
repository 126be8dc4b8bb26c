/*
 * Shows a login screen with an ad banner, checks the mobile number, email and password the user
 * typed, and posts them with a stored device identifier to a remote login endpoint through
 * Retrofit. On start it asks for phone-state permission; once that is granted, either at once or
 * in onRequestPermissionsResult, it saves the telephony device id and the Firebase instance token
 * under deviceId and androidId in PreferenceHelper, and LoginUser later reads deviceId back from
 * there. A 201 reply whose message is successful copies the user, token, balance, tag, advertise,
 * app-setting and flag fields into PreferenceHelper, sets the Login flag and opens MainActivity.
 * Any other reply, a network failure or no connectivity shows an AlertDialog instead.
 */
package com.lorreza.money.pytm;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorreza.money.pytm.models.EasyBite_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the click listener for both the login button and the forgot-password text,
 * so onClick tells them apart by view id.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * A new dialog is created on every login attempt that finds a network, and both Retrofit
     * callbacks dismiss it; it stays null until the first such attempt.
     */
    ProgressDialog pd = null;
    EditText mobilenumber,emailid, password;
    TextView forgetpassword;
    Button login;
    /**
     * Built in code inside init and added to the LinearLayout with id adView, rather than inflated
     * from the layout.
     */
    public AdView mAdView;
    public AdView mAdView1;
    LinearLayout linearLayout;
    WifiManager wifi;
    /**
     * Holds the trimmed password from the last LoginUser call, so the success callback can store
     * what the user typed after the server's fields are written.
     */
    String Password="";


    /**
     * Filled only when READ_PHONE_STATE is granted, from the Firebase instance id; it stays empty
     * otherwise.
     */
    public String token="";
    /**
     * Filled only when READ_PHONE_STATE is granted; onClick logs it on every login press, empty or
     * not.
     */
    public String imei_id="";
    /**
     * Set in onCreate before isPhoneStatePermissionGranted runs, because that method and the
     * permission callback both read the device id from it.
     */
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Html.fromHtml turns the font tag into a styled span, which is how the action bar title
        // gets its dark text colour.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#1A1A1A'>Quick Make Money</font>"));
        // Must stay before the permission check on the next lines, which can call getDeviceId on
        // this manager immediately.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        init();
        isPhoneStatePermissionGranted();
    }

    /**
     * Wires the banner ad and the form views; called once from onCreate before any click can reach
     * onClick.
     */
    private void init() {
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from the ad_mob_banner preference, which only a successful login
        // writes, so a first run uses the default passed here.
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mobilenumber = findViewById(R.id.mobilenumber);
        emailid = findViewById(R.id.emailid);
        password = findViewById(R.id.password);
        forgetpassword = findViewById(R.id.forgetpassword);
        login = findViewById(R.id.login);
        login.setOnClickListener(this);
        forgetpassword.setOnClickListener(this);
    }
    /**
     * Reads and trims the three fields, validates them in order and stops at the first failure
     * with a toast, so the user sees one message at a time.
     */
    private void LoginUser() {
        String mobileno = mobilenumber.getText().toString().trim();
        String emailId = emailid.getText().toString().trim();
        Password= password.getText().toString().trim();
        // This preference is written by the permission path with the telephony id and overwritten
        // by the server's deviceId after a successful login; if neither has happened the default
        // is sent.
        String deviceid= PreferenceHelper.getString("deviceId","");

        // Only the length is checked: 1 to 10 characters pass, so "98765" is accepted, an 11-digit
        // number is rejected, and letters are not caught here.
        if (mobileno.length() <= 0 || mobileno.length() > 10) {
            Toast.makeText(getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidEmail(emailId)) {
            Toast.makeText(getApplicationContext(), "Enter Valid Email id", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Password.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when all three checks pass; Login itself still checks connectivity before
        // sending.
        Login(mobileno, emailId,deviceid, Password);

    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * True only when an active network exists and reports itself both available and connected; a
     * null active network gives false. It says nothing about whether the server is reachable.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Lint for hardware identifiers is suppressed because the granted branch reads the telephony
     * device id.
     */
    @SuppressLint("HardwareIds")
    public void isPhoneStatePermissionGranted() {
        // On API levels below 23 the whole body is skipped, so imei_id, token and the deviceId and
        // androidId preferences are left as they were by this method.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                // When the system says a rationale should be shown, this branch is empty: no
                // request is made and nothing is stored on this start.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.READ_PHONE_STATE)) {
                } else {
                    // Request code 0 is what onRequestPermissionsResult switches on, so both must
                    // change together.
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.READ_PHONE_STATE},
                            0);
                }
            } else {
                // Same steps as the granted case in onRequestPermissionsResult: read the id, fetch
                // the Firebase token and store both under deviceId and androidId.
                imei_id = telephonyManager.getDeviceId();
                Log.e("imei","" + imei_id);
                token = FirebaseInstanceId.getInstance().getToken();
                PreferenceHelper.putString("deviceId",imei_id);
                PreferenceHelper.putString("androidId",token);


            }
        }
    }
    /**
     * The missing-permission lint is suppressed because getDeviceId below runs only after the
     * grant is confirmed.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty grantResults array means the request was interrupted; only index 0 is
                // checked because exactly one permission was requested with code 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imei_id = telephonyManager.getDeviceId();
                    token = FirebaseInstanceId.getInstance().getToken();
                    Log.e("imei","" + imei_id);
                    // Uses the same preference keys as isPhoneStatePermissionGranted, so LoginUser
                    // reads the same deviceId whichever path stored it.
                    PreferenceHelper.putString("deviceId",imei_id);
                    PreferenceHelper.putString("androidId",token);

                }
                break;
            default:
                break;
        }
    }
    /**
     * Builds the request fields under the names the login endpoint receives; values are passed as
     * given, including a default deviceId when none was stored.
     */
    private Map<String, String> passParameter(String mobileno,String emailId,String deviceid,String Password) {
        Map<String, String> mapLogin = new HashMap<>();
        mapLogin.put("mailId", emailId);
        mapLogin.put("mobileNo", mobileno);
        mapLogin.put("password", Password);
        mapLogin.put("deviceId", deviceid);

        return mapLogin;
    }
    /**
     * With a network it shows a blocking spinner and sends the login call asynchronously; without
     * one it only shows a dialog and sends nothing.
     */
    private void Login(String mobileno,String emailId,String deviceid,String Password) {
        if (isInternetAvailable(LoginActivity.this)) {
            pd = new ProgressDialog(LoginActivity.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so only the dismiss calls in onResponse and onFailure can close it.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            String baseurl="https://api.example/a1/quickearn_money/";
            // ApiHandler builds the service for this base URL and its Login method wraps the field
            // map in a call; enqueue returns at once and Retrofit on Android delivers the
            // callbacks on the main thread.
            Call<EasyBite_Example> call = ApiHandler.getApiService(baseurl).Login(passParameter(mobileno, emailId,deviceid,Password));
            call.enqueue(new retrofit2.Callback<EasyBite_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Example> call, Response<EasyBite_Example> response) {
                    // Dismissed first so every branch below, success or error, closes the spinner.
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // Only status 201 enters the success path; any other code, including 200,
                    // falls to the else branch and its dialog.
                    if (response.code() == 201) {
                        Log.e("response", "" + response.body());
                        // The message must equal "successful" exactly; any other text is shown to
                        // the user in the dialog below.
                        if (response.body().getMessage().equals("successful")) {
                            // Each nested section of the reply is copied field by field under its
                            // own key, so other screens can read the user, balance, tag limits, ad
                            // ids, app settings and flags without a new request.
                            PreferenceHelper.putString("id",response.body().getData().getUser().getId());
                            // These two lines overwrite the androidId and deviceId stored by the
                            // permission path with the server's values.
                            PreferenceHelper.putString("androidId",response.body().getData().getUser().getAndroidId());
                            PreferenceHelper.putString("deviceId",response.body().getData().getUser().getDeviceId());
                            PreferenceHelper.putString("firstName",response.body().getData().getUser().getFirstName());
                            PreferenceHelper.putString("ipAdd",response.body().getData().getUser().getIpAdd());
                            PreferenceHelper.putString("mailId",response.body().getData().getUser().getMailId());
                            PreferenceHelper.putString("mobileNo",response.body().getData().getUser().getMobileNo());
                            PreferenceHelper.putString("t_mobile_no",response.body().getData().getUser().gettMobileNo());
                            PreferenceHelper.putString("mobile_status",response.body().getData().getUser().getMobileStatus());
                            PreferenceHelper.putString("email_status",response.body().getData().getUser().getEmailStatus());
                            // The server's password is stored here but replaced a few lines below
                            // by the one the user typed, so that later write wins.
                            PreferenceHelper.putString("password",response.body().getData().getUser().getPassword());
                            PreferenceHelper.putString("unique_id",response.body().getData().getUser().getUniqueId());
                            PreferenceHelper.putString("userInvitationCode",response.body().getData().getUser().getUserInvitationCode());
                            PreferenceHelper.putString("userParentCode",response.body().getData().getUser().getUserParentCode());
                            PreferenceHelper.putString("block_status",response.body().getData().getUser().getBlockStatus());
                            PreferenceHelper.putString("created_at",response.body().getData().getUser().getCreatedAt());
                            PreferenceHelper.putString("Token_id",response.body().getData().getToken().getTokenId());
                            PreferenceHelper.putString("token",response.body().getData().getToken().getToken());
                            PreferenceHelper.putString("date_created",response.body().getData().getToken().getDateCreated());
                            PreferenceHelper.putString("date_modified",response.body().getData().getToken().getDateModified());
                            PreferenceHelper.putString("status",response.body().getData().getToken().getStatus());
                            PreferenceHelper.putString("user_unique_id",response.body().getData().getBalance().getUserUniqueId());
                            PreferenceHelper.putString("net_balance",response.body().getData().getBalance().getNetBalance());
                            PreferenceHelper.putString("redeem_balance",response.body().getData().getBalance().getRedeemBalance());
                            PreferenceHelper.putString("totalbalance",response.body().getData().getBalance().getTotalbalance());
                            PreferenceHelper.putString("tag_setting_id",response.body().getData().getTag().getTagSettingId());
                            PreferenceHelper.putString("daily_checkin_visible",response.body().getData().getTag().getDailyCheckinVisible());
                            PreferenceHelper.putString("daily_checkin_limit",response.body().getData().getTag().getDailyCheckinLimit());
                            PreferenceHelper.putString("fb_sharing_visible",response.body().getData().getTag().getFbSharingVisible());
                            PreferenceHelper.putString("fb_sharing_limit",response.body().getData().getTag().getFbSharingLimit());
                            PreferenceHelper.putString("whatsapp_share_visible",response.body().getData().getTag().getWhatsappShareVisible());
                            PreferenceHelper.putString("whatsapp_share_limit",response.body().getData().getTag().getWhatsappShareLimit());
                            PreferenceHelper.putString("rating_done_visible",response.body().getData().getTag().getRatingDoneVisible());
                            PreferenceHelper.putString("rating_done_limit",response.body().getData().getTag().getRatingDoneLimit());
                            PreferenceHelper.putString("friends_redeem_visible",response.body().getData().getTag().getFriendsRedeemVisible());
                            PreferenceHelper.putString("friends_redeem_limit",response.body().getData().getTag().getFriendsRedeemLimit());
                            PreferenceHelper.putString("quiz_visible",response.body().getData().getTag().getQuizVisible());
                            PreferenceHelper.putString("quiz_limit",response.body().getData().getTag().getQuizLimit());
                            PreferenceHelper.putString("vocuballary_visible",response.body().getData().getTag().getVocuballaryVisible());
                            PreferenceHelper.putString("vocuballary_limit",response.body().getData().getTag().getVocuballaryLimit());
                            PreferenceHelper.putString("parent_code_verify_visible",response.body().getData().getTag().getParentCodeVerifyVisible());
                            PreferenceHelper.putString("parent_code_verify_limit",response.body().getData().getTag().getParentCodeVerifyLimit());
                            PreferenceHelper.putString("spin_visible",response.body().getData().getTag().getSpinVisible());
                            PreferenceHelper.putString("spin_limit",response.body().getData().getTag().getSpinLimit());
                            PreferenceHelper.putString("video_show_visible",response.body().getData().getTag().getVideoShowVisible());
                            PreferenceHelper.putString("video_show_limit",response.body().getData().getTag().getVideoShowLimit());
                            PreferenceHelper.putString("install_application_visible",response.body().getData().getTag().getInstallApplicationVisible());
                            PreferenceHelper.putString("install_application_limit",response.body().getData().getTag().getInstallApplicationLimit());
                            PreferenceHelper.putString("youtube_subscriber_visible",response.body().getData().getTag().getYoutubeSubscriberVisible());
                            PreferenceHelper.putString("youtube_subscriber_limit",response.body().getData().getTag().getYoutubeSubscriberLimit());
                            PreferenceHelper.putString("parent_point_visible",response.body().getData().getTag().getParentPointVisible());
                            PreferenceHelper.putString("parent_Point_limit",response.body().getData().getTag().getParentPointLimit());
                            PreferenceHelper.putString("add_id",response.body().getData().getAdvertise().getAddId());
                            PreferenceHelper.putString("ad_mob_banner",response.body().getData().getAdvertise().getAdMobBanner());
                            PreferenceHelper.putString("ad_mob_ful_screen",response.body().getData().getAdvertise().getAdMobFulScreen());
                            PreferenceHelper.putString("add_mob_video_id",response.body().getData().getAdvertise().getAddMobVideoId());
                            PreferenceHelper.putString("admob_native",response.body().getData().getAdvertise().getAdmobNative());
                            PreferenceHelper.putString("sdk_id",response.body().getData().getAdvertise().getSdkId());
                            PreferenceHelper.putString("app_setting_id",response.body().getData().getAppSetting().getAppSettingId());
                            PreferenceHelper.putString("whats_app_share_point",response.body().getData().getAppSetting().getWhatsAppSharePoint());
                            PreferenceHelper.putString("app_maintainance",response.body().getData().getAppSetting().getAppMaintainance());
                            PreferenceHelper.putString("app_maintainance_msg",response.body().getData().getAppSetting().getAppMaintainanceMsg());
                            PreferenceHelper.putString("app_update",response.body().getData().getAppSetting().getAppUpdate());
                            PreferenceHelper.putString("app_update_link",response.body().getData().getAppSetting().getAppUpdateLink());
                            PreferenceHelper.putString("app_update_msg",response.body().getData().getAppSetting().getAppUpdateMsg());
                            PreferenceHelper.putString("start_app_id",response.body().getData().getAppSetting().getStartAppId());
                            PreferenceHelper.putString("youtube_channel_link",response.body().getData().getAppSetting().getYoutubeChannelLink());
                            PreferenceHelper.putString("Click_Block_TIme",response.body().getData().getAppSetting().getClickBlockTIme());
                            PreferenceHelper.putString("Game_Mode",response.body().getData().getAppSetting().getGameMode());
                            PreferenceHelper.putString("Wifi_Status",response.body().getData().getAppSetting().getWifiStatus());
                            PreferenceHelper.putString("taskMessage",response.body().getData().getAppSetting().getTaskMessage());
                            PreferenceHelper.putString("parent_code_point_value",response.body().getData().getAppSetting().getParentCodePointValue());
                            PreferenceHelper.putString("spin_value",response.body().getData().getAppSetting().getSpinValue());
                            PreferenceHelper.putString("install_duration",response.body().getData().getAppSetting().getInstallDuration());
                            PreferenceHelper.putString("todayRedeemTask",response.body().getData().getAppSetting().getTodayRedeemTask());
                            PreferenceHelper.putString("wapp_support",response.body().getData().getAppSetting().getWappSupport());
                            PreferenceHelper.putString("terms_and_conditions",response.body().getData().getAppSetting().getTermsAndConditions());
                            PreferenceHelper.putString("privacy_policy",response.body().getData().getAppSetting().getPrivacyPolicy());
                            PreferenceHelper.putString("today_offer_msg",response.body().getData().getAppSetting().getTodayOfferMsg());
                            PreferenceHelper.putString("app_share_link",response.body().getData().getAppSetting().getAppShareLink());
                            PreferenceHelper.putString("unique_flag_id",response.body().getData().getFlag().getUniqueFlagId());
                            PreferenceHelper.putString("app_install_verify",response.body().getData().getFlag().getAppInstallVerify());
                            PreferenceHelper.putString("click_ad",response.body().getData().getFlag().getClickAd());
                            PreferenceHelper.putString("daily_check_in",response.body().getData().getFlag().getDailyCheckIn());
                            PreferenceHelper.putString("fb_share",response.body().getData().getFlag().getFbShare());
                            PreferenceHelper.putString("parent_code_verify",response.body().getData().getFlag().getParentCodeVerify());
                            PreferenceHelper.putString("rating_done",response.body().getData().getFlag().getRatingDone());
                            PreferenceHelper.putString("todays_task",response.body().getData().getFlag().getTodaysTask());
                            PreferenceHelper.putString("spin",response.body().getData().getFlag().getSpin());
                            PreferenceHelper.putString("video_show",response.body().getData().getFlag().getVideoShow());
                            PreferenceHelper.putString("quiz",response.body().getData().getFlag().getQuiz());
                            PreferenceHelper.putString("vocuballary",response.body().getData().getFlag().getVocuballary());
                            PreferenceHelper.putString("whats_app_share",response.body().getData().getFlag().getWhatsAppShare());
                            PreferenceHelper.putString("you_tube_subscriber",response.body().getData().getFlag().getYouTubeSubscriber());
                            PreferenceHelper.putString("parent_got_point",response.body().getData().getFlag().getParentGotPoint());
                            Log.e("response", "" + response.body());
                            // Setting Login to true marks the session as logged in for the rest of
                            // the app.
                            PreferenceHelper.putBoolean("Login", true);
                            PreferenceHelper.putString("password",LoginActivity.this.Password);
                            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so back from MainActivity does
                            // not return here.
                            finish();

                        } else {
                            Log.e("response", "" + response.body());
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
                            // A 201 reply with a different message shows that server message as
                            // is.
                            alertDialog.setMessage(response.body().getMessage());
                            alertDialog.show();
                        }
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
                        // error responses carry no parsed body
                        alertDialog.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Example> call, Throwable t) {
                    // Called on transport or conversion failures; the user always sees the same
                    // fixed text, and the real cause goes only to the log.
                    pd.dismiss();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
                    alertDialog.setMessage("This Mobile Number Is no Valid For This Device Else Password Not Valid");
                    alertDialog.show();
                    Log.e("error", "" + t.getMessage());
                }
            });
        } else {
            // No active connection: no request is made and the spinner is never created.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Logs the stored id, which is still empty if the permission was never granted.
                Log.e("imei","" + imei_id);
                LoginUser();
                break;
            case R.id.forgetpassword:
                Intent intent=new Intent(LoginActivity.this,ForgotPasswordActivity.class);
                startActivity(intent);
                // The login screen is finished before the reset screen opens, so returning from it
                // does not come back here.
                finish();
                break;
        }
    }

    /**
     * Back does not leave the app from here; it opens the sign-up screen and finishes this one, so
     * the two screens do not pile up on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
        startActivity(intent);
        finish();
    }
}
