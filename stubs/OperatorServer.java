/*
 * STAND-IN for the operator's server, which can't be had here. It answers the app's five requests
 * (login, logout, channels, dvr, keepalive) from the subscribers, channels and recordings in
 * operator-data.xml beside it: it checks email and password, issues a fresh session id per sign-in,
 * serves only the signed-in subscriber's channels and their recordings, answers keep-alive for a
 * live session and ends the session on sign-out. Every reply is XML in the form that
 * XMLParserSolvirelService reads.
 *
 * Start it from the project's root: java stubs/OperatorServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class OperatorServer {

	private final Map<String, Element> subscribers = new HashMap<>();
	private final Map<String, Element> channels = new HashMap<>();
	/** Live sessions: session id to the subscriber's email. */
	private final Map<String, String> sessions = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Operator server stand-in on http://localhost:" + server.getAddress().getPort() + "/");
	}

	/** Serves stubs/operator-data.xml on the loopback address; port 0 takes a free port. */
	public static HttpServer start(int port) throws Exception {
		OperatorServer operator = new OperatorServer(new File("stubs/operator-data.xml"));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", operator::handle);
		server.start();
		return server;
	}

	private OperatorServer(File data) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data);
		for (Element subscriber : children(document.getDocumentElement(), "subscriber")) {
			subscribers.put(subscriber.getAttribute("email"), subscriber);
		}
		for (Element channel : children(document.getDocumentElement(), "channel")) {
			channels.put(text(channel, "channelId"), channel);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String email = sessions.get(query.getOrDefault("sessionId", ""));
		StringBuilder reply = new StringBuilder("<reply>");
		switch (exchange.getRequestURI().getPath()) {
			case "/login":
				Element subscriber = subscribers.get(query.get("email"));
				if (subscriber == null || !subscriber.getAttribute("password").equals(query.get("password"))) {
					error(reply, "Error: Invalid email or password");
				} else {
					String sessionId = UUID.randomUUID().toString();
					sessions.put(sessionId, query.get("email"));
					field(reply, "sessionID", sessionId);
				}
				break;
			case "/logout":
				if (email == null) {
					error(reply, "Error: Invalid session");
				} else {
					sessions.remove(query.get("sessionId"));
					field(reply, "status", "Logged out");
				}
				break;
			case "/keepalive":
				if (email == null) {
					error(reply, "Error: Invalid session");
				} else {
					field(reply, "status", "Alive");
				}
				break;
			case "/channels":
				if (email == null) {
					error(reply, "Error: Invalid session");
				} else {
					for (String channelId : channelIds(email)) {
						item(reply, "channel", channels.get(channelId));
					}
				}
				break;
			case "/dvr":
				if (email == null || !channelIds(email).contains(query.get("channelId"))) {
					error(reply, "Error: Invalid session or channel");
				} else {
					for (Element dvr : children(channels.get(query.get("channelId")), "dvr")) {
						item(reply, "dvr", dvr);
					}
				}
				break;
			default:
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
		}
		byte[] body = reply.append("</reply>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private List<String> channelIds(String email) {
		return Arrays.asList(subscribers.get(email).getAttribute("channels").trim().split("\\s+"));
	}

	/** Writes the element's fields, its children but the recordings, under the given name. */
	private static void item(StringBuilder reply, String name, Element element) {
		reply.append('<').append(name).append('>');
		for (Element child : children(element, null)) {
			if (!child.getTagName().equals("dvr")) {
				field(reply, child.getTagName(), child.getTextContent().trim());
			}
		}
		reply.append("</").append(name).append('>');
	}

	private static void error(StringBuilder reply, String message) {
		field(reply, "error", message);
	}

	private static void field(StringBuilder reply, String name, String value) {
		reply.append('<').append(name).append('>')
				.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
				.append("</").append(name).append('>');
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> elements = new ArrayList<>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && (name == null || name.equals(((Element) nodes.item(i)).getTagName()))) {
				elements.add((Element) nodes.item(i));
			}
		}
		return elements;
	}

	private static String text(Element parent, String name) {
		return children(parent, name).get(0).getTextContent().trim();
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] nameAndValue = pair.split("=", 2);
			query.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
					nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

}
