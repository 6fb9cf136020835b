/*
 * Robolectric tests for the fare screen opened from the Auto label, which pairs a whole-kilometre
 * seek bar with a tenths seek bar to show a distance and an approximate fare. The distance can
 * also be typed into a dialog, which moves both bars and can raise the kilometre bar's maximum.
 * Tapping the fare shows the rule about extra billing.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoActivityTest {

	private static SeekBar bar(Activity auto, int id) {
		return auto.findViewById(id);
	}

	private static EditText field(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		// Walks the dialog's view tree depth first and returns the first EditText, since the test
		// knows the field only by its type.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText found = field(((ViewGroup) v).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/** Taps the distance row or its label, checks the prefilled distance, types one, presses OK. */
	private static void typeDistance(Activity auto, int tapped, String shown, String typed) {
		Ui.tap(auto, tapped);
		AlertDialog dialog = Ui.dialog();
		assertEquals("Distance", shadowOf(dialog).getTitle().toString());
		EditText field = field(dialog.getWindow().getDecorView());
		assertEquals(shown, field.getText().toString());
		field.setText(typed);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.settle();
	}

	@Test
	public void barsShowDistanceAndFare() throws Exception {
		Activity auto = Ui.home(R.id.lblAuto);
		assertEquals("0.0 km", Ui.text(auto, R.id.lblDistance));
		assertEquals("Approx fare is \u20B925.00*", Ui.text(auto, R.id.lblAutoFare));
		bar(auto, R.id.sbkm).setProgress(4);
		bar(auto, R.id.sbmeter).setProgress(5);
		// Four on the kilometre bar and five on the tenths bar read as 4.5 km, and the fare rises
		// from 25.00 at zero distance to 55.00.
		assertEquals("4.5 km", Ui.text(auto, R.id.lblDistance));
		assertEquals("Approx fare is \u20B955.00*", Ui.text(auto, R.id.lblAutoFare));
	}

	@Test
	public void typedDistanceSetsTheBarsAndFare() throws Exception {
		Activity auto = Ui.home(R.id.lblAuto);
		bar(auto, R.id.sbkm).setProgress(3);
		bar(auto, R.id.sbmeter).setProgress(5);
		typeDistance(auto, R.id.llhordist, "3.5", "12.7");
		// The typed 12.7 splits into 12 whole kilometres on one bar and 7 tenths on the other.
		assertEquals(12, bar(auto, R.id.sbkm).getProgress());
		assertEquals(7, bar(auto, R.id.sbmeter).getProgress());
		assertEquals("12.7 km", Ui.text(auto, R.id.lblDistance));
		assertEquals("Approx fare is \u20B9153.40*", Ui.text(auto, R.id.lblAutoFare));

		typeDistance(auto, R.id.lblDistance, "12.7", "45.5");
		// A distance beyond the bar's range raises the kilometre bar's maximum to the whole part,
		// 45; typing 2 later brings the maximum back to 40.
		assertEquals(45, bar(auto, R.id.sbkm).getMax());
		assertEquals("45.5 km", Ui.text(auto, R.id.lblDistance));
		typeDistance(auto, R.id.llhordist, "45.5", "2");
		assertEquals(40, bar(auto, R.id.sbkm).getMax());
		assertEquals("Approx fare is \u20B925.00*", Ui.text(auto, R.id.lblAutoFare));
		// The field is prefilled as 2.0 even though 2 was typed. An empty entry is rejected with a
		// toast, and the last distance stays.
		typeDistance(auto, R.id.llhordist, "2.0", "");
		assertEquals("Please enter a valid distance", ShadowToast.getTextOfLatestToast());
		assertEquals("2.0 km", Ui.text(auto, R.id.lblDistance));
	}

	@Test
	public void fareTapShowsTheRule() throws Exception {
		Activity auto = Ui.home(R.id.lblAuto);
		Ui.tap(auto, R.id.lblAutoFare);
		AlertDialog rule = Ui.dialog();
		assertEquals("Taxi Fare Rule", shadowOf(rule).getTitle().toString());
		assertEquals("Upto 10% additional amount can be billed based on traffic conditions",
				rule.getListView().getAdapter().getItem(0).toString());
	}
}
