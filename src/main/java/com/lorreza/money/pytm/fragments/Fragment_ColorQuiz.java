/*
 * A coin-flip screen: the user picks head or tail with a radio button, then taps the coin.
 * flipCoin draws a random face, spins the coin with Rotate3dAnimation and, once the animation's
 * total time plus 100 ms has passed, compares the result with the stored choice. Each win adds 25
 * to a progress bar capped at 100, so the fourth win triggers GetQuizWin. On a 201 "successful"
 * reply that call stores balance and flag fields in PreferenceHelper, refreshes MainActivity's
 * static balance views and swaps in Fragment_Menu. The screen state lives in buttonId (the choice,
 * 0 for none), curSide (the face shown) and the bar's progress.
 */
package com.lorreza.money.pytm.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.itemclicklistener.ColorQuizClickListener;
import com.lorreza.money.pytm.models.EasyBite_Quiz_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;
import com.lorreza.money.pytm.utils.Rotate3dAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ColorQuizClicked from ColorQuizClickListener has an empty body here.
 */
public class Fragment_ColorQuiz extends Fragment implements ColorQuizClickListener {
    LinearLayout linearLayout;
    AdView mAdView;

    RadioGroup radioSexGroup;
    RadioButton iv_coin_head,iv_coin_tail;
    private ImageView coin;

    /**
     * Values stored in buttonId. The field's default of 0 means nothing has been chosen yet, and
     * flipCoin checks for that.
     */
    private static final int KEY_HEAD = 1, KEY_TAIL = 2;
    private int buttonId;

    /**
     * The last random draw: 0 makes the coin land on tail and 1 makes it land on head.
     */
    private int coinSide;
    /**
     * The drawable currently showing on the coin, head at the start. It chooses the animation's
     * start and end images and whether the landing face repeats.
     */
    int curSide = R.drawable.ic_head;
    /**
     * A single static Random shared by every instance of this fragment.
     */
    public static final Random r = new Random();

    ProgressBar progressBar1 = null;

