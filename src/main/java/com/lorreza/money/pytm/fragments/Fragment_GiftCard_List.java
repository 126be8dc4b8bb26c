/*
 * Shows a single-column list of redeemable gift cards fetched from the server, and runs the redeem
 * flow for a tapped card. onCreateView builds the list, attaches a banner ad and starts the list
 * request. The adapter calls back into ImageViewListClicked, which either asks once for a mobile
 * number (saved through UpdateUNumber) or collects the payout target and calls SendRedeemRequest.
 * The dialog handlers write Mobilenumber, Emailid, Redeemid and RedeemName, and the parameter
 * builders read them, so those fields must be set before each request is built. Navigation swaps
 * fragments in R.id.container through MainActivity's static fragmentManager and fragment fields.
 */
package com.lorreza.money.pytm.fragments;

import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.adapters.VoucherListRecyclerViewAdapter;
import com.lorreza.money.pytm.itemclicklistener.RedeemitemViewClickListener;
import com.lorreza.money.pytm.models.EasyBite_Giftcard;
import com.lorreza.money.pytm.models.EasyBite_Giftcard_Example;
import com.lorreza.money.pytm.models.EasyBite_Redeem_Example;
import com.lorreza.money.pytm.models.Mmof_Updatenumber_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to the adapter as the RedeemitemViewClickListener, so a card tap lands in
 * ImageViewListClicked.
 */
