/*
 * Wraps the login, logout, channel-list, DVR-list and keep-alive requests: each method passes
 * credentials or a session id to SolvirelClient, hands any returned stream to
 * XMLParserSolvirelService, and turns a missing stream into an error string, an error session or
 * null. Callers set the credentials through the three-argument getInstance before doUserLogin,
 * because doUserLogin reads only the stored fields. Logout and both list calls overwrite the
 * shared sessionId with the id of the session they are given.
 */
package com.solvirel.hatiendirectdroidtabapp.dao;

import android.util.Log;

import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.DVRDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.UserSession;
import com.solvirel.hatiendirectdroidtabapp.service_access_layer.SolvirelClient;
import com.solvirel.hatiendirectdroidtabapp.util.XMLParserSolvirelService;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Process-wide singleton that holds the credentials and the last session id used. Each request
 * gets an InputStream from SolvirelClient, and a null stream is treated as a connection failure.
 */
public class UserSessionManager {
	
	private String email;
	private String password;
	private String sessionId; 
	/**
	 * Stays null when the instance comes from the no-argument getInstance, and doUserLogin then
	 * sends it as is.
	 */
	private String deviceUDID;
	
	/**
	 * Created by whichever getInstance runs first, then reused by every later call.
	 */
	private static UserSessionManager instance;
	
	
	private UserSessionManager() {
	  this.email = "";
	  this.password = "";	
      this.sessionId = "";
     }
	
        
	private UserSessionManager(String email, String password) {		
		this.email = email;
		this.password = password;	
		this.sessionId = "";
	}

	
	private UserSessionManager(String email, String password, String deviceUDID) {		
		this.email = email;
		this.password = password;	
		this.sessionId = "";
		this.deviceUDID = deviceUDID;
	}
	   		   
	 public static UserSessionManager getInstance() {
		  
		  if(instance == null) {
                 instance = new UserSessionManager();
              }
		  
		   return instance;
	 }
	 
	 /**
	  * Creates the instance with these credentials, or overwrites email, password and device id on
	  * the existing one; the stored sessionId is kept either way.
	  */
	 public static UserSessionManager getInstance(String email, String password, String deviceUDID) {
		  
		  if(instance == null) {
              instance = new UserSessionManager(email, password, deviceUDID);
           }
		  else	{
			  instance.setEmail(email);
			  instance.setDeviceUDID(deviceUDID);
			  instance.setPassword(password);
		  }
		  
		  return instance;
       }
	
	
	 /**
	  * The parsed session gets the stored email and password copied onto it; on a null stream a
	  * session is still returned, built from the same credentials and an Error: message, so
	  * callers must inspect it rather than test for null.
	  */
	 public UserSession doUserLogin()	{  
		 UserSession session;
		 InputStream inputStream = SolvirelClient.loginUser(email, password, deviceUDID);
			
			if( inputStream != null ) {
				session = XMLParserSolvirelService.parseUserSessionServerResponse(inputStream);
				session.setEmail(email);
				session.setPassword(password);
				Log.i("UserSessionManager", session.toString());		
			} else {				
				session = new UserSession(email, password, "Error: Error in connecting to Server");
			}
			return session;
	}
	
	
	public String doUserLogout(UserSession userLogInSession) {
		String retStatus;
		
		// A null session returns at once, without contacting the server or touching sessionId.
		if(userLogInSession == null) {
			return "Error:: No User logged in";
		}
		
		sessionId = userLogInSession.getSessionID();  
		InputStream inputStream = SolvirelClient.logoutUser(sessionId);
		
		if( inputStream != null ) {
			retStatus = XMLParserSolvirelService.parseUserLogoutServerResponse(inputStream);
			// Only a reply that arrived clears the caller's session id; on a connection failure
			// the session keeps its id.
			userLogInSession.setSessionID("");
			Log.i("UserSessionManager", userLogInSession.toString());				     
		} else {
			retStatus = "Error: Error in connecting to Server";			
		}
		
		return retStatus;
		
	}
	
	/**
	 * Returns null when no stream arrives, and throws if userLogInSession is null because its id
	 * is read first.
	 */
	public ArrayList<ChannelDTO> getUserSubscribedChannels (UserSession userLogInSession) {
		ArrayList<ChannelDTO> channelsList = null;
		sessionId = userLogInSession.getSessionID();
		
		InputStream inputStream = SolvirelClient.getUserChannels(sessionId);

		if( inputStream != null ) {			
			channelsList = XMLParserSolvirelService.parseUserSubscribedChanelsServerResponse(inputStream);
		} else {			
			channelsList = null;
		}
		
		return channelsList;
		
	}
	
	
	/**
	 * Same pattern as the channel list but for one channel's recordings: null on a connection
	 * failure.
	 */
	public ArrayList<DVRDTO> getChannelsDVRList (UserSession userLogInSession, String channelID) {
		ArrayList<DVRDTO> DVRList = null; 
		sessionId = userLogInSession.getSessionID();
		InputStream inputStream = SolvirelClient.getDVRListForChannel(sessionId, channelID);
		
		if( inputStream != null ) {		
			DVRList = XMLParserSolvirelService.parseChannelsDvrListServerResponse(inputStream);
			
			Log.i("UserSessionManager::getChannelsDVRList():", String.valueOf(DVRList.size()));
		} 
		
		return DVRList;
		
	}
	
	
	/**
	 * Uses the id passed in, not the stored sessionId, and leaves that field unchanged.
	 */
	public String sendKeepAlive(String sessionID) {
		String retResponse;
		InputStream inputStream = SolvirelClient.keepAliveUser(sessionID);
		
		if( inputStream != null ) {
			retResponse = XMLParserSolvirelService.parseUserKeepAliveServerResponse(inputStream);
			
			Log.i("sendKeepAlive(): response", retResponse );	
			
		}
		else {
			
			retResponse = "Error: Error in connecting to Server";
			
		}
		
		return retResponse;
	}
	
		
	public String getEmail() {
		return email;
	}
	
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	
	public String getPassword() {
		return password;
	}
	
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	
	public String getSessionId() {
		return sessionId;
	}


	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

		
	public String getDeviceUDID() {
		return deviceUDID;
	}



	public void setDeviceUDID(String deviceUDID) {
		this.deviceUDID = deviceUDID;
	}



	/**
	 * Includes the stored password but not the device id.
	 */
	@Override
	public String toString() {
		return "UserSessionManager [email=" + email + ", password=" + password
				+ ", sessionId=" + sessionId + "]";
	}

	
}
