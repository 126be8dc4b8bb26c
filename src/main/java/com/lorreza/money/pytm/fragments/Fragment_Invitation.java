/*
 * Shows the user's invitation code with a referral image and a stored message, and lets the user
 * copy the code or share an invite through the system share sheet. A banner ad is added, and the
 * back key returns to Fragment_Menu.
 */
package com.lorreza.money.pytm.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.utils.PreferenceHelper;

public class Fragment_Invitation extends Fragment {

    ImageView image;
    TextView invitationcode,msg;
    Button btninvite;
    LinearLayout linearLayout,linearLayout1;
    public AdView mAdView,mAdView1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.invitationcode, container, false);

        invitationcode=v.findViewById(R.id.invitationcode);
        msg=v.findViewById(R.id.msg);
        image=v.findViewById(R.id.image);
        btninvite=v.findViewById(R.id.btninvite);

        // Glide loads the local referral drawable asynchronously and shows the logo until it is
        // ready.
        Glide.with(getActivity())
                .load(R.drawable.refernearn)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.logo))
                .into(image);

        // The text under the image comes from the "app_update_link" preference, with "Message" as
        // its default.
        msg.setText(PreferenceHelper.getString("app_update_link","Message"));
        invitationcode.setText(PreferenceHelper.getString("userInvitationCode","InvitationCode"));


        // Tapping the code copies exactly what the view shows, including the "InvitationCode"
        // default if nothing is stored.
        invitationcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(invitationcode.getText());


                Toast.makeText(getActivity(),"Copied to clipboard",Toast.LENGTH_SHORT).show();
            }
        });

        btninvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareApp(getActivity());
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));
        mAdView.loadAd(adRequest);

        linearLayout = v.findViewById(R.id.adView);
        linearLayout.addView(mAdView);



        MainActivity.Balance.setText("Balance : "+ PreferenceHelper.getString("net_balance", ""));
        MainActivity.point.setText("Balance\n"+"\n"+PreferenceHelper.getString("net_balance", ""));

        return v;
    }

    /**
     * Fills the stored share template with the user's code and sends it as plain text. For
     * example, "Use code [Refer Code]" with code AB12 becomes "Use code AB12". Every occurrence of
     * the token is replaced, and if no code is stored the token becomes an empty string.
     */
    public void shareApp(Context context) {
        context.getPackageName();

        String extraText = PreferenceHelper.getString("app_share_link","") ;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets the share chooser be started from any Context passed in, not
        // only an Activity.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_TEXT,extraText.replace("[Refer Code]",PreferenceHelper.getString("userInvitationCode" , "")));
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }


    /**
     * Gives the root view focus and a key listener so the back key can be caught inside the
     * fragment.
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

    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner built in onCreateView when the fragment is destroyed.
        mAdView.destroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
