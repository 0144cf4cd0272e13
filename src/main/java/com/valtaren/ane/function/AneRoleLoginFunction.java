/*
 * Forwards five positional string arguments to the platform role-login call: server name, server
 * id, role id, role name and role level. It returns null and dispatches no event.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneRoleLoginFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		try {
			String serverName = object[0].getAsString();
			String serverId = object[1].getAsString();
			String roleId = object[2].getAsString();
			String roleName = object[3].getAsString();
			// The role level is passed as a string and is never converted to a number.
			String roleLevel = object[4].getAsString();
			RkCommplatform.getInstance().rkRoleLogin(serverName, serverId,
					roleId, roleName, roleLevel);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
