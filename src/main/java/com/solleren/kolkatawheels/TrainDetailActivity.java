package com.solleren.kolkatawheels;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.Calendar;

public class TrainDetailActivity extends Activity {
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_train_detail);
		
		
		String Table = getIntent().getStringExtra("table");
		int trainid = getIntent().getIntExtra("trainid", 0);
		
		Calendar cal = Calendar.getInstance();
		
		
		// Minutes since midnight, e.g. 14:30 gives 870, the same scale as DepartureTime.
		int minutesNow = (cal.get(Calendar.HOUR_OF_DAY) * 60) + cal.get(Calendar.MINUTE);
		
		TheDb x = new TheDb(TrainDetailActivity.this);
		
   Cursor c = x.getData(Table,  "TrainId=" + trainid, null, null);
   
   // Station times sit in columns 3 through count-2, each named by its column. For example, 10
   // columns give 6 entries from columns 3 to 8.
   TrainsModel [] timings = new TrainsModel[c.getColumnCount() - 4];
   
   if(c.moveToFirst()){
	   
  for(int i=0;i<timings.length;i++)
	   timings[i] = new TrainsModel(-1, c.getInt(i + 3), c.getColumnName(i + 3), 0);
   }
   c.close();
   x.close();
   
   int j=0;
   
   
   // timings stored in descending order are reversed
   if(timings[0].DepartureTime > timings[1].DepartureTime)
   {
	   // The clone keeps the old order to read from while timings is rewritten back to front.
	   TrainsModel [] newt = timings.clone();
			for(int i=0; i<newt.length;i++)
			{
				timings[newt.length - i - 1] = newt[i]; 
			}
   }
   
   
   // first station still ahead of the current time, otherwise the top of the list
   for(int j2=0; j2<timings.length ; j2++){
	   // If no departure is later than now, j stays 0.
	   if(timings[j2].DepartureTime > minutesNow) {
	     j = j2;
	     break;
	   }
   }
   
   
   ListView lv = findViewById(R.id.lvSingleTrainDetails);
   lv.setAdapter(new StationListAdapter(TrainDetailActivity.this,timings));
   // Scrolls to the next departure.
   lv.setSelection(j);
   

	}

}
