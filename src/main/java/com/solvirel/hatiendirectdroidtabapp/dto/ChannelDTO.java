/*
 * Plain holder for one channel: its id, name, two logo URLs, HLS and RTSP stream URLs, a DVR list
 * URL and the list of its recordings; the player reads the HLS URL for live viewing and indexes
 * the recording list for DVR playback.
 */
package com.solvirel.hatiendirectdroidtabapp.dto;

import java.util.ArrayList;

public class ChannelDTO {
	
	private String channelId;
	private String channelName;
	private String channelHDLogoURL;
	private String channelSDLogoURL;
	private String channelHLSStreamURL;
	private String channelRTSPStreamURL;
	private String channelDVRListURL;
	/**
	 * Null until setDvrList is called; the getter hands back this same list object, so changes
	 * made through it show up here, and DVR playback calls get() on it.
	 */
	private ArrayList<DVRDTO> dvrList;
			
	public String getChannelName() {
		return channelName;
	}
	
	
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	
	
	public String getChannelHDLogoURL() {
		return channelHDLogoURL;
	}
	
	
	public void setChannelHDLogoURL(String channelHDLogoURL) {
		this.channelHDLogoURL = channelHDLogoURL;
	}
	
	
	public String getChannelSDLogoURL() {
		return channelSDLogoURL;
	}
	
	
	public void setChannelSDLogoURL(String channelSDLogoURL) {
		this.channelSDLogoURL = channelSDLogoURL;
	}
	
	
	public String getChannelHLSStreamURL() {
		return channelHLSStreamURL;
	}
	
	
	public void setChannelHLSStreamURL(String channelHLSStreamURL) {
		this.channelHLSStreamURL = channelHLSStreamURL;
	}
	
	
	public String getChannelRTSPStreamURL() {
		return channelRTSPStreamURL;
	}
	
	
	public void setChannelRTSPStreamURL(String channelRTSPStreamURL) {
		this.channelRTSPStreamURL = channelRTSPStreamURL;
	}


	public String getChannelId() {
		return channelId;
	}


	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}


	public ArrayList<DVRDTO> getDvrList() {
		return dvrList;
	}


	public void setDvrList(ArrayList<DVRDTO> dvrList) {
		this.dvrList = dvrList;
	}


	public String getChannelDVRListURL() {
		return channelDVRListURL;
	}


	public void setChannelDVRListURL(String channelDVRListURL) {
		this.channelDVRListURL = channelDVRListURL;
	}

	
		
}
