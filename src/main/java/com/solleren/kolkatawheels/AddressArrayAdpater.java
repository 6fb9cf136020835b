/*
 * Binds an array of AddressListModel entries to rows of the list_useful_address_item layout,
 * showing each entry's Title and Area. Rows are inflated once and then reused: a ViewHolder stored
 * in the row's tag keeps the two TextViews, so later binds skip the view lookups.
 */
package com.solleren.kolkatawheels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class AddressArrayAdpater extends ArrayAdapter<AddressListModel> {
	private final Activity context;
	public AddressArrayAdpater(Activity context, AddressListModel[] objects) {
		super(context, R.layout.list_useful_address_item,objects);
		this.context=context;
		}
	
	static class ViewHolder
	{
	public TextView title;
	public TextView area;
	}
	
	public View getView(int position, View convertView,ViewGroup parent)
	{
		View rowview=convertView;
		
		if(rowview==null)
		{
			LayoutInflater inflater=context.getLayoutInflater();
			rowview=inflater.inflate(R.layout.list_useful_address_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.title = rowview.findViewById(R.id.lblAddressName);
			viewHolder.area = rowview.findViewById(R.id.lblAddressLocation);
			rowview.setTag(viewHolder);
		}
		
		// Every row reaching this line carries a ViewHolder, because each newly inflated row gets
		// one in its tag before this point.
		ViewHolder holder=(ViewHolder)rowview.getTag();
		AddressListModel s=getItem(position);
		holder.title.setText(s.Title);
		holder.area.setText(s.Area);
		
		return rowview;
	}
}
