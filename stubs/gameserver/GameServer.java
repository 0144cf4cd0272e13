/*
 * Stand-in for the game's own server: checks logins (/login) and places orders (/order) on a free
 * port of 127.0.0.1. start() returns its address, for the system property rk.server. A test may set
 * nextReply, the body of the next reply in place of the server's own.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameServer {
	public static String lastOid;
	public static volatile String nextReply;

	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/login", exchange -> {
			Map<String, String> form = form(exchange);
			reply(exchange, given(form, "uid", "sid") ? "{\"rc\":0}" : "{\"rc\":1}");
		});
		server.createContext("/order", exchange -> {
			Map<String, String> form = form(exchange);
			if (given(form, "uid", "productId", "cpmoney")) {
				lastOid = UUID.randomUUID().toString();
				reply(exchange, "{\"rc\":0,\"content\":{\"amount\":\"" + form.get("cpmoney")
						+ "\",\"oid\":\"" + lastOid + "\"}}");
			} else {
				reply(exchange, "{\"rc\":1}");
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static boolean given(Map<String, String> form, String... names) {
		for (String name : names) {
			if (form.get(name) == null || form.get(name).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static void reply(HttpExchange exchange, String json) throws IOException {
		if (nextReply != null) {
			json = nextReply;
			nextReply = null;
		}
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
