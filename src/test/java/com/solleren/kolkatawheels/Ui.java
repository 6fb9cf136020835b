package com.solleren.kolkatawheels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: drives the app's screens as a user would. */
final class Ui {

	/** Launches what the manifest's MAIN/LAUNCHER entry names, as the host does. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return open(Class.forName(launcher.getComponent().getClassName()), launcher);
	}

	/** From the home screen, taps an entry and opens the screen that it starts. */
	static Activity home(int entry) throws Exception {
		return follow(tap(launch(), entry));
	}

	static Activity open(Class<?> screen, Intent intent) {
		return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
	}

	/** Opens the screen that an intent names. */
	static Activity follow(Intent intent) throws Exception {
		return open(Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Clicks a view and returns the intent that the activity started, or null. */
	static Intent tap(Activity a, int id) {
		a.findViewById(id).performClick();
		return started(a);
	}

	/** Taps a list row and returns the intent that the activity started, or null. */
	static Intent tapRow(Activity a, int list, int position) {
		ListView lv = a.findViewById(list);
		lv.performItemClick(null, position, 0);
		return started(a);
	}

	static Intent started(Activity a) {
		settle();
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
		settle();
	}

	static AlertDialog dialog() {
		settle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Runs the main looper until adapter filters, which work on their own thread, are done. */
	static void settle() {
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
		ShadowLooper.idleMainLooper();
	}
}
