package com.solvirel.hatiendirectdroidtabapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a test: the README's start. Does the host's part, with Robolectric as Android: starts the
 * launcher with the sign-in and selection from the system properties email, password, channel,
 * dvr, player and server, then the player it opens, and prints what the app shows. Run it with
 * mvn -q test -Dtest=LaunchExample -Demail=... -Dpassword=... (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	/** Starts the launcher and lets the main looper run until its sign-in has come back. */
	public static LaunchActivity launch(Intent intent) throws InterruptedException {
		LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
		for (int waited = 0; launcher.initializingDialog != null && waited < 10000; waited += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return launcher;
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
				.putExtra("email", System.getProperty("email"))
				.putExtra("password", System.getProperty("password"))
				.putExtra("channel", Integer.parseInt(System.getProperty("channel", "0")))
				.putExtra("player", System.getProperty("player"));
		if (System.getProperty("dvr") != null) {
			intent.putExtra("dvr", Integer.parseInt(System.getProperty("dvr")));
		}
		if (System.getProperty("server") != null) {
			intent.putExtra("server", System.getProperty("server"));
		}
		LaunchActivity launcher = launch(intent);

		Intent opened = shadowOf(launcher).getNextStartedActivity();
		if (opened == null) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("Dialog title: " + shadowOf(dialog).getTitle());
			System.out.println("Dialog message: " + shadowOf(dialog).getMessage());
			return;
		}
		// The device's decoder: every stream is one minute long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
		Activity player = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
		String url;
		if (player instanceof MediaPlayerActivity) {
			FakeSurfaceHolder holder = shadowOf((SurfaceView) player.findViewById(R.id.surface)).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
				callback.surfaceCreated(holder);
			}
			shadowOf(Looper.getMainLooper()).idle();
			MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mMediaPlayer");
			url = ReflectionHelpers.getField(shadowOf(mediaPlayer).getDataSource(), "dataSource");
		} else {
			url = shadowOf((VideoView) player.findViewById(R.id.player)).getVideoURIString();
		}
		System.out.println("Opened: " + player.getClass().getSimpleName());
		System.out.println("Playing: " + url);
	}

}
