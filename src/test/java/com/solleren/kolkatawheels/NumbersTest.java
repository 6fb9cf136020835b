/*
 * Robolectric tests for the phone numbers screen, whose expandable list holds NumberModel children
 * under group headers. They check the grouped contents, dialling an entry that has one number, the
 * filter field, and the picker shown for an entry with several numbers.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumbersTest {

	private static ExpandableListView list(NumbersActivity a) {
		return a.findViewById(R.id.expLVnumbers);
	}

	/** Each group as "Header: name, name", and whether any group is expanded. */
	private static String groups(NumbersActivity a) {
		ExpandableListAdapter adapter = list(a).getExpandableListAdapter();
		StringBuilder s = new StringBuilder();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			s.append(g > 0 ? "; " : "").append(adapter.getGroup(g)).append(":");
			for (int c = 0; c < adapter.getChildrenCount(g); c++)
				s.append(c > 0 ? "," : "").append(" ").append(((NumberModel) adapter.getChild(g, c)).Name);
			s.append(list(a).isGroupExpanded(g) ? " (open)" : "");
		}
		return s.toString();
	}

	private static Intent tapChild(NumbersActivity a, int group, int child) {
		ExpandableListView elv = list(a);
		elv.expandGroup(group);
		// Clicks go by flat position across all visible rows, so the group is expanded first and
		// the packed child position is converted before the click.
		int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		elv.performItemClick(null, flat, 0);
		return Ui.started(a);
	}

	@Test
	public void groupedListAndADial() throws Exception {
		NumbersActivity numbers = (NumbersActivity) Ui.home(R.id.lblNumbers);
		assertEquals("Emergency: Police, Fire Brigade, Ambulance;"
				+ " Travel: Railway Enquiry, Howrah Station Enquiry, Metro Helpline", groups(numbers));
		ExpandableListAdapter adapter = list(numbers).getExpandableListAdapter();
		View row = adapter.getChildView(0, 1, false, null, list(numbers));
		assertEquals("Fire Brigade", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		// The second child of the first group shows its name in text1 and its number in text2.
		assertEquals("101", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

		Intent dial = tapChild(numbers, 0, 0);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:100", dial.getDataString());
	}

	@Test
	public void searchKeepsMatchingNamesUnderEveryGroup() throws Exception {
		NumbersActivity numbers = (NumbersActivity) Ui.home(R.id.lblNumbers);
		Ui.type(numbers, R.id.txtFilterNumbers, "enquiry");
		// The filter ignores case and keeps every group, even one left with no children, and it
		// expands them all.
		assertEquals("Emergency: (open); Travel: Railway Enquiry, Howrah Station Enquiry (open)", groups(numbers));
		Ui.type(numbers, R.id.txtFilterNumbers, "Police's");
		// Text that matches no name, here one with an apostrophe, leaves both groups empty but
		// still listed.
		assertEquals("Emergency: (open); Travel: (open)", groups(numbers));
		Ui.type(numbers, R.id.txtFilterNumbers, "");
		assertEquals("Emergency: Police, Fire Brigade, Ambulance;"
				+ " Travel: Railway Enquiry, Howrah Station Enquiry, Metro Helpline", groups(numbers));
	}

	@Test
	public void severalNumbersAskWhichToDial() throws Exception {
		NumbersActivity numbers = (NumbersActivity) Ui.home(R.id.lblNumbers);
		// Tapping this entry must not start a dial yet; a picker with its two numbers appears
		// instead.
		assertEquals(null, tapChild(numbers, 1, 1));
		AlertDialog pick = Ui.dialog();
		assertEquals("Select number to call", shadowOf(pick).getTitle().toString());
		assertEquals(2, pick.getListView().getAdapter().getCount());
		// Picking the second item dials that number with ACTION_DIAL.
		shadowOf(pick).clickOnItem(1);
		Intent dial = Ui.started(numbers);
		assertEquals("tel:03326380002", dial.getDataString());
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
	}
}
