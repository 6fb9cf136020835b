/*
 * Links screen for rating, sharing and reading app information. Four labels get a font loaded from
 * assets. Two open other activities, one opens the store page for this package via a market URI,
 * and one shares the web store link through a chooser. When no app can handle the store or share
 * intent, a toast is shown instead.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class FeedBackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		// One typeface instance is shared by all four labels.
		Typeface tf=Typeface.createFromAsset(getAssets(), "fonts/librabt.ttf");
		TextView rateapp=findViewById(R.id.lblrareapp);
		TextView referfriend=findViewById(R.id.lblreferfriend);
		TextView about=findViewById(R.id.lblaboutuslink);
		TextView term=findViewById(R.id.lblterms);
		
		rateapp.setTypeface(tf);
		referfriend.setTypeface(tf);
		about.setTypeface(tf);
		term.setTypeface(tf);
		
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i =new Intent(FeedBackActivity.this,AboutActivity.class);
				startActivity(i);
			}
		});
		term.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(FeedBackActivity.this, DisclaimerActivity.class);
				startActivity(i);
			}
		});
		rateapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The market scheme needs a store app. Without one, startActivity throws
				// ActivityNotFoundException and the catch shows a toast.
				Uri uri=Uri.parse("market://details?id="+getPackageName());
				Intent i=new Intent(Intent.ACTION_VIEW,uri);
				try{
					startActivity(i);
				}catch (ActivityNotFoundException e){
					Toast.makeText(FeedBackActivity.this, "No app store found to rate this app", Toast.LENGTH_LONG).show();
				}
			}
		});
		referfriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link is built from getPackageName, so it follows the package the app is
				// installed under.
				String message="https://play.google.com/store/apps/details?id="+getPackageName();
				Intent i =new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Hey, Checkout this awesome app, Kolkata Wheels");
				i.putExtra(Intent.EXTRA_TEXT, message);
				try{
					// The chooser lets the user pick any app that accepts plain text.
					startActivity(Intent.createChooser(i, "Share Kolkata Wheels.."));
				}catch (ActivityNotFoundException e){
					Toast.makeText(FeedBackActivity.this, "There is no mail setup defined", Toast.LENGTH_LONG).show();
				}
			}
			});
	}
}
