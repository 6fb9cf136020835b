/*
 * Shows phone numbers grouped by type in an expandable list with a search box, and opens the
 * dialer for a tapped entry. SetDataList reads the distinct types and then, for each type, the
 * rows whose name contains the search text, storing both in two shared fields. RefreshData must
 * follow, because only it hands those fields to a new adapter on the list. Each keystroke repeats
 * both calls, then expands all groups while text is present and collapses them when the box is
 * empty.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class NumbersActivity extends Activity {
	private List<String> _listDataHeader;
	private HashMap<String,List<NumberModel>> _listDataChild;
	ExpandableListView elv;
	EditText search;
	expandablelistadtr adtr;
	String phonenumber;

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_numbers);
		
		elv = findViewById(R.id.expLVnumbers);
	    search = findViewById(R.id.txtFilterNumbers);
			
		
		SetDataList("");
		
		RefreshData();
		
		
		

/*
 * expandablelistview item click listener
 */
		
		elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView arg0, View arg1, int groupPosition,
					int childPosition, long arg4) {
				
	
				NumberModel item = (NumberModel)adtr.getChild(groupPosition, childPosition);
				
				// Pattern.quote makes the comma a literal separator: "111,222" gives two entries
				// and a choice dialog, while a value with no comma is dialled directly.
				final String [] numbers = item.Number.split(Pattern.quote(","));
				if(numbers.length == 1 )
				{
					phonenumber = numbers[0];
					Uri number = Uri.parse("tel:" + phonenumber);
					// ACTION_DIAL opens the dialer with the number filled in rather than placing
					// the call; if it cannot start, a toast is shown instead.
					Intent I = new Intent(Intent.ACTION_DIAL, number);
					try {
						startActivity(I);
					} catch (Exception e) {

					Toast.makeText(getApplicationContext(), "Currently Unable to Dial number on the Device", Toast.LENGTH_LONG).show();
					}
				}else{
					AlertDialog.Builder b2 = new AlertDialog.Builder(NumbersActivity.this);
					b2.setTitle("Select number to call");
					
					b2.setNeutralButton("Cancel", null);
					// No item is checked at first (-1), and choosing one dials numbers[which]
					// straight away.
					b2.setSingleChoiceItems(numbers, -1, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							phonenumber = numbers[which];
							Uri number = Uri.parse("tel:" + phonenumber);
							Intent I = new Intent(Intent.ACTION_DIAL, number);
							try {
								startActivity(I);
							} catch (Exception e) {

							Toast.makeText(getApplicationContext(), "Currently Unable to Dial number on the Device", Toast.LENGTH_LONG).show();
							}
						}
					});
					b2.show();
			
				}
				return false;
			}
		});

	/*
	 * 	Search edittext text change listener
	 */
	        search.addTextChangedListener(new TextWatcher() {
	            
	        		@Override
	                public void onTextChanged(CharSequence s, int start, int before, int count) {
	        					 // Each change rebuilds the data from the database and sets a new
	        					 // adapter, which resets group state; groups are then all expanded
	        					 // for a search or all collapsed for empty text.
	        					 if(s.length() > 0)
	        				        {
	        					

	        					
	        						SetDataList(s);
	        						RefreshData();

	        						for (int i = 0; i < adtr.getGroupCount(); i++)     
	        						{
	        						    elv.expandGroup(i);
	        						}
	        				        }
	        				        else
	        				        {
	        				        	 SetDataList(s);
	        	        						RefreshData();

	        				            for (int i = 0; i < adtr.getGroupCount(); i++)     
	        				            {
	        				                elv.collapseGroup(i);
	        				            }
	        				        }
	        				}

	        				@Override
	        				public void beforeTextChanged(CharSequence s, int start,
	        						int count, int after) {
	        					
	        				}

	        				@Override
	        				public void afterTextChanged(Editable s) {
	        				}
	        });
	        		
}
	private void RefreshData() {

		adtr = new expandablelistadtr(NumbersActivity.this, _listDataHeader, _listDataChild);
		elv.setAdapter(adtr);
		
	}
	
	
private void SetDataList(CharSequence s){

	  _listDataHeader = new ArrayList<String>();
	   TheDb numbers = new TheDb(this);
		
		// SQLiteQueryBuilder puts this string right after SELECT, so the query reads SELECT
		// Distinct Type and returns each type once, giving the group headers in query order.
		String[] c_names = { "Distinct Type"};
		Cursor c = numbers.getData("Tab_numbers", null, c_names, null);
		
		if (c.moveToFirst())
		{
		do 
		{
			_listDataHeader.add(c.getString(0));
		} while (c.moveToNext());
		}
		c.close();
		
// Adding child data
_listDataChild = new HashMap<String, List<NumberModel>>();

		// quotes are doubled so that they stay literal inside the SQL string literals
		String filter = s.toString().replace("'", "''");
		
		for (String types : _listDataHeader) {
			
			List<NumberModel> datas = new ArrayList<NumberModel>();
			
			// Both values sit inside quoted SQL literals, and doubling quotes keeps a search such
			// as it's from ending the literal early. An empty filter gives like '%%', which
			// matches every row with a non-null name.
			Cursor c1 = numbers.getData("Tab_Numbers", "Type='" + String.valueOf(types).replace("'", "''") + "' and Name like '%" + filter + "%'" , null, null);
			
			
			if (c1.moveToFirst()) {
				do {
					// A null column list returns all columns in table order: column 3 becomes the
					// header, 2 the number and 1 the name, matching the constructor's header,
					// number, name order.
					datas.add(new NumberModel(c1.getString(3), c1.getString(2), c1.getString(1)));
				} while (c1.moveToNext());
			}
			c1.close();
			
			
			
			// A type with no match still gets an empty list, so its group stays on screen with no
			// children.
			_listDataChild.put(types, datas);
		}

		numbers.close();
}
}
