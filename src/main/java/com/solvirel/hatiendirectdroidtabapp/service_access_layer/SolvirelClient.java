package com.solvirel.hatiendirectdroidtabapp.service_access_layer;

import android.util.Log;

import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends each request to the operator's server at GlobalSettings.getServerAddress() as one HTTP GET
 * and returns the reply body, or null when the server cannot be reached.
 */
public class SolvirelClient {

	private static final String TAG = "SolvirelClient";

	public static InputStream loginUser(String email, String password, String deviceUDID) {
		return get("login", "email", email, "password", password, "udid", deviceUDID);
	}

	public static InputStream logoutUser(String sessionId) {
		return get("logout", "sessionId", sessionId);
	}

	public static InputStream getUserChannels(String sessionId) {
		return get("channels", "sessionId", sessionId);
	}

	public static InputStream getDVRListForChannel(String sessionId, String channelID) {
		return get("dvr", "sessionId", sessionId, "channelId", channelID);
	}

	public static InputStream keepAliveUser(String sessionID) {
		return get("keepalive", "sessionId", sessionID);
	}

	/**
	 * namesAndValues holds each query parameter's name followed by its value.
	 */
	private static InputStream get(String request, String... namesAndValues) {
		StringBuilder url = new StringBuilder(GlobalSettings.getServerAddress()).append(request);
		try {
			for (int i = 0; i < namesAndValues.length; i += 2) {
				url.append(i == 0 ? '?' : '&').append(namesAndValues[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(namesAndValues[i + 1]), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			return connection.getInputStream();
		} catch (IOException e) {
			Log.e(TAG, "Error in connecting to Server " + url, e);
			return null;
		}
	}

}
