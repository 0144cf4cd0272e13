/*
 * Bridges the game to BDGameSDK through one shared instance. rkInit reads config from manifest
 * meta-data into AppConfig and NetConstants, starts the SDK and registers the account-switch and
 * session listeners. rkLogin and the switch listener take the SDK uid and token, show a spinner,
 * and have verifyLogin check them with the game server in the background. rkPay posts an order on
 * a new thread. Background results come back as messages to callbackHandler, which calls the
 * game's listeners and, for an accepted order, starts the SDK payment. rkInit and rkUserListener
 * must run before login, pay or the lifecycle hooks, which use what they store.
 */
package com.valtaren.tsdk.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.BDGameSDKSetting.Orientation;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.factory.ExtraData;
import com.valtaren.factory.PayMsgInfo;
import com.valtaren.net.GetResultCallback;
import com.valtaren.net.NetConstants;
import com.valtaren.net.RKNetUtils;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.entity.RkPayInfos;
import com.valtaren.utils.AppConfig;
import com.valtaren.utils.HttpTool;
import com.valtaren.utils.MyLog;
import com.valtaren.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/** 百度sdk */
public class RKPlatformManager extends Application {
	/**
	 * Holder class: instance is built the first time getInstance touches Singleton, and the
	 * private constructor stops other code here from making more.
	 */
	private static class Singleton {
		private static RKPlatformManager instance = new RKPlatformManager();
	}

	private RKPlatformManager() {
	}

	public static RKPlatformManager getInstance() {
		return Singleton.instance;
	}

	public static final String TAG = RKPlatformManager.class.getSimpleName();

	/**
	 * Verification spinner: case 1001 creates it on loginCtx, and cases 0 and 1 dismiss it.
	 */
	ProgressDialog progressDialog;

	private Activity rkInitActivity;
	private Activity loginCtx;
	private Activity rkPayActivity;

	/**
	 * Shared between the order thread and callbackHandler: the request thread writes result, and
	 * case 100 sets price and oid from the server reply.
	 */
	private String price, oid, result;
	/**
	 * Order-submit dialog; rkPay shows it and case 100 dismisses it before anything else.
	 */
	private ProgressDialog dlg;
	private List<NameValuePair> params;
	private RkPayInfos payInfo;
	private LoginUserInfo loginInfo;

	private RkPayCallback rkPayCallback;
	/**
	 * Only rkUserListener sets this. The login, logout and session callbacks call it without a
	 * null check, so it must be set before they run.
	 */
	private RkUserListener userLoginListener;

	/**
	 * Passed back to the game in both the login success and the login failure callbacks.
	 */
	private String loginMsg = null;