    ProgressDialog pd = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.colorquiz, container, false);
        progressBar1 = view.findViewById(R.id.progressBar1);
        // A maximum of 100 with steps of 25 means four wins complete the task.
        progressBar1.setMax(100);
        coin = view.findViewById(R.id.coin);

        radioSexGroup = view.findViewById(R.id.radioSex);
        iv_coin_head = view.findViewById(R.id.iv_coin_head);
        iv_coin_tail = view.findViewById(R.id.iv_coin_tail);
        // Each handler records the clicked choice and unchecks the other button by hand, so only
        // one choice appears checked.
        iv_coin_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRadioButtonClicked(iv_coin_head);
                iv_coin_tail.setChecked(false);
            }
        });

        iv_coin_tail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_coin_head.setChecked(false);

                onRadioButtonClicked(iv_coin_tail);
            }
        });



        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);

        linearLayout = view.findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        // The header views are refreshed from the stored net balance each time the view is
        // created.
        MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));
        coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCoin();
            }
        });

        return view;
    }

    /**
     * Sets buttonId only when the clicked button is now checked; a click that leaves it unchecked
     * keeps the earlier choice.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.iv_coin_head:
                if (checked) {
                    Toast.makeText(getActivity(), "head", Toast.LENGTH_SHORT).show();
                    buttonId = KEY_HEAD;
                }
                break;
            case R.id.iv_coin_tail:
                if (checked) {
                    Toast.makeText(getActivity(), "tail", Toast.LENGTH_SHORT).show();
                    buttonId = KEY_TAIL;
                }
                break;
        }
    }


    //------------ Animate custom coin
    private long animateCoin(boolean isSameSide) {
        // Each run rotates 0 to 180 degrees over 500 ms, starting from the drawable that matches
        // curSide. The result is the total time: duration times (repeat count + 1). A landing on
        // the same face uses 13 repeats, 500 × 14 = 7000 ms, and a change of face uses 14 repeats,
        // 500 × 15 = 7500 ms. flipCoin uses that value to schedule the result.
        Rotate3dAnimation coinAnimation;
        if (curSide == R.drawable.ic_head) {

            coinAnimation = new Rotate3dAnimation(coin, R.drawable.ic_head, R.drawable.ic_tail, 0.0f, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);

        } else {
            coinAnimation = new Rotate3dAnimation(coin, R.drawable.ic_tail, R.drawable.ic_head, 0.0f, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);

        }

        if (isSameSide) {

            coinAnimation.setRepeatCount(13);
        } else {
            coinAnimation.setRepeatCount(14);
        }

        coinAnimation.setDuration(500);
        coinAnimation.setInterpolator(new LinearInterpolator());
        coin.startAnimation(coinAnimation);

        // While the coin spins, the coin and both choice buttons are made unclickable, so neither
        // a new flip nor a new choice can start until the animation ends.
        coinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                coin.setClickable(false);
                iv_coin_head.setClickable(false);
                iv_coin_tail.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                coin.setClickable(true);
                iv_coin_head.setClickable(true);
                iv_coin_tail.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return coinAnimation.getDuration() * (coinAnimation.getRepeatCount() + 1);
    }

    //------------------Method to flip Coin and generate Random value ,generate different values and update ui image and generate toast
    public void flipCoin() {
        // With no choice made (buttonId still 0), no flip happens and a prompt is shown instead.
        if (buttonId != 0) {
            // A draw of 0 lands the coin on tail. The argument is true when tail is already
            // showing.
            coinSide = r.nextInt(2);
            //checking if it's head or tail
            if (coinSide == 0) {

                //true if value is same
                long time = animateCoin(curSide == R.drawable.ic_tail);
                // curSide is updated at once rather than at animation end, so the next flip starts
                // from the face this one lands on.
                curSide = R.drawable.ic_tail;
                // The result is posted on a Handler after the animation time plus 100 ms. For
                // example, going from head to tail gives 7500 + 100 = 7600 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the result if the fragment has detached during the spin.
                        if (getActivity() == null) return;
                        // The coin landed on tail, so a head choice loses and a tail choice wins
                        // 25 progress points.
                        if (buttonId == KEY_HEAD) {
                            Toast.makeText(getActivity(), "You Loose", Toast.LENGTH_SHORT).show();
                        } else {
                            progressBar1.setProgress(progressBar1.getProgress() + 25);
                            // The check uses equality, so the claim fires on the win that takes
                            // progress from 75 to 100. ProgressBar clamps at its maximum, so any
                            // later win while the screen stays open also sees 100 and calls
                            // GetQuizWin again.
                            if (progressBar1.getProgress() == 100) {
                                Toast.makeText(getActivity(), "Task Complete", Toast.LENGTH_SHORT).show();
                                GetQuizWin();
                            }
                            // The win toast is shown even on the completing win, right after "Task
                            // Complete".
                            Toast.makeText(getActivity(), "You Win", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, time + 100);


            } else {


                // The mirror case: the coin lands on head, and the argument is true when head is
                // already showing.
                long time = animateCoin(curSide == R.drawable.ic_head);
                curSide = R.drawable.ic_head;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // The coin landed on head, so a tail choice loses and a head choice wins.
                        if (buttonId == KEY_TAIL) {
                            Toast.makeText(getActivity(), "You Loose", Toast.LENGTH_SHORT).show();
                        } else {
                            progressBar1.setProgress(progressBar1.getProgress() + 25);
                            if(progressBar1.getProgress() == 100){
                                Toast.makeText(getActivity(), "Task Complete", Toast.LENGTH_SHORT).show();
                                GetQuizWin();
                            }
                            Toast.makeText(getActivity(), "You Win", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, time + 100);

            }
        } else {
            Toast.makeText(getActivity(), "Please Select Head/Tail", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Same form fields as the claim call elsewhere: token and uniqueId from preferences, "" when
     * missing.
     */
    private Map<String, String> passParameterQuizWin() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("token", PreferenceHelper.getString("token",""));
        parameter.put("uniqueId", PreferenceHelper.getString("unique_id",""));

        Log.e("Map", parameter.toString());
        return parameter;
    }

    /**
     * Shows a non-cancelable spinner and enqueues the claim; offline, it only shows a connectivity
     * message. The progress bar is not reset here, so it stays at 100 until a successful reply
     * swaps the screen.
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
                    // A late reply after detach is dropped, since the dialogs need the activity.
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());
                    pd.dismiss();

                    // Only HTTP 201 goes on to the message check.
                    if (response.code() == 201) {
                        if (response.body().getMessage().equals("successful")) {
                            // Balance and flag values from the reply replace the stored strings
                            // under these preference keys.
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

                            MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
                            MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));

                            // The same swap to Fragment_Menu that onBackPressed performs, done
                            // inline after a successful claim.
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_Menu();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();

                        } else if (!response.body().getMessage().equals("successful")) {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                            dlgAlert.setMessage(response.body().getMessage());
                            dlgAlert.show();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                        // Retrofit leaves body() null for error statuses, so in that case the HTTP
                        // reason phrase is shown instead.
                        dlgAlert.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        dlgAlert.show();
                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Quiz_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    // On a network or parsing failure the spinner is dismissed and the throwable's
                    // message is shown.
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

    @Override
    public void onResume() {
        super.onResume();

        // The root view takes focus so its listener receives the back key; acting on ACTION_UP and
        // returning true handles the press once and consumes it.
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
     * Replaces the container's content with a new Fragment_Menu and records the manager and the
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
        // Releases the banner created in onCreateView.
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void ColorQuizClicked(String str) {

    }

    /**
     * Shows a titled message that cannot be dismissed by back or by an outside tap; only the
     * Continue button closes it.
     */
    public void Dailycheckinmsg(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Message");
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
