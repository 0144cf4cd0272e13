/*
 * Every test starts with a fresh AirHost and runs UserListener and then Init. Results are read
 * back as status events in host.seen. The static setters of BDGameSDK and GameServer script what
 * the next SDK or server call answers, and each scripted answer is used up by that one call.
 */
package com.valtaren.tsdk.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.valtaren.tsdk.platform.RkCommplatform;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each job through the extension as AIR calls it, with the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class UAneExtensionTest {
	private AirHost host;

	@Before
	public void setUp() {
		host = new AirHost();
		host.call("UserListener");
		host.call("Init");
	}

	/**
	 * Passes fifteen arguments in Pay's order. 60 is the only int, at index 9, and productId and
	 * price sit at indexes 10 and 12.
	 */
	private void pay(String productId, String price) {
		host.call("Pay", "r1", "role", "10", "100", "1", "party", "server 1", "60 gems", "cp-1", 60,
				productId, "gems", price, "1", "info");
	}

	@Test
	public void initAnswersZeroWithTheManifestAndOneWithoutAppKey() {
		assertEquals("0", host.event("Init"));
		// The metadata is edited in Robolectric's package info, which the activity's package
		// manager reads, so the second Init sees no RK_APPKEY.
		shadowOf(host.activity.getPackageManager()).getInternalMutablePackageInfo(host.activity.getPackageName())
				.applicationInfo.metaData.remove("RK_APPKEY");
		host.call("Init");
		assertEquals("1", host.event("Init"));
	}

	@Test
	public void loginIsCheckedWithTheServerAndKept() throws Exception {
		host.call("Login");
		assertTrue(host.seen.contains("dialog 正在验证用户信息..."));
		// The level of LoginSuccess is a JSON object with uid, token and username.
		JSONObject login = new JSONObject(host.event("LoginSuccess"));
		assertEquals(BDGameSDK.getLoginUid(), login.getString("uid"));
		// The token sent to the game is the SDK's access token with "|V3" appended.
		assertEquals(BDGameSDK.getLoginAccessToken() + "|V3", login.getString("token"));
		// The name is never set, because LoginUserInfo has no setter for it, so it comes through
		// as "null".
		assertEquals("null", login.getString("username"));
		assertEquals(login.getString("uid"), RkCommplatform.getInstance().rkGetLoginInfo().getUid());
	}

	@Test
	public void loginCancelledOrFailedBySdkOrServer() {
		// An SDK result of -20 must become loginCancel with level cancel, and -21 must become
		// LoginFail.
		BDGameSDK.setNextLoginResult(-20);
		host.call("Login");
		assertEquals("cancel", host.event("loginCancel"));
		BDGameSDK.setNextLoginResult(-21);
		host.call("Login");
		assertEquals("loginFail", host.event("LoginFail"));
		host.seen.clear();
		// "busy" is not JSON, so the server check fails even though the SDK signed in. The
		// progress dialog must still end up dismissed.
		GameServer.nextReply = "busy";
		host.call("Login");
		assertEquals("loginFail", host.event("LoginFail"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(host.event("LoginSuccess"));
	}

	@Test
	public void payPlacesTheOrderThenPaysInCents() {
		host.call("Login");
		// Payment answers 0 once. The second pay below gets the stub's default -31, but its order
		// is still recorded.
		BDGameSDK.setNextPayResult(0);
		pay("p1", "6.00");
		assertEquals("success", host.event("PaySuccess"));
		PayOrderInfo order = BDGameSDK.getLastPayOrder();
		// The SDK order carries the oid that the game server made for this order.
		assertEquals(GameServer.lastOid, order.getCooperatorOrderSerial());
		// 6.00 yuan becomes 600 cents. The 2.10 case checks for 210, where truncating the float
		// would give 209.
		assertEquals(600, order.getTotalPriceCent());
		pay("p1", "2.10");
		assertEquals(210, BDGameSDK.getLastPayOrder().getTotalPriceCent());
	}

	@Test
	public void payFailsWhenUnpaidOrWhenTheServerRefuses() {
		host.call("Login");
		// No pay result was set, so the stub answers -31, which must become PayFail.
		pay("p1", "6.00");
		assertEquals("fail", host.event("PayFail"));
		PayOrderInfo paid = BDGameSDK.getLastPayOrder();
		host.seen.clear();
		// The server refuses an empty productId at /order, so the SDK is never called and its last
		// order stays the same object.
		pay("", "6.00");
		assertEquals("fail", host.event("PayFail"));
		assertSame(paid, BDGameSDK.getLastPayOrder());
		host.seen.clear();
		// An empty 200 body holds no JSON and must also end in PayFail.
		GameServer.nextReply = "";
		pay("p1", "6.00");
		assertEquals("fail", host.event("PayFail"));
	}

	@Test
	public void payGivesNothingWhenCancelledOrGivenBadArguments() {
		host.call("Login");
		// Three cases: -30 is a cancel, and a two-argument Pay and a non-numeric price are bad
		// calls. None may dispatch a Pay event, and only the cancel may reach the order step and
		// its progress dialog.
		BDGameSDK.setNextPayResult(-30);
		pay("p1", "6.00");
		host.call("Pay", "r1", "role");
		pay("p1", "six");
		assertEquals(1, host.seen.stream().filter(line -> line.equals("dialog 订单提交中...")).count());
		assertFalse(host.seen.stream().anyMatch(line -> line.startsWith("event Pay")));
	}

	@Test
	public void logoutOnlyOnConfirm() {
		host.call("Login");
		host.call("Logout");
		// Tapping 取消 must leave the SDK signed in. Tapping 确定 signs out and sends Logout with
		// level logout.
		host.tap("取消");
		assertNull(host.event("Logout"));
		assertNotNull(BDGameSDK.getLoginUid());
		host.call("Logout");
		host.tap("确定");
		assertEquals("logout", host.event("Logout"));
		assertNull(BDGameSDK.getLoginUid());
	}

	@Test
	public void exitFinishesOnConfirm() {
		host.call("Exit");
		host.tap("确定");
		// Confirming exit must finish the activity and send Exit with level 0.
		assertTrue(host.activity.isFinishing());
		assertEquals("0", host.event("Exit"));
	}

	@Test
	public void showPageZeroResumesTheAdPageOtherStopsIt() {
		host.call("ShowPage", 1);
		assertNull(host.event("SDK_SHOWPAGE"));
		host.call("ShowPage", 0);
		// With 0, SDK_SHOWPAGE comes with an empty level, so event() gives "" rather than null.
		assertEquals("", host.event("SDK_SHOWPAGE"));
	}

	@Test
	public void resumeClosesTheAdPageAndDestroyNeedsInitAgain() {
		host.call("OnResume");
		assertTrue(host.seen.contains("toast 继续游戏"));
		// The name OnDestory must match the function map's key exactly. After this call, login is
		// expected to fail until Init runs again.
		host.call("OnDestory");
		host.call("Login");
		assertEquals("loginFail", host.event("LoginFail"));
	}

	@Test
	public void sdkSideAccountSwitchAndExpiredSession() throws Exception {
		host.call("Login");
		String first = new JSONObject(host.event("LoginSuccess")).getString("uid");
		// In the stub, switchAccount signs in a new random uid and calls the change-account
		// listener, which must lead to a second LoginSuccess.
		host.run(BDGameSDK::switchAccount);
		String switched = new JSONObject(host.event("LoginSuccess")).getString("uid");
		assertNotEquals(first, switched);
		assertEquals(BDGameSDK.getLoginUid(), switched);
		// An expired session signs out in the SDK and must reach the game as Logout with level
		// success.
		host.run(BDGameSDK::expireSession);
		assertEquals("success", host.event("Logout"));
	}
}
