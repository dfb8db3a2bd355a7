package com.solvirel.hatiendirectdroidtabapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;

import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.DVRDTO;
import com.solvirel.hatiendirectdroidtabapp.manager.MessagesHandlerManager;
import com.solvirel.hatiendirectdroidtabapp.util.Dialogs;
import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;

import java.util.ArrayList;

/**
 * Full-screen player that streams either a live channel or a recording over HLS, and acts as the
 * control source for its own MediaController.
 */
public class MediaPlayerActivity extends Activity
implements
		IErrorHandler,
		IAsyncCommandHandler,
		MediaPlayer.OnCompletionListener,
		MediaPlayer.OnInfoListener,
		MediaPlayer.OnVideoSizeChangedListener,
		MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener,
		SurfaceHolder.Callback,
		MediaController.MediaPlayerControl
{

private static final String TAG  = "MediaPlayer";
private MediaPlayer mMediaPlayer;
private SurfaceView mPreview;
private SurfaceHolder holder;
private Handler handler;		
private ArrayList <ChannelDTO> channelsList;
private String path;
private MediaController mcontroller;
private ProgressBar bufferProgBar;

protected ProgressDialog initializingDialog = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.videoplayer_surface);
	mPreview = (SurfaceView) findViewById(R.id.surface);
	holder = mPreview.getHolder();
	
	holder.addCallback(this);
	GlobalSettings.setScreenLevel(5);
	
	handler = new MessagesHandlerManager(this);
	channelsList = GlobalSettings.getUser().getUserSubscribedChannels();
	bufferProgBar = (ProgressBar) findViewById(R.id.progressBar1);
	bufferProgBar.bringToFront();
	bufferProgBar.setProgress(0);
}

@Override
public void surfaceChanged(SurfaceHolder holder, int format, int width,
        int height) {
	Log.d(TAG, "surfaceChanged called");
}

@Override
public void surfaceDestroyed(SurfaceHolder holder) {
	Log.d(TAG, "surfaceDestroyed called");
}

@Override
public void surfaceCreated(SurfaceHolder holder) {
	Log.d(TAG, "surfaceCreated called");
	// Playback is started only here, so the player always has a live surface to draw on. A surface
	// created again, as when the user comes back to the activity, releases the previous player.
	playVideo();
}

/**
 * Chooses the stream from the channel and recording indexes held in GlobalSettings. Any exception,
 * including an index out of range, is logged and shows the error dialog, whose OK closes the player.
 */
private void playVideo() {
	int selectedChannelIndex = GlobalSettings.getSelectedChannel();
	int selectedChannelDVRItem = GlobalSettings.getSelectedDVRItem();
	Log.i("MediaPlayerActivity::playVideo()"," selectedChannelIndex "+selectedChannelIndex +" selectedChannelDVRItem "+selectedChannelDVRItem);
	
	try {
		Log.i("MediaPlayerActivity::playVideo()"," SCREEN LEVEL IS "+GlobalSettings.getScreenLevel());
		releaseMediaPlayer();
		mMediaPlayer = new MediaPlayer();
		// The holder's surface exists at this point because this runs from surfaceCreated.
		mMediaPlayer.setDisplay(holder);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        if ( GlobalSettings.isPlayingDVR() )
        {
        	Log.i("MediaPlayerActivity::playVideo()"," DVR_LISTING_SCREEN ");
        	ChannelDTO channelDTO = GlobalSettings.getUser().getUserSubscribedChannels().get(selectedChannelIndex);
        	DVRDTO dto = channelDTO.getDvrList().get(selectedChannelDVRItem);
        	if (dto != null)
        	{
        		path = dto.getDvrHLSStreamURL();
        	}
        	// The controller is created only for recordings, so every use of mcontroller must stay
        	// behind an isPlayingDVR check and a null check.
        	mcontroller = new MediaController(this);
            mcontroller.setMediaPlayer(this);
            mcontroller.setAnchorView(mPreview);
            mcontroller.setEnabled(true);
		}
        else
        {
        	Log.i("MediaPlayerActivity::playVideo()"," CHANNELS_LISTING_SCREEN ");
        	ChannelDTO channelDTO = channelsList.get(selectedChannelIndex);
        	if ( channelDTO != null )
        	{
        		path = channelDTO.getChannelHLSStreamURL();
        	}
        }

		Log.d(TAG, "URL to play is " + path);
		mMediaPlayer.setDataSource(path);
		// prepareAsync() returns at once, so the UI thread is not blocked. onPrepared starts playback
		// once the stream is ready.
		mMediaPlayer.prepareAsync();
		mMediaPlayer.setScreenOnWhilePlaying(true);			
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	} catch (Exception e) {
		Log.e(TAG, "CAUGHT EXCEPTION error: " + e.getMessage(), e);
		showErrorDialog("", "", "", null, this);
	}
}

