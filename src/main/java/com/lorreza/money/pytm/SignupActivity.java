/*
 * Collects sign-up details and checks them locally in SignupUser, which hands a map of fields to
 * Registration; Registration posts them only when online. A progress dialog held in pd blocks the
 * screen from just before the request until either callback runs. On status 201 with message
 * "successful", the email, mobile number, password and net balance are saved in preferences, the
 * Login flag is set true, and MainActivity replaces this screen; every other outcome shows an
 * alert with the reason. The login and terms links each start their screen and finish this one.
 */
package com.lorreza.money.pytm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorreza.money.pytm.models.EasyBite_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.Constants;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * A new dialog is assigned before each request is enqueued, so both callbacks can dismiss it.
     */
    ProgressDialog pd = null;
    EditText firstname, emailid, mobilenumber, password, parentcode;
    Button signup;
    TextView login, tnc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#1A1A1A'>Quick Make Money</font>"));
        firstname = findViewById(R.id.firstname);
        emailid = findViewById(R.id.emailid);
        mobilenumber = findViewById(R.id.mobilenumber);
        password = findViewById(R.id.password);
        parentcode = findViewById(R.id.parentcode);
        signup = findViewById(R.id.signup);
        login = findViewById(R.id.login);
        tnc = findViewById(R.id.tnc);
        signup.setOnClickListener(this);
        login.setOnClickListener(this);
        tnc.setOnClickListener(this);
    }

    public static boolean isInternetAvailable(Context context) {
        return LoginActivity.isInternetAvailable(context);
    }

    /**
     * Checks run in field order and stop at the first failure with a toast: a non-empty name, a
     * valid email via LoginActivity.isValidEmail, a mobile number of 1 to 10 characters, and a
     * non-empty password. For example, a 12-digit number with an empty password fails the third
     * check, and only that toast shows.
     */
    private void SignupUser() {
        String name = firstname.getText().toString().trim();
        String emailId = emailid.getText().toString().trim();
        String mobileno = mobilenumber.getText().toString().trim();
        String Password = password.getText().toString().trim();

        if (name.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LoginActivity.isValidEmail(emailId)) {
            Toast.makeText(getApplicationContext(), "Enter Valid Email id", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mobileno.length() <= 0 || mobileno.length() > 10) {
            Toast.makeText(getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Password.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("firstName", name);
        map.put("mailId", emailId);
        map.put("mobileNo", mobileno);
        map.put("password", Password);
        // deviceId comes from preferences, not from any field on this screen.
        map.put("deviceId", PreferenceHelper.getString("deviceId", ""));
        // The invitation code is optional: it is trimmed and sent even when empty, with no check.
        map.put("userParentCode", parentcode.getText().toString().trim());
        Registration(map);
    }

    /**
     * The map is final so the success callback can read the same mailId, mobileNo and password
     * back from it when storing them.
     */
    private void Registration(final Map<String, String> map) {
        if (isInternetAvailable(this)) {
            pd = new ProgressDialog(SignupActivity.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Because the dialog is not cancelable, back and outside taps do not close it; only
            // the callbacks do.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            ApiHandler.getApiService(Constants.BaseURL).Registration(map).enqueue(new Callback<EasyBite_Example>() {
                @Override
                public void onResponse(Call<EasyBite_Example> call, Response<EasyBite_Example> response) {
                    // Dismissing first clears the spinner before any dialog appears or navigation
                    // starts.
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // Uses the same success test as the other screens: status 201 and the exact
                    // message "successful".
                    if (response.code() == 201 && response.body().getMessage().equals("successful")) {
                        // Fragment_Menu logs in again with these and stores the rest of the account
                        PreferenceHelper.putString("mailId", map.get("mailId"));
                        PreferenceHelper.putString("mobileNo", map.get("mobileNo"));
                        PreferenceHelper.putString("password", map.get("password"));
                        PreferenceHelper.putString("net_balance", response.body().getData().getBalance().getNetBalance());
                        // After the Login flag is stored, MainActivity starts and this activity
                        // finishes, so back does not return to the form.
                        PreferenceHelper.putBoolean("Login", true);
                        startActivity(new Intent(SignupActivity.this, MainActivity.class));
                        finish();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignupActivity.this);
                        // Shows the body's message when a body was parsed, otherwise the HTTP
                        // reason phrase.
                        alertDialog.setMessage(response.body() != null ? response.body().getMessage() : response.message());
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<EasyBite_Example> call, Throwable t) {
                    pd.dismiss();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignupActivity.this);
                    alertDialog.setMessage(t.getMessage());
                    alertDialog.show();
                }
            });
        } else {
            // When offline, no progress dialog or request is made, and the prepared map is
            // dropped.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignupActivity.this);
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The login and tnc links both finish this activity after starting their screen, so the
        // entered fields are discarded.
        switch (v.getId()) {
            case R.id.signup:
                SignupUser();
                break;
            case R.id.login:
                startActivity(new Intent(SignupActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.tnc:
                startActivity(new Intent(SignupActivity.this, TermsAndCondition.class));
                finish();
                break;
        }
    }
}
