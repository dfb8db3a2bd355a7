package com.solvirel.hatiendirectdroidtabapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Dialogs {

	/**
	 * An alert with a title, a message and one button that calls the listener. The caller shows
	 * it.
	 */
	public static AlertDialog errorDialogOneButton(String title, String message, String buttonLabel, DialogInterface.OnClickListener listener, Context context) {
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(buttonLabel, listener)
				.create();
	}

}
