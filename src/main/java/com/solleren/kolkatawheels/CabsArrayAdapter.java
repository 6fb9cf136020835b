/*
 * Binds CabsListModel entries to listitem_main rows, heading above detail, and reuses rows through
 * a ViewHolder kept in each row's tag.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CabsArrayAdapter extends ArrayAdapter<CabsListModel> {
	private final Activity context;
	/**
	 * getView reads items from this array directly rather than through getItem, so it must stay
	 * the array passed to the constructor.
	 */
	private final CabsListModel[] names;
	public CabsArrayAdapter(Activity context, CabsListModel[] objects) {
		super(context, R.layout.listitem_main,objects);
		this.context=context;
		this.names=objects;
	}
	
	static class ViewHolder
	{
	public TextView title;
	public TextView detail;
	}
	
	public View getView(int position, View convertView,ViewGroup parent)
	{
		View rowview=convertView;
		if(rowview==null)
		{
			LayoutInflater inflater=context.getLayoutInflater();
			rowview=inflater.inflate(R.layout.listitem_main, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.title = rowview.findViewById(R.id.lblHeading_list_main);
			viewHolder.detail = rowview.findViewById(R.id.lblDetail_list_main);
			rowview.setTag(viewHolder);
		}
		// Every row reaching this line has a ViewHolder, set when the row was first inflated.
		ViewHolder holder=(ViewHolder)rowview.getTag();
		CabsListModel s=names[position];
		holder.title.setText(s.getHeading());
		holder.detail.setText(s.getDetails());
		
		return rowview;
	}
}
