/*
 * Wraps HttpURLConnection for the app's calls. request, postJson and get only pick the URL,
 * content type and body; all three go through send, which posts when a body is present and
 * otherwise does a plain GET, then returns the whole reply as one string.
 */
package com.jalnotra.projects.education.net;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Blocking HTTP calls to the app's server, UTF-8 both ways, 10-second timeouts. Each returns the
 * reply body and throws on any failure, so callers run it off the main thread and catch.
 */
public class HttpClient {
	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 10000;

	/**
	 * Form POST; params is the body as given, e.g. "c_name=...&begin=0".
	 */
	public String request(String url, String params) throws IOException {
		return send(url, "application/x-www-form-urlencoded; charset=UTF-8", params);
	}

	public String postJson(String url, JSONObject body) throws IOException {
		return send(url, "application/json; charset=UTF-8", body.toString());
	}

	/**
	 * GET; params, when not null, is appended as the query.
	 */
	public String get(String url, String params) throws IOException {
		return send(params == null ? url : url + "?" + params, null, null);
	}

	private String send(String url, String contentType, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		try {
			// A null body keeps the default GET. setDoOutput is set only here because on
			// HttpURLConnection it turns the request into a POST.
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// For HTTP error statuses (400 and up) getInputStream throws an IOException, so a
			// failing reply reaches the caller as an exception, not as an error body.
			InputStream in = conn.getInputStream();
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			// An empty body has no token, so hasNext guards next() and the result is "".
			String reply = scanner.hasNext() ? scanner.next() : "";
			in.close();
			return reply;
		} finally {
			conn.disconnect();
		}
	}
}
