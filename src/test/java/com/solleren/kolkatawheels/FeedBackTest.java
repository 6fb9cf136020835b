/*
 * Robolectric test of the feedback screen's four links. About and terms open local screens that
 * show their string resources, rate opens a store page by package id, and refer a friend wraps a
 * plain-text share intent in a chooser.
 */
package com.solleren.kolkatawheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

	private static String shown(Activity page) {
		ViewGroup content = page.findViewById(android.R.id.content);
		// Expects the page's layout root to hold the text view as its first child.
		return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	@Test
	public void eachLinkStartsWhatItShould() throws Exception {
		Activity feedback = Ui.home(R.id.lblFeedback);
		assertEquals("Rate this app", Ui.text(feedback, R.id.lblrareapp));

		Activity about = Ui.follow(Ui.tap(feedback, R.id.lblaboutuslink));
		assertEquals(AboutActivity.class, about.getClass());
		assertEquals(about.getString(R.string.about_text), shown(about));
		Activity terms = Ui.follow(Ui.tap(feedback, R.id.lblterms));
		assertEquals(DisclaimerActivity.class, terms.getClass());
		assertEquals(terms.getString(R.string.terms_text), shown(terms));

		Intent rate = Ui.tap(feedback, R.id.lblrareapp);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.solleren.kolkatawheels", rate.getDataString());

		Intent chooser = Ui.tap(feedback, R.id.lblreferfriend);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Kolkata Wheels..", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the real send intent as an extra, so the subject, text and type are
		// checked on that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Hey, Checkout this awesome app, Kolkata Wheels", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.solleren.kolkatawheels",
				send.getStringExtra(Intent.EXTRA_TEXT));

		// With checkActivities on, Robolectric refuses any intent that no installed activity can
		// handle, so the rate link must fall back to a toast and start nothing.
		shadowOf(feedback.getApplication()).checkActivities(true);
		assertNull(Ui.tap(feedback, R.id.lblrareapp));
		assertEquals("No app store found to rate this app", ShadowToast.getTextOfLatestToast());
	}
}
