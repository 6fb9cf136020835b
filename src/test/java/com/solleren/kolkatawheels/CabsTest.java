/*
 * Robolectric test of the cab list: three rows, each showing a service name and a number, where
 * tapping a row asks for confirmation before dialling. It checks that cancelling starts nothing,
 * and that confirming opens the dialler with that row's number instead of placing a call.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CabsTest {

	@Test
	public void listTheCabsAndDialOne() throws Exception {
		Activity cabs = Ui.home(R.id.lblCabs);
		ListView list = cabs.findViewById(R.id.lvcabslist);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Airport Cab Service", ((android.widget.TextView) row.findViewById(R.id.lblHeading_list_main)).getText().toString());
		assertEquals("03340002222", ((android.widget.TextView) row.findViewById(R.id.lblDetail_list_main)).getText().toString());

		assertNull(Ui.tapRow(cabs, R.id.lvcabslist, 1));
		AlertDialog ask = Ui.dialog();
		assertEquals("Call Airport Cab Service (03340002222)", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Ui.settle();
		// The negative button must close the dialog without starting the dial intent.
		assertFalse(ask.isShowing());
		assertNull(Ui.started(cabs));

		Ui.tapRow(cabs, R.id.lvcabslist, 1);
		Ui.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent dial = Ui.started(cabs);
		// ACTION_DIAL only fills in the dialler, so no call permission is needed.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:03340002222", dial.getDataString());
	}
}
