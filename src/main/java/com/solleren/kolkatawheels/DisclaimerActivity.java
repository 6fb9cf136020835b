package com.solleren.kolkatawheels;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the terms of use. Opened from FeedBackActivity's "Terms" link.
 */
public class DisclaimerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);
	}
}
