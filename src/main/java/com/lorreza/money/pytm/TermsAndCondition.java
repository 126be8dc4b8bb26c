/*
 * Screen that fetches terms and conditions text from the backend and renders it as HTML in a
 * TextView. onCreate inflates the layout and binds the view, then starts the request, which runs
 * only when a connectivity check passes. The Retrofit callbacks either fill the text or show an
 * alert dialog with the server message, the HTTP message or the error text. Back navigation opens
 * the signup screen and finishes this activity.
 */
package com.lorreza.money.pytm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.models.EasyBite_Tnc_Example;
import com.lorreza.money.pytm.utils.ApiHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndCondition extends AppCompatActivity {

    AdView mAdView;
    LinearLayout linearLayout;


    TextView tandc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termsandcondition);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#1A1A1A'>Quick Make Money</font>"));
        tandc = findViewById(R.id.tandc);
        // Runs after tandc is bound, because the response callback writes into it.
        GetTandC();

    }
    @Override
    public void onBackPressed() {
        // Opens signup explicitly instead of relying on the back stack, then finishes so this
        // screen is not kept.
        startActivity(new Intent(this, SignupActivity.class));
        finish();
    }
    private void GetTandC() {
        if (SignupActivity.isInternetAvailable(this)) {
            ApiHandler.getApiService("https://backend.example/a1/quickearn_money/").TandC("")
                    .enqueue(new Callback<EasyBite_Tnc_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Tnc_Example> call, Response<EasyBite_Tnc_Example> response) {
                    Log.e("Response :", "" + response.message());
                    // Only status 201 counts as success; any other code, including 200, goes to
                    // the error dialog.
                    if (response.code() == 201) {
                        // Even on 201, the body message must be exactly "successful" for the text
                        // to show; otherwise that message is displayed.
                        if (response.body().getMessage().equals("successful")) {
                            tandc.setText(Html.fromHtml(response.body().getData().getTermsAndConditions()));
                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TermsAndCondition.this);
                            dlgAlert.setMessage(response.body().getMessage());
                            dlgAlert.show();
                        }
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TermsAndCondition.this);
                        // error responses carry no parsed body
                        dlgAlert.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        dlgAlert.show();
                    }
                }

                // Called on network or parsing failure; the dialog shows the throwable's message.
                @Override
                public void onFailure(Call<EasyBite_Tnc_Example> call, Throwable t) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TermsAndCondition.this);
                    dlgAlert.setMessage(t.getMessage());
                    dlgAlert.show();
                }
            });
        } else {
            // Offline: no request is made and the text view is left unchanged.
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Check your Internet Connectivity");
            dlgAlert.show();
        }
    }
}
