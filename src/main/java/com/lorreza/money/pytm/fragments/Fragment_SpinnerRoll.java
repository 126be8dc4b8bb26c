/*
 * Runs a twelve-slot prize wheel whose slot values come from the comma-separated "spin_value"
 * preference, and reports each landed prize to the backend. onCreateView sets up a banner and an
 * interstitial ad, builds the wheel through setwheel, and wires the play button to spin toward
 * getRandomIndex unless the stored spin count equals the stored limit. When the wheel stops, its
 * listener sets the shared points field and calls GetDailySpin, which posts that value and, on
 * success, overwrites the cached balance and task flags in PreferenceHelper and refreshes
 * MainActivity's balance labels. The reward dialog's Continue button then shows the interstitial,
 * which reloads itself once closed.
 */
package com.lorreza.money.pytm.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_Spin_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Fragment_SpinnerRoll extends Fragment {
    LuckyWheelView luckyWheelView;
    /**
     * Wheel slots in display order; rebuilt by setwheel and read both by getRandomIndex and by the
     * landing listener, so it must be filled before the first spin.
     */
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Scratch list refilled with the parsed slot values on every getRandomIndex call.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();
    String Spinnvalue = "";
    /**
     * Prize text for the current spin; it must be set before GetDailySpin runs, because
     * passParameterDailySpin reads it when building the request.
     */
    String points = "";
    String[] strArr = null;
    /**
     * Progress dialog created in GetDailySpin and dismissed from either Retrofit callback.
     */
    ProgressDialog pd = null;
    LinearLayout linearLayout;
    /**
     * Holds the most recent error or info dialog shown by GetDailySpin or its callbacks.
     */
    AlertDialog alertDialog;
    /**
     * Interstitial shown after a reward is acknowledged; loaded in onCreateView and reloaded after
     * each close.
     */
    public InterstitialAd mInterstitialAd;
    public AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.spinnerroll, container, false);

        // The banner is built in code and added to the adView container; its unit id comes from
        // preferences and is empty if never stored.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));

        mAdView.loadAd(adRequest);

        linearLayout = v.findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        // Loaded up front so it is ready by the time the reward dialog's Continue button is
        // pressed.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(PreferenceHelper.getString("ad_mob_ful_screen",""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once per load, so a fresh request is made here
                // for the next reward.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        luckyWheelView = v.findViewById(R.id.luckyWheel);
        // setwheel must run before the play button can be tapped, since getRandomIndex and the
        // landing listener both read data.
        setwheel();
        v.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is a plain string equality: a stored "spin" of "3" against a
                // "spin_limit" of "3" shows the message and no spin starts. The "spin" value is
                // rewritten from the server after each successful reward.
                if (PreferenceHelper.getString("spin","").equals(PreferenceHelper.getString("spin_limit",""))) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setMessage("Today's tasks over for this option");
                    alert.show();
                } else {
                    luckyWheelView.startLuckyWheelWithTargetIndex(getRandomIndex());
                }
            }
        });
        // Called by the wheel once the spin animation stops on a slot.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                if (index == 0) {
                    points = data.get(index).getText();
                    GetDailySpin();
                } else {
                    points = data.get(index-1).getText();
                    GetDailySpin();
                }
            }
        });

        // The header labels show the cached net balance, which only changes when a reward response
        // is stored.
        MainActivity.Balance.setText("Balance : "+ PreferenceHelper.getString("net_balance",""));
        MainActivity.point.setText("Balance"+"\n\n"+PreferenceHelper.getString("net_balance",""));
        return v;
    }


    /**
     * Splits "spin_value" on commas and needs at least twelve entries: with fewer, the first
     * missing index throws ArrayIndexOutOfBoundsException, and entries past the twelfth are
     * ignored. For example "5,10,15,...,60" gives slots 5 through 60 in that order.
     */
    public void setwheel() {
        Spinnvalue = PreferenceHelper.getString("spin_value","");
        // Clearing keeps a repeated call from appending a second set of twelve slots.
        if (data.size() > 0) {
            data.clear();
        }
        List <String> values = new ArrayList<String>(Arrays.asList(Spinnvalue.split(",")));
        strArr = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            strArr[i] = values.get(i);
        }

        // Every slot uses the same icon, and colours repeat in a three-colour cycle, so slots 1,
        // 4, 7 and 10 share one colour.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = strArr[0];
        luckyItem1.icon = R.drawable.face;
        luckyItem1.color = Color.parseColor("#EF02F5");
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = strArr[1];
        luckyItem2.icon = R.drawable.face;
        luckyItem2.color = Color.parseColor("#0101F3");
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = strArr[2];
        luckyItem3.icon = R.drawable.face;
        luckyItem3.color = Color.parseColor("#F6F6F6");
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = strArr[3];
        luckyItem4.icon = R.drawable.face;
        luckyItem4.color = Color.parseColor("#EF02F5");
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = strArr[4];
        luckyItem5.icon = R.drawable.face;
        luckyItem5.color = Color.parseColor("#0101F3");
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = strArr[5];
        luckyItem6.icon = R.drawable.face;
        luckyItem6.color = Color.parseColor("#F6F6F6");
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = strArr[6];
        luckyItem7.icon = R.drawable.face;
        luckyItem7.color = Color.parseColor("#EF02F5");
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = strArr[7];
        luckyItem8.icon = R.drawable.face;
        luckyItem8.color = Color.parseColor("#0101F3");
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = strArr[8];
        luckyItem9.icon = R.drawable.face;
        luckyItem9.color = Color.parseColor("#F6F6F6");
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = strArr[9];
        luckyItem10.icon = R.drawable.face;
        luckyItem10.color = Color.parseColor("#EF02F5");
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = strArr[10];
        luckyItem11.icon = R.drawable.face;
        luckyItem11.color = Color.parseColor("#0101F3");
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.text = strArr[11];
        luckyItem12.icon = R.drawable.face;
        luckyItem12.color = Color.parseColor("#F6F6F6");
        data.add(luckyItem12);

        luckyWheelView.setData(data);

        // A new random number of full rounds is set each time the wheel data is built.
        luckyWheelView.setRound(getRandomRound());
    }

    /**
     * Parses each slot text with Integer.parseInt, so every wheel value must be an integer string
     * or a NumberFormatException is thrown when play is tapped.
     */
    private int getRandomIndex() {
        if (arrayList.size() > 0) {
            arrayList.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            arrayList.add(Integer.parseInt(data.get(i).getText()));
        }
        String max = Collections.max(arrayList).toString();
        Log.d("Max", max);
        String min = Collections.min(arrayList).toString();
        Log.d("Min", min);
        Random rand = new Random();
        // The target slot is picked uniformly with no weighting by value: with twelve slots it is
        // 0 to 11.
        int rand_Int = rand.nextInt(data.size());

        Log.e("Index", String.valueOf(rand_Int));
        return rand_Int;
    }

    /**
     * Returns a round count from 15 to 24, since nextInt(10) yields 0 to 9.
     */
    private int getRandomRound() {
        return new Random().nextInt(10) + 15;
    }

    /**
     * Builds the form fields for the reward call; a preference that was never stored is sent as an
     * empty string.
     */
    private Map<String, String> passParameterDailySpin() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceHelper.getString("token", ""));
        params.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        params.put("point", points);
        Log.e("Map", params.toString());
        return params;
    }

    /**
     * With no connection only a message is shown and no request is made. Otherwise a blocking
     * progress dialog is shown, the request is sent asynchronously, and the callbacks store the
     * result.
     */
    private void GetDailySpin() {
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            pd = new ProgressDialog(MainActivity.context);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot close it until a callback dismisses it.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();

            // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on
            // it on Android, which is why they can touch views directly.
            Call<EasyBite_Spin_Example> call = ApiHandler.getApiService("https://backend.example/a1/quickearn_money/").GetDailySpin(passParameterDailySpin());
            call.enqueue(new Callback<EasyBite_Spin_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Spin_Example> call, Response<EasyBite_Spin_Example> response) {
                    Log.e("Response :", "" + response.message());
                    pd.dismiss();
                    // Only HTTP 201 counts as an accepted reward; every other status shows the
                    // same "already done" message whatever the cause.
                    if (response.code() == 201) {
                        // Even with 201, the body's message must be exactly "successful"; any
                        // other text is shown to the user as is and nothing is stored.
                        if (response.body().getMessage().equals("successful")) {
                            Dailycheckinmsg("You got poins : "+points);
                            PreferenceHelper.putString("user_unique_id", response.body().getData().getBalance().getUserUniqueId());
                            PreferenceHelper.putString("net_balance", response.body().getData().getBalance().getNetBalance());
                            PreferenceHelper.putString("redeem_balance", response.body().getData().getBalance().getRedeemBalance());
                            PreferenceHelper.putString("totalbalance", response.body().getData().getBalance().getTotalbalance());
                            PreferenceHelper.putString("unique_flag_id", response.body().getData().getFlag().getUniqueFlagId());
                            PreferenceHelper.putString("app_install_verify", response.body().getData().getFlag().getAppInstallVerify());
                            PreferenceHelper.putString("click_ad", response.body().getData().getFlag().getClickAd());
                            PreferenceHelper.putString("daily_check_in", response.body().getData().getFlag().getDailyCheckIn());
                            PreferenceHelper.putString("fb_share", response.body().getData().getFlag().getFbShare());
                            PreferenceHelper.putString("parent_code_verify", response.body().getData().getFlag().getParentCodeVerify());
                            PreferenceHelper.putString("rating_done", response.body().getData().getFlag().getRatingDone());
                            PreferenceHelper.putString("todays_task", response.body().getData().getFlag().getTodaysTask());
                            // Writing "spin" here feeds the limit check in the play button
                            // listener on the next tap.
                            PreferenceHelper.putString("spin", response.body().getData().getFlag().getSpin());
                            PreferenceHelper.putString("video_show", response.body().getData().getFlag().getVideoShow());
                            PreferenceHelper.putString("quiz", response.body().getData().getFlag().getQuiz());
                            PreferenceHelper.putString("whats_app_share", response.body().getData().getFlag().getWhatsAppShare());
                            PreferenceHelper.putString("you_tube_subscriber", response.body().getData().getFlag().getYouTubeSubscriber());
                            PreferenceHelper.putString("parent_got_point", response.body().getData().getFlag().getParentGotPoint());

                            // The labels are refreshed only after net_balance has been
                            // overwritten, so they show the new total.
                            MainActivity.Balance.setText("Balance : "+ PreferenceHelper.getString("net_balance",""));
                            MainActivity.point.setText("Balance"+"\n\n"+PreferenceHelper.getString("net_balance",""));
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.context);
                            alert.setMessage(response.body().getMessage());
                            alertDialog = alert.create();
                            alertDialog.show();
                        }
                    }else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.context);
                        alert.setMessage("you already done all spin today");
                        alertDialog = alert.create();
                        alertDialog.show();
                    }
                }

                // Runs for network errors or an unreadable response; the dialog is dismissed first
                // so the error alert is not hidden behind it.
                @Override
                public void onFailure(Call<EasyBite_Spin_Example> call, Throwable t) {
                    pd.dismiss();
                    AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.context);
                    alert.setMessage(t.getMessage());
                    alertDialog = alert.create();
                    alertDialog.show();
                    Log.d("errormsg", "" + t.getMessage());
                }
            });
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.context);
            alert.setMessage("Check your Internet Connectivity");
            alertDialog = alert.create();
            alertDialog.show();

        }
    }

    /**
     * The dialog cannot be cancelled, so only Continue closes it. The interstitial is shown only
     * if already loaded; otherwise this reward shows no ad and nothing retries.
     */
    public void Dailycheckinmsg(String s) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.context);
        alertDialogBuilder.setTitle("You are Rewarded");
        alertDialogBuilder.setMessage(s);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Continue",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                    }
                });
        AlertDialog close = alertDialogBuilder.create();
        close.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, otherwise the
        // listener below never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Detaching the listener means a spin that ends after leaving no longer
                        // calls GetDailySpin.
                        luckyWheelView.setLuckyRoundItemSelectedListener(null);
                        onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Replaces the container with a new Fragment_Menu without adding to the back stack, and
     * records the manager and fragment in MainActivity's static fields.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    /**
     * Releases the banner created in onCreateView when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
