/*
 * Exposes the extension's native calls to the script side. getFunctions maps each call name the
 * script uses to a new function object from the function package, and the runtime dispatches
 * script calls by those names. The context keeps no state except an identifier string set by the
 * one-argument constructor, and dispose releases nothing.
 */
package com.valtaren.tsdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.valtaren.ane.function.AneAddListenerFunction;
import com.valtaren.ane.function.AneExitFunction;
import com.valtaren.ane.function.AneInitFunction;
import com.valtaren.ane.function.AneLoginFunction;
import com.valtaren.ane.function.AneLogoutFunction;
import com.valtaren.ane.function.AnePayFunction;
import com.valtaren.ane.function.AneRoleCreateFunction;
import com.valtaren.ane.function.AneRoleLoginFunction;
import com.valtaren.ane.function.OnDestroyFunction;
import com.valtaren.ane.function.OnResumeFunction;
import com.valtaren.ane.function.OnShowPageFunction;
import com.valtaren.ane.function.OnStopFunction;

import java.util.HashMap;
import java.util.Map;

public class UAneContext extends FREContext {
	/**
	 * These keys are the exact strings the script side passes when it calls, so renaming one
	 * breaks that call until the script is changed to match. That includes the spelling OnDestory.
	 */
	private final static String Init = "Init";
	private final static String UserListener = "UserListener";
	private final static String Login = "Login";
	private final static String RoleCreate = "RoleCreate";
	private final static String RoleLogin = "RoleLogin";
	private final static String Pay = "Pay";
	private final static String Logout = "Logout";
	private final static String Exit = "Exit";
	private final static String OnResume = "OnResume";
	private final static String OnStop = "OnStop";
	private final static String ShowPage = "ShowPage";
	private final static String OnDestory = "OnDestory";
	/**
	 * Only the one-argument constructor sets this, and getIdentifier returns it unchanged.
	 */
	private String extName = "";

	public UAneContext() {
	}

	public UAneContext(String extName) {
		this.extName = extName;
	}

	public String getIdentifier() {
		return extName;
	}

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a new map and new function objects, so no function instance is shared
		// between two maps.
		Map<String, FREFunction> funcs = new HashMap<String, FREFunction>();
		funcs.put(Init, new AneInitFunction());
		funcs.put(UserListener, new AneAddListenerFunction());
		funcs.put(Login, new AneLoginFunction());
		funcs.put(RoleCreate, new AneRoleCreateFunction());
		funcs.put(RoleLogin, new AneRoleLoginFunction());
		funcs.put(Pay, new AnePayFunction());
		funcs.put(Logout, new AneLogoutFunction());
		funcs.put(Exit, new AneExitFunction());
		funcs.put(OnResume, new OnResumeFunction());
		funcs.put(OnStop, new OnStopFunction());
		funcs.put(ShowPage, new OnShowPageFunction());
		funcs.put(OnDestory, new OnDestroyFunction());
		return funcs;
	}
}
