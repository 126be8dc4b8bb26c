/*
 * Rewards an app install made after the user taps a banner ad. The ad listener records the time
 * the ad opened, and on return from the ad getlastappinstalled finds the installed package whose
 * APK file changed most recently. If that change came after the ad opened and within ten minutes
 * of it, GetInstallapp posts the package name and label to the backend. A successful reply is
 * copied into PreferenceHelper, the balance labels in MainActivity are refreshed, and the screen
 * goes back to Fragment_Menu. The time fields and the chosen package name and label tie these
 * steps together.
 */
package com.lorreza.money.pytm.fragments;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_GoogleApp_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_GoogleappInstalled extends Fragment
{
    LinearLayout linearLayout,linearLayout1;
    public AdView mAdView,mAdView1;
    TextView todaysoffer;

    /**
     * minutes holds the gap in whole minutes between the ad opening and the newest APK change, and
     * time holds the epoch milliseconds when the ad opened. time stays 0 until onAdOpened runs, so
     * a check made before any ad opened always fails.
     */
    long minutes=0;
    long time=0;
    /**
     * Set by getlastappinstalled and read by passParameterInstallApp, so the scan has to run
     * before the request is built.
     */
    String latestpackageName,appName;
    ProgressDialog pd=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.offerwall, container, false);

        // The banner is built in code and added to the layout's adView container, so its unit id
        // comes from the stored "ad_mob_banner" preference rather than from XML.
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));

        todaysoffer=v.findViewById(R.id.todaysoffer);
        todaysoffer.setText(PreferenceHelper.getString("today_offer_msg",""));

        linearLayout = v.findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Calendar cal = Calendar.getInstance();
                // The install check measures from this moment, and only installs after it can
                // pass.
                time= cal.getTimeInMillis();
                Log.e("Time Class "," Time value in millisecinds "+time);
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.

                getlastappinstalled();
            }

        });

        // Both MainActivity labels show the locally stored balance, which GetInstallapp updates
        // after a successful reward.
        MainActivity.Balance.setText("Balance : "+PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n"+"\n"+PreferenceHelper.getString("net_balance", ""));

        return v;
    }

    /**
     * Keeps the package with the largest APK last-modified time. For example, if the ad opened at
     * time 1,000,000 and the newest APK changed at 1,300,000, the gap is 300,000 ms, or 5 minutes,
     * so the reward request is sent. If the ad was never opened, or no package has a positive
     * modification time, the check fails and a toast is shown instead.
     */
    public void getlastappinstalled(){
        final PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        long lastinstallapp = 0;
        latestpackageName=null;
        appName=null;

        for(ApplicationInfo packageInfo :packages){
            File f = new File(packageInfo.sourceDir);
            long lastUpdateTime = f.lastModified();

            // The strict greater-than means that when two files share a timestamp, the package
            // listed first is kept.
            if(lastUpdateTime>lastinstallapp)
            {
                lastinstallapp=lastUpdateTime;
                latestpackageName=packageInfo.packageName;
                Log.d("Last",latestpackageName);
                appName=packageInfo.loadLabel(pm).toString();

                // This is recomputed each time a newer package is found, so after the loop it
                // belongs to the newest package. toMinutes truncates, so a gap of 10 minutes 59
                // seconds still counts as 10.
                minutes = TimeUnit.MILLISECONDS.toMinutes(lastinstallapp-time);
                Log.d("minits", String.valueOf(minutes));

            }
        }

        // Both conditions are needed. A file changed before the ad opened gives a negative gap,
        // which is still at most 10, so time<lastinstallapp is what rejects it.
        if(minutes<=10 && time<lastinstallapp){

            // api hit

            GetInstallapp();

        }
        else{

            Toast.makeText(getActivity(),"New Application Not Found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the form fields for the reward request from the stored session token and unique id, a
     * fixed tagId, and the package picked by the latest scan.
     */
    private Map<String,String> passParameterInstallApp(){

        Map<String,String> map = new HashMap<>();

        map.put("token",PreferenceHelper.getString("token",""));
        map.put("uniqueId",PreferenceHelper.getString("unique_id",""));
        map.put("tagId","8");
        map.put("PackageId",latestpackageName);
        map.put("AppName",appName);

        Log.e("Map",map.keySet().toString());
        return map;
    }

    /**
     * Shows a modal spinner that cannot be cancelled, then sends the request asynchronously. The
     * callback dismisses the spinner and reports the result in a dialog.
     */
    private void GetInstallapp(){
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {

            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();

            ApiHandler.getApiService("https://backend.example/a1/quickearn_money/")
                    .getAppinstall(passParameterInstallApp()).enqueue(new Callback<EasyBite_GoogleApp_Example>() {
                @Override
                public void onResponse(Call<EasyBite_GoogleApp_Example> call, Response<EasyBite_GoogleApp_Example> response) {
                    // After the fragment is detached there is no activity to build dialogs with,
                    // so the callback does nothing.
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());
                    pd.dismiss();
                    // A reward is only granted on HTTP 201 together with the message "successful".
                    // Any other 201 message is shown as it is.
                    if (response.code() == 201) {

                        if (response.body().getMessage().equals("successful")) {

                            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                            b.setMessage(response.body().getMessage());
                            b.show();

                            // Copies the returned balances and every task flag into preferences so
                            // other screens can read the updated state.
                            PreferenceHelper.putString("user_unique_id",response.body().getData().getBalance().getUserUniqueId());
                            PreferenceHelper.putString("net_balance",response.body().getData().getBalance().getNetBalance());
                            PreferenceHelper.putString("redeem_balance",response.body().getData().getBalance().getRedeemBalance());
                            PreferenceHelper.putString("totalbalance",response.body().getData().getBalance().getTotalbalance());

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
                            PreferenceHelper.putString("whats_app_share",response.body().getData().getFlag().getWhatsAppShare());
                            PreferenceHelper.putString("you_tube_subscriber",response.body().getData().getFlag().getYouTubeSubscriber());
                            PreferenceHelper.putString("parent_got_point",response.body().getData().getFlag().getParentGotPoint());


                            MainActivity.Balance.setText("Balance : "+PreferenceHelper.getString("net_balance", ""));
                            MainActivity.point.setText("Balance\n"+"\n"+PreferenceHelper.getString("net_balance", ""));

                            // After a reward the fragment leaves itself and goes to the menu, the
                            // same as pressing back.
                            onBackPressed();

                        } else {

                            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                            b.setMessage(response.body().getMessage());
                            b.show();
                        }

                    } else {
                        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                        // An error response may have no parsed body, so the HTTP status message is
                        // shown instead.
                        b.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        b.show();
                    }

                }

                @Override
                public void onFailure(Call<EasyBite_GoogleApp_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    b.setMessage(t.getMessage());
                    b.show();
                    Log.d("errormsg", "" + t.getMessage());
                }

            });
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setMessage("Check your Internet Connectivity");
            b.show();
        }
    }


    /**
     * The root view has to be focusable and focused to receive key events, and the listener is
     * attached again on every resume.
     */
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one back press navigates once. Returning true
                // stops the default back handling.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    onBackPressed();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Back always replaces the container with a new Fragment_Menu and stores the new manager and
     * fragment in MainActivity's static fields.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner built in onCreateView when the fragment is destroyed.
        mAdView.destroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
