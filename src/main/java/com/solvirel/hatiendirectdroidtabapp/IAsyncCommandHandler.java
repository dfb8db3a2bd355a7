package com.solvirel.hatiendirectdroidtabapp;

/**
 * Implemented by the activities that wait on background work. MessagesHandlerManager calls it
 * when that work reports back.
 */
public interface IAsyncCommandHandler {

	void dismissDialog();

	void successMessage(String msg);

	void activityCleanup();

}
