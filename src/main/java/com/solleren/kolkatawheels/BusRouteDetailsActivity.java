/*
 * Shows the ordered stop list for one route. The "data" extra has the form "No [Type]" and is
 * split on " [" into route number and bus type, which select one Tab_Bus row. That row's stops
 * column becomes the list, and its type column becomes the info label.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.regex.Pattern;

public class BusRouteDetailsActivity extends Activity {

	TextView heading,infotab;
	String[] RouteNo;
	String[] Routes;
	ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bus_route_details);
		
		RouteNo=getIntent().getStringExtra("data").split(Pattern.quote(" ["));
		heading=findViewById(R.id.lblBusRouteDetails);
		listview=findViewById(R.id.lvBusRouteDetails);
		infotab=findViewById(R.id.lblBusInfo);
		
		heading.setText("Route No "+RouteNo[0]);
		
		
		TheDb x=new TheDb(this);
		// The type is the second part without its last character, so "12 [AC]" splits into "12"
		// and "AC]", giving "AC". Quotes are doubled so they stay inside the SQL literals.
		Cursor C=x.getData("Tab_Bus", "Route_No='"+RouteNo[0].replace("'", "''")+"' and Bus_Type='"+RouteNo[1].substring(0, RouteNo[1].length()-1).replace("'", "''")+"'", null, null);
		C.moveToFirst();
		Routes=GetStopList(C.getString(2));
		infotab.setText(C.getString(3)+(C.getString(3).contains("Tram")?"":" Bus"));
		
		ArrayAdapter<String> arad= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,Routes);
		listview.setAdapter(arad);
		C.close();
		x.close();
	}
	
	public String[] GetStopList(String Data)
	{
		// Splits on "|" and strips one character from each end of every part, so "{A}|{B}" gives A
		// and B.
		String[] output=Data.split(Pattern.quote("|"));
		for(int i=0;i<output.length;i++)
			output[i]=output[i].substring(1,output[i].length()-1);
		return output;
	}
}
