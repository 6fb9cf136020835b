package com.solleren.kolkatawheels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * Class : Custom Adapter class for data which shall be displayed in the train list
 */

public class TrainListAdapter extends ArrayAdapter<TrainsModel> {

	private final Activity context; //Binds to the activity which uses the adapter
	private final TrainsModel[] names ; //Train array for list
	private final int Part; //Responsible for part of train list

	/*
	 * Class : Simple holder class for each list item which helps in avoiding findviewbyid method
	 */

	static class ViewHolder {
		public TextView Departure,Arrival;
		public TextView Destination;
		public ImageView image;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, and the holder stored in the tag spares the findViewById lookups on
		// reuse.
		View rowview = convertView;
		if (rowview == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			// Inflated with a null parent, so layout params of the row's root element are not
			// applied from a parent.
			rowview = inflater.inflate(R.layout.trainslists, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.Departure = rowview.findViewById(R.id.lblTrainListItemDeparture);
			viewHolder.Destination = rowview.findViewById(R.id.lblTrainListItemDestination);
			viewHolder.Arrival = rowview.findViewById(R.id.lblTrainListItemArrival);
			viewHolder.image = rowview.findViewById(R.id.imgTrainListItem);
			rowview.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) rowview.getTag();
		TrainsModel s = names[position];
		holder.Departure.setText(s.getDepartureTime());
		if (Part == 1) {
			// The header row is detected by its text. Every branch sets text size and image, so a
			// recycled header row's 28sp style never carries over onto a train row.
			if(s.LastPoint.contains("Morning")){
				// The header row's times are -1, so these print empty.
				holder.Arrival.setText(s.getArrivalTime());
				holder.Destination.setText(s.LastPoint);
				holder.Destination.setTextSize(28);
				holder.image.setImageDrawable(null);
			}
			else{
				holder.Arrival.setText("Arrival at " + s.getArrivalTime());
				holder.image.setImageResource(R.drawable.metrolist);
				holder.Destination.setText("To " + s.LastPoint);
				holder.Destination.setTextSize(14);
			}
		}
		else {
			holder.Arrival.setText(s.getArrivalTime());
			holder.Destination.setText(s.LastPoint);
			holder.image.setImageDrawable(null);
			holder.Destination.setTextSize(22);
		}

		return rowview;
	}
	
	public TrainListAdapter(Activity context, TrainsModel[] objects, int part) {
		super(context, R.layout.trainslists, objects);
		this.context = context;
		this.names = objects;
		this.Part = part;
	}

}
