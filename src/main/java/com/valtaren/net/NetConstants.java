/*
 * Both URLs are built from server once, when the class loads, so setting rk.server after that has
 * no effect. gid is a plain mutable static.
 */
package com.valtaren.net;

/**
 * The game server's addresses. Its base comes from the system property rk.server, read once;
 * without it, this machine.
 */
public class NetConstants {
	public static int gid;
	public static final String server = System.getProperty("rk.server", "http://localhost:8080");
	public static final String loginUrl = server + "/login";
	public static final String orderUrl = server + "/order";
}
