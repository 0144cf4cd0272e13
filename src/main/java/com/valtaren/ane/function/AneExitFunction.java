/*
 * Asks the RkCommplatform singleton to exit and handles both of its callbacks. If the platform
 * asks the game to provide its own exit prompt, a two-button dialog is shown, and confirming
 * finishes the activity and dispatches onThirdExiterProvide with "1". If the platform handles exit
 * itself, onExit finishes the activity and dispatches Exit with "0".
 */
package com.valtaren.ane.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneExitFunction implements FREFunction {

	public FREContext context;
	public static final String TAG = "AneExitFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "AneExitFunction--->");
		// Declared final so the anonymous callbacks and dialog listeners can use it.
		final Activity act = context.getActivity();
		try {
			RkCommplatform.getInstance().rkExit(act, new QuitCallback() {

				@Override
				public void onThirdExiterProvide() {
					Dialog alertDialog = new AlertDialog.Builder(act)
							.setTitle("确定退出")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											// The activity is finished before the event is
											// dispatched, so AIR learns of the exit after finish
											// was requested.
											act.finish();
											context.dispatchStatusEventAsync(
													"onThirdExiterProvide", "1");
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										// Cancelling does nothing extra; the dialog closes and the
										// game keeps running.
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).create();
					alertDialog.show();
				}

				@Override
				public void onExit() {
					act.finish();
					context.dispatchStatusEventAsync("Exit", "0");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
