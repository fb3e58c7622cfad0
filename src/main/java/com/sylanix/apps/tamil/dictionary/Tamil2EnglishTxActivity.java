/*
 * Shows the start screen with an AdMob banner and a continue button that opens
 * TamilKeyboardActivity. The banner is created and loaded in onCreate and released in onDestroy,
 * so onCreate must have run before the activity is destroyed.
 */
package com.sylanix.apps.tamil.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Tamil2EnglishTxActivity extends Activity implements View.OnClickListener{
	private AdView adView;
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this, TamilKeyboardActivity.class);
        startActivity(intent);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Create the adView
        adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.adMobPubID));

        // Lookup the banner container LinearLayout
        LinearLayout layout = findViewById(R.id.adMobBannerMain);

        // Add the adView to it
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
        Button continueBtn = findViewById(R.id.continueBtn);
        continueBtn.setOnClickListener(this);
    }

	@Override
	protected void onDestroy() {
		// The banner is released before the superclass tears the activity down.
		adView.destroy();
		super.onDestroy();
	}
}
