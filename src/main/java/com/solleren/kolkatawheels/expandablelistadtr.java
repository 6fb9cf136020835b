/*
 * Adapts a list of header strings, and a map from each header to its NumberModel rows, for an
 * ExpandableListView. Group positions index the header list, and every child lookup goes through
 * that header's map entry. Groups and children are drawn with the platform's stock expandable-item
 * and two-line layouts, and a recycled view is reused when one is passed in.
 */
package com.solleren.kolkatawheels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * One group per header, each holding the NumberModels listed under that header in the map.
 */
public class expandablelistadtr extends BaseExpandableListAdapter {
	private final Context _context;
	private final List<String> _listDataHeader;
	/**
	 * Keyed by header text. A header with no entry here makes getChild and getChildrenCount throw
	 * a NullPointerException.
	 */
	private final HashMap<String, List<NumberModel>> _listDataChild;

	public expandablelistadtr(Context context, List<String> listDataHeader,
			HashMap<String, List<NumberModel>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are just positions, which fits hasStableIds returning false, so an id does not
		// follow a row when the lists are reordered or filtered.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// A view is inflated only when no recycled view is passed in, and a reused view is still
		// filled with the current row's text below.
		if (convertView == null)
			convertView = LayoutInflater.from(_context).inflate(android.R.layout.simple_list_item_2, null);
		NumberModel item = (NumberModel) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.Name);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.Number);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return _listDataChild.get(_listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return _listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return _listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(_context).inflate(android.R.layout.simple_expandable_list_item_1, null);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(_listDataHeader.get(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	// Children must be selectable for the activity's child click listener to fire.
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
