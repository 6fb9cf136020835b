/*
 * Lists the routes that serve both stops chosen on the previous screen. The "data2" extra holds
 * the source and the destination. Tab_Bus rows whose stops text contains both names in braces are
 * read, ordered by Bus_Type, into two parallel arrays: NewList for display, and routelist in the
 * "No [Type]" form that BusRouteDetailsActivity parses. A tap passes the matching routelist entry
 * on.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class BusRoutesActivity extends Activity {
	TextView Header,Routeinfo;
	ListView TheList;
	String[] Routes;
	String[] NewList;
	String[] routelist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_routes);
		
		Header=findViewById(R.id.lblRouteLocationHeader);
		TheList=findViewById(R.id.lvBusRoutesList);
		Routeinfo=findViewById(R.id.lblRouteInfo);
		
		Routes=getIntent().getStringArrayExtra("data2");
		
		Header.setText(Routes[0]+" to "+Routes[1]);
		
		String[] Columns=new String[]{"Route_No","Bus_Type"};
		TheDb X=new TheDb(this);
		// The braces match whole stop names, so {Park} does not match {Park Street}. Direction is
		// not checked: either stop may come first on the route. Quotes are doubled for the SQL
		// literal.
		Cursor C=X.getData("Tab_Bus", "stops like '%{"+Routes[0].replace("'", "''")+"}%' and stops like '%{"+Routes[1].replace("'", "''")+"}%'", Columns, "Bus_Type");
		if(C.getCount()>0)
		{
		NewList=new String[C.getCount()];
		routelist=new String[C.getCount()];
		if(C.moveToFirst()){	
		int i=0;
		do{
			// Tram types keep their own label, such as "5 (Tram)", while other types get "Bus"
			// added, such as "12 (AC Bus)".
			NewList[i]=C.getString(0)+" ("+C.getString(1)+(C.getString(1).contains("Tram")?")":" Bus)");
			routelist[i]=C.getString(0)+" ["+C.getString(1)+"]";
			i++;
			}	while(C.moveToNext());
		}
		
		ArrayAdapter<String> arad= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,NewList);
		TheList.setAdapter(arad);
		Routeinfo.setText("List of Available Routes");
		
		C.close();
		X.close();
		
		TheList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Intent i=new Intent(BusRoutesActivity.this,BusRouteDetailsActivity.class);
				// Same index as the displayed row, because both arrays were filled in the same
				// loop.
				i.putExtra("data",routelist[position]);
				startActivity(i);
			}
		});
		}
		else
		{
			Routeinfo.setText("No Route found for this combination");
			C.close();
			X.close();
		}
	}
}
