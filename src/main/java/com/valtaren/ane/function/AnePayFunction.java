/*
 * Reads fifteen positional arguments from the AIR call and starts a payment through the
 * RkCommplatform singleton. Role and server fields go into a game-info map, and order and product
 * fields go into an RkPayInfos object. Payment success and failure are reported to AIR as
 * PaySuccess and PayFail status events. A missing argument or an unparsable price throws before
 * rkPay, so the exception is only printed and no payment starts.
 */
package com.valtaren.ane.function;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.tsdk.entity.RkPayInfos;
import com.valtaren.tsdk.platform.RkCommplatform;

import java.util.HashMap;
import java.util.Map;

public class AnePayFunction implements FREFunction {

	public static final String TAG = "AnePayFunction";
	public FREContext context;

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "AnePayFunction--->");
		final Activity act = context.getActivity();
		try {

			// Arguments are positional: indices 0 to 6 are role and server data, and 7 to 14 are
			// order and product data. Reordering on the AIR side shifts every field.
			String Role_Id = object[0].getAsString();
			String Role_Name = object[1].getAsString();
			String Role_Grade = object[2].getAsString();
			String Role_Balance = object[3].getAsString();
			String Role_Vip = object[4].getAsString();
			String Role_UserParty = object[5].getAsString();
			String Server_Name = object[6].getAsString();
			String proDes = object[7].getAsString();
			String orderId = object[8].getAsString();
			// Index 9 is the only integer argument; getAsInt throws if the AIR value is not
			// numeric.
			int proAmount = object[9].getAsInt();
			String proId = object[10].getAsString();
			String proName = object[11].getAsString();
			String proPrice = object[12].getAsString();
			String userServer = object[13].getAsString();
			String cpUserInfo = object[14].getAsString();
			RkPayInfos payInfo = new RkPayInfos();
			// 角色与区服信息，作为游戏扩展数据传给支付接口
			Map<String, String> mProductionInfo = new HashMap<String, String>();
			mProductionInfo.put("Role_Id", Role_Id);
			mProductionInfo.put("Role_Name", Role_Name);
			mProductionInfo.put("Role_Grade", Role_Grade);
			mProductionInfo.put("Role_Balance", Role_Balance);
			mProductionInfo.put("Role_Vip", Role_Vip);
			mProductionInfo.put("Role_UserParty", Role_UserParty);
			mProductionInfo.put("Server_Name", Server_Name);

			payInfo.set_proDes(proDes);
			payInfo.set_orderId(orderId);
			payInfo.set_proAmount(proAmount);
			payInfo.set_proId(proId);
			payInfo.set_proName(proName);
			// The price arrives as a string and is parsed here, so "6.00" becomes 6.0f; a null or
			// non-numeric string throws before rkPay is reached.
			payInfo.set_proPrice(Float.parseFloat(proPrice));
			payInfo.set_userServer(userServer);
			payInfo.set_cpUserInfo(cpUserInfo);
			payInfo.setGameInfo(mProductionInfo);

			RkCommplatform.getInstance().rkPay(act, payInfo,
					new RkPayCallback() {

						@Override
						public void onSuccess(Object object) {
							// The callback's object is ignored; AIR receives only the fixed text
							// "success".
							context.dispatchStatusEventAsync("PaySuccess",
									"success");
						}

						@Override
						public void onFail(Object object) {
							// The failure detail is only logged; AIR receives the fixed text
							// "fail".
							Log.e(TAG, "PayFail: = " + object);
							context.dispatchStatusEventAsync("PayFail", "fail");
						}

						@Override
						public void onCancel() {
							// No status event is dispatched on cancel, so AIR gets no
							// notification.
							Log.e(TAG, "PayCancel");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
