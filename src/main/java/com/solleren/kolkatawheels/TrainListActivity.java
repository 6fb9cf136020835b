/*
 * Shows the trains running between two stations passed in the starting Intent, with a fare and an
 * approximate travel time above the list. The stations arrive as Parcelable extras, and a
 * direction flag picks which way along the route trains must run. GetTrainLists queries the
 * database for that direction and for a day type from FindDay. The list is built from today's
 * trains and, when needed, tomorrow's, separated by a "Morning Trains" header row, and is scrolled
 * to the first train not yet departed. Tapping a real train opens TrainDetailActivity with its id
 * and the table name that GetTrainLists records.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TrainListActivity extends Activity {
	StationListModel Starting_Station;
	StationListModel Destination_Station;
	String tables;
	String TableName;
	TrainListAdapter TLA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_list);
		Starting_Station = getIntent().getParcelableExtra(
				"stationskey1");
		Destination_Station = getIntent()
				.getParcelableExtra("stationskey2");
		// A missing extra yields 50, which, like any value other than 1, selects the
		// StartingPoint<LastPoint direction.
		int direction = getIntent().getIntExtra("direction", 50);
		TextView header = findViewById(R.id.lblFromToText);
		header.setText(Starting_Station.StationName + " to "
				+ Destination_Station.StationName);
		header.setSelected(true);
		TextView timingLabel = findViewById(R.id.lblTiming);
		TextView fareLabel = findViewById(R.id.lblfare);
		fareLabel.setText("Fare is "
				+ FareCalculator(Starting_Station.StationId, Destination_Station.StationId));
		Calendar cal = Calendar.getInstance();
		ListView trainList = findViewById(R.id.lvTrainList);
		// Minutes since midnight, the same unit as DepartureTime; 9:30 gives 9*60+30 = 570.
		int minutesNow = (cal.get(Calendar.HOUR_OF_DAY) * 60)
				+ cal.get(Calendar.MINUTE);
		String condition = "";
		if (direction == 1) // In order to check correct direction of
										// train route
			condition = "T.StartingPoint>T.LastPoint";
		else
			condition = "T.StartingPoint<T.LastPoint";

		Calendar today = Calendar.getInstance();
		String ncondition = " and day='" + FindDay(today) + "'";
		TrainsModel[] trains = GetTrainLists(condition + ncondition);

		// j becomes the index of the first of today's trains departing after now; the scan assumes
		// trains come in ascending departure order.
		int j = -1;
		int l = 0;
		for (int i = 0; i < trains.length; i++) 
			if (trains[i].DepartureTime > minutesNow) {
				j = i;
				break;
			}
		
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		// j == 0 means no train today has left yet, so today's list is shown alone.
		if (j == 0) {
			TrainsModel[] rows = new TrainsModel[trains.length];
			for (int n = 0; n < trains.length; n++) {
				rows[n] = trains[n];
			}
			TLA = new TrainListAdapter(this, rows, 1);
			trainList.setAdapter(TLA);
		} else if (minutesNow > trains[trains.length - 1].DepartureTime) {
			ncondition = " and day='" + FindDay(tomorrow) + "'";
			trains = GetTrainLists(condition + ncondition);
			TrainsModel[] rows = new TrainsModel[trains.length + 1];
			// In the header row, times of -1 are formatted by TrainsModel as empty text, TrainId 0
			// makes the click handler ignore it, and the adapter enlarges rows whose LastPoint
			// contains Morning.
			rows[0] = new TrainsModel(-1, -1,
					"Morning Trains", 0);
			int n;
			for (n = 0; n < trains.length; n++) {
				rows[n + 1] = trains[n];
				l = n;
			}
				
			for (int zz = 0; zz < j; zz++) 
				rows[zz + l + 1] = trains[zz];
			
			TLA = new TrainListAdapter(this, rows, 1);
			trainList.setAdapter(TLA);
		} 
		else {
			// Some trains remain today, so rows holds today's trains, then the header at l+1, then
			// tomorrow's trains from l+2; l ends as trains.length-1, so with 4 trains today and 3
			// tomorrow the header lands at 4 and tomorrow fills 5 to 7.
			ncondition = " and day='" + FindDay(tomorrow) + "'";
			TrainsModel[] tomorrowTrains = GetTrainLists(condition + ncondition);
			int m = tomorrowTrains.length;
			TrainsModel[] rows = new TrainsModel[trains.length+ m+1];
			int zz;
			for (zz = 0; zz < trains.length; zz++) {
				rows[zz] = trains[zz];
				l = zz;
			}
			
			rows[l+1] = new TrainsModel(-1, -1,"Morning Trains", 0);
			for(int n=0;n<m;n++)
				rows[n+l+2]=tomorrowTrains[n];
							
			TLA = new TrainListAdapter(this, rows, 1);
			trainList.setAdapter(TLA);
		}

		// Travel time comes from the first row of trains, which after the second branch is
		// tomorrow's list; a train leaving at 480 and arriving at 515 gives 35 minutes.
		int duration = trains[0].ArrivalTime - trains[0].DepartureTime;
		timingLabel.setText("Travel Time is approx. "+ duration + " minutes");
		// Scrolls so that the first upcoming train of today is at the top.
		trainList.setSelection(j);
		
		trainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int trainid = TLA.getItem(position).TrainId;
				// Header rows carry TrainId 0 and are skipped here.
				if (trainid > 0) {
					Intent I = new Intent(TrainListActivity.this,
							TrainDetailActivity.class);
					I.putExtra("trainid", trainid);
					I.putExtra("table", TableName);
					startActivity(I);
				}
			}
		});
	}

	// Function that queries the sql database and creates appropriate array.
	private TrainsModel[] GetTrainLists(String Condition) {
		TheDb db = new TheDb(this);
		tables = "Tab_NS T inner join Tab_Stations S1 on(T.StartingPoint=S1.Id)"
				+ " inner join Tab_Stations S2 on(T.LastPoint=S2.Id)";
		// Recorded for the detail screen, which receives it with each tapped train.
		TableName = "Tab_NS";
		// Each station has its own column in Tab_NS holding a train's time there, so the selection
		// is built from the two station names: column 0 is the time at the start station and
		// column 1 the time at the destination.
		String[] selection = new String[] { "T.[" + Starting_Station.StationName + "]",
				"T.[" + Destination_Station.StationName + "]", "S2.StationName","TrainId","S1.StationName" };
		Cursor cursor = db.getData(tables,Condition,selection,"["+Starting_Station.StationName+"]");
		int count = cursor.getCount();
		int i = 0;
		TrainsModel[] trains = new TrainsModel[count];
		
		if (cursor.moveToFirst()) {
			do {
				// Time at the destination becomes ArrivalTime and time at the start becomes
				// DepartureTime; column 2 is the route's final station and column 3 the train id.
				trains[i] = new TrainsModel(cursor.getInt(1),
						cursor.getInt(0),cursor.getString(2),cursor.getInt(3));
				i++;
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		db.close();	
		return trains;
	}

	private String FareCalculator(int startId, int endId) {
		// The absolute difference of the station ids serves as the distance and is banded into
		// fares; ids 3 and 12 give 9, hence a fare of 10.
		float distance = Math.abs(startId - endId);
		String cost = null;
		if (distance <= 5)
			cost = "5";
		else if (distance <= 10)
			cost = "10";
		else if (distance <= 20)
			cost = "15";
		else if (distance <= 30)
			cost = "20";

		return "\u20B9 " + cost;
	}
	
	/**
	 * Returns the day type stored in the trains table's day column: HOLI for any day matching one
	 * of a fixed list of calendar days by year and day of year, otherwise SATUR, SUN or NORMAL by
	 * weekday.
	 */
	private String FindDay(Calendar cal)
	{
		List<Calendar> dates = new ArrayList<Calendar>();
		dates.add(new GregorianCalendar(2014, 8, 15));
		dates.add(new GregorianCalendar(2014, 9, 23));
		dates.add(new GregorianCalendar(2014, 10, 1));
		dates.add(new GregorianCalendar(2014, 10, 2));
		dates.add(new GregorianCalendar(2014, 10, 3));
		dates.add(new GregorianCalendar(2014, 10, 6));
		dates.add(new GregorianCalendar(2014, 10, 7));
		dates.add(new GregorianCalendar(2014, 10, 23));
		dates.add(new GregorianCalendar(2014, 11, 4));
		dates.add(new GregorianCalendar(2014, 11, 6));
		dates.add(new GregorianCalendar(2014, 12, 25));
		
		for(Calendar x:dates){
			if(cal.get(Calendar.YEAR)==x.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR)==x.get(Calendar.DAY_OF_YEAR))
				return "HOLI";
		}
		
		if(cal.get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY)
			return "SATUR";
		else if(cal.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY)
			return "SUN";
		return "NORMAL";
	}
}
