package com.solvirel.hatiendirectdroidtabapp.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.solvirel.hatiendirectdroidtabapp.IAsyncCommandHandler;
import com.solvirel.hatiendirectdroidtabapp.IErrorHandler;

/**
 * Routes the text of each message sent to it back to its activity on the main thread: a text
 * that begins with "Error" goes to the activity's error dialog, any other to successMessage.
 * The activity must implement both IErrorHandler and IAsyncCommandHandler.
 */
public class MessagesHandlerManager extends Handler {

	private Activity activity;

	public MessagesHandlerManager(Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = String.valueOf(msg.obj);
		Log.i("MessagesHandlerManager::handleMessage()", text);
		((IAsyncCommandHandler) activity).dismissDialog();

		if (text.startsWith("Error")) {
			((IErrorHandler) activity).showErrorDialog("Error", text, "OK", null, activity);
		} else {
			((IAsyncCommandHandler) activity).successMessage(text);
		}
	}

}
