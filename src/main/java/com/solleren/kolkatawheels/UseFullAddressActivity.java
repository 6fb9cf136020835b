/*
 * Presents six category labels in a font loaded from the app's assets; tapping one opens
 * UsefullDisplayActivity with a type code naming that category. All six listeners share one Intent
 * and the type field. Each click overwrites the same type extra before starting the activity, so
 * the new screen receives only the code of the label just tapped.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class UseFullAddressActivity extends Activity {

	TextView Banks;
	TextView CinemaHall;
	TextView CityPin;
	TextView Fastfood;
	TextView ShoppingMall;
	TextView Tourist;
	String type;
	Intent I;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_full_address);
		
		ShoppingMall = findViewById(R.id.lblShoppingMall);
		CinemaHall =findViewById(R.id.lblCinema);
		CityPin=findViewById(R.id.lblCityPin);
		Tourist = findViewById(R.id.lblTouristSpot);
		Banks = findViewById(R.id.lblBanks);
		Fastfood = findViewById(R.id.lblFastFood);
		
		// One Typeface instance is shared by all six labels.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/librabt.ttf");

		ShoppingMall.setTypeface(tf);
		CinemaHall.setTypeface(tf);
		CityPin.setTypeface(tf);
		Tourist.setTypeface(tf);
		Banks.setTypeface(tf);
		Fastfood.setTypeface(tf);
		I = new Intent(UseFullAddressActivity.this,UsefullDisplayActivity.class);
		
		ShoppingMall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The codes Mall, Hall, Pin, Tour, Bank and Eat are matched against the Type
				// column of Tab_Address by the display screen; Pin also suppresses that screen's
				// detail dialog.
				type="Mall";
				I.putExtra("type", type);
				startActivity(I);
			}
		});
		
		CinemaHall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="Hall";
				I.putExtra("type", type);
				startActivity(I);
			}
		});
		
		CityPin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="Pin";
				I.putExtra("type", type);
				startActivity(I);
			}
		});
		
		Tourist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="Tour";
				I.putExtra("type", type);
				startActivity(I);
			}
		});
		
		Banks.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="Bank";
				I.putExtra("type", type);
				startActivity(I);
			}
		});
		
		Fastfood.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="Eat";
				I.putExtra("type", type);
				startActivity(I);
			}
		});
    }
}
