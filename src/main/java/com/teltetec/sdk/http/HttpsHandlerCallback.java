package com.teltetec.sdk.http;

/**
 * Answers of an HttpsHandler request.
 */
public interface HttpsHandlerCallback {
	
	/**
	 * The body of an HTTP 200 answer.
	 */
	public void serverResponse(byte[] data);
	
	/**
	 * The status code of any other answer.
	 */
	public void serverResponseErrorCode(int httpCode);
	
	/**
	 * The connection or the read failed.
	 */
	public void serverConnectionException(Exception ex);
	
	/**
	 * Percent of the body read so far, when its length is known.
	 */
	public void onProgressUpdate(int percentage);
}
