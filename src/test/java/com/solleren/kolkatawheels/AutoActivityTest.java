package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AutoActivityTest {

	private AutoActivity auto = Robolectric.setupActivity(AutoActivity.class);

	private String text(int id) {
		return ((TextView) auto.findViewById(id)).getText().toString();
	}

	private SeekBar bar(int id) {
		return (SeekBar) auto.findViewById(id);
	}

	private AlertDialog typeDistance(String distance) {
		auto.findViewById(R.id.llhordist).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText field = (EditText) dialog.findViewById(android.R.id.custom).findFocus();
		if (field == null)
			field = findEditText(dialog.getWindow().getDecorView());
		field.setText(distance);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	private static EditText findEditText(android.view.View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	@Test
	public void barsShowDistanceAndFare() {
		assertEquals("0.0 km", text(R.id.lblDistance));
		assertEquals("Approx fare is \u20B925.00*", text(R.id.lblAutoFare));
		bar(R.id.sbkm).setProgress(4);
		bar(R.id.sbmeter).setProgress(5);
		assertEquals("4.5 km", text(R.id.lblDistance));
		assertEquals("Approx fare is \u20B955.00*", text(R.id.lblAutoFare));
	}
}
