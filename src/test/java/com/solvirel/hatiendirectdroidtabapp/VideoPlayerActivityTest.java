/*
 * Checks VideoPlayerActivity under Robolectric. Each test uses the class-rule server to write a
 * channel and optional recording into GlobalSettings, then builds the activity and inspects its
 * VideoView through ShadowVideoView. The tests call the view's prepared and error listeners
 * directly rather than running any playback, so they check only what the activity does in
 * response.
 */
package com.solvirel.hatiendirectdroidtabapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.VideoView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** VideoPlayerActivity plays a channel or a recording, shows playback errors and closes on Back, with the state built from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	/**
	 * Started once for the class on a free port, and read by select() for every test.
	 */
	@ClassRule
	public static final OperatorStandIn standIn = new OperatorStandIn();

	private static ShadowVideoView videoView(VideoPlayerActivity activity) {
		return shadowOf((VideoView) activity.findViewById(R.id.player));
	}

	@Test
	public void playsTheLiveChannelAndClosesTheBufferingDialogWhenPrepared() {
		String url = standIn.select("ben@example.com", "ben-secret", 0, -1).getChannelHLSStreamURL();
		VideoPlayerActivity activity = Robolectric.setupActivity(VideoPlayerActivity.class);
		// Taken right after setup, the latest dialog is the buffering dialog the activity shows
		// while the stream prepares.
		Dialog buffering = ShadowDialog.getLatestDialog();
		assertEquals(url, videoView(activity).getVideoURIString());
		assertEquals(ShadowVideoView.START, videoView(activity).getCurrentVideoState());
		assertTrue(buffering.isShowing());

		// Invoking the registered prepared listener must close the buffering dialog. The
		// MediaPlayer passed is a new, unprepared instance that serves only as the argument.
		videoView(activity).getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(buffering.isShowing());
	}

	@Test
	public void playsTheSelectedRecording() {
		standIn.select("ben@example.com", "ben-secret", 0, 0);
		VideoPlayerActivity activity = Robolectric.setupActivity(VideoPlayerActivity.class);
		// With a recording selected, the view must receive that DVR item's URL.
		assertEquals("http://localhost:8080/dvr/102-1/index.m3u8", videoView(activity).getVideoURIString());
	}

	@Test
	public void aPlaybackErrorShowsTheErrorDialogWhoseOkClosesThePlayer() {
		standIn.select("ana@example.com", "ana-secret", 0, -1);
		VideoPlayerActivity activity = Robolectric.setupActivity(VideoPlayerActivity.class);
		// Fires the error listener directly with MEDIA_ERROR_UNKNOWN and extra 0. The same dialog
		// title and text are expected as in MediaPlayerActivity.
		videoView(activity).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Playback Error", shadowOf(dialog).getTitle());
		assertEquals("Error in playing video", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRecordingThatIsNotThereShowsTheErrorDialog() {
		standIn.select("ben@example.com", "ben-secret", 1, 0);
		// The error dialog must appear during setup itself, with no listener call needed.
		Robolectric.setupActivity(VideoPlayerActivity.class);
		assertEquals("Playback Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void backStopsPlaybackAndClosesThePlayer() {
		standIn.select("ana@example.com", "ana-secret", 1, 0);
		VideoPlayerActivity activity = Robolectric.setupActivity(VideoPlayerActivity.class);
		// Back must stop the VideoView, recorded by ShadowVideoView as STOP, as well as finish the
		// activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(ShadowVideoView.STOP, videoView(activity).getCurrentVideoState());
		assertTrue(activity.isFinishing());
	}

}
