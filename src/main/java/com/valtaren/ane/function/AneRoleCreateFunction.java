/*
 * Forwards four positional string arguments to the platform role-creation call: server name,
 * server id, role id and role name. It returns null and dispatches no event.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneRoleCreateFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		// Fewer than four arguments throw before the platform call, and the exception is only
		// printed.
		try {
			String serverName = object[0].getAsString();
			String serverId = object[1].getAsString();
			String roleId = object[2].getAsString();
			String roleName = object[3].getAsString();
			RkCommplatform.getInstance().rkCreateRole(serverName, serverId,
					roleId, roleName);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
