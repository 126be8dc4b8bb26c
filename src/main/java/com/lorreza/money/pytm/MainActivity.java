/*
 * Hosts the signed-in screen: a navigation drawer whose list picks the fragment that fills the
 * container, a balance display read from PreferenceHelper, and an interstitial ad loaded at start.
 * Several members are public static (context, fragmentManager, fragment, the ad and the two
 * balance views), so other code can reach them, and each run of onCreate reassigns them. Drawer
 * taps arrive in Categories_Domain_ViewListClicked, where each position must match the order of
 * itemObjects built in onCreate. The last entry opens a dialog that sends an invitation code to
 * the server; on success it copies the returned balances and task flags into preferences and
 * refreshes the balance views.
 */
package com.lorreza.money.pytm;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorreza.money.pytm.adapters.CustomAdapter_Local_Categories;
import com.lorreza.money.pytm.fragments.Fragment_ColorQuiz;
import com.lorreza.money.pytm.fragments.Fragment_Credit_History;
import com.lorreza.money.pytm.fragments.Fragment_FriendList;
import com.lorreza.money.pytm.fragments.Fragment_Menu;
import com.lorreza.money.pytm.fragments.Fragment_RaiseTicket;
import com.lorreza.money.pytm.fragments.Fragment_Support;
import com.lorreza.money.pytm.itemclicklistener.Categories_Domain_ViewClickListener;
import com.lorreza.money.pytm.models.EasyBite_ItemObject;
import com.lorreza.money.pytm.models.EasyBite_VerifyEarn_Example;
import com.lorreza.money.pytm.models.EasyBite_VerifyEarn_Flag;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.Constants;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements Categories_Domain_ViewClickListener {
    /**
     * Set to this activity in onCreate; because it is static, it holds the most recently created
     * instance.
     */
    public static Context context;
    public static FragmentManager fragmentManager;
    public static Fragment fragment;
    public static InterstitialAd mInterstitialAd;
    /**
     * Both show net_balance from preferences with different prefixes, and Verify rewrites them
     * after a successful call.
     */
    public static TextView Balance, point;
    DrawerLayout drawerLayout;
    ListView listView;
    /**
     * The index of each entry is the position passed to Categories_Domain_ViewListClicked, so
     * reordering this list changes which screen each tap opens.
     */
    List<EasyBite_ItemObject> itemObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#1A1A1A'>Quick Make Money</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        Balance = findViewById(R.id.Balance);
        point = findViewById(R.id.point);
        // A missing net_balance falls back to the empty default, so the label shows only its
        // prefix.
        Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
        point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));

        // The ad unit id is read from preferences under ad_mob_ful_screen. The ad is loaded once
        // here and kept in the static field.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(PreferenceHelper.getString("ad_mob_ful_screen", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        drawerLayout = findViewById(R.id.drawer_layout);
        listView = findViewById(R.id.list);
        // Order matters: indices 0 to 5 map to fragments in the switch below, and index 6 opens
        // the verify dialog.
        itemObjects.add(new EasyBite_ItemObject("Home", R.drawable.logo));
        itemObjects.add(new EasyBite_ItemObject("Coin Flip", R.drawable.ic_head));
        itemObjects.add(new EasyBite_ItemObject("Credit History", R.drawable.redeemhistory));
        itemObjects.add(new EasyBite_ItemObject("Friend List", R.drawable.invite));
        itemObjects.add(new EasyBite_ItemObject("Raise a Ticket", R.drawable.redeem));
        itemObjects.add(new EasyBite_ItemObject("Support", R.drawable.guess));
        itemObjects.add(new EasyBite_ItemObject("Verify Invitation Code", R.drawable.refernearn));
        // Passing this activity as the listener routes row taps to
        // Categories_Domain_ViewListClicked.
        listView.setAdapter(new CustomAdapter_Local_Categories(this, itemObjects, this));

        // Fragment_Menu is shown at launch; replace removes whatever the container held before.
        fragmentManager = getSupportFragmentManager();
        fragment = new Fragment_Menu();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Delegates to LoginActivity's check. It is static, so it can be called with any context and
     * needs no instance.
     */
    public static boolean isInternetAvailable(Context context) {
        return LoginActivity.isInternetAvailable(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate acts as the drawer toggle.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the drawer first, then maps the position to a new fragment instance, so choosing the
     * same entry again still builds a fresh fragment. Position 6, or any position not listed, goes
     * to default: it opens the verify dialog and returns before the transaction, so the current
     * screen stays in place.
     */
    @Override
    public void Categories_Domain_ViewListClicked(View v, int position) {
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                fragment = new Fragment_Menu();
                break;
            case 1:
                fragment = new Fragment_ColorQuiz();
                break;
            case 2:
                fragment = new Fragment_Credit_History();
                break;
            case 3:
                fragment = new Fragment_FriendList();
                break;
            case 4:
                fragment = new Fragment_RaiseTicket();
                break;
            case 5:
                fragment = new Fragment_Support();
                break;
            default:
                VerifyDialog();
                return;
        }
        // The manager is fetched again before the commit. replace swaps out the current fragment,
        // and with no addToBackStack call, back does not restore the previous one.
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * The EditText is built in code as the dialog's only view. Cancel has a null listener, so it
     * just dismisses. Verify passes the trimmed text on with no local check, so an empty code is
     * still sent.
     */
    private void VerifyDialog() {
        final EditText parentcode = new EditText(this);
        parentcode.setHint("Invitation code of your friend");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(parentcode);
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Verify", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Verify(parentcode.getText().toString().trim());
            }
        });
        builder.show();
    }

    /**
     * Checks connectivity first; when offline it shows a dialog and makes no request. The request
     * carries the saved token and unique_id together with the entered code as userParentCode.
     */
    private void Verify(String code) {
        if (!isInternetAvailable(this)) {
            showMessage("Check your Internet Connectivity");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferenceHelper.getString("token", ""));
        map.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        map.put("userParentCode", code);
        ApiHandler.getApiService(Constants.BaseURL).Verify(map).enqueue(new Callback<EasyBite_VerifyEarn_Example>() {
            @Override
            public void onResponse(Call<EasyBite_VerifyEarn_Example> call, Response<EasyBite_VerifyEarn_Example> response) {
                Log.e("Response :", "" + response.message());
                // On status 201 with message "successful", the response's balance block and flag
                // block are copied key by key into preferences, overwriting earlier values.
                if (response.code() == 201 && response.body().getMessage().equals("successful")) {
                    EasyBite_VerifyEarn_Flag flag = response.body().getData().getFlag();
                    PreferenceHelper.putString("user_unique_id", response.body().getData().getBalance().getUserUniqueId());
                    PreferenceHelper.putString("net_balance", response.body().getData().getBalance().getNetBalance());
                    PreferenceHelper.putString("redeem_balance", response.body().getData().getBalance().getRedeemBalance());
                    PreferenceHelper.putString("totalbalance", response.body().getData().getBalance().getTotalbalance());
                    // Each task flag is stored as a string under its own key, one key per getter
                    // on EasyBite_VerifyEarn_Flag.
                    PreferenceHelper.putString("unique_flag_id", flag.getUniqueFlagId());
                    PreferenceHelper.putString("app_install_verify", flag.getAppInstallVerify());
                    PreferenceHelper.putString("click_ad", flag.getClickAd());
                    PreferenceHelper.putString("daily_check_in", flag.getDailyCheckIn());
                    PreferenceHelper.putString("fb_share", flag.getFbShare());
                    PreferenceHelper.putString("parent_code_verify", flag.getParentCodeVerify());
                    PreferenceHelper.putString("rating_done", flag.getRatingDone());
                    PreferenceHelper.putString("todays_task", flag.getTodaysTask());
                    PreferenceHelper.putString("spin", flag.getSpin());
                    PreferenceHelper.putString("video_show", flag.getVideoShow());
                    PreferenceHelper.putString("quiz", flag.getQuiz());
                    PreferenceHelper.putString("whats_app_share", flag.getWhatsAppShare());
                    PreferenceHelper.putString("you_tube_subscriber", flag.getYouTubeSubscriber());
                    PreferenceHelper.putString("parent_got_point", flag.getParentGotPoint());
                    // The views are refreshed from preferences after the writes, so they show the
                    // value just stored.
                    Balance.setText("Balance : " + PreferenceHelper.getString("net_balance", ""));
                    point.setText("Balance\n\n" + PreferenceHelper.getString("net_balance", ""));
                }
                // Runs on every response, success included, so a successful verify also shows the
                // server's message.
                showMessage(response.body() != null ? response.body().getMessage() : response.message());
            }

            @Override
            public void onFailure(Call<EasyBite_VerifyEarn_Example> call, Throwable t) {
                // Network and conversion failures show the throwable's message; preferences are
                // not touched.
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog with only a message on each call; tapping outside it or pressing back
     * closes it.
     */
    private void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.show();
    }
}
