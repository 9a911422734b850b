/*
 * Sends GET requests through one static AsyncHttpClient shared by every caller. downloadFile and
 * downloadJSON are identical: both pass url, params and handler straight to client.get, so the
 * handler decides how the response is handled.
 */
package com.elvalia.pattern;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class LIRestClient {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void downloadFile(String url, final RequestParams params, final AsyncHttpResponseHandler handler) {
		client.get(url ,params,handler);
	}

	public static void downloadJSON(String url, final RequestParams params, final AsyncHttpResponseHandler handler) {
		client.get(url ,params,handler);
	}
}
