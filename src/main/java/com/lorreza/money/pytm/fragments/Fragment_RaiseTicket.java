/*
 * Shows a support-ticket form with subject and description fields, a banner ad, and buttons to
 * send the ticket or open the ticket history. Tapping send trims both fields into the Subject and
 * Description fields and checks that neither is empty. Only then does it call sendSupportStatus,
 * which builds its request through passParametersend, so the map carries the values just captured.
 * The request runs asynchronously through Retrofit while a progress dialog blocks the screen, and
 * only the callbacks dismiss it. Every screen change, including after a successful send and on
 * back, replaces the shared MainActivity.fragment in R.id.container without adding a back-stack
 * entry.
 */
package com.lorreza.money.pytm.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.lorreza.money.pytm.models.EasyBite_Support_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_RaiseTicket extends android.support.v4.app.Fragment implements View.OnClickListener {


    EditText subject, discription;
    Button send, history;
    AdView mAdView;
    LinearLayout linearLayout;
    /**
     * Hold the trimmed text captured when send is tapped. passParametersend reads these fields
     * rather than the EditTexts, so they must be set before the request map is built.
     */
    String Description = "", Subject = "";
    /**
     * Tracks the visibility of titlelayout and is flipped in the question case of onClick.
     */
    boolean isTitleVisible = false;
    LinearLayout titlelayout;
    /**
     * A new dialog is created for each send in sendSupportStatus and dismissed by whichever
     * callback runs.
     */
    ProgressDialog pd = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_raise_a_ticket, container, false);

        subject = v.findViewById(R.id.subject);
        discription = v.findViewById(R.id.discription);
        send = v.findViewById(R.id.send);
        history = v.findViewById(R.id.history);
        send.setOnClickListener(this);
        history.setOnClickListener(this);
        //admob
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from preferences under "ad_mob_banner" and falls back to an empty
        // string when unset.
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner", ""));
        mAdView.loadAd(adRequest);
        linearLayout = v.findViewById(R.id.adView);
        // The AdView is built in code and added to the placeholder layout, and onDestroy releases
        // it.
        linearLayout.addView(mAdView);



        // While a text field has focus it receives key events before the root view does, so each
        // field needs its own back handler. Matching only ACTION_UP means one press triggers
        // onBackPressed once rather than on both down and up.
        subject.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if ((event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {

                    onBackPressed();
                    return true;

                }
                // Returning false leaves every other key, including typing, to the field's default
                // handling.
                return false;
            }
        });

        discription.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if ((event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {

                    onBackPressed();
                    return true;

                }
                return false;
            }
        });

        // Refreshes the balance labels, which are static views on MainActivity, from the stored
        // "net_balance" string. The label shows an empty value if nothing is stored.
        MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));

        return v;
    }

    /**
     * Builds the form fields for the send call. Session values are read from preferences on every
     * call, and a missing key becomes an empty string rather than null.
     */
    private Map<String, String> passParametersend() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceHelper.getString("token", ""));
        params.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        params.put("subject", Subject);
        params.put("description", Description);
        params.put("emailId", PreferenceHelper.getString("mailId", ""));


        // only the keys are logged, values hold the token and e-mail
        Log.e("Map", params.keySet().toString());

        return params;
    }


    private void sendSupportStatus() {

        // Connectivity is checked before the dialog is created, so offline the user gets only an
        // alert and no spinner is left showing.
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {

            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot close the spinner while the request is in flight.
            // onResponse or onFailure must dismiss it.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();

            // enqueue runs the call on a background thread, and Retrofit on Android delivers the
            // callback on the main thread, so the callbacks can touch views directly.
            ApiHandler.getApiService("https://backend.example/a1/quickearn_money/").SendSupport(passParametersend()).enqueue(new Callback<EasyBite_Support_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Support_Example> call, Response<EasyBite_Support_Example> response) {
                    // If the fragment has been detached before the reply arrives, getActivity is
                    // null and no dialog can be built, so the callback returns early.
                    if (getActivity() == null) return;

                    Log.e("Response :", response.message() + "");

                    pd.dismiss();

                    // Success needs both HTTP 201 and a body message equal to "successful". A 201
                    // with any other message shows that message instead.
                    if (response.code() == 201) {

                        if (response.body().getMessage().equals("successful")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(response.body().getMessage());
                            builder.show();


                            // After a successful send the screen switches to the history list. The
                            // alert belongs to the activity, so it stays visible after this
                            // fragment is replaced.
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_RaiseTicketHistory();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();

                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // For a non-201 reply the body's message is shown if a body was parsed,
                        // otherwise the HTTP reason phrase.
                        builder.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        builder.show();
                    }


                }

                @Override
                public void onFailure(Call<EasyBite_Support_Example> call, Throwable t) {
                    if (getActivity() == null) return;

                    // Network errors and body-conversion errors both land here, and the
                    // throwable's message is shown as-is.
                    pd.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(t.getMessage());
                    builder.show();

                    Log.d("error", "" + t.getMessage());

                }
            });

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Making the root view focusable and focused lets it receive the back key when no text
        // field has focus. The listener is registered again on every resume.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();

        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                if ((event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();

                    return true;
                } else {
                    return false;
                }

            }
        });

    }

    /**
     * Returns to Fragment_Menu by replacing the container content. No back-stack entry is added,
     * so the system back key does not come back here.
     */
    public void onBackPressed() {

        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history:

                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_RaiseTicketHistory();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();

                break;
            case R.id.question:

                if (isTitleVisible) {
                    titlelayout.setVisibility(View.GONE);
                    isTitleVisible = false;
                } else {
                    titlelayout.setVisibility(View.VISIBLE);
                    isTitleVisible = true;
                }

                break;
            case R.id.send:
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" with
                // length 0 and shows "Enter Description". Description is checked first, so when
                // both fields are empty only that toast appears.
                Description = discription.getText().toString().trim();
                Subject = subject.getText().toString().trim();

                if (Description.length() <= 0) {
                    Toast.makeText(getActivity(), "Enter Description", Toast.LENGTH_SHORT).show();

                } else if (Subject.length() <= 0) {
                    Toast.makeText(getActivity(), "Enter Subject", Toast.LENGTH_SHORT).show();

                } else {

                    // Reached only when both trimmed values are non-empty, so the request never
                    // carries a blank subject or description.
                    sendSupportStatus();

                }

                break;
        }


    }
}
