/*
 * The constructor packs its five arguments into a form. When the thread is started, run() posts
 * that form to the login URL. HttpTool gives null for a failed request or a non-200 status, and
 * that becomes onFail; any other body becomes onSuccess.
 */
package com.valtaren.net;

import com.valtaren.utils.HttpTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Checks a login with the game server on its own thread; the reply, or its lack, goes to the
 * callback on that thread.
 */
public class RKNetUtils extends Thread {
	private GetResultCallback callback;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();

	public RKNetUtils(GetResultCallback callback, String plat, String gid,
			String sid, String uid, String version) {
		this.callback = callback;
		params.add(new BasicNameValuePair("plat", plat));
		params.add(new BasicNameValuePair("gid", gid));
		params.add(new BasicNameValuePair("sid", sid));
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("version", version));
	}

	@Override
	public void run() {
		String result = HttpTool.post(NetConstants.loginUrl, params);
		// The body is passed on unparsed. A 200 reply with a refusal inside, such as {"rc":1},
		// still reaches onSuccess.
		if (result == null) {
			callback.onFail();
		} else {
			// Both callbacks run on this worker thread, not the main thread.
			callback.onSuccess(result);
		}
	}
}
