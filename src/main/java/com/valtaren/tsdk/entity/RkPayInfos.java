/*
 * A mutable order that the game fills through setters and a platform reads through getters. The
 * quantity can be set but never read back, because it has no getter. The game-info map is stored
 * as given, with no copy made.
 */
package com.valtaren.tsdk.entity;

import java.util.Map;

/**
 * One order as the game gives it: the price in yuan, and the role fields in the game info.
 */
public class RkPayInfos {
	private String proDes;
	private String orderId;
	private int proAmount;
	private String proId;
	private String proName;
	/**
	 * As a float, 2.10 is held as 2.0999999..., so multiplying by 100 and truncating gives 209
	 * cents, not 210.
	 */
	private float proPrice;
	private String userServer;
	private String cpUserInfo;
	/**
	 * Holds role fields by name and stays null until setGameInfo is called.
	 */
	private Map<String, String> gameInfo;

	public String get_proDes() {
		return proDes;
	}

	public void set_proDes(String proDes) {
		this.proDes = proDes;
	}

	public String get_orderId() {
		return orderId;
	}

	public void set_orderId(String orderId) {
		this.orderId = orderId;
	}

	public void set_proAmount(int proAmount) {
		this.proAmount = proAmount;
	}

	public String get_proId() {
		return proId;
	}

	public void set_proId(String proId) {
		this.proId = proId;
	}

	public String get_proName() {
		return proName;
	}

	public void set_proName(String proName) {
		this.proName = proName;
	}

	public float get_proPrice() {
		return proPrice;
	}

	public void set_proPrice(float proPrice) {
		this.proPrice = proPrice;
	}

	public String get_userServer() {
		return userServer;
	}

	public void set_userServer(String userServer) {
		this.userServer = userServer;
	}

	public String get_cpUserInfo() {
		return cpUserInfo;
	}

	public void set_cpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public Map<String, String> getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(Map<String, String> gameInfo) {
		this.gameInfo = gameInfo;
	}
}
