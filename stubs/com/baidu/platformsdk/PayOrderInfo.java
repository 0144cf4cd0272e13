/* Stand-in for the Baidu game SDK's PayOrderInfo (not served by any registry): the order a game pays. */
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private long totalPriceCent;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public String getCooperatorOrderSerial() {
		return cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public long getTotalPriceCent() {
		return totalPriceCent;
	}

	public void setRatio(int ratio) {
	}

	public void setExtInfo(String extInfo) {
	}
}
