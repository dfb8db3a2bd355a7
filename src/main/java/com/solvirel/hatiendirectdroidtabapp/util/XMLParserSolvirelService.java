package com.solvirel.hatiendirectdroidtabapp.util;

import android.util.Log;
import android.util.Xml;

import com.solvirel.hatiendirectdroidtabapp.dto.ChannelDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.DVRDTO;
import com.solvirel.hatiendirectdroidtabapp.dto.UserSession;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the operator server's replies. Each reply is a <reply> element that holds either the
 * answer or an <error> with the server's "Error..." text; a channel or recording is an element
 * whose children are named as the DTO's fields.
 */
public class XMLParserSolvirelService {

	private static final String TAG = "XMLParserSolvirelService";

	/**
	 * The session id is the server's error text when the sign-in was refused.
	 */
	public static UserSession parseUserSessionServerResponse(InputStream inputStream) {
		return new UserSession(null, null, readReplyValue(inputStream, "sessionID"));
	}

	public static String parseUserLogoutServerResponse(InputStream inputStream) {
		return readReplyValue(inputStream, "status");
	}

	public static String parseUserKeepAliveServerResponse(InputStream inputStream) {
		return readReplyValue(inputStream, "status");
	}

	public static ArrayList<ChannelDTO> parseUserSubscribedChanelsServerResponse(InputStream inputStream) {
		ArrayList<ChannelDTO> channels = new ArrayList<ChannelDTO>();
		for (HashMap<String, String> fields : readItems(inputStream, "channel")) {
			ChannelDTO channel = new ChannelDTO();
			channel.setChannelId(fields.get("channelId"));
			channel.setChannelName(fields.get("channelName"));
			channel.setChannelHDLogoURL(fields.get("channelHDLogoURL"));
			channel.setChannelSDLogoURL(fields.get("channelSDLogoURL"));
			channel.setChannelHLSStreamURL(fields.get("channelHLSStreamURL"));
			channel.setChannelRTSPStreamURL(fields.get("channelRTSPStreamURL"));
			channel.setChannelDVRListURL(fields.get("channelDVRListURL"));
			channels.add(channel);
		}
		return channels;
	}

	public static ArrayList<DVRDTO> parseChannelsDvrListServerResponse(InputStream inputStream) {
		ArrayList<DVRDTO> dvrList = new ArrayList<DVRDTO>();
		for (HashMap<String, String> fields : readItems(inputStream, "dvr")) {
			DVRDTO dvr = new DVRDTO();
			dvr.setDvrId(fields.get("dvrId"));
			dvr.setDvrName(fields.get("dvrName"));
			dvr.setDvrHDLogoURL(fields.get("dvrHDLogoURL"));
			dvr.setDvrSDLogoURL(fields.get("dvrSDLogoURL"));
			dvr.setDvrDescription(fields.get("dvrDescription"));
			dvr.setDvrHLSStreamURL(fields.get("dvrHLSStreamURL"));
			dvrList.add(dvr);
		}
		return dvrList;
	}

	/**
	 * The text of the reply's element named tag, else the reply's error text.
	 */
	private static String readReplyValue(InputStream inputStream, String tag) {
		ArrayList<HashMap<String, String>> replies = readItems(inputStream, "reply");
		if (replies.isEmpty()) {
			return "Error: Invalid response from Server";
		}
		HashMap<String, String> reply = replies.get(0);
		return reply.containsKey(tag) ? reply.get(tag) : reply.get("error");
	}

	/**
	 * One map for each element named itemTag, from the names of its child elements to their text.
	 */
	private static ArrayList<HashMap<String, String>> readItems(InputStream inputStream, String itemTag) {
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			HashMap<String, String> item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (itemTag.equals(parser.getName())) {
					item = new HashMap<String, String>();
					items.add(item);
				} else if (item != null) {
					item.put(parser.getName(), parser.nextText());
				}
			}
			inputStream.close();
		} catch (Exception e) {
			Log.e(TAG, "Error in parsing server response", e);
		}
		return items;
	}

}
