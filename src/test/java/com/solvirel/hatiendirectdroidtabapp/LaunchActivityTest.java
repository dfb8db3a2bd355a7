/*
 * Drives LaunchActivity from its intent to its outcome. signIn builds an intent that points the
 * activity at the class-rule server's address. LaunchExample.launch starts the activity and idles
 * the main looper until the background sign-in message has been handled. Each test then checks
 * either the opened player and the GlobalSettings selection, or the error dialog and what its
 * button does.
 */
package com.solvirel.hatiendirectdroidtabapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher signs in and opens the player, or shows the error dialog, started as the host starts it against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	/**
	 * One server serves the whole class: it starts on a free port before the first test and stops
	 * after the last.
	 */
	@ClassRule
	public static final OperatorStandIn standIn = new OperatorStandIn();

	private Intent signIn(String email, String password) {
		return new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
				.putExtra("server", standIn.address())
				.putExtra("email", email)
				.putExtra("password", password);
	}

	@Test
	public void signsInLoadsTheSelectionAndOpensTheChosenPlayer() throws Exception {
		// Channel 0 with dvr 1 and player "video" takes the recording branch of signInAndSelect.
		// Recordings are therefore loaded, and VideoPlayerActivity is chosen over
		// MediaPlayerActivity.
		LaunchActivity launcher = LaunchExample.launch(signIn("ana@example.com", "ana-secret")
				.putExtra("channel", 0).putExtra("dvr", 1).putExtra("player", "video"));

		Intent opened = shadowOf(launcher).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		assertTrue(GlobalSettings.isPlayingDVR());
		assertEquals(1, GlobalSettings.getSelectedDVRItem());
		// Follows the stored channel index back through the user's channels to the second
		// recording. This proves the DVR list was attached to the selected channel object itself.
		assertEquals("http://localhost:8080/dvr/101-2/index.m3u8", GlobalSettings.getUser().getUserSubscribedChannels()
				.get(GlobalSettings.getSelectedChannel()).getDvrList().get(1).getDvrHLSStreamURL());
	}

	@Test
	public void aWrongPasswordShowsTheServersErrorAndOkCloses() throws Exception {
		LaunchActivity launcher = LaunchExample.launch(signIn("ana@example.com", "wrong"));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error: Invalid email or password", shadowOf(dialog).getMessage());
		// A refused sign-in must open no player and must not finish the activity until the user
		// confirms the dialog.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the button click posted to the main looper. That work reaches the
		// dialog listener's activityCleanup, which finishes the activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

}
