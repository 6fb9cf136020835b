/*
 * Search screen for bus routes, either by route number or by a pair of stops. onCreate loads every
 * route as "No [Type]" and every stop name from the database into two arrays that feed the
 * autocomplete fields. The search key on each field clicks the matching button. The route button
 * opens BusRouteDetailsActivity only for text that exactly matches a listed route. The location
 * button checks that both stops are filled and differ, then opens BusRoutesActivity with them.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

public class BussesActivity extends Activity {
AutoCompleteTextView txtRoute,txtFrom,txtTo;
Button btnLocation,btnRoute;
/**
 * Filled once in onCreate; RouteList is also used later to validate typed route text.
 */
String[] RouteList,StopList;
@Override
protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_busses);
	btnRoute=findViewById(R.id.btnSearchBusRoute);
	btnLocation=findViewById(R.id.btnSearchBusLocation);
	
	txtRoute=findViewById(R.id.txtBusRouteSearch);
	txtFrom=findViewById(R.id.txtBusFrom);
	txtTo=findViewById(R.id.txtBusTo);
	
	// Suggestions start after one typed character.
	txtRoute.setThreshold(1);
	txtRoute.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Returning false for other actions leaves them to the default handling.
			boolean handled=false;
			if(actionId==EditorInfo.IME_ACTION_SEARCH){
			btnRoute.performClick();
			handled=true;
			}
			return handled;
		}
	});
	
	txtFrom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled=false;
			if(actionId==EditorInfo.IME_ACTION_SEARCH){
			btnLocation.performClick();
			handled=true;
			}
			return handled;
		}
	});
	
	txtTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled=false;
			if(actionId==EditorInfo.IME_ACTION_SEARCH){
			btnLocation.performClick();
			handled=true;
			}
			return handled; 
		}
	});
	
	TheDb x=new TheDb(this);
	String[] route=new String[]{"Route_No","Bus_Type"};
	String[] stops=new String[]{"Stops"};
	// Routes come ordered by Route_No; stops come in table order.
	Cursor c1=x.getData("Tab_Bus", null, route, "Route_No");
	Cursor c2=x.getData("Tab_Stops", null, stops, null);
	// Each array is sized from its cursor's row count, so each loop fills every slot.
	RouteList=new String[c1.getCount()];
	StopList=new String[c2.getCount()];
	
	if(c1.moveToFirst())
	{
		int i=0;
	do
	{
		// Same "No [Type]" form that BusRouteDetailsActivity splits on " [". Typed route text is
		// passed on only when it is one of these.
		RouteList[i]=c1.getString(0)+" ["+c1.getString(1)+"]";
		i++;
	}while(c1.moveToNext());
	}
	c1.close();
	
	if(c2.moveToFirst())
	{
		int i=0;
		do
		{
			StopList[i]=GetStopName(c2.getString(0));
			i++;
		}while(c2.moveToNext());
	}
	c2.close();
	x.close();
	ArrayAdapter<String> adapter1= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,RouteList);
	ArrayAdapter<String> adapter2=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,StopList);
	txtRoute.setAdapter(adapter1);
	txtFrom.setAdapter(adapter2);
	// Both stop fields share one adapter over the same stop list.
	txtTo.setAdapter(adapter2);
	
	btnLocation.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Only emptiness and sameness are checked here; typed stops need not come from the
			// suggestions.
			if(txtFrom.getText().toString().equals("")||txtTo.getText().toString().equals("")){
				AlertDialog.Builder b= new AlertDialog.Builder(BussesActivity.this);
				b.setMessage("Please select stops for Source and Destination");
				b.setTitle("Invalid Input");
				b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				b.show();
				}
			else if (txtFrom.getText().toString().equalsIgnoreCase(txtTo.getText().toString())){
			AlertDialog.Builder b= new AlertDialog.Builder(BussesActivity.this);
			b.setMessage("Please Choose diferent stops for Source and Destination");
			b.setTitle("Invalid Input");
			b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			b.show();
			}
			else{
			// data2 holds the source, then the destination; BusRoutesActivity reads them as
			// indices 0 and 1.
			Intent i=new Intent(BussesActivity.this,BusRoutesActivity.class);
			String[] data2=new String[]{txtFrom.getText().toString(),txtTo.getText().toString()};
			i.putExtra("data2", data2);
			startActivity(i);
			}
		}
	});
	
	btnRoute.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Exact, case-sensitive match against the list, so "12 [AC]" passes but "12" alone
			// does not.
			if(!Arrays.asList(RouteList).contains(txtRoute.getText().toString())){
			AlertDialog.Builder b= new AlertDialog.Builder(BussesActivity.this);
			b.setMessage("Please Choose a Valid Route Number");
			b.setTitle("Invalid Route");
			b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			b.show();
			}
			else
			{
			Intent i=new Intent(BussesActivity.this,BusRouteDetailsActivity.class);
			i.putExtra("data", txtRoute.getText().toString());
			startActivity(i);
			}
		}
	});
}


public String GetStopName(String Name)
{
	// Drops the first and last characters, so "{A}" becomes "A". Input shorter than two characters
	// throws.
	return Name.substring(1, Name.length()-1);
}
}