	public void rkInit(Activity activity, final RkInitCallback callback) {
		this.rkInitActivity = activity;
		// Each value comes from the manifest meta-data through the activity and goes into static
		// config shared with the network and pay code.
		NetConstants.gid = Utils.getIntMetaData(rkInitActivity, "RK_GAMEID");
		if (String.valueOf(NetConstants.gid) == null
				|| "".equals(String.valueOf(NetConstants.gid))) {
			Log.e(TAG, "游戏gid传入值为空！");
		}

		AppConfig.EXCHANGERATIO = Utils.getIntMetaData(rkInitActivity,
				"EXCHANGERATIO");
		AppConfig.old_appid = Utils.getIntMetaData(rkInitActivity,
				"RK_OLDAPPID");
		if (String.valueOf(AppConfig.old_appid) == null
				|| "".equals(String.valueOf(AppConfig.old_appid))) {
			Log.e(TAG, "游戏old_appid传入值为空！");
		}
		AppConfig.old_appkey = Utils.getStrMetaData(rkInitActivity,
				"RK_OLDAPPKEY");
		if (AppConfig.old_appkey == null
				|| "".equals(AppConfig.old_appkey)) {
			Log.e(TAG, "游戏old_appkey传入值为空！");
		}
		AppConfig.app_id = Utils.getIntMetaData(rkInitActivity, "RK_APPID");
		if (String.valueOf(AppConfig.app_id) == null
				|| "".equals(String.valueOf(AppConfig.app_id))) {
			Log.e(TAG, "游戏appid传入值为空！");
		}
		AppConfig.appkey = Utils.getStrMetaData(rkInitActivity, "RK_APPKEY");
		if (AppConfig.appkey == null || "".equals(AppConfig.appkey)) {
			Log.e(TAG, "游戏appkey传入值为空！");
		}
		AppConfig.screen = Utils.getIntMetaData(rkInitActivity, "SCREENTYPE");
		if (String.valueOf(AppConfig.screen) == null
				|| "".equals(String.valueOf(AppConfig.screen))) {
			Log.e(TAG, "游戏screen横竖屏标志传入值为空！");
		}
		AppConfig.RK_CHANNEL = Utils.getStrMetaData(activity, "CHANNEL");
		if (AppConfig.RK_CHANNEL == null || "".equals(AppConfig.RK_CHANNEL)) {
			Log.e(TAG, "游戏RK_CHANNEL传入值为空！");
		}

		// SCREENTYPE 0 gives landscape and 1 gives portrait; any other value keeps the portrait
		// default.
		Orientation orient = Orientation.PORTRAIT;
		if (AppConfig.screen == 0) {
			orient = Orientation.LANDSCAPE;
		} else if (1 == AppConfig.screen) {
			orient = Orientation.PORTRAIT;
		}

		// The legacy id and key are handed to the SDK before init, and the new settings object
		// follows.
		BDGameSDK.oldDKSdkSetting(String.valueOf(AppConfig.old_appid),
				AppConfig.old_appkey);
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(AppConfig.app_id);
		mBDGameSDKSetting.setAppKey(AppConfig.appkey);
		mBDGameSDKSetting
				.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(orient);

		// Maps SDK result 0 to 0 and any other code to 1, and reports both through onSuccess.
		BDGameSDK.init(rkInitActivity, mBDGameSDKSetting,
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						switch (resultCode) {
						case 0:
							callback.onSuccess(0);
							break;

						default:
							callback.onSuccess(1);
							break;
						}
					}
				});
		// These listeners and the analytics and ad-page objects are set up right after init is
		// requested, without waiting for its result. rkonResume, rkonPause and rkOnStop depend on
		// those two objects.
		setSuspendWindowChangeAccountListener();
		setSessionInvalidListener();
		mActivityAnalytics = new ActivityAnalytics(rkInitActivity);
		mActivityAdPage = new ActivityAdPage(rkInitActivity,
				new ActivityAdPage.Listener() {
					@Override
					public void onClose() {
						Toast.makeText(rkInitActivity.getApplicationContext(),
								"继续游戏", Toast.LENGTH_LONG).show();
					}
				});

	}

	/**
	 * A successful account switch repeats the login path: new LoginUserInfo, spinner, then a
	 * server check, using loginCtx from the last rkLogin.
	 */
	private void setSuspendWindowChangeAccountListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						switch (resultCode) {
						// 切换账号成功
						case 0:
							String uid = BDGameSDK.getLoginUid();
							String token = BDGameSDK.getLoginAccessToken();
							loginInfo = new LoginUserInfo();
							// The token stored for the game gets the suffix |V3. verifyLogin sends
							// the bare token and passes V3 as a separate argument.
							loginInfo.setToken(token + "|V3");
							loginInfo.setUid(uid);
							callbackHandler.sendEmptyMessage(1001);
							verifyLogin(userLoginListener, uid, token,
									loginCtx);
							break;
						// 账号切换失败
						case -21:
							Toast.makeText(rkInitActivity.getApplicationContext(), "切换账号登录失败",
									Toast.LENGTH_LONG).show();
							break;
						// 取消登录
						case -20:
						// Cancel (-20) shares the default branch and gets the same toast.
						default:
							Toast.makeText(rkInitActivity.getApplicationContext(), "取消切换账号",
									Toast.LENGTH_LONG).show();
							break;
						}
					}
				});
	}

	private void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only result 0 reaches the game, and it is reported as a logout.
				if (resultCode == 0) {
					userLoginListener.onLogout("success");
				}
			}
		});
	}

	public void rkUserListener(Activity act, RkUserListener userListener) {
		this.userLoginListener = userListener;
	}

	/**
	 * Bound to the looper of the thread that creates the instance. SDK and network callbacks post
	 * messages here, so listener calls and dialogs run on that thread.
	 */
	Handler callbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message codes: 0 means login verified, 1 means login failed, 1001 shows the
			// verifying spinner, and 100 carries the order reply from rkPay.
			switch (msg.what) {
			case 0:
				// 登陆成功回调给游戏
				userLoginListener.onLoginSuccess(loginInfo, loginMsg);
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			case 1:
				// 登陆失败回调给游戏
				userLoginListener.onLoginFailed("loginFail", loginMsg);
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			case 1001:
				progressDialog = new ProgressDialog(loginCtx);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage("正在验证用户信息...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				break;
			case 100:
				// The submit dialog is closed before the reply is checked. An empty, null or
				// unparsable reply fails the pay.
				dlg.dismiss();
				String result = (String) msg.obj;
				if (result != null && !result.equals("")) {
					try {
						JSONObject json = new JSONObject(result);
						String rc = json.getString("rc");

						// Only rc "0" starts the SDK payment; any other rc fails the pay.
						if ("0".equals(rc)) {
							JSONObject content = json.getJSONObject("content");

							price = content.getString("amount");
							oid = content.getString("oid");

							JSONObject js = null;
							try {
								js = new JSONObject();

								// The ext info carries the verified uid from ExtraData, the app id
								// and, when present, the game's own cp info, so a verified login
								// must exist before paying.
								js.put("uid", ExtraData.getinstance()
										.getLoginInfo().getUid());// 游戏自定义参数
								js.put("appid", String.valueOf(AppConfig.app_id));

								String cp_info = payInfo.get_cpUserInfo();
								if (cp_info != null) {
									js.put("game_define",payInfo.get_cpUserInfo());
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

							String cpUserInfo = js.toString();

							final PayOrderInfo payOrderInfo = new PayOrderInfo();
							// 设置合作方订单号
							payOrderInfo
									.setCooperatorOrderSerial(oid);

							payOrderInfo.setProductName(payInfo
									.get_proName());
							// The SDK takes whole cents, so the reply amount is multiplied by 100.
							// For example, "12.5" gives 1250. Rounding keeps float error out:
							// 0.29f*100 is about 28.999998 and rounds to 29.
							float money = Float.parseFloat(price);
							long p = Math.round(money * 100); // 分
							payOrderInfo.setTotalPriceCent(p);

							payOrderInfo
									.setRatio(AppConfig.EXCHANGERATIO);

							payOrderInfo
									.setExtInfo(cpUserInfo);
							BDGameSDK.pay(payOrderInfo, null,
									new IResponse<PayOrderInfo>() {

										@Override
										public void onResponse(int resultCode,
												String resultDesc,
												PayOrderInfo extraData) {
											// Result codes not listed here call no pay callback.
											switch (resultCode) {
											case 0:
												rkPayCallback
														.onSuccess("success");
												break;
											case -31:
												rkPayCallback.onFail("fail");
												break;
											case -30:
												rkPayCallback.onCancel();
												break;
											case -32:
												rkPayCallback.onFail("fail");
												break;
											}
										}
									});

						} else {
							rkPayCallback.onFail("fail");
						}
					} catch (JSONException e) {
						e.printStackTrace();
						rkPayCallback.onFail("fail");
					}
				} else {
					rkPayCallback.onFail("fail");
				}
				break;
			default:
				break;
			}
		}
	};

	/** 登录 */
	public void rkLogin(Activity act, Object msg) {
		// msg must not be null; its text is kept for the later login callback.
		loginMsg = msg.toString();
		this.loginCtx = act;
		// Each login gets a new info object, which the SDK callback fills before verification.
		loginInfo = new LoginUserInfo();
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				switch (resultCode) {
				// 登录成功，获取登录账号的相关信息
				case 0:
					String uid = BDGameSDK.getLoginUid();
					String token = BDGameSDK.getLoginAccessToken();
					// 登录账号相关信息赋值给全局变量
					loginInfo.setToken(token + "|V3");
					loginInfo.setUid(uid);
					callbackHandler.sendEmptyMessage(1001);
					verifyLogin(userLoginListener, uid, token, loginCtx);
					break;
				// 取消登录
				case -20:
					userLoginListener.onLoginCancel();
					break;
				// 登录失败
				default:
					callbackHandler.sendEmptyMessage(1);
					break;
				}
			}
		});
	}

	/**
	 * Sends platform 7, the game id, the token (as sid), the uid and V3 to the server on an
	 * RKNetUtils thread. On rc 0 it stores loginInfo in ExtraData before posting message 0, so
	 * rkPay and rkGetLoginInfo see the verified user.
	 */
	private void verifyLogin(final RkUserListener userLoginListener,
			final String uid, final String sid, final Context context) {
		RKNetUtils login = new RKNetUtils(new GetResultCallback() {

			@Override
			public void onSuccess(String result) {
				// 请求成功
				try {
					JSONObject jsonObject = new JSONObject(result);
					int rc = jsonObject.getInt("rc");

					if (rc == 0) {
						if (loginInfo != null) {
							ExtraData.getinstance().setLoginInfo(loginInfo);
						}
						callbackHandler.sendEmptyMessage(0);
					} else {
						callbackHandler.sendEmptyMessage(1);
					}

				} catch (JSONException e) {
					// An unparsable reply fails the login and closes the verifying spinner.
					e.printStackTrace();
					callbackHandler.sendEmptyMessage(1);
				}
			}

			@Override
			public void onFail() {
				MyLog.i(TAG, "login http is fail !");
				callbackHandler.sendEmptyMessage(1);
			}
		}, String.valueOf(7), String.valueOf(NetConstants.gid), sid, uid, "V3");
		login.start();
	}

	public void rkPay(Activity act, RkPayInfos rkPayInfo,
			RkPayCallback callback) {
		this.rkPayCallback = callback;
		this.rkPayActivity = act;
		this.payInfo = rkPayInfo;
		// getGameInfo must return a map. A missing key puts a null value, and JSONObject.put with
		// null drops that key.
		Map<String, String> mProductionInfo = payInfo.getGameInfo();
		JSONObject jsonObject = new JSONObject();
		try {
			// 向json对象中存入角色ID
			jsonObject.put("Role_Id", mProductionInfo.get("Role_Id"));
			// 向json对象中存入角色等级
			jsonObject.put("Role_Grade", mProductionInfo.get("Role_Grade"));
			// 向json对象中存入角色游戏币
			jsonObject.put("Role_Balance", mProductionInfo.get("Role_Balance"));
			// 向json对象中存入角色vip等级
			jsonObject.put("Role_Vip", mProductionInfo.get("Role_Vip"));
			// 向json对象中存入角色帮派
			jsonObject.put("Role_UserParty",
					mProductionInfo.get("Role_UserParty"));
			// 向json对象中存入角色所在服务器
			jsonObject.put("Server_Name", mProductionInfo.get("Server_Name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params = new ArrayList<NameValuePair>();
		// The uid comes from ExtraData, which verifyLogin fills, so this needs a prior verified
		// login.
		params.add(new BasicNameValuePair("uid", ExtraData.getinstance()
				.getLoginInfo().getUid()));
		params.add(new BasicNameValuePair("gid",String.valueOf(NetConstants.gid)));
		params.add(new BasicNameValuePair("plat", String.valueOf(7)));
		params.add(new BasicNameValuePair("channel", AppConfig.RK_CHANNEL));
		params.add(new BasicNameValuePair("productId", payInfo.get_proId()));
		params.add(new BasicNameValuePair("productName", payInfo.get_proName()));
		params.add(new BasicNameValuePair("productInfo", payInfo.get_proDes()));
		params.add(new BasicNameValuePair("cporder", payInfo.get_orderId())); 
		params.add(new BasicNameValuePair("cpmoney", String.valueOf(payInfo
				.get_proPrice())));
		params.add(new BasicNameValuePair("cpgameinfo", jsonObject.toString()));
		params.add(new BasicNameValuePair("cpserver", payInfo.get_userServer()));
		// Appending "" turns a null cp info into the text null rather than a null value.
		params.add(new BasicNameValuePair("cpext", payInfo.get_cpUserInfo() + ""));

		// The dialog is indeterminate and cancelable; case 100 dismisses it when the reply
		// arrives.
		dlg = ProgressDialog.show(rkPayActivity, null, "订单提交中...", true, true);
		new Thread() {
			public void run() {
				// 向服务器请求订单
				result = HttpTool.post(NetConstants.orderUrl, params);
				Message msg = new Message();
				msg.what = 100;
				msg.obj = result;
				callbackHandler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * The logout argument is unused. Confirming logs out of the SDK and reports logout to the
	 * listener.
	 */
	public void rkLogout(Activity act, Object logout) {

		Dialog alertDialog = new AlertDialog.Builder(act).setTitle("确定注销帐号?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						BDGameSDK.logout();
						userLoginListener.onLogout("logout");
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).create();
		alertDialog.show();
	}

	/**
	 * Only confirming calls callback.onExit; cancelling just closes the dialog.
	 */
	public void rkExit(Activity context, final QuitCallback callback) {
		Dialog alertDialog = new AlertDialog.Builder(context).setTitle("确定退出?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).create();
		alertDialog.show();
	}

	/**
	 * Does nothing for any event.
	 */
	public void rkExtendBi(Activity context, String event_id,
			Map<String, String> map) {
	}

	private ActivityAnalytics mActivityAnalytics;

	private ActivityAdPage mActivityAdPage;

	/**
	 * rkInit must have run first, or these fields are null.
	 */
	public void rkonResume(Activity context) {
		mActivityAnalytics.onResume();
		mActivityAdPage.onResume();

	}

	public void rkonPause(Activity context) {
		mActivityAnalytics.onPause();

	}

	public void rkOnDestroy(Activity context) {
		BDGameSDK.destroy();
	}

	/**
	 * Always returns null; pay details travel through rkPay.
	 */
	public PayMsgInfo rkGetPayMsgInfo() {
		return null;
	}

	/**
	 * Returns the info stored by the last successful verification.
	 */
	public LoginUserInfo rkGetLoginInfo() {
		return ExtraData.getinstance().getLoginInfo();
	}

	/**
	 * Like rkonResume, this needs the ad page created in rkInit.
	 */
	public void rkOnStop(Activity context) {
		mActivityAdPage.onStop();

	}

}
