/*
 * A single shared object that fulfils SDKInterface by passing each call to the RKPlatformManager
 * it fetches when constructed. The instance lives in a nested holder class, so it is built on the
 * first getInstance call, and class initialization guarantees one construction even across
 * threads. Most lifecycle, login, pay and analytics methods just forward their arguments.
 * rkOnReStart, onActivityResult, rkCreateRole and rkRoleLogin do nothing, and rkGetErrorCode
 * returns a constant.
 */
package com.valtaren.tsdk.platform;

import android.app.Activity;
import android.content.Intent;

import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.factory.PayMsgInfo;
import com.valtaren.factory.SDKInterface;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.entity.RkPayInfos;
import com.valtaren.tsdk.manager.RKPlatformManager;

import java.util.Map;

public class RkCommplatform implements SDKInterface {

    /**
     * Public and not final, so assigning another manager here changes where every forwarding
     * method sends its calls.
     */
    public RKPlatformManager Channel;

    /**
     * Private so the holder below is the only place an instance is made.
     */
    private RkCommplatform() {
        Channel = RKPlatformManager.getInstance();
    }

    public static RkCommplatform getInstance() {
        return Singleton.instance;
    }

    @Override
    public void rkInit(Activity act, RkInitCallback callback) {
        Channel.rkInit(act, callback);
    }

    @Override
    public void setUserListener(Activity act, RkUserListener userListener) {
        Channel.rkUserListener(act, userListener);
    }

    @Override
    public void rkLogin(Activity act, Object login) {
        Channel.rkLogin(act, login);
    }

    @Override
    public void rkPay(Activity act, RkPayInfos rkPayInfo, RkPayCallback callback) {
        Channel.rkPay(act, rkPayInfo, callback);
    }

    @Override
    public void rkLogout(Activity act, Object logout) {
        Channel.rkLogout(act, logout);
    }

    @Override
    public void rkExit(Activity activity, QuitCallback callback) {
        Channel.rkExit(activity, callback);
    }

    @Override
    public void rkOnDestroy(Activity context) {
        Channel.rkOnDestroy(context);
    }

    @Override
    public void rkOnReStart(Activity context) {

    }

    @Override
    public void rkOnStop(Activity context) {
        Channel.rkOnStop(context);
    }

    @Override
    public PayMsgInfo rkGetPayMsgInfo() {
        return Channel.rkGetPayMsgInfo();
    }

    @Override
    public int rkGetErrorCode() {
        // Always 0; Channel is not consulted.
        return 0;
    }

    @Override
    public void rkExtendBi(Activity context, String event_id, Map<String, String> event_params) {
        Channel.rkExtendBi(context, event_id, event_params);
    }

    @Override
    public void onActivityResult(Activity act, int requestCode,
                                 int resultCode, Intent data) {

    }

    @Override
    public void rkOnPause(Activity ctx) {
        Channel.rkonPause(ctx);

    }

    @Override
    public void rkOnResume(Activity ctx) {
        Channel.rkonResume(ctx);

    }

    public LoginUserInfo rkGetLoginInfo() {
        return Channel.rkGetLoginInfo();
    }

    public void rkCreateRole(String serverName, String serverId, String roleId, String roleName) {

    }

    public void rkRoleLogin(String serverName, String serverId, String roleId, String roleName, String roleLevel) {

    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates instance, only when getInstance
     * first reads the field.
     */
    private static class Singleton {
        private static RkCommplatform instance = new RkCommplatform();
    }
}
