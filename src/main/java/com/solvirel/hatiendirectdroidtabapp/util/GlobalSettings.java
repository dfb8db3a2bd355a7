package com.solvirel.hatiendirectdroidtabapp.util;

import com.solvirel.hatiendirectdroidtabapp.dto.UserSession;

/**
 * Process-wide state shared by the screens: the signed-in user, what was selected to play, and
 * the address of the operator's server.
 */
public class GlobalSettings {

	private static int screenLevel;
	private static UserSession user;
	private static int selectedChannel;
	private static int selectedDVRItem;
	private static boolean playingDVR;
	private static String serverAddress = "http://localhost:8080/";

	public static int getScreenLevel() {
		return screenLevel;
	}

	public static void setScreenLevel(int screenLevel) {
		GlobalSettings.screenLevel = screenLevel;
	}

	public static UserSession getUser() {
		return user;
	}

	public static void setUser(UserSession user) {
		GlobalSettings.user = user;
	}

	/**
	 * Index of the selected channel in the user's subscribed channels.
	 */
	public static int getSelectedChannel() {
		return selectedChannel;
	}

	public static void setSelectedChannel(int selectedChannel) {
		GlobalSettings.selectedChannel = selectedChannel;
	}

	/**
	 * Index of the selected recording in the selected channel's DVR list.
	 */
	public static int getSelectedDVRItem() {
		return selectedDVRItem;
	}

	public static void setSelectedDVRItem(int selectedDVRItem) {
		GlobalSettings.selectedDVRItem = selectedDVRItem;
	}

	public static boolean isPlayingDVR() {
		return playingDVR;
	}

	public static void setPlayingDVR(boolean playingDVR) {
		GlobalSettings.playingDVR = playingDVR;
	}

	public static String getServerAddress() {
		return serverAddress;
	}

	public static void setServerAddress(String serverAddress) {
		GlobalSettings.serverAddress = serverAddress;
	}

}
