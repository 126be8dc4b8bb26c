/*
 * Fetches the user's support tickets and lists them in reverse of the order received, in a
 * single-column RecyclerView with a banner ad and refreshed balance labels. onCreateView sets the
 * layout manager and then starts Getsupport. Its asynchronous Retrofit callback replaces
 * contentList with the server data, reverses it and attaches a new SupportHistoryAdapter. Until
 * that callback runs, the list stays empty. Back leads to Fragment_RaiseTicket, the reverse of
 * that form's history button, and both swap the shared MainActivity.fragment in R.id.container.
 */
package com.lorreza.money.pytm.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.adapters.SupportHistoryAdapter;
import com.lorreza.money.pytm.models.EasyBite_SupportHistory_Datum;
import com.lorreza.money.pytm.models.EasyBite_SupportHistory_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_RaiseTicketHistory extends android.support.v4.app.Fragment {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    SupportHistoryAdapter recyclerViewAdapter;
    /**
     * Starts as an empty list and is replaced in full by the server's list when a successful reply
     * arrives.
     */
    List<EasyBite_SupportHistory_Datum> contentList = new ArrayList<>();
    AdView mAdView;
    LinearLayout linearLayout, linearLayout1;
    AdView mAdView1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.raise_a_ticket_history, container, false);

        recyclerView = v.findViewById(R.id.recycler_view);

        // A GridLayoutManager with a span count of 1 lays the tickets out as a single vertical
        // column.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The request starts before the view is returned. The adapter is attached only in the
        // callback, after the layout manager set above.
        Getsupport();

        //admob
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner", ""));

        mAdView.loadAd(adRequest);
        linearLayout = v.findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        MainActivity.Balance.setText("Balance : "+PreferenceHelper.getString("net_balance",""));

        MainActivity.point.setText("Balance\n\n"+PreferenceHelper.getString("net_balance",""));

        return v;
    }


    /**
     * Only the session token and unique id are sent, read from preferences with empty-string
     * defaults.
     */
    private Map<String, String> passParameterHistory() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceHelper.getString("token", ""));
        params.put("uniqueId", PreferenceHelper.getString("unique_id", ""));

        // only the keys are logged, values hold the token
        Log.e("Map", params.keySet().toString());

        return params;
    }

    private void Getsupport() {

        // When offline, no request is made and the list stays empty behind the alert.
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {

            ApiHandler.getApiService("https://backend.example/a1/quickearn_money/").getSupport(passParameterHistory()).enqueue(new Callback<EasyBite_SupportHistory_Example>() {
                @Override
                public void onResponse(Call<EasyBite_SupportHistory_Example> call, Response<EasyBite_SupportHistory_Example> response) {
                    // A reply that arrives after the fragment is detached is dropped, because
                    // getActivity is null and no dialog or view work can be done.
                    if (getActivity() == null) return;

                    Log.e("Response :", response.message() + "");

                    if (response.code() == 201) {

                        if (response.body().getMessage().equals("successful")) {
                            // The server's list is reversed in place before it reaches the
                            // adapter, so a reply of [A, B, C] is shown as C, B, A.
                            contentList=response.body().getData();
                            Collections.reverse(contentList);
                            recyclerViewAdapter = new SupportHistoryAdapter(contentList);
                            recyclerView.setAdapter(recyclerViewAdapter);
                            
                        } else {

                            // A 201 reply without "successful" shows the server's own message.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                            
                        }
                    }else {
                        // Any other status gets a fixed generic message, without reading the body.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Something went wrong");
                        builder.show();

                    }
                }

                @Override
                public void onFailure(Call<EasyBite_SupportHistory_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(t.getMessage());
                    builder.show();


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
        // ADJUST_PAN makes the window pan rather than resize when the keyboard opens. It is set on
        // the activity's window, so it stays in effect after this fragment is replaced.
        getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.getView().setFocusableInTouchMode(true);
        // The focused root view receives the back key, which the listener below turns into
        // onBackPressed.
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
     * Goes back to the ticket form rather than the menu. The form is created fresh, so its fields
     * start empty.
     */
    public void onBackPressed() {

        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_RaiseTicket();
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
