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

/**
 * Two-step picker: the first tap picks the boarding station, the second picks the destination and
 * opens TrainListActivity.
 */
public class IAmAtActivity extends Activity {

	ListView the_listview;
	ArrayAdapter<StationListModel> array_adapter_of_station;
	/**
	 * 0 while choosing the boarding station, 1 while choosing the destination. Back presses and
	 * list taps branch on it.
	 */
	int int_selection_of_station_position_values_0_n_1 =0;
	StationListModel starting_from_the_station, going_till_this_station;
	String Sql_Conditions_for_selection;
	String Sql_order_by_column_name = "StationName";
	TextView head_textview;
	LinearLayout newly_generated_linear_layout;
	TextView label_for_start_station;
	int int_direction;

	@Override
	public void onBackPressed() {
		// In step 1, back returns to step 0 instead of leaving the activity.
		if (int_selection_of_station_position_values_0_n_1 == 1) {
			Sql_Conditions_for_selection = null;
			array_adapter_of_station = func_Generate_array_of_Station();
			the_listview.setAdapter(array_adapter_of_station);

			head_textview.setText("Select Boarding Point");
			int_selection_of_station_position_values_0_n_1 = 0;

			newly_generated_linear_layout = (LinearLayout) findViewById(R.id.llboard);
			// 8 is View.GONE.
			newly_generated_linear_layout.setVisibility(8);

			label_for_start_station = (TextView) findViewById(R.id.lblStationstart);
			label_for_start_station.setText("");

			array_adapter_of_station = func_Generate_array_of_Station();
			the_listview.setAdapter(array_adapter_of_station);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_iam_at);

		the_listview = (ListView) findViewById(R.id.lvStations);
		final EditText txtbox_to_search_and_filter = (EditText) findViewById(R.id.txtfilterstation);
		final LinearLayout the_existing_linear_layout = (LinearLayout) findViewById(R.id.llcommon);

		head_textview = (TextView) findViewById(R.id.lblselectStation);
		label_for_start_station = (TextView) findViewById(R.id.lblStationstart);
		newly_generated_linear_layout = (LinearLayout) findViewById(R.id.llboard);

		the_listview.setHapticFeedbackEnabled(true);

		array_adapter_of_station = func_Generate_array_of_Station();
		the_listview.setAdapter(array_adapter_of_station);
		
		

		the_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

 @Override
 public void onItemClick(AdapterView<?> parent, View view, int position,
   long id) {
  if(int_selection_of_station_position_values_0_n_1 == 0){
  starting_from_the_station = array_adapter_of_station.getItem(position);
  // Raw where-clause passed to TheDb.getData that drops the boarding station from the destination
  // list. Null lists every station.
  Sql_Conditions_for_selection = "Id <>" + starting_from_the_station.StationId;
  int_selection_of_station_position_values_0_n_1 = 1;
 
   
   // Clears the search text so no filter is active when the new list appears.
   txtbox_to_search_and_filter.setText("");

   array_adapter_of_station =  func_Generate_array_of_Station();
   the_listview.setAdapter(array_adapter_of_station);
   
   
   
   // Values are in pixels: the layout slides from 48 above its place to 20 below over 500 ms.
   TranslateAnimation movedown = new TranslateAnimation(0, 0, -48, 20);

   AlphaAnimation showup= new AlphaAnimation(0,1);
   movedown.setDuration(500);
   showup.setDuration(700);

   // The fade waits for the 500 ms slide and runs 700 ms more, ending at 1200 ms. Fill-after holds
   // it at full opacity.
   showup.setStartOffset(500);
   showup.setStartTime(500);
   showup.setFillAfter(true);

   
   
   the_existing_linear_layout.startAnimation(movedown);
   
   // 0 is View.VISIBLE.
   newly_generated_linear_layout.setVisibility(0);
   newly_generated_linear_layout.startAnimation(showup);
   

   head_textview.setText("Select Destination");
   label_for_start_station.setText("Boarding at " + starting_from_the_station.StationName);
   
   
  }else{
   
   /*
    * getting destination station and details and opening train
    * details activity
    */
   
   
   going_till_this_station = array_adapter_of_station.getItem(position);
   
   // -1 when the destination's id is above the boarding id, otherwise 1. Equal ids cannot occur
   // because of the Id <> condition.
   if(going_till_this_station.StationId > starting_from_the_station.StationId)
	   int_direction = -1;
   else
	   int_direction = 1;
   
   /*
    *  opening next activity
    */
   Intent traveler=new Intent(IAmAtActivity.this, TrainListActivity.class);
   Bundle mbundle=new Bundle();
   // stationskey2 carries the destination and stationskey1 the boarding station.
   mbundle.putParcelable("stationskey2", going_till_this_station);
   mbundle.putParcelable("stationskey1", starting_from_the_station);
   traveler.putExtra("direction", int_direction);
   traveler.putExtras(mbundle);
   startActivity(traveler);
   
   
   /*
    *  resetting this back to the previous layout
    */
   
   Thread t = new Thread(new Runnable() {
	
	@Override
	public void run() {
		int_selection_of_station_position_values_0_n_1 = 0;
		   Sql_Conditions_for_selection = null;
		   array_adapter_of_station =  func_Generate_array_of_Station();

	}
});
// The join blocks until the rebuild ends, so the adapter set below is the freshly built one.
t.start();
try {
	t.join();
} catch (InterruptedException e) {

}
   
   the_listview.setAdapter(array_adapter_of_station);
	   newly_generated_linear_layout.setVisibility(8);
	   
	   label_for_start_station.setText("");
	   head_textview.setText("Select Boarding Point");

  }
 }
});
		txtbox_to_search_and_filter.addTextChangedListener(new TextWatcher() {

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
				// ArrayAdapter filters on toString(), which is the station name.
				array_adapter_of_station.getFilter().filter(s);

			}
		});

		
		
	}

	
	/**
	 * Builds a new adapter from Tab_Stations using the current condition, sorted by StationName.
	 * It opens and closes its own TheDb.
	 */
	private ArrayAdapter<StationListModel> func_Generate_array_of_Station(){
		
		// getting data from sql and putting it into an adapter for the listview
		
		
	   TheDb station_db = new TheDb(IAmAtActivity.this);

		String[] sqlSelect = { "Id", "StationName", "Distance" };
		String sqlTables = "Tab_Stations";
   Cursor cursor_to_iterate_over_rows_of_sql_result = station_db.getData(sqlTables, Sql_Conditions_for_selection, sqlSelect,Sql_order_by_column_name);
   
   int number_of_rows_in_cursor = cursor_to_iterate_over_rows_of_sql_result.getCount();
   
   // Sized from the row count so each row fills one slot. No rows gives an empty list.
   StationListModel[] array_of_stations = new StationListModel[number_of_rows_in_cursor];
		
		int i=0;

  if (cursor_to_iterate_over_rows_of_sql_result.moveToFirst()) {
   do {
    // Indexes follow sqlSelect: 0 Id, 1 StationName, 2 Distance.
    array_of_stations[i] = new StationListModel(
    		cursor_to_iterate_over_rows_of_sql_result.getInt(0), cursor_to_iterate_over_rows_of_sql_result.getString(1), cursor_to_iterate_over_rows_of_sql_result.getFloat(2));

    i++;
   } while (cursor_to_iterate_over_rows_of_sql_result.moveToNext());
  }
  cursor_to_iterate_over_rows_of_sql_result.close();
		
   ArrayAdapter<StationListModel> ad = new ArrayAdapter<StationListModel>(IAmAtActivity.this,
     android.R.layout.simple_list_item_1, android.R.id.text1, array_of_stations);
		
		station_db.close();
		
		
		return ad;
		
		
	}
	
}
