/*
 * Lists cab services from Tab_Cabs and offers to dial one. Columns 1 and 2 of each row become a
 * CabsListModel's heading and number, shown through CabsArrayAdapter. A tap asks for confirmation,
 * then opens the dialer with that number.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class CabsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cabs);
		
		TheDb x=new TheDb(this);
		Cursor c=x.getData("Tab_Cabs", null, null, null);
		// Sized to the row count; with no rows, the list is simply empty.
		final CabsListModel[] datarray= new CabsListModel[c.getCount()];
		int i=0;
		if(c.moveToFirst())
		{
			do
			{
				datarray[i]=new CabsListModel(c.getString(1), c.getString(2));
				i++;
			}while(c.moveToNext());
		}
		c.close();x.close();
		ListView lvcabs=findViewById(R.id.lvcabslist);
		lvcabs.setAdapter(new CabsArrayAdapter(this, datarray));
		
		lvcabs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// datarray is final so the listener can reach it. Positions match because the
				// adapter shows the same array.
				final String num=datarray[position].getDetails();
				AlertDialog.Builder b=new AlertDialog.Builder(CabsActivity.this);
				b.setMessage("Call "+datarray[position].getHeading()+" ("+num+")");
				b.setPositiveButton("Make Call",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					Uri number=Uri.parse("tel:"+num);
					// ACTION_DIAL only fills in the dialer, and the user still places the call. If
					// nothing handles the intent, the catch shows a message instead.
					Intent I=new Intent(Intent.ACTION_DIAL,number);
					try{
						startActivity(I);
					}catch (Exception e){
						Toast.makeText(getApplicationContext(), "Currently Unable to Dial number on the Device", Toast.LENGTH_LONG).show();}
					}
				});
				b.setNegativeButton("Cancel", null);
				b.show();
			}
		});
	}
}
