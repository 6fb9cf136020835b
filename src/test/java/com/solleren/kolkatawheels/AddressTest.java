/*
 * Robolectric tests for the useful-address screens. A category label on the addresses menu leads
 * to a UsefullDisplayActivity whose rows show a name and a location, a filter field narrows those
 * rows, and tapping a row opens a dialog with call, copy and close buttons. The helpers build on
 * one another: category reaches a list, rows flattens it into one string, and open taps a row and
 * returns the dialog.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private static UsefullDisplayActivity category(int label) throws Exception {
		Activity menu = Ui.home(R.id.lblAddresses);
		return (UsefullDisplayActivity) Ui.follow(Ui.tap(menu, label));
	}

	private static String rows(UsefullDisplayActivity a) {
		ListView lv = a.findViewById(R.id.lvUseFullAddress);
		StringBuilder s = new StringBuilder();
		// Each row view is built straight from the adapter, so rows off screen are included too;
		// rows are joined with '|', and name and location with ' / '.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			android.view.View row = lv.getAdapter().getView(i, null, lv);
			s.append(i > 0 ? "|" : "")
					.append(((TextView) row.findViewById(R.id.lblAddressName)).getText()).append(" / ")
					.append(((TextView) row.findViewById(R.id.lblAddressLocation)).getText());
		}
		return s.toString();
	}

	private static AlertDialog open(UsefullDisplayActivity a, int row) {
		// The shadow remembers the latest dialog across taps, so it is reset first to make sure
		// the dialog returned is the one this tap opened.
		ShadowAlertDialog.reset();
		assertNull(Ui.tapRow(a, R.id.lvUseFullAddress, row));
		return Ui.dialog();
	}

	@Test
	public void categoryToARowsDialog() throws Exception {
		Activity menu = Ui.home(R.id.lblAddresses);
		int[] labels = { R.id.lblShoppingMall, R.id.lblCinema, R.id.lblCityPin, R.id.lblTouristSpot,
				R.id.lblBanks, R.id.lblFastFood };
		for (int label : labels) {
			Typeface font = ((TextView) menu.findViewById(label)).getTypeface();
			// Every category label must use a custom typeface, not the platform default.
			assertTrue(font != null && font != Typeface.DEFAULT);
		}
		assertEquals("Shopping Malls", Ui.text(menu, R.id.lblShoppingMall));
		UsefullDisplayActivity malls = (UsefullDisplayActivity) Ui.follow(Ui.tap(menu, R.id.lblShoppingMall));
		assertEquals("South City Mall / Jadavpur|City Centre / Salt Lake", rows(malls));
		Ui.type(malls, R.id.txtFilterAdress, "salt");
		assertEquals("City Centre / Salt Lake", rows(malls));
		// Clearing the filter brings both rows back, so row indexes 0 and 1 below refer to the
		// unfiltered list.
		Ui.type(malls, R.id.txtFilterAdress, "");

		AlertDialog dialog = open(malls, 0);
		assertEquals("South City Mall", shadowOf(dialog).getTitle().toString());
		assertEquals("Shops, food court and a multiplex.\nOpen 11 am to 9:30 pm.\n\n"
				+ "Address: 375 Prince Anwar Shah Road, Kolkata 700068", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent dial = Ui.started(malls);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:03340101010", dial.getDataString());

		// For the second mall the call button shows a number picker instead of dialling; item 1 is
		// the second number in that picker.
		open(malls, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog pick = Ui.dialog();
		assertEquals("Select number to call", shadowOf(pick).getTitle().toString());
		shadowOf(pick).clickOnItem(1);
		assertEquals("tel:03340202021", Ui.started(malls).getDataString());

		AlertDialog copy = open(malls, 1);
		copy.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Ui.settle();
		ClipboardManager clipboard = (ClipboardManager) malls.getSystemService(Context.CLIPBOARD_SERVICE);
		// The neutral button copies only the address line, without the description, as this
		// clipboard check shows.
		assertEquals("DC Block, Sector 1, Salt Lake, Kolkata 700064",
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Address Copied to Clipboard", ShadowToast.getTextOfLatestToast());
		open(malls, 1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(Ui.dialog().isShowing());
	}

	@Test
	public void callIsDisabledForAShortPhone() throws Exception {
		UsefullDisplayActivity tour = category(R.id.lblTouristSpot);
		// In the tourist-spot list, the second row's phone is too short, so its call button is
		// disabled while the first row's stays enabled.
		assertFalse(open(tour, 1).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		assertTrue(open(tour, 0).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
	}

	@Test
	public void pinRowsOpenNothing() throws Exception {
		UsefullDisplayActivity pins = category(R.id.lblCityPin);
		assertEquals("Park Street / Kolkata|Salt Lake Sector 1 / Bidhannagar", rows(pins));
		ShadowAlertDialog.reset();
		// Tapping a pin row must leave no dialog behind, and this is checked straight after a
		// reset.
		assertNull(Ui.tapRow(pins, R.id.lvUseFullAddress, 0));
		assertNull(Ui.dialog());
	}

	@Test
	public void messageJoinsDescriptionAndAddress() throws Exception {
		UsefullDisplayActivity a = category(R.id.lblBanks);
		// GetMessage joins a non-empty description and a non-empty address with a blank line and
		// an 'Address: ' prefix. When either part is empty, only the other part is returned,
		// without a prefix, and two nulls give null.
		assertEquals("Open.\n\nAddress: 1 Road", a.GetMessage("Open.", "1 Road"));
		assertEquals("Open.", a.GetMessage("Open.", ""));
		assertEquals("1 Road", a.GetMessage("", "1 Road"));
		assertNull(a.GetMessage(null, null));
	}
}
