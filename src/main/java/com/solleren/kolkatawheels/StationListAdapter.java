/*
 * Shows each TrainsModel as one row with its departure time and last point, reusing recycled rows
 * through a tag holder.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class StationListAdapter extends ArrayAdapter<TrainsModel> {
	private final Activity context;
	private final TrainsModel[] names;

	public StationListAdapter(Activity context, TrainsModel[] objects) {
		super(context, R.layout.trainslists, objects);
		this.context = context;
		this.names = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowview = convertView;
		// A row is inflated and its holder built only when no recycled view is given; later calls
		// read the text views back from the tag.
		if (rowview == null) {
			LayoutInflater inflate = context.getLayoutInflater();
			rowview = inflate.inflate(R.layout.stationlist, null);
			ViewHolder2 viewHolder = new ViewHolder2();
			viewHolder.Departure = rowview.findViewById(R.id.lbltext2);
			viewHolder.Destination = rowview.findViewById(R.id.lbltext1);
			rowview.setTag(viewHolder);
		}
		
		// fill data
		ViewHolder2 holder = (ViewHolder2) rowview.getTag();

		// Rows index the array passed in at construction by position.
		TrainsModel s = names[position];

		holder.Departure.setText(s.getDepartureTime());
		holder.Destination.setText(s.LastPoint);
		return rowview;
	}
	
	static class ViewHolder2 {
		public TextView Departure;
		public TextView Destination;
	}

}
