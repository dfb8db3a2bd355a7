package com.solvirel.hatiendirectdroidtabapp;

import com.solvirel.hatiendirectdroidtabapp.dao.UserSessionManager;
import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.UserSession;
import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import stubs.OperatorServer;

/**
 * Runs the operator's server stand-in on a free loopback port for a test class, and builds the
 * app's state from it as the start does.
 */
public class OperatorStandIn extends ExternalResource {

	private HttpServer server;

	@Override
	protected void before() throws Exception {
		server = OperatorServer.start(0);
	}

	@Override
	protected void after() {
		server.stop(0);
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Points the app at the stand-in and signs in. */
	public UserSession signIn(String email, String password) {
		GlobalSettings.setServerAddress(address());
		return UserSessionManager.getInstance(email, password, "device-1").doUserLogin();
	}

	/**
	 * Signs in, loads the channels and, for a recording (dvr of 0 or more), the channel's
	 * recordings, and selects them in GlobalSettings. Returns the selected channel.
	 */
	public ChannelDTO select(String email, String password, int channel, int dvr) {
		UserSession user = signIn(email, password);
		UserSessionManager manager = UserSessionManager.getInstance();
		user.setUserSubscribedChannels(manager.getUserSubscribedChannels(user));
		ChannelDTO selected = user.getUserSubscribedChannels().get(channel);
		if (dvr >= 0) {
			selected.setDvrList(manager.getChannelsDVRList(user, selected.getChannelId()));
		}
		GlobalSettings.setUser(user);
		GlobalSettings.setSelectedChannel(channel);
		GlobalSettings.setSelectedDVRItem(Math.max(dvr, 0));
		GlobalSettings.setPlayingDVR(dvr >= 0);
		return selected;
	}

}
