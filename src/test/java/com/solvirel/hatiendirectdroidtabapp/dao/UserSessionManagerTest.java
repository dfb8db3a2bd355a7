/*
 * Drives the UserSessionManager singleton against the local operator server shared through the
 * class rule. Each test gets its own session by signing in through the rule, then calls the
 * manager and checks either the parsed objects or the exact error strings it returns. The manager
 * never throws on failure: failures come back as text in a session id or status, as an empty list,
 * or as null.
 */
package com.solvirel.hatiendirectdroidtabapp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solvirel.hatiendirectdroidtabapp.OperatorStandIn;
import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.DVRDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.UserSession;
import com.solvirel.hatiendirectdroidtabapp.util.GlobalSettings;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Sign-in, channels, recordings, keep-alive and sign-out through UserSessionManager against the operator's server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {

	/**
	 * Applied once around the whole class rather than per test, so every test talks to the same
	 * server instance.
	 */
	@ClassRule
	public static final OperatorStandIn standIn = new OperatorStandIn();

	@Test
	public void signInIssuesAFreshSessionAndRefusesAWrongPassword() {
		// Two sign-ins with the same credentials must give different ids, otherwise the inequality
		// check below fails.
		String first = standIn.signIn("ana@example.com", "ana-secret").getSessionID();
		String second = standIn.signIn("ana@example.com", "ana-secret").getSessionID();
		assertFalse(first.startsWith("Error"));
		assertFalse(first.equals(second));
		// A wrong password gives the error text in place of the session id, not an exception or
		// null.
		assertEquals("Error: Invalid email or password", standIn.signIn("ana@example.com", "wrong").getSessionID());
	}

	@Test
	public void loadsOnlyTheSubscribersChannelsWithEveryField() {
		UserSession session = standIn.signIn("ben@example.com", "ben-secret");
		ArrayList<ChannelDTO> channels = UserSessionManager.getInstance().getUserSubscribedChannels(session);
		assertEquals(2, channels.size());
		// Index 1 assumes the list keeps the server's order; this subscriber is expected to hold
		// exactly two channels.
		ChannelDTO channel = channels.get(1);
		assertEquals("103", channel.getChannelId());
		assertEquals("Kids Zone", channel.getChannelName());
		assertEquals("http://localhost:8080/logos/103-hd.png", channel.getChannelHDLogoURL());
		assertEquals("http://localhost:8080/logos/103-sd.png", channel.getChannelSDLogoURL());
		assertEquals("http://localhost:8080/live/103/index.m3u8", channel.getChannelHLSStreamURL());
		assertEquals("rtsp://localhost:8554/live/103", channel.getChannelRTSPStreamURL());
		assertEquals("http://localhost:8080/dvr?channelId=103", channel.getChannelDVRListURL());
	}

	@Test
	public void loadsAChannelsRecordingsWithEveryFieldAndNoneOfAnUnsubscribedChannel() {
		UserSession session = standIn.signIn("ana@example.com", "ana-secret");
		// Channel 101 belongs to this subscriber and is expected to hold exactly two recordings.
		ArrayList<DVRDTO> recordings = UserSessionManager.getInstance().getChannelsDVRList(session, "101");
		assertEquals(2, recordings.size());
		DVRDTO dvr = recordings.get(1);
		assertEquals("101-2", dvr.getDvrId());
		assertEquals("Evening News", dvr.getDvrName());
		assertEquals("http://localhost:8080/logos/101-2-hd.png", dvr.getDvrHDLogoURL());
		assertEquals("http://localhost:8080/logos/101-2-sd.png", dvr.getDvrSDLogoURL());
		assertEquals("The day in review", dvr.getDvrDescription());
		assertEquals("http://localhost:8080/dvr/101-2/index.m3u8", dvr.getDvrHLSStreamURL());
		// Channel 103 is the other subscriber's, so asking for it with this session must give an
		// empty list rather than null.
		assertEquals(0, UserSessionManager.getInstance().getChannelsDVRList(session, "103").size());
	}

	@Test
	public void signOutEndsTheSessionOnTheServer() {
		UserSession session = standIn.signIn("ana@example.com", "ana-secret");
		String sessionId = session.getSessionID();
		UserSessionManager manager = UserSessionManager.getInstance();
		// Keep-alive is confirmed first, so the failure after logout can only come from the
		// logout.
		assertEquals("Alive", manager.sendKeepAlive(sessionId));

		assertEquals("Logged out", manager.doUserLogout(session));
		// Logout also blanks the id held by the client's session object.
		assertEquals("", session.getSessionID());
		assertEquals("Error: Invalid session", manager.sendKeepAlive(sessionId));
		// A new UserSession carrying the old id shows the server itself forgot it. A rejected
		// session yields an empty list, whereas an unreachable server yields null.
		assertEquals(0, manager.getUserSubscribedChannels(new UserSession(null, null, sessionId)).size());
		// A null session has its own message, with a double colon, distinct from the server's
		// invalid-session text.
		assertEquals("Error:: No User logged in", manager.doUserLogout(null));
	}

	@Test
	public void everyRequestReportsAServerThatCannotBeReached() {
		UserSession session = standIn.signIn("ana@example.com", "ana-secret");
		// The session was taken while the server was still reachable. After that, the address is
		// switched to loopback port 1, where nothing normally listens, so every connection is
		// refused.
		GlobalSettings.setServerAddress("http://127.0.0.1:1/");
		UserSessionManager manager = UserSessionManager.getInstance();
		assertEquals("Error: Error in connecting to Server", manager.doUserLogin().getSessionID());
		assertNull(manager.getUserSubscribedChannels(session));
		assertEquals("Error: Error in connecting to Server", manager.sendKeepAlive(session.getSessionID()));
		assertEquals("Error: Error in connecting to Server", manager.doUserLogout(session));
	}

}
