/*
 * Robolectric tests that the launcher opens MainActivity and that each of its seven labels starts
 * the matching screen.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherIntentStartsMainActivity() throws Exception {
		Activity home = Ui.launch();
		// The launcher intent must resolve to MainActivity, which the Metro label confirms.
		assertEquals(MainActivity.class, home.getClass());
		assertEquals("Metro", Ui.text(home, R.id.lblMetro));
	}

	@Test
	public void eachEntryOpensItsScreen() throws Exception {
		Activity home = Ui.launch();
		int[] entries = { R.id.lblMetro, R.id.lblBus, R.id.lblAuto, R.id.lblCabs, R.id.lblNumbers,
				R.id.lblAddresses, R.id.lblFeedback };
		Class<?>[] screens = { IAmAtActivity.class, BussesActivity.class, AutoActivity.class,
				CabsActivity.class, NumbersActivity.class, UseFullAddressActivity.class,
				FeedBackActivity.class };
		// entries and screens are parallel arrays. Each tap is checked twice: by the intent's
		// target class name, and by the activity it actually creates.
		for (int i = 0; i < entries.length; i++) {
			Intent started = Ui.tap(home, entries[i]);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(screens[i], Ui.follow(started).getClass());
		}
	}
}
