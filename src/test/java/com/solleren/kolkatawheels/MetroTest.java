/*
 * Robolectric tests for the metro flow. IAmAtActivity picks a boarding station and a destination,
 * TrainListActivity lists the trains between them with fare and travel time, and
 * TrainDetailActivity shows one train's stops. The tests also pin the fare bands, the twelve-hour
 * time text, the direction filter and how the day type is found.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetroTest {

	private static ListAdapter list(android.app.Activity a, int id) {
		return ((ListView) a.findViewById(id)).getAdapter();
	}

	/**
	 * Returns -1 when the name is not listed, which the test uses to check that a station was
	 * removed.
	 */
	private static int position(ListAdapter stations, String name) {
		for (int i = 0; i < stations.getCount(); i++)
			if (stations.getItem(i).toString().equals(name))
				return i;
		return -1;
	}

	/** Picks two stations in IAmAtActivity and returns the TrainListActivity it opens. */
	private static TrainListActivity trains(String from, String to) throws Exception {
		IAmAtActivity picker = (IAmAtActivity) Ui.home(R.id.lblMetro);
		Ui.tapRow(picker, R.id.lvStations, position(list(picker, R.id.lvStations), from));
		Intent intent = Ui.tapRow(picker, R.id.lvStations, position(list(picker, R.id.lvStations), to));
		return (TrainListActivity) Ui.follow(intent);
	}

	/** The rows of a TrainListActivity that are trains, not the "Morning Trains" header. */
	private static int firstTrain(TrainListActivity a) {
		// Header rows in TLA have TrainId 0, so the first row with a positive id is the first real
		// train.
		for (int i = 0; i < a.TLA.getCount(); i++)
			if (a.TLA.getItem(i).TrainId > 0)
				return i;
		return -1;
	}

	@Test
	public void pickStationsThenTrainThenTimetable() throws Exception {
		IAmAtActivity picker = (IAmAtActivity) Ui.home(R.id.lblMetro);
		assertEquals("Select Boarding Point", Ui.text(picker, R.id.lblselectStation));
		assertEquals(23, list(picker, R.id.lvStations).getCount());
		assertEquals("Belgachia", list(picker, R.id.lvStations).getItem(0).toString());
		Ui.type(picker, R.id.txtfilterstation, "Park");
		// Three station names contain 'Park', so the filter leaves three of the 23 rows.
		assertEquals(3, list(picker, R.id.lvStations).getCount());
		Ui.type(picker, R.id.txtfilterstation, "");

		Ui.tapRow(picker, R.id.lvStations, position(list(picker, R.id.lvStations), "Esplanade"));
		assertEquals("Select Destination", Ui.text(picker, R.id.lblselectStation));
		assertEquals("Boarding at Esplanade", Ui.text(picker, R.id.lblStationstart));
		assertTrue(picker.findViewById(R.id.lblStationstart).isShown());
		// Once a boarding point is chosen it is dropped from the list, leaving 22 destinations;
		// pressing back returns to the full boarding list.
		assertEquals(22, list(picker, R.id.lvStations).getCount());
		assertEquals(-1, position(list(picker, R.id.lvStations), "Esplanade"));
		picker.onBackPressed();
		assertEquals("Select Boarding Point", Ui.text(picker, R.id.lblselectStation));
		assertEquals(23, list(picker, R.id.lvStations).getCount());

		Ui.tapRow(picker, R.id.lvStations, position(list(picker, R.id.lvStations), "Esplanade"));
		Intent intent = Ui.tapRow(picker, R.id.lvStations, position(list(picker, R.id.lvStations), "Kalighat"));
		// Choosing the destination starts the train list and resets the picker to boarding mode
		// with all 23 stations.
		assertEquals("Select Boarding Point", Ui.text(picker, R.id.lblselectStation));
		assertEquals(23, list(picker, R.id.lvStations).getCount());

		TrainListActivity trains = (TrainListActivity) Ui.follow(intent);
		assertEquals("Esplanade to Kalighat", Ui.text(trains, R.id.lblFromToText));
		assertEquals("Fare is \u20B9 10", Ui.text(trains, R.id.lblfare));
		assertEquals("Travel Time is approx. 12 minutes", Ui.text(trains, R.id.lblTiming));
		int row = firstTrain(trains);
		TrainsModel train = trains.TLA.getItem(row);
		assertEquals("Kavi Subhash", train.LastPoint);
		// The 12 minutes shown as travel time equal the gap between this train's arrival and
		// departure values.
		assertEquals(12, train.ArrivalTime - train.DepartureTime);
		android.view.View shown = trains.TLA.getView(row, null, null);
		assertEquals("To Kavi Subhash", ((TextView) shown.findViewById(R.id.lblTrainListItemDestination)).getText().toString());
		assertEquals("Arrival at " + train.getArrivalTime(),
				((TextView) shown.findViewById(R.id.lblTrainListItemArrival)).getText().toString());

		TrainDetailActivity detail = (TrainDetailActivity) Ui.follow(Ui.tapRow(trains, R.id.lvTrainList, row));
		ListAdapter stops = list(detail, R.id.lvSingleTrainDetails);
		assertEquals(23, stops.getCount());
		assertEquals("Dum Dum", ((TrainsModel) stops.getItem(0)).LastPoint);
		// The detail list holds all 23 stops and starts at Dum Dum; the stop at index 8 departs at
		// the same time as the chosen train.
		assertEquals(train.DepartureTime, ((TrainsModel) stops.getItem(8)).DepartureTime);

		// Header rows such as 'Morning Trains' must ignore taps and start nothing.
		for (int i = 0; i < trains.TLA.getCount(); i++)
			if (trains.TLA.getItem(i).LastPoint.equals("Morning Trains"))
				assertEquals(null, Ui.tapRow(trains, R.id.lvTrainList, i));
	}

	@Test
	public void timesShowOnA12HourClock() {
		// Arrival text comes from the first argument and departure text from the second. Zero
		// shows as 12:00AM, and a negative arrival shows as an empty string.
		assertEquals("1:05PM", new TrainsModel(785, 0, "", 1).getArrivalTime());
		assertEquals("12:00AM", new TrainsModel(785, 0, "", 1).getDepartureTime());
		assertEquals("", new TrainsModel(-1, 0, "", 1).getArrivalTime());
	}

	@Test
	public void fareFollowsTheIdDifferenceBands() throws Exception {
		// Each pair falls in a different fare band: 5, 10, 15 and 20.
		String[][] cases = { { "Dum Dum", "Girish Park", "5" }, { "Dum Dum", "Central", "10" },
				{ "Kavi Subhash", "Esplanade", "15" }, { "Kavi Subhash", "Belgachia", "20" } };
		for (String[] c : cases)
			assertEquals("Fare is \u20B9 " + c[2], Ui.text(trains(c[0], c[1]), R.id.lblfare));
	}

	@Test
	public void onlyTrainsOfTheChosenDirectionShowAndDescendingTimetableIsReversed() throws Exception {
		TrainListActivity trains = trains("Kalighat", "Esplanade");
		assertTrue(firstTrain(trains) >= 0);
		for (int i = 0; i < trains.TLA.getCount(); i++) {
			TrainsModel t = trains.TLA.getItem(i);
			// Going from Kalighat towards Esplanade, only trains ending at Dum Dum may appear, and
			// no real train may arrive before it departs, which shows that descending times were
			// turned around.
			assertTrue(t.TrainId == 0 || "Dum Dum".equals(t.LastPoint));
			assertFalse(t.TrainId > 0 && t.ArrivalTime < t.DepartureTime);
		}
		TrainDetailActivity detail = (TrainDetailActivity) Ui.follow(
				Ui.tapRow(trains, R.id.lvTrainList, firstTrain(trains)));
		ListAdapter stops = list(detail, R.id.lvSingleTrainDetails);
		// For a train in this direction, the detail list runs from Kavi Subhash to Dum Dum, with
		// times increasing down the list.
		assertEquals("Kavi Subhash", ((TrainsModel) stops.getItem(0)).LastPoint);
		assertEquals("Dum Dum", ((TrainsModel) stops.getItem(22)).LastPoint);
		assertTrue(((TrainsModel) stops.getItem(0)).DepartureTime < ((TrainsModel) stops.getItem(22)).DepartureTime);
	}

	@Test
	public void dayTypeComesFromTheWholeDate() throws Exception {
		// getDeclaredMethod also finds non-public methods, and setAccessible lifts the access
		// check so that invoke can call FindDay on a live activity.
		java.lang.reflect.Method findDay = TrainListActivity.class.getDeclaredMethod("FindDay", java.util.Calendar.class);
		findDay.setAccessible(true);
		TrainListActivity trains = trains("Esplanade", "Kalighat");
		assertEquals("NORMAL", findDay.invoke(trains, new GregorianCalendar(2026, 11, 15)));
		assertEquals("SATUR", findDay.invoke(trains, new GregorianCalendar(2026, 11, 19)));
		assertEquals("SUN", findDay.invoke(trains, new GregorianCalendar(2026, 11, 20)));
		// The four calendars must map to the labels NORMAL, SATUR, SUN and HOLI.
		assertEquals("HOLI", findDay.invoke(trains, new GregorianCalendar(2014, 11, 6)));
	}
}