public class Fragment_GiftCard_List extends Fragment implements RedeemitemViewClickListener {
    RecyclerView recyclerView;
    VoucherListRecyclerViewAdapter recyclerViewAdapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Holds only the cards kept by the name filter; the same list is reused across responses and
     * cleared before each refill.
     */
    List<EasyBite_Giftcard> contentList = new ArrayList<>();
    /**
     * Mobilenumber, Emailid, Redeemid and RedeemName carry dialog input to the parameter builders;
     * they start empty and keep their last values between taps.
     */
    String Mobilenumber = "";
    String Emailid = "";
    String Redeemid = "";
    String RedeemName = "";
    Button redeemhistory;
    LinearLayout linearLayout,linearLayout1;
    /**
     * mAdView is created in onCreateView and released in onDestroy.
     */
    AdView mAdView,mAdView1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.giftcard_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // A grid with a span count of 1 lays the cards out as one column.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        redeemhistory=rootView.findViewById(R.id.redeemhistory);
        redeemhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps MainActivity's static fields pointing at the fragment now shown before
                // replacing the container's content.
                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_RedeemHistory();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView=new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from preferences; with no stored value it is the empty default.
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);
        linearLayout = rootView.findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        // The list request runs asynchronously; the balance labels below are filled from the
        // cached preference value, not from this response.
        GetVoucherList();
        MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));
        return rootView;
    }

    /**
     * Only the stored token is sent, and the log prints just the key names.
     */
    private Map<String, String> passParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("token", PreferenceHelper.getString("token", ""));
        Log.e("Map", params.keySet().toString());
        return params;
    }

    private void GetVoucherList() {
        // When offline, no request is made and a dialog says so.
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("https://api.example/a1/quickearn_money/").GetVoucherlist(passParameter()).enqueue(new Callback<EasyBite_Giftcard_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Giftcard_Example> call, Response<EasyBite_Giftcard_Example> response) {
                    // The callback can arrive after the fragment has left its activity; returning
                    // then avoids building a dialog or touching views with no context.
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());
                    // Any status other than 200 leaves the list unchanged and shows nothing.
                    if (response.code() == 200) {
                        if (contentList.size() > 0) {
                            contentList.clear();
                        }

                        // Only PayPal, Paytm and Paykwik cards are offered
                        for (int i = 0; i < response.body().getGiftcard().size(); i++) {
                            // The match is exact and case-sensitive, so a card named "paypal"
                            // would be dropped.
                            if (response.body().getGiftcard().get(i).getName().equals("PayPal") || response.body().getGiftcard().get(i).getName().equals("Paytm") || response.body().getGiftcard().get(i).getName().equals("Paykwik")) {
                                contentList.add(response.body().getGiftcard().get(i));
                            }
                            // An adapter over contentList is set and the view scrolled to the top
                            // on each pass, so after the last pass it shows every kept card; a
                            // response with no cards sets no adapter.
                            recyclerViewAdapter = new VoucherListRecyclerViewAdapter(contentList, Fragment_GiftCard_List.this, Fragment_GiftCard_List.this);
                            recyclerView.setAdapter(recyclerViewAdapter);
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }

                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Giftcard_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    // Shows the exception's message, which may be null.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage(t.getMessage());
                    alertDialog.show();
                    Log.d("voucherlisterroe", "" + t.getMessage());
                }
            });
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, including Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP runs the navigation once per press; the matching
                // ACTION_DOWN returns false and is passed on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces this fragment with Fragment_Menu in the same container, through the same static
     * fields as the history button.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreateView, which must have run first, or mAdView is
        // null.
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void ImageViewListClicked(final String cardName, String redeemId) {
        Redeemid = redeemId;
        if (PreferenceHelper.getString("t_mobile_no", "0").equals("0")) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.redeemdialog, null);
                final EditText mobilenumber=dialogView.findViewById(R.id.mobilenumber);
                EditText emailid1=dialogView.findViewById(R.id.emailid);
                TextView redeemid=dialogView.findViewById(R.id.redeemid);
                // In this dialog only the number field is used, and the redeemid text view shows
                // the warning instead of a card name.
                emailid1.setVisibility(View.GONE);
                redeemid.setText("NOTE : Once Save Your Number, You never change your number at any cost.Carefully Enter Your Number");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Mobilenumber = mobilenumber.getText().toString().trim();
                        // trim removes only outer spaces, so " 0123456789 " passes with 10
                        // characters while "01234 56789" has 11 and is rejected; no digit check is
                        // made.
                        if(Mobilenumber.length()==10){
                        UpdateUNumber();
                        }else{
                            Toast.makeText(getActivity(),"Enter Proper Mobile No",Toast.LENGTH_SHORT).show();
                        }
                        dialog.cancel();
                    }
                });
                AlertDialog b = dialogBuilder.create();
                b.show();
        }else{
            // Once a number is saved, the same layout serves as the redeem dialog, with the card
            // name put in redeemid so it can be read back as RedeemName.
            LayoutInflater inflater = getActivity().getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.redeemdialog, null);
            final EditText mobilenumber=dialogView.findViewById(R.id.mobilenumber);
            final EditText emailid1=dialogView.findViewById(R.id.emailid);
            final TextView redeemid=dialogView.findViewById(R.id.redeemid);
            redeemid.setText(cardName);
            // PayPal payouts go to an email, so the number field is hidden; other cards show the
            // saved number read-only and hide the email field.
            if (cardName.equals("PayPal")){
                mobilenumber.setVisibility(View.GONE);

            }else{
                mobilenumber.setText(PreferenceHelper.getString("t_mobile_no",""));
                mobilenumber.setFreezesText(true);
                mobilenumber.setFocusable(false);
                emailid1.setVisibility(View.GONE);
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogBuilder.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    Mobilenumber = mobilenumber.getText().toString().trim();
                    Emailid=emailid1.getText().toString().trim();
                    // RedeemName is read from the text view holding cardName, and
                    // passParameterSendRedeemRequest picks the payout field from it.
                    RedeemName=redeemid.getText().toString().trim();
                    if (cardName.equals("PayPal")){
                        // The email check is Fragment_Menu.isValidEmail; when it fails a toast is
                        // shown and no request is sent.
                        if (Fragment_Menu.isValidEmail(Emailid)) {
                            SendRedeemRequest();
                            dialog.cancel();
                        } else {
                            Toast.makeText(getActivity(), "Enter Valid Data", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else{
                        // For non-PayPal cards the prefilled saved number is checked again for 10
                        // characters before sending.
                        if (Mobilenumber.length() == 10) {
                            SendRedeemRequest();
                            dialog.cancel();
                        } else {
                            Toast.makeText(getActivity(), "Enter Valid Data", Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                        }
                    }
                }
            });
            AlertDialog b = dialogBuilder.create();
            b.show();

        }

    }

    /**
     * Sends the number typed in the first dialog under t_mobile_no, keyed to the stored unique_id.
     */
    private Map<String, String> passParameterUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        params.put("t_mobile_no", Mobilenumber);
        Log.e("Map", params.toString());
        return params;
    }


    private void UpdateUNumber() {
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("https://api.example/a1/quickearn_money/").UpdateNumber(passParameterUpdate()).enqueue(new Callback<Mmof_Updatenumber_Example>() {
                @Override
                public void onResponse(Call<Mmof_Updatenumber_Example> call, Response<Mmof_Updatenumber_Example> response) {
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());
                    if (response.code() == 200) {
                        // The server reports success as the string "true". Only then is the number
                        // cached, which switches later taps to the redeem dialog; either way the
                        // server's message is shown.
                        if (response.body().getResponse().equals("true")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage(response.body().getMessage());
                            alertDialog.show();
                            PreferenceHelper.putString("t_mobile_no", Mobilenumber);

                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage(response.body().getMessage());
                            alertDialog.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Mmof_Updatenumber_Example> call, Throwable t) {
                    if (getActivity() == null) return;

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setMessage(t.getMessage());
                        alertDialog.show();

                    Log.d("voucherlisterroe", "" + t.getMessage());
                }
            });
        } else {
            // Same offline handling as the list request: no call is made.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }

    }
    /**
     * Reads the fields set by the redeem dialog. Exactly one of paypal and paytm is filled: for
     * RedeemName "PayPal", paypal gets Emailid and paytm is empty; for any other card, such as
     * "Paykwik", paytm gets Mobilenumber and paypal is empty.
     */
    private Map<String, String> passParameterSendRedeemRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("token", PreferenceHelper.getString("token", ""));
        params.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        params.put("giftCardId", Redeemid);
        params.put("firstName", PreferenceHelper.getString("firstName", ""));
        if (RedeemName.equals("PayPal")){
            params.put("paypal", Emailid);
            params.put("paytm", "");
        }else{
            params.put("paypal", "");
            params.put("paytm", Mobilenumber);
        }
        Log.e("Map", params.keySet().toString());
        return params;
    }

    private void SendRedeemRequest() {
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("https://api.example/a1/quickearn_money/").SendRedeemRequest(passParameterSendRedeemRequest()).enqueue(new Callback<EasyBite_Redeem_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Redeem_Example> call, Response<EasyBite_Redeem_Example> response) {
                    if (getActivity() == null) return;
                    Log.e("Response :", "" + response.message());
                    // Both 200 and 201 count as a completed call, and the body's response flag
                    // then decides success.
                    if (response.code() == 201 ||response.code() == 200) {
                        if (response.body().getResponse().equals("true")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage(response.body().getMessage());
                            alertDialog.show();
                            // On success the new balance from the response is cached, and both
                            // MainActivity balance labels are refreshed from the cache in the same
                            // formats as onCreateView.
                            PreferenceHelper.putString("net_balance", response.body().getData().getNetBalance());
                            MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
                            MainActivity.point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));
                        }else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage(response.body().getMessage());
                            alertDialog.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Redeem_Example> call, Throwable t) {
                    if (getActivity() == null) return;
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage(t.getMessage());
                    alertDialog.show();
                    Log.d("voucherlisterroe", "" + t.getMessage());
                }
            });
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }

    }
}