@Override
public boolean onTouchEvent(MotionEvent event) {
	// Controls appear only for a recording whose setup got as far as creating them. Returning false
	// leaves the touch unconsumed.
	if ( (GlobalSettings.isPlayingDVR() && mcontroller != null ) )
	{
		Log.i("MediaPlayerActivity::playVideo()"," DVR PLAYING SO SHOWING CONTROLS ");
		mcontroller.show();
	}
	return false; 
}

/**
 * Called to indicate the video size The video size (width and height) could be
 * 0 if there was no video, no display surface was set, or the value was not
 * determined yet.
 */
@Override
public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	Log.v(TAG, "onVideoSizeChanged called");
	// A size of 0 means the size is not known yet, so the call is ignored.
	if (width == 0 || height == 0) {
		Log.e(TAG, "invalid video width(" + width + ") or height(" + height
		        + ")");
		return;
	}
	// In portrait the surface is fixed to the video size before start() is called again.
	if (getResources().getConfiguration().orientation
	        == Configuration.ORIENTATION_PORTRAIT) {
		        holder.setFixedSize(width, height);
			startVideoPlayback();					
	}
	dismissDialog();
}

/*
 * Called to indicate an error.
 */
public boolean onError(MediaPlayer mp, int what, int extra) {
	showErrorDialog("", "", "", null, this);
	return true;
}

// Hides the buffering bar once rendering starts or buffering ends
@Override
public boolean onInfo(MediaPlayer mp, int what, int extra) {
	Log.i(TAG, " onInfo "+what+" "+extra);
	switch (what)
	{
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			// Rendering has started or buffering has ended, so the bar is filled and then hidden.
			bufferProgBar.setProgress(100);
			dismissDialog();
			break;
	}
	return false;
}

@Override
public void showErrorDialog(String errorTitle, String errorMessage, String btnLabel, DialogInterface.OnClickListener clickListener, Context ctx) {
	Log.i("VideoPlayerActivity::showErrorDialog()"," showing Error Dialog");
	
	// Fixed text is shown whatever arguments are passed. Pressing OK closes the player.
	final AlertDialog errorDialog = Dialogs.errorDialogOneButton("Playback Error", "Error in playing video", "OK", new ServerConnectionDialogListener(), ctx);
	errorDialog.show();
}

@Override
public void dismissDialog() {
	bufferProgBar.setVisibility(View.INVISIBLE);
	bufferProgBar.setEnabled(false);
}

@Override
public void successMessage(String msg) {
	
}

/**
 * Order matters: the bar is hidden, the player is released, then the activity closes.
 */
@Override
public void activityCleanup() {
	dismissDialog();
	releaseMediaPlayer();
	finish();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		activityCleanup();
	}
	return super.onKeyDown(keyCode, event);
}

private class ServerConnectionDialogListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("VideoPlayerActivity:ServerConnectionDialogListener::onClick()"," Exiting App...");
		activityCleanup();
	}
	
}

/**
 * These MediaPlayerControl calls dereference mMediaPlayer, so they hold only between playVideo and
 * releaseMediaPlayer.
 */
@Override
public void start() {
	mMediaPlayer.start();
}

@Override
public void pause() {
	mMediaPlayer.pause();
}

@Override
public int getDuration() {
	return mMediaPlayer.getDuration();
}

@Override
public int getCurrentPosition() {
	return mMediaPlayer.getCurrentPosition();
}

@Override
public void seekTo(int pos) {
	Log.i("MediaPlayerActivity::seekTo()"," Starting Buffering again...");
	// Shows the buffering bar again. onInfo hides it once buffering ends.
	bufferProgBar.setProgress(0);
	bufferProgBar.setEnabled(true);
	bufferProgBar.setVisibility(View.VISIBLE);
	mMediaPlayer.seekTo(pos);
}

@Override
public boolean isPlaying() {
	return mMediaPlayer.isPlaying();
}

@Override
public int getBufferPercentage() {
	// Always 0, so the controller never draws buffered progress.
	return 0;
}

@Override
public boolean canPause() {
	return true;
}

@Override
public boolean canSeekBackward() {
	return true;
}

@Override
public boolean canSeekForward() {
	return true;
}

@Override
public int getAudioSessionId() {
	return 0;
}

@Override
public void onCompletion(MediaPlayer mp) {
	Log.i("MediaPlayerActivity::onCompletion()"," Exiting Player completed...");
	activityCleanup();
}


@Override
public void onPrepared(MediaPlayer mediaplayer) {
    Log.d(TAG, "onPrepared called");
    startVideoPlayback();
}

@Override
protected void onPause()  
{
    super.onPause();
}

@Override
protected void onDestroy() {
	super.onDestroy();
	releaseMediaPlayer();
}

/**
 * Setting the field to null makes repeated calls harmless. playVideo, activityCleanup and onDestroy
 * call it.
 */
private void releaseMediaPlayer() {
	if (mMediaPlayer != null) {
		mMediaPlayer.release();
		mMediaPlayer = null;
	}
}

private void startVideoPlayback() {
            Log.v(TAG, "startVideoPlayback");
            mMediaPlayer.start();
}	

}
