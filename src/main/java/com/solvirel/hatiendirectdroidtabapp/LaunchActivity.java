package com.solvirel.hatiendirectdroidtabapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.solvirel.hatiendirectdroidtabapp.dao.UserSessionManager;
import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.UserSession;
import com.solvirel.hatiendirectdroidtabapp.manager.MessagesHandlerManager;
import com.solvirel.hatiendirectdroidtabapp.util.Dialogs;
import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;

import java.util.ArrayList;

/**
 * The start. Signs in with the intent's extras (email, password, and optionally server), loads the
 * subscribed channels and, when the extra dvr is given, the selected channel's recordings, stores
 * the user and the selection (channel, dvr) in GlobalSettings and opens the player (player "video"
 * opens VideoPlayerActivity, otherwise MediaPlayerActivity).
 */
public class LaunchActivity extends Activity implements IErrorHandler, IAsyncCommandHandler {

	private Handler handler;
	protected ProgressDialog initializingDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Messages to this handler are routed back to this activity through its IErrorHandler and
		// IAsyncCommandHandler callbacks.
		handler = new MessagesHandlerManager(this);
		final Intent intent = getIntent();
		if (intent.hasExtra("server")) {
			GlobalSettings.setServerAddress(intent.getStringExtra("server"));
		}
		final String deviceUDID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		initializingDialog = ProgressDialog.show(LaunchActivity.this, "Signing in", "Please wait...", true);

		// The server is reached off the main thread; the outcome comes back as the message's text.
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.obtainMessage(0, signInAndSelect(intent, deviceUDID)).sendToTarget();
			}
		}).start();
	}

	/**
	 * Returns the "Error..." text of a failed sign-in or channel list, else a status.
	 */
	private String signInAndSelect(Intent intent, String deviceUDID) {
		UserSessionManager manager = UserSessionManager.getInstance(intent.getStringExtra("email"), intent.getStringExtra("password"), deviceUDID);
		UserSession user = manager.doUserLogin();
		if (user.getSessionID().startsWith("Error")) {
			return user.getSessionID();
		}

		ArrayList<ChannelDTO> channels = manager.getUserSubscribedChannels(user);
		if (channels == null) {
			return "Error: Error in connecting to Server";
		}
		user.setUserSubscribedChannels(channels);

		int selectedChannelIndex = intent.getIntExtra("channel", 0);
		boolean playingDVR = intent.hasExtra("dvr");
		if (playingDVR) {
			ChannelDTO channelDTO = channels.get(selectedChannelIndex);
			channelDTO.setDvrList(manager.getChannelsDVRList(user, channelDTO.getChannelId()));
		}

		GlobalSettings.setUser(user);
		GlobalSettings.setSelectedChannel(selectedChannelIndex);
		GlobalSettings.setSelectedDVRItem(intent.getIntExtra("dvr", 0));
		GlobalSettings.setPlayingDVR(playingDVR);
		return "Signed in";
	}


	@Override
	public void successMessage(String msg) {
		Class<?> player = "video".equals(getIntent().getStringExtra("player")) ? VideoPlayerActivity.class : MediaPlayerActivity.class;
		Log.i("LaunchActivity::successMessage()", " opening " + player.getSimpleName());
		startActivity(new Intent(this, player));
		finish();
	}


	@Override
	public void showErrorDialog(String errorTitle, String errorMessage, String btnLabel, DialogInterface.OnClickListener clickListener, Context ctx) {

		Log.i("LaunchActivity::showErrorDialog()", " showing Error Dialog");
		Dialogs.errorDialogOneButton(errorTitle, errorMessage, btnLabel, new ServerConnectionDialogListener(), ctx).show();
	}


	/**
	 * When the error dialog exits, close this Activity.
	 */
	private class ServerConnectionDialogListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.i("LaunchActivity:ServerConnectionDialogListener::onClick()", " Exiting App...");
			activityCleanup();
		}
	}


	@Override
	public void dismissDialog() {

		if (null != initializingDialog) {
			initializingDialog.dismiss();
			initializingDialog = null;
		}
	}


	@Override
	public void activityCleanup() {
		dismissDialog();
		finish();
	}

}
