/*
 * Shows the support screen: its FAQ, terms and privacy links each swap the main container for
 * Fragment_Help, Fragment_TNC or Fragment_PrivacyPolicy, a banner ad is added to the adView
 * layout, and the header balance labels are refreshed from the cached net balance. The back key,
 * caught on the root view, returns to Fragment_Menu, and the banner is destroyed with the
 * fragment.
 */
package com.lorreza.money.pytm.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.utils.PreferenceHelper;

public class Fragment_Support extends Fragment {
    TextView tnc, faq, policy;
    AdView mAdView;
    LinearLayout linearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_support, container, false);

        faq = v.findViewById(R.id.faq);
        policy = v.findViewById(R.id.policy);
        tnc = v.findViewById(R.id.tnc);
        // Each link stores the new fragment in MainActivity's static fields and replaces the
        // container without a back stack entry, so the target fragment's own key listener decides
        // where back goes.
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_Help();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
            }
        });
        tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_TNC();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
            }
        });
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_PrivacyPolicy();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();

            }
        });

        // The banner unit id comes from preferences and is empty if never stored.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("ad_mob_banner",""));

        mAdView.loadAd(adRequest);

        linearLayout = v.findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        // The header labels are refreshed from the cached net balance each time this screen is
        // created.
        MainActivity.Balance.setText("Balance : "+ PreferenceHelper.getString("net_balance",""));
        MainActivity.point.setText("Balance"+"\n\n"+PreferenceHelper.getString("net_balance",""));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is needed on the root view for the key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Replaces the container with a new Fragment_Menu and records it in MainActivity's static
     * fields.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    /**
     * Releases the banner created in onCreateView.
     */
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
