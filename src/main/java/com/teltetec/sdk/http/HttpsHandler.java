package com.teltetec.sdk.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET client, one for the process.
 */
public class HttpsHandler {
	
	/**
	 * 15 seconds, applied to the connect and to each read separately.
	 */
	private static final int TIMEOUT = 15000;
	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static HttpsHandler instance = null;
	
	public static synchronized HttpsHandler getInstance() {
		if (instance == null) {
			instance = new HttpsHandler();
		}
		return instance;
	}
	
	/**
	 * Reads the URL on a thread of its own and answers through the callback on that thread.
	 */
	public void getData(final String url, final HttpsHandlerCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Null means the error code has already been reported, so serverResponse is
					// skipped.
					byte[] data = getDirectData(url, callback);
					if (data != null) {
						callback.serverResponse(data);
					}
				} catch (Exception e) {
					// The callback must not be null. If serverResponse throws, that exception also
					// lands here, on the worker thread.
					callback.serverConnectionException(e);
				}
			}
		}).start();
	}
	
	/**
	 * Reads the URL on the calling thread. Returns the body of an HTTP 200 answer, else null after
	 * passing the code to the callback, which may be null.
	 */
	public byte[] getDirectData(String url, HttpsHandlerCallback callback) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				if (callback != null) {
					callback.serverResponseErrorCode(code);
				}
				return null;
			}
			// It is -1 when the length is unknown, and then no progress is reported.
			int length = connection.getContentLength();
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = is.read(buffer)) != -1) {
				bos.write(buffer, 0, read);
				if (callback != null && length > 0) {
					// 100L keeps the product in a long. For example, 30,000,000 bytes × 100 would
					// overflow an int. 512 of 2048 bytes gives 25.
					callback.onProgressUpdate((int) (bos.size() * 100L / length));
				}
			}
			is.close();
			return bos.toByteArray();
		} finally {
			// Runs on every path, including the non-200 return.
			connection.disconnect();
		}
	}
}
