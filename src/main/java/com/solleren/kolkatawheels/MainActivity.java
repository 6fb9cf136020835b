/*
 * Wires the home screen's seven labels to the screens they open. onCreate inflates the layout
 * first, then Open attaches a click listener to each label that starts the matching activity with
 * an explicit intent. Open must run after setContentView, because before it findViewById returns
 * null.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher's home screen. Each label opens one of the app's seven screens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Open(R.id.lblMetro, IAmAtActivity.class);
		Open(R.id.lblBus, BussesActivity.class);
		Open(R.id.lblAuto, AutoActivity.class);
		Open(R.id.lblCabs, CabsActivity.class);
		Open(R.id.lblNumbers, NumbersActivity.class);
		Open(R.id.lblAddresses, UseFullAddressActivity.class);
		Open(R.id.lblFeedback, FeedBackActivity.class);
	}

	private void Open(int label, final Class<? extends Activity> screen) {
		findViewById(label).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
