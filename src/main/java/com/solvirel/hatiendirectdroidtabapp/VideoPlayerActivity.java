package com.solvirel.hatiendirectdroidtabapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.DVRDTO;
import com.solvirel.hatiendirectdroidtabapp.manager.MessagesHandlerManager;
import com.solvirel.hatiendirectdroidtabapp.util.Dialogs;
import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;

import java.util.ArrayList;

/**
 * Full-screen player for the selected live channel or DVR recording. Any playback error, and also
 * the end of the stream, shows one fixed dialog whose OK button closes this activity.
 */
public class VideoPlayerActivity extends Activity implements IErrorHandler, IAsyncCommandHandler, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener	{

	private ArrayList<ChannelDTO> channelsList;
    private Handler handler;
    private VideoView videoPlayer;
	protected ProgressDialog initializingDialog = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.video_player_activity);

		/**
		 * set the screen level to the full video player screen to indicate
		 * that we are currently running in the fullscreen player Activity, in
		 * case navigation back is needed from this Activity while playback is
		 * in progress.
		 * 
		 */
		GlobalSettings.setScreenLevel(5);
		// Messages to this handler are routed back to this activity through its IErrorHandler and
		// IAsyncCommandHandler callbacks.
		handler = new MessagesHandlerManager(this);
		channelsList = GlobalSettings.getUser().getUserSubscribedChannels();
		videoPlayer = (VideoView) findViewById(R.id.player);
		videoPlayer.setOnPreparedListener(this);
		videoPlayer.setMediaController(new MediaController(this));
		// The buffering dialog stays up until onPrepared dismisses it or the activity is cleaned
		// up.
		initializingDialog = ProgressDialog.show(VideoPlayerActivity.this, "Buffering", "Please wait...", true);
	}



	@Override
	public void onResume() {
		super.onResume();
		// The stream is set again on every resume, so coming back to this activity restarts
		// playback. A selection that is not in the lists shows the error dialog.
		try {
			configurePlayer();
		} catch (IndexOutOfBoundsException e) {
			Log.e("VideoPlayerActivity::onResume()", " no stream for the selection", e);
			showErrorDialog("", "", "", null, this);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The buffering dialog may still be up, as when a rotation destroys the activity.
		dismissDialog();
	}

	/**
	 * onError()
	 * called when error occurs during playback
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so onCompletion is not also called for it.
		showErrorDialog("", "", "", null, this);
		return true;
	}


	/**
	 * called when video playback finishes
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// The end of playback is treated like an error and closes the player through the same
		// dialog.
		showErrorDialog("", "", "", null, this);
	}

	/**
	 * configurePlayer()
	 * configure the Video Player and set the video to play
	 */
	private void configurePlayer() {

		String retStreamURL = "";		
		// Both indexes are read from GlobalSettings and must be in range for the lists used below,
		// or get() throws and onResume shows the error dialog.
		int selectedChannelIndex = GlobalSettings.getSelectedChannel();
		int selectedChannelDVRItem = GlobalSettings.getSelectedDVRItem();

		Log.i("MediaPlayerActivity::playVideo()", " selectedChannelIndex " + selectedChannelIndex + " selectedChannelDVRItem " + selectedChannelDVRItem);
		Log.i("MediaPlayerActivity::playVideo()", " SCREEN LEVEL IS " +GlobalSettings.getScreenLevel());

		// In the DVR branch the channel list is read again from the current user rather than from
		// channelsList.
		if (GlobalSettings.isPlayingDVR()) {
			Log.i("MediaPlayerActivity::playVideo()", " DVR_LISTING_SCREEN ");
			DVRDTO dvrDTO = GlobalSettings.getUser().getUserSubscribedChannels().get(selectedChannelIndex).getDvrList().get(selectedChannelDVRItem);
			if(dvrDTO != null) {
				retStreamURL = dvrDTO.getDvrHLSStreamURL();
			}
		}
		else {
			Log.i("MediaPlayerActivity::playVideo()", " CHANNELS_LISTING_SCREEN ");
			ChannelDTO channelDTO  = channelsList.get(selectedChannelIndex);
			if(channelDTO != null) {
				retStreamURL = channelDTO.getChannelHLSStreamURL();
			}
		}


		videoPlayer.setVideoURI(Uri.parse(retStreamURL));
		// This removes the controller attached in onCreate, so no on-screen playback controls are
		// shown.
		videoPlayer.setMediaController(null);
		// Listeners are attached before start() so errors raised while opening the stream reach
		// this activity.
		videoPlayer.setOnErrorListener(this);
		videoPlayer.setOnCompletionListener(this);
		videoPlayer.start();
		videoPlayer.requestFocus();		
	}


	@Override
	public void showErrorDialog(String error, String messageTitle, String buttonTitle, DialogInterface.OnClickListener listener, Context contextActivity) {

		Log.i("VideoPlayerActivity::showErrorDialog()", " showing Error Dialog");
		Dialogs.errorDialogOneButton("Playback Error", "Error in playing video", "OK", new ServerConnectionDialogListener(), contextActivity).show();
	}


	/**
	 * ServerConnectionDialogListener()
	 * 
	 * When the error dialog exits, close this Activity and do some cleanup
	 * 
	 */
	private class ServerConnectionDialogListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.i("VideoPlayerActivity:ServerConnectionDialogListener::onClick()"," Exiting App...");
			activityCleanup();
		}
	}


	@Override
	public void dismissDialog() {

		// The field is cleared after dismissing, so a repeated call does nothing.
		if (null != initializingDialog) {
			initializingDialog.dismiss();
			initializingDialog = null;
		}
	}


	@Override
	public void activityCleanup() {
		if (null != initializingDialog) {
			initializingDialog.dismiss();
			initializingDialog = null;
		}

		finish();
	}


	@Override
	public void successMessage(String message) {
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back key: stop playback and close the player
		if(keyCode == KeyEvent.KEYCODE_BACK) {			
			// Playback is stopped before finishing so the stream does not keep running while the
			// activity closes.
			videoPlayer.stopPlayback();			
			activityCleanup();
		}

		return super.onKeyDown(keyCode, event);
	}



	@Override
	public void onPrepared(MediaPlayer mp) {
		dismissDialog();		
	}

}
