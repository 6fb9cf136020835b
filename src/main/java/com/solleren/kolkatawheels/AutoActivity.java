/*
 * Estimates an auto fare from a distance set on two seek bars, one for whole kilometres and one
 * for tenths. Calculate reads both bars into km, meter and dist, prices dist with GetFare, and
 * writes both labels; it runs on startup and on every bar change. Tapping the distance opens
 * ManualEntry, which parses a typed value, moves the bars and recalculates. Tapping the fare shows
 * a note that traffic can add up to 10%.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class AutoActivity extends Activity {
	/**
	 * sbkm holds whole kilometres and sbm holds tenths. Calculate caches their progress in km and
	 * meter, and ManualEntry reuses those values to prefill its field.
	 */
	SeekBar sbkm,sbm;
	int km,meter;
	float dist,fare;
	TextView Distance,amount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto);
		
		sbkm=findViewById(R.id.sbkm);
		sbm=findViewById(R.id.sbmeter);
		Distance=findViewById(R.id.lblDistance);
		amount=findViewById(R.id.lblAutoFare);
		
		//on startup
		Calculate();
		//update other values as the seek bars change values
		sbkm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				Calculate();
			}
		});
		
		sbm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				Calculate();
			}
		});
		
		Distance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				ManualEntry();
			}
		});
		LinearLayout lls=findViewById(R.id.llhordist);
		lls.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ManualEntry();
				
			}
		});
		
		amount.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alt=new AlertDialog.Builder(AutoActivity.this);
				alt.setTitle("Taxi Fare Rule");
				CharSequence[] data=new CharSequence[1];
				data[0]="Upto 10% additional amount can be billed based on traffic conditions";
				alt.setItems(data, null);
				alt.show();
				
			}
		});
	}
	
	private void ManualEntry()
	 {
		 AlertDialog.Builder ask=new AlertDialog.Builder(this);
			ask.setTitle("Distance");
			ask.setMessage("Enter new distance");
			final EditText et=new EditText(this);
			
			et.setHeight(100);
			et.setWidth(340);
			et.setGravity(Gravity.LEFT);
			et.setImeOptions(EditorInfo.IME_ACTION_DONE);
			et.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
			et.setHint("Enter distance here");
			et.setSingleLine();
			
			InputFilter[] filterArray = new InputFilter[1];
			// At most five characters are accepted, enough for values such as 40.5 or 123.4.
			filterArray[0] = new InputFilter.LengthFilter(5);
			et.setFilters(filterArray);
			// Prefilled from the last Calculate, so km 3 and meter 5 give "3.5".
			et.setText(km+"."+meter);
			ask.setView(et);
			ask.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Editable val=et.getText();
					float value;
					try{
						value=Float.parseFloat( val.toString());
					}catch(NumberFormatException e){
						// An empty field or a lone dot is no distance; the bars keep their values.
						Toast.makeText(AutoActivity.this, "Please enter a valid distance", Toast.LENGTH_SHORT).show();
						return;
					}
					// Example: 7.46 gives k 7 and m round(4.6) = 5, so the bars show 7.5 km.
					int k=(int)Math.floor(value);
					// tenths of a kilometre after the whole part
					int m=Math.round((value-k)*10);
					// The km bar grows to fit a larger value, so 55 sets the max to 55, while
					// anything up to 40 keeps the span of 40.
					if(k>40) sbkm.setMax(k);
					else sbkm.setMax(40);
					sbkm.setProgress(k);
					sbm.setProgress(m);
					// The bar listeners also recalculate when progress changes; this call
					// refreshes the labels either way.
					Calculate();
				}
			});
			
			ask.show();	
	 }
	
	private void Calculate(){
		km=sbkm.getProgress();
		meter=sbm.getProgress();
		dist=km+(meter/10.0f);
		fare=GetFare(dist);
		
		Distance.setText(Html.fromHtml(km+"."+meter+" km"));
		// Shown with two decimals, such as 43.00. The asterisk points to the traffic note shown on
		// tapping this label.
		amount.setText("Approx fare is \u20B9"+String.format("%.2f",fare)+"*");
	}
	private float GetFare(float distance)
	{
		// Flat 25 up to 2 km, then 12 per km beyond that: 3.5 km gives 25 + 12 * 1.5 = 43.
		return distance<=2?25:25+(12*(distance-2));
	}
	
}
