/*
 * Shows the help FAQ as a single-column list and loads its entries from the backend once, when the
 * view is created. A banner ad sits below it, and the back key returns to Fragment_Support.
 */
package com.lorreza.money.pytm.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.lorreza.money.pytm.adapters.HelpViewAdapter;
import com.lorreza.money.pytm.models.EasyBite_FAQ_Data;
import com.lorreza.money.pytm.models.EasyBite_FAQ_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Help extends Fragment {

    RecyclerView recyclerView;
    HelpViewAdapter recyclerViewAdapter;

    LinearLayout linearLayout,linearLayout1;
    AdView mAdView,mAdView1;

    RecyclerView.LayoutManager recyclerViewLayoutManager;

    /**
     * Replaced with the server list when a successful response arrives, so it stays empty if the
     * request fails.
     */
    List<EasyBite_FAQ_Data> contentList = new ArrayList<>();

    public Fragment_Help() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_help, container, false);

        recyclerView = v.findViewById(R.id.recycler_view);

        // A grid with a span count of 1 lays the FAQ entries out in a single column.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);

        linearLayout = v.findViewById(R.id.adView);
        linearLayout.addView(mAdView);


        // The request is asynchronous, so the list is empty until the callback sets the adapter.
        GetFAQS();

        MainActivity.Balance.setText("Balance : "+ PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n"+"\n"+PreferenceHelper.getString("net_balance", ""));

        return v;
    }


    private void GetFAQS(){
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("https://backend.example/a1/quickearn_money/")
                    .RegistrationHelp("").enqueue(new Callback<EasyBite_FAQ_Example>() {
                @Override
                public void onResponse(Call<EasyBite_FAQ_Example> call, Response<EasyBite_FAQ_Example> response) {
                    // Skips all UI work when the response arrives after the fragment has been
                    // detached.
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());

                    // The FAQ call expects HTTP 200, while the install reward call expects 201.
                    // Any other status, or a message other than "successful", gives a generic
                    // error dialog.
                    if (response.code() == 200) {

                        if (response.body().getMessage().equals("successful")) {

                            contentList = response.body().getData();

                            // The server list is reversed in place before display, so the last
                            // entry returned is shown first.
                            Collections.reverse(contentList);

                            // A new adapter is built for every response instead of updating an
                            // existing one.
                            recyclerViewAdapter = new HelpViewAdapter(contentList);

                            recyclerView.setAdapter(recyclerViewAdapter);

                        } else {

                            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                            b.setMessage("Something went wrong");
                            b.show();
                        }

                    } else {

                        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                        b.setMessage("Something went wrong");
                        b.show();
                    }

                }

                @Override
                public void onFailure(Call<EasyBite_FAQ_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    b.setMessage(t.getMessage());
                    b.show();

                }

            });
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setMessage("Check your Internet Connectivity");
            b.show();
        }
    }



    /**
     * Back key handling is done with a key listener on the focused root view, because a fragment
     * gets no back callback of its own.
     */
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    onBackPressed();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Help is opened from the support screen, so back goes to a new Fragment_Support.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Support();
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
}
