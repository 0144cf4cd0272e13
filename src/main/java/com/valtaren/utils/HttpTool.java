/*
 * Wraps Apache HttpClient in one blocking form POST that turns every failure into null.
 */
package com.valtaren.utils;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpTool {

	public static final String TAG = HttpTool.class.getSimpleName();

	/**
	 * Posts the pairs as a form and returns the reply's body; null when the request fails or the
	 * status is not 200.
	 */
	public static String post(String url, List<NameValuePair> params) {
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// A new client is made on every call, and the call blocks its thread until a reply or
			// an error arrives.
			HttpResponse response = new DefaultHttpClient().execute(post);
			// Any status other than 200 counts as failure, including other 2xx codes such as 204.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			// Exceptions such as an unknown host are logged at info level and are never rethrown.
			MyLog.i(TAG, "post " + url + " failed: " + e);
			return null;
		}
	}
}
