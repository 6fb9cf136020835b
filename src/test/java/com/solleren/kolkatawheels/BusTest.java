/*
 * Robolectric tests for the bus screen's two searches, one by route number and one by source and
 * destination stops, each opening a results screen, plus the dialogs shown for bad input. Route
 * entries carry their type in brackets, as in '215A [Private]'. That type comes back as a label on
 * the route screen, and in parentheses in the list of routes between two stops.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

	/**
	 * Joins adapter items with '|' so that a whole list or set of suggestions is compared in one
	 * assertion.
	 */
	private static String join(ListAdapter adapter) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++)
			s.append(i > 0 ? "|" : "").append(adapter.getItem(i));
		return s.toString();
	}

	private static String rows(Activity a, int list) {
		return join(((ListView) a.findViewById(list)).getAdapter());
	}

	private static String suggestions(Activity a, int field, String typed) {
		Ui.type(a, field, typed);
		return join(((AutoCompleteTextView) a.findViewById(field)).getAdapter());
	}

	/** Presses the keyboard's search action in a field and returns the screen it opens. */
	private static Activity search(Activity a, int field, String text) throws Exception {
		Ui.type(a, field, text);
		((TextView) a.findViewById(field)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return Ui.follow(Ui.started(a));
	}

	@Test
	public void findRouteByNumberAndRoutesBetweenStops() throws Exception {
		Activity buses = Ui.home(R.id.lblBus);
		assertEquals("S9 [Government]", suggestions(buses, R.id.txtBusRouteSearch, "S"));
		assertEquals("Salt Lake", suggestions(buses, R.id.txtBusFrom, "Sa"));

		Activity route = search(buses, R.id.txtBusRouteSearch, "215A [Private]");
		assertEquals("Route No 215A", Ui.text(route, R.id.lblBusRouteDetails));
		assertEquals("Esplanade|Park Street|Gariahat|Jadavpur", rows(route, R.id.lvBusRouteDetails));
		assertEquals("Private Bus", Ui.text(route, R.id.lblBusInfo));

		Ui.type(buses, R.id.txtBusFrom, "Esplanade");
		// The source stop is typed first, and the search action on the destination field then uses
		// both stops.
		Activity routes = search(buses, R.id.txtBusTo, "Park Street");
		assertEquals("Esplanade to Park Street", Ui.text(routes, R.id.lblRouteLocationHeader));
		assertEquals("List of Available Routes", Ui.text(routes, R.id.lblRouteInfo));
		// Both routes that join the two stops are listed, each as its number followed by its type
		// in parentheses.
		assertEquals("S9 (Government Bus)|215A (Private Bus)", rows(routes, R.id.lvBusRoutesList));
		Activity picked = Ui.follow(Ui.tapRow(routes, R.id.lvBusRoutesList, 0));
		assertEquals("Route No S9", Ui.text(picked, R.id.lblBusRouteDetails));
		assertEquals("Howrah Station|Esplanade|Park Street|Ballygunge", rows(picked, R.id.lvBusRouteDetails));
	}

	@Test
	public void tramsShowTheirTypeAlone() throws Exception {
		Activity buses = Ui.home(R.id.lblBus);
		// A tram's info label is just 'Tram', without the ' Bus' suffix that the other types get.
		assertEquals("Tram", Ui.text(search(buses, R.id.txtBusRouteSearch, "36 [Tram]"), R.id.lblBusInfo));
		Ui.type(buses, R.id.txtBusFrom, "Khidirpur");
		assertEquals("36 (Tram)", rows(search(buses, R.id.txtBusTo, "Esplanade"), R.id.lvBusRoutesList));
	}

	@Test
	public void stopsThatNoRouteJoinsShowNoRoute() throws Exception {
		Activity buses = Ui.home(R.id.lblBus);
		Ui.type(buses, R.id.txtBusFrom, "Dunlop");
		Activity routes = search(buses, R.id.txtBusTo, "Jadavpur");
		assertEquals("No Route found for this combination", Ui.text(routes, R.id.lblRouteInfo));
		// When no route is found, the list is left with no adapter at all, not with an empty one.
		assertEquals(null, ((ListView) routes.findViewById(R.id.lvBusRoutesList)).getAdapter());
	}

	private static void assertDialog(Activity buses, int button, String title, String message) {
		ShadowAlertDialog.reset();
		Intent started = Ui.tap(buses, button);
		AlertDialog dialog = Ui.dialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// When input is rejected, nothing may be started.
		assertNull(started);
	}

	@Test
	public void invalidInputShowsADialogAndOpensNothing() throws Exception {
		Activity buses = Ui.home(R.id.lblBus);
		assertDialog(buses, R.id.btnSearchBusRoute, "Invalid Route", "Please Choose a Valid Route Number");
		// A bare number without its bracketed type, and a well-formed entry for an unknown route,
		// are both rejected just like an empty field.
		for (String typed : new String[] { "215A", "99 [Private]" }) {
			Ui.type(buses, R.id.txtBusRouteSearch, typed);
			assertDialog(buses, R.id.btnSearchBusRoute, "Invalid Route", "Please Choose a Valid Route Number");
		}
		Ui.type(buses, R.id.txtBusFrom, "Esplanade");
		assertDialog(buses, R.id.btnSearchBusLocation, "Invalid Input", "Please select stops for Source and Destination");
		// Stops are compared ignoring case, so 'esplanade' counts as the same stop as 'Esplanade'.
		Ui.type(buses, R.id.txtBusTo, "esplanade");
		assertDialog(buses, R.id.btnSearchBusLocation, "Invalid Input", "Please Choose diferent stops for Source and Destination");
	}
}
