/*
 * A number-guessing screen: on creation it picks a secret number from 1 to 20, and each button
 * press parses the typed value and answers with a "Guess lower" or "Guess higher" toast. A correct
 * guess calls GetQuizWin, which posts the stored token and unique id through ApiHandler. A 201
 * "successful" reply is copied into PreferenceHelper, refreshes MainActivity's static balance
 * views and draws a new number. The screen is then replaced with Fragment_Menu, the same swap the
 * back key performs. A banner ad is built for each created view and released in onDestroy.
 */
package com.lorreza.money.pytm.fragments;

import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_Quiz_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Aboutus extends Fragment {

    /**
     * Secret number, always between 1 and 20; it is drawn again after a successful claim.
     */
    int targetNumber;

    LinearLayout linearLayout;
    AdView mAdView;

    EditText num;
    Button button;

    /**
     * Created fresh on each GetQuizWin call and dismissed by the callbacks; it stays null until
     * the first claim.
     */
    ProgressDialog pd = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_aboutus, container, false);

        num = view.findViewById(R.id.editText);
        button = view.findViewById(R.id.button);

        Random rand = new Random();
        // nextInt(20) yields 0..19, so adding 1 gives 1..20; for example, 0 becomes 1 and 19
        // becomes 20.
        targetNumber = rand.nextInt(20) + 1;



        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuess(button);
            }
        });

        // Key events go to the focused view, so while the EditText has focus this listener catches
        // the back key that the root-view listener in onResume would miss. Returning true consumes
        // the key.
        num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {

                    onBackPressed();
                    return true;
                }
                return false;
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from preferences, with "" when nothing is stored under that key.
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);

        linearLayout = view.findViewById(R.id.adView);
        linearLayout.addView(mAdView);




        return view;
    }

    /**
     * Builds the form fields for the claim call: token and uniqueId read from preferences, each ""
     * when missing. The map is logged at error level before it is returned.
     */
    private Map<String, String> passParameterQuizWin() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("token", PreferenceHelper.getString("token",""));
        parameter.put("uniqueId", PreferenceHelper.getString("unique_id",""));
        Log.e("Map", parameter.toString());
        return parameter;
    }

    /**
     * Checks connectivity first; offline, it shows a message, makes no request and creates no
     * progress dialog. Online, it shows a non-cancelable spinner, so the user cannot interact
     * until a callback dismisses it. The request is enqueued, so its result arrives later in
     * onResponse or onFailure.
     */
    private void GetQuizWin() {

        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();

            ApiHandler.getApiService("https://backend.example/a1/quickearn_money/").Getquizwin(passParameterQuizWin()).enqueue(new Callback<EasyBite_Quiz_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Quiz_Example> call, Response<EasyBite_Quiz_Example> response) {
                    // A reply that arrives after the fragment has detached is dropped, because the
                    // dialogs below need the activity.
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());
                    pd.dismiss();

                    // Only HTTP 201 reaches the body checks; every other status shows one fixed
                    // text.
                    if (response.code() == 201) {
                        if (response.body().getMessage().equals("successful")) {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                            dlgAlert.setMessage("You made the right guess! Guess again.");
                            dlgAlert.show();
                            // A new target is drawn, so the next round does not reuse the number
                            // just guessed.
                            Random rand = new Random();
                            targetNumber = rand.nextInt(20) + 1;


                            // The balance fields are stored as strings under these keys;
                            // net_balance is read back just below for the header views.
                            PreferenceHelper.putString("user_unique_id",response.body().getData().getBalance().getUserUniqueId());
                            PreferenceHelper.putString("net_balance",response.body().getData().getBalance().getNetBalance());
                            PreferenceHelper.putString("redeem_balance",response.body().getData().getBalance().getRedeemBalance());
                            PreferenceHelper.putString("totalbalance",response.body().getData().getBalance().getTotalbalance());

                            // Each flag from the reply's flag object is saved under its own
                            // preference key, replacing the previous value.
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

                            // These static views on MainActivity show the net balance that was
                            // just stored.
                            MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
                            MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));

                            // After a successful claim the screen returns to the menu in the same
                            // way the back key does.
                            onBackPressed();
                        } else if (!response.body().getMessage().equals("successful")) {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                            dlgAlert.setMessage(response.body().getMessage());
                            dlgAlert.show();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                        dlgAlert.setMessage("you already done all done today");
                        dlgAlert.show();
                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Quiz_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    // A transport or parsing failure dismisses the spinner and shows the
                    // throwable's message.
                    pd.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                    dlgAlert.setMessage(t.getMessage());
                    dlgAlert.show();
                    Log.d("errormsg", "" + t.getMessage());
                }
            });
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
            dlgAlert.setMessage("Check your Internet Connectivity");
            dlgAlert.show();
        }
    }

    /**
     * Reads the EditText, compares it with targetNumber and either gives a hint or starts the
     * claim. For example, with target 7, an input of 9 shows "Guess lower", 3 shows "Guess higher"
     * and 7 calls GetQuizWin.
     */
    public void onGuess(View view) {

        // Shows the raw text before parsing, so it appears even for empty or non-numeric input.
        Toast.makeText(getActivity(), num.getText().toString(), Toast.LENGTH_SHORT).show();

        int guess;
        try {
            guess = Integer.parseInt(num.getText().toString());
        } catch (NumberFormatException e) {
            // empty or non-numeric input
            return;
        }

        if (guess > targetNumber) {
            // Make a toast that says "Guess lower"
            makeToast("Guess lower");
        } else if (guess < targetNumber) {
            // Make a toast that says "Guess higher"
            makeToast("Guess higher");
        } else {
            // guess is equal to targetNumber
            GetQuizWin();
        }
    }

    public void makeToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Making the root view focusable and giving it focus lets its key listener receive the
        // back key. The key is acted on only at ACTION_UP, so one press is handled once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {

                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces whatever is in R.id.container with a new Fragment_Menu. The manager and the new
     * fragment are also stored in MainActivity's static fields.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreateView.
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
