/*
 * Lets the user pick a boarding station and then a destination from one list of stations, then
 * opens TrainListActivity for that pair. The step field, 0 or 1, drives the flow. A tap at step 0
 * stores the boarding station, sets a WHERE condition that leaves it out, reloads the list and
 * shows the boarding panel. A tap at step 1 works out a direction, starts the next screen and puts
 * the list back to step 0, and back at step 1 undoes the first pick. Every reload goes through
 * GetStationAdapter, which reads the shared condition and orderBy fields.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class IAmAtActivity extends Activity {

	ListView lvStations;
	ArrayAdapter<StationListModel> stationAdapter;
	/**
	 * 0 while waiting for the boarding pick, 1 while waiting for the destination; each click and
	 * back press branches on it.
	 */
	int step =0;
	StationListModel boardingStation, destinationStation;
	/**
	 * WHERE clause for the station query: null lists all stations, otherwise it holds text such as
	 * "Id <>12" to drop the boarding station.
	 */
	String condition;
	String orderBy = "StationName";
	TextView header;
	LinearLayout boardingPanel;
	TextView boardingLabel;
	int direction;

	@Override
	public void onBackPressed() {
		// At step 1, back returns to the boarding choice instead of closing; condition must be
		// cleared before the reload or the list would still omit the old boarding station.
		if (step == 1) {
			condition = null;
			stationAdapter = GetStationAdapter();
			lvStations.setAdapter(stationAdapter);

			header.setText("Select Boarding Point");
			step = 0;

			boardingPanel = findViewById(R.id.llboard);
			boardingPanel.setVisibility(View.GONE);

			boardingLabel = findViewById(R.id.lblStationstart);
			boardingLabel.setText("");

			stationAdapter = GetStationAdapter();
			lvStations.setAdapter(stationAdapter);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_iam_at);

		lvStations = findViewById(R.id.lvStations);
		final EditText txtFilter = findViewById(R.id.txtfilterstation);
		final LinearLayout commonPanel = findViewById(R.id.llcommon);

		header = findViewById(R.id.lblselectStation);
		boardingLabel = findViewById(R.id.lblStationstart);
		boardingPanel = findViewById(R.id.llboard);

		lvStations.setHapticFeedbackEnabled(true);

		stationAdapter = GetStationAdapter();
		lvStations.setAdapter(stationAdapter);
		
		

		lvStations.setOnItemClickListener(new AdapterView.OnItemClickListener() {

 @Override
 public void onItemClick(AdapterView<?> parent, View view, int position,
   long id) {
  if(step == 0){
  boardingStation = stationAdapter.getItem(position);
  // Set before GetStationAdapter runs so the new list holds every station except the boarding one.
  condition = "Id <>" + boardingStation.StationId;
  step = 1;
 
   
   // Clears the filter box so text typed while searching for the boarding station does not carry
   // over to the destination list.
   txtFilter.setText("");

   stationAdapter =  GetStationAdapter();
   lvStations.setAdapter(stationAdapter);
   
   
   
   // commonPanel slides from 48 px above to 20 px below its place over 500 ms, while the boarding
   // panel fades in after a 500 ms offset and stays visible through setFillAfter.
   TranslateAnimation movedown = new TranslateAnimation(0, 0, -48, 20);

   AlphaAnimation showup= new AlphaAnimation(0,1);
   movedown.setDuration(500);
   showup.setDuration(700);

   showup.setStartOffset(500);
   showup.setStartTime(500);
   showup.setFillAfter(true);

   
   
   commonPanel.startAnimation(movedown);
   
   boardingPanel.setVisibility(View.VISIBLE);
   boardingPanel.startAnimation(showup);
   

   header.setText("Select Destination");
   boardingLabel.setText("Boarding at " + boardingStation.StationName);
   
   
  }else{
   
   /*
    * getting destination station and details and opening train
    * details activity
    */
   
   
   destinationStation = stationAdapter.getItem(position);
   
   // Compares station ids: boarding 5 with destination 9 gives -1, destination 3 gives 1; equal
   // ids cannot occur because the step 1 list leaves out the boarding id.
   if(destinationStation.StationId > boardingStation.StationId)
	   direction = -1;
   else
	   direction = 1;
   
   /*
    *  opening next activity
    */
   Intent traveler=new Intent(IAmAtActivity.this, TrainListActivity.class);
   // Both stations travel as Parcelable extras, stationskey1 for boarding and stationskey2 for
   // destination, next to the int direction.
   Bundle mbundle=new Bundle();
   mbundle.putParcelable("stationskey2", destinationStation);
   mbundle.putParcelable("stationskey1", boardingStation);
   traveler.putExtra("direction", direction);
   traveler.putExtras(mbundle);
   startActivity(traveler);
   
   
   /*
    *  resetting this back to the previous layout
    */
   
   Thread t = new Thread(new Runnable() {
	
	@Override
	public void run() {
		// The reset and reload run on a worker thread, and join blocks until they finish, so
		// stationAdapter is the fresh all-stations adapter when it is set below; the view calls
		// stay after the join on the UI thread.
		step = 0;
		   condition = null;
		   stationAdapter =  GetStationAdapter();

	}
});
t.start();
try {
	t.join();
} catch (InterruptedException e) {

}
   
   lvStations.setAdapter(stationAdapter);
	   boardingPanel.setVisibility(View.GONE);
	   
	   boardingLabel.setText("");
	   header.setText("Select Boarding Point");

  }
 }
});
		txtFilter.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				stationAdapter.getFilter().filter(s);

			}
		});

		
		
	}

	
	/**
	 * Queries Id, StationName and Distance from Tab_Stations under the current condition, sorted
	 * by StationName, and wraps them in an ArrayAdapter that shows and filters each
	 * StationListModel by its toString, the station name. The array is sized from the cursor
	 * count, so an empty result gives an empty list; the cursor is closed before the helper.
	 */
	private ArrayAdapter<StationListModel> GetStationAdapter(){
		
		// getting data from sql and putting it into an adapter for the listview
		
		
	   TheDb station_db = new TheDb(IAmAtActivity.this);

		String[] sqlSelect = { "Id", "StationName", "Distance" };
		String sqlTables = "Tab_Stations";
   Cursor cursor = station_db.getData(sqlTables, condition, sqlSelect,orderBy);
   
   StationListModel[] stations = new StationListModel[cursor.getCount()];
		
		int i=0;

  if (cursor.moveToFirst()) {
   do {
    stations[i] = new StationListModel(
    		cursor.getInt(0), cursor.getString(1), cursor.getFloat(2));

    i++;
   } while (cursor.moveToNext());
  }
  cursor.close();
		
   ArrayAdapter<StationListModel> ad = new ArrayAdapter<StationListModel>(IAmAtActivity.this,
     android.R.layout.simple_list_item_1, android.R.id.text1, stations);
		
		station_db.close();
		
		
		return ad;
		
		
	}
	
}
