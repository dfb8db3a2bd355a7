/*
 * Plain holder for one recording's id, name, logo URLs, description and HLS stream URL; the player
 * plays the HLS URL of the recording picked from a channel's list.
 */
package com.solvirel.hatiendirectdroidtabapp.dto;

public class DVRDTO {
	
	private String dvrId;
	private String dvrName;
	private String dvrHDLogoURL;
	private String dvrSDLogoURL;
	private String dvrDescription;
	/**
	 * Like every field here it is null until its setter runs, since the class has only the default
	 * constructor.
	 */
	private String dvrHLSStreamURL;
	
	
	
	public String getDvrId() {
		return dvrId;
	}
	
	
	public void setDvrId(String dvrId) {
		this.dvrId = dvrId;
	}
	
	
	public String getDvrName() {
		return dvrName;
	}
	
	
	public void setDvrName(String dvrName) {
		this.dvrName = dvrName;
	}
	
	
	public String getDvrHDLogoURL() {
		return dvrHDLogoURL;
	}
	
	
	public void setDvrHDLogoURL(String dvrHDLogoURL) {
		this.dvrHDLogoURL = dvrHDLogoURL;
	}
	
	
	public String getDvrSDLogoURL() {
		return dvrSDLogoURL;
	}
	
	
	public void setDvrSDLogoURL(String dvrSDLogoURL) {
		this.dvrSDLogoURL = dvrSDLogoURL;
	}
	
	
	public String getDvrDescription() {
		return dvrDescription;
	}
	
	
	public void setDvrDescription(String dvrDescription) {
		this.dvrDescription = dvrDescription;
	}
	
		
	public String getDvrHLSStreamURL() {
		return dvrHLSStreamURL;
	}


	public void setDvrHLSStreamURL(String dvrHLSStreamURL) {
		this.dvrHLSStreamURL = dvrHLSStreamURL;
	}


	/**
	 * Lists all six fields, with unset ones shown as the text null.
	 */
	@Override
	public String toString() {
		return "DVRDTO [dvrId=" + dvrId + ", dvrName=" + dvrName
				+ ", dvrHDLogoURL=" + dvrHDLogoURL + ", dvrSDLogoURL="
				+ dvrSDLogoURL + ", dvrDescription=" + dvrDescription
				+ ", dvrHLSStreamURL=" + dvrHLSStreamURL + "]";
	}

}
