package com.solvirel.hatiendirectdroidtabapp;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Implemented by the activities that show an error to the user. MessagesHandlerManager calls it
 * for a message whose text begins with "Error".
 */
public interface IErrorHandler {

	void showErrorDialog(String errorTitle, String errorMessage, String btnLabel, DialogInterface.OnClickListener clickListener, Context ctx);

}
