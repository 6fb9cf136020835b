package com.solleren.kolkatawheels;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a short text about the app. Opened from FeedBackActivity's "About us" link.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
