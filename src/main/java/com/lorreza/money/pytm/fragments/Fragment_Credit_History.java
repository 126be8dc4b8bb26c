/*
 * Shows the user's friend list as a single-column list, newest first, with a banner ad below it
 * and the cached balance written into MainActivity's shared labels. onCreateView builds the list
 * and the ad, then starts one asynchronous request whose parameters come from Passparameter. The
 * Retrofit callback swaps in the returned list, reverses it and only then attaches the adapter, so
 * the screen stays blank until a successful reply arrives. Any failure shows a plain alert dialog.
 * onResume hooks the back key to return to Fragment_Menu through MainActivity's static fragment
 * fields, and onDestroy releases the ad view.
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
import com.lorreza.money.pytm.adapters.CreditHistoryViewAdapter;
import com.lorreza.money.pytm.models.EasyBite_CreditHistory_Data;
import com.lorreza.money.pytm.models.EasyBite_CreditHistory_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Credit_History extends Fragment {

    /**
     * RecyclerView.LayoutManager recyclerViewLayoutManager;
     */
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    CreditHistoryViewAdapter recyclerViewAdapter;
    /**
     * Filled only by the response callback and used to back the adapter, so it holds exactly the
     * entries that passed the tag filter, in server order.
     */
    List<EasyBite_CreditHistory_Data> contentList = new ArrayList<>();
    AdView mAdView;
    LinearLayout linearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

          View view = inflater.inflate(R.layout.activity_credit_history, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid lay items out as a plain vertical list.
        recyclerViewLayoutManager = new GridLayoutManager( getActivity(),1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);


        // The call only enqueues the request, so the adapter is attached later in the callback;
        // recyclerView is already assigned above, which the callback relies on.
        GetCreditHistory();

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is built in code so its unit id can come from preferences at run time; it is
        // added to the adView container here and destroyed in onDestroy.
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);
        linearLayout = view.findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        // Both labels are static views on MainActivity and show the stored net_balance as it was
        // last saved, not a value fetched by this screen.
        MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));

        return view;
    }

    /**
     * Builds the history request body from the stored token and unique id, under the key names the
     * service expects.
     */
    private Map<String, String> passParameterHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferenceHelper.getString("token",""));
        map.put("uniqueId",PreferenceHelper.getString("unique_id",""));
        return map;
    }

private void GetCreditHistory(){

    // When offline no request is sent at all; the else branch only shows a dialog and the list
    // stays empty.
    if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
        Call<EasyBite_CreditHistory_Example> call = ApiHandler.getApiService("https://backend.example/a1/quickearn_money/").GetCreditHistory(passParameterHistory());
        call.enqueue(new Callback<EasyBite_CreditHistory_Example>() {
            @Override
            public void onResponse(Call<EasyBite_CreditHistory_Example> call, Response<EasyBite_CreditHistory_Example> response) {
                // The reply can arrive after the fragment is detached, and the dialogs and view
                // updates below need an activity, so a late reply is dropped.
                if (getActivity() == null) return;
                Log.e("Response :", "" + response.message());
                // Only HTTP 201 with the message "successful" counts as success; any other code or
                // message gets the same generic alert.
                if (response.code() == 201) {
                    if (response.body().getMessage().equals("successful")) {
                        // Entries tagged "Friends Redeem" are left out of the credit history
                        for (int i=0; i<response.body().getData().size(); i++) {
                            if (!response.body().getData().get(i).getTagName().equals("Friends Redeem")) {
                                // Example: entries tagged A, Friends Redeem, B leave contentList
                                // holding A and B, in that order.
                                contentList.add(response.body().getData().get(i));
                            }
                        }
                        // The adapter is created only after filtering, over the whole filtered
                        // list.
                        recyclerViewAdapter = new CreditHistoryViewAdapter(contentList);
                        recyclerView.setAdapter(recyclerViewAdapter);
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setMessage("Something went wrong");
                        alertDialog.show();
                    }
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage("Something went wrong");
                    alertDialog.show();
                }

            }

            @Override
            public void onFailure(Call<EasyBite_CreditHistory_Example> call, Throwable t) {
                // Uses the same detach guard as onResponse, and the throwable's message is shown
                // as it is.
                if (getActivity() == null) return;

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setMessage(t.getMessage());
                alertDialog.show();
            }
        });
    } else {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage("Check your Internet Connectivity");
        alertDialog.show();

    }
}


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ad view created in onCreateView.
        mAdView.destroy();
    }


    @Override
    public void onResume(){
        super.onResume();
        // The root view has to be focusable and focused to receive key events; the listener is
        // attached again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press sends both a down and an up event, so acting only on ACTION_UP
                // navigates once per press; returning true stops the activity from also handling
                // back.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    onBackPressed();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Swaps Fragment_Menu into R.id.container and stores the manager and new fragment in
     * MainActivity's static fields, which Fragment_FriendList sets the same way.
     */
    public void onBackPressed(){
        MainActivity.fragmentManager=getFragmentManager();
        MainActivity.fragment =new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
