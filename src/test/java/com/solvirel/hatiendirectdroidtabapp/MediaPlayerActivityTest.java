/*
 * Checks MediaPlayerActivity under Robolectric. Each test uses the class-rule server to sign in
 * and write a channel and optional recording into GlobalSettings. It registers a one-minute stream
 * for the URL with ShadowMediaPlayer, starts the activity and feeds its SurfaceView holder to the
 * surface callbacks. It then advances the main looper to drive preparation, info and error events.
 * The activity's MediaPlayer and MediaController are read by field name through reflection, so
 * renaming those fields breaks these tests.
 */
package com.solvirel.hatiendirectdroidtabapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** MediaPlayerActivity plays a channel or a recording, shows playback errors and closes on Back, with the state built from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

	/**
	 * Shared by all tests of the class. select() signs in against it and writes the selection into
	 * GlobalSettings before the activity reads it.
	 */
	@ClassRule
	public static final OperatorStandIn standIn = new OperatorStandIn();

	/**
	 * A fresh instance for each test, so info or error events scheduled by one test never reach
	 * another. It lasts 60000 ms with no preparation delay unless a test sets one.
	 */
	private final MediaInfo stream = new MediaInfo(60000, 0);

	/** Starts the player as the host does, the stream being the device's decoder, and gives it its surface. */
	private MediaPlayerActivity play(String url) {
		// Registered before the activity is built, because ShadowMediaPlayer needs media info for
		// any data source set on it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), stream);
		MediaPlayerActivity activity = Robolectric.setupActivity(MediaPlayerActivity.class);
		FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surface)).getFakeSurfaceHolder();
		// The fake holder does not call back by itself. surfaceCreated is therefore invoked on
		// each registered callback, as a device would do once the surface exists.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Runs whatever the surface callbacks posted to the main looper before the caller inspects
		// player state.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ShadowMediaPlayer player(MediaPlayerActivity activity) {
		// Reads mMediaPlayer anew on each call, so after a surface is recreated it returns the
		// newer player.
		return shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "mMediaPlayer"));
	}

	private static View bufferBar(MediaPlayerActivity activity) {
		return activity.findViewById(R.id.progressBar1);
	}

	/**
	 * Moves the main looper's clock forward, firing ShadowMediaPlayer's delayed preparation and
	 * scheduled events in time order.
	 */
	private static void runFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void playsTheLiveChannelAndHidesTheBarWhenRenderingStarts() {
		// A dvr of -1 selects live play, so the channel's own HLS URL is used.
		String url = standIn.select("ben@example.com", "ben-secret", 1, -1).getChannelHLSStreamURL();
		stream.setPreparationDelay(300);
		// Preparation ends at 300 ms, and rendering start is scheduled 500 ms into playback. Their
		// sum of 800 ms falls inside the 1000 ms run below. Before that run, the player is still
		// PREPARING and the buffer bar is visible.
		stream.scheduleInfoAtOffset(500, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
		MediaPlayerActivity activity = play(url);

		assertEquals("http://localhost:8080/live/103/index.m3u8", url);
		assertEquals(DataSource.toDataSource(url), player(activity).getDataSource());
		assertEquals(State.PREPARING, player(activity).getState());
		assertEquals(View.VISIBLE, bufferBar(activity).getVisibility());
		runFor(1000);
		assertEquals(State.STARTED, player(activity).getState());
		assertEquals(View.INVISIBLE, bufferBar(activity).getVisibility());
	}

	@Test
	public void playsTheFirstRecordingWithItsControlsAndASeekShowsTheBarAgain() {
		// Recording 0 of channel 0. Its URL comes from the DVR list that select loaded onto the
		// channel.
		String url = standIn.select("ana@example.com", "ana-secret", 0, 0).getDvrList().get(0).getDvrHLSStreamURL();
		// Buffering end at 500 ms of playback must hide the bar, just as rendering start does.
		stream.scheduleInfoAtOffset(500, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		MediaPlayerActivity activity = play(url);
		runFor(1000);
		assertEquals("http://localhost:8080/dvr/101-1/index.m3u8", url);
		assertEquals(DataSource.toDataSource(url), player(activity).getDataSource());
		assertEquals(View.INVISIBLE, bufferBar(activity).getVisibility());

		// A touch is expected to show the MediaController held in the activity's mcontroller
		// field.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(((MediaController) ReflectionHelpers.getField(activity, "mcontroller")).isShowing());

		activity.pause();
		assertEquals(State.PAUSED, player(activity).getState());
		// Seeking while paused must show the bar again. The reported position is then the seek
		// target, 30000 of the 60000 ms stream.
		activity.seekTo(30000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, bufferBar(activity).getVisibility());
		assertEquals(30000, activity.getCurrentPosition());
	}

	@Test
	public void aPlaybackErrorShowsTheErrorDialogWhoseOkClosesThePlayer() {
		String url = standIn.select("ana@example.com", "ana-secret", 0, -1).getChannelHLSStreamURL();
		// The error fires 500 ms into playback, within runFor(1000), and reaches the activity's
		// error listener.
		stream.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		MediaPlayerActivity activity = play(url);
		// Captured now so its state can still be checked after the OK button closes the activity.
		ShadowMediaPlayer player = player(activity);
		runFor(1000);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Playback Error", shadowOf(dialog).getTitle());
		assertEquals("Error in playing video", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// END is the state ShadowMediaPlayer records once release() has been called.
		assertEquals(State.END, player.getState());
	}

	@Test
	public void aRecordingThatIsNotThereShowsTheErrorDialogAndATouchDoesNotCrash() {
		// Per the test name, the selection points at a recording that the server does not provide
		// for this channel. The URL passed to play only gives the player a registered stream. The
		// touch afterwards must not throw.
		standIn.select("ben@example.com", "ben-secret", 1, 0);
		MediaPlayerActivity activity = play("http://localhost:8080/live/103/index.m3u8");
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Playback Error", shadowOf(dialog).getTitle());
	}

	@Test
	public void aSurfaceCreatedAgainReleasesThePreviousPlayer() {
		String url = standIn.select("ana@example.com", "ana-secret", 1, -1).getChannelHLSStreamURL();
		MediaPlayerActivity activity = play(url);
		ShadowMediaPlayer first = player(activity);
		FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surface)).getFakeSurfaceHolder();
		// Destroying and recreating the surface must release the first player and start a new one
		// in its place.
		activity.surfaceDestroyed(holder);
		activity.surfaceCreated(holder);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.END, first.getState());
		assertEquals(State.STARTED, player(activity).getState());
	}

	@Test
	public void theEndOfTheStreamClosesAndReleasesThePlayer() {
		String url = standIn.select("ana@example.com", "ana-secret", 0, 1).getDvrList().get(1).getDvrHLSStreamURL();
		MediaPlayerActivity activity = play(url);
		ShadowMediaPlayer player = player(activity);
		// 61000 ms runs past the end of the one-minute stream. Completion must then finish the
		// activity and release its player.
		runFor(61000);
		assertTrue(activity.isFinishing());
		assertEquals(State.END, player.getState());
	}

	@Test
	public void backStopsAndReleasesThePlayer() {
		String url = standIn.select("ana@example.com", "ana-secret", 1, -1).getChannelHLSStreamURL();
		MediaPlayerActivity activity = play(url);
		ShadowMediaPlayer player = player(activity);
		// Only a key-down is dispatched; that alone must stop the player and close the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(State.END, player.getState());
	}

}
