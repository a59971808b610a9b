/*
 * Runs one HTTP request on a new thread, so send() returns at once. The worker opens the
 * connection, sets the method, timeouts and origin header, and writes the body only for POST. It
 * then reads a 200 response in full as UTF-8 and passes the text to onHttpComplete. Any other
 * status, and any exception, goes to onHttpError instead. Both callbacks run on that worker
 * thread, not the caller's thread, so listeners that touch the UI must switch threads themselves.
 */
package com.jallanix.student.video;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one HTTP request off the calling thread (the WebRTC signalling of TenCentFastVideoView)
 * and reports the response body or the error through AsyncHttpEvents.
 */
public class AsyncHttpURLConnection {
    /**
     * Used for both the connect and the read timeout, so a stalled server can hold the worker for
     * up to about 8 s in each phase before onHttpError fires.
     */
    private static final int HTTP_TIMEOUT_MS = 8000;
    private final String method;
    private final String url;
    private final String message;
    private final String origin;
    private final String contentType;
    private final AsyncHttpEvents events;

    /**
     * Exactly one of the two callbacks is invoked per send(), from the background thread.
     */
    public interface AsyncHttpEvents {
        void onHttpError(String errorMessage);

        void onHttpComplete(String response);
    }

    public AsyncHttpURLConnection(String method, String url, String message, String origin,
                                  String contentType, AsyncHttpEvents events) {
        this.method = method;
        this.url = url;
        this.message = message;
        this.origin = origin;
        this.contentType = contentType;
        this.events = events;
    }

    /**
     * Every call starts a separate thread and request; the object keeps no state between calls, so
     * calling it twice sends the request twice.
     */
    public void send() {
        new Thread(this::sendHttpMessage).start();
    }

    private void sendHttpMessage() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A null message becomes zero bytes, so a POST without a message sends an empty body
            // with Content-Length 0.
            byte[] postData = message == null ? new byte[0] : message.getBytes(StandardCharsets.UTF_8);
            connection.setRequestMethod(method);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setConnectTimeout(HTTP_TIMEOUT_MS);
            connection.setReadTimeout(HTTP_TIMEOUT_MS);
            connection.addRequestProperty("origin", origin);
            // Case-sensitive: only the exact string "POST" sends a body; "post" or "PUT" sends no
            // body, even when message is set.
            boolean doOutput = "POST".equals(method);
            if (doOutput) {
                connection.setDoOutput(true);
                // Fixes the length in advance from the encoded bytes, so the body is streamed
                // instead of being buffered first to measure it.
                connection.setFixedLengthStreamingMode(postData.length);
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                out.write(postData);
                out.close();
            }
            // Blocks until the server responds or the read timeout expires; a timeout throws and
            // lands in the catch below.
            int responseCode = connection.getResponseCode();
            // Only 200 counts as success; even other 2xx codes such as 201 or 204 are reported as
            // errors.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // getHeaderField(null) returns the raw status line, such as "HTTP/1.1 404 Not
                // Found", so the message includes the server's status text.
                events.onHttpError("Non-200 response to " + method + " to URL: " + url + " : "
                        + connection.getHeaderField(null));
                connection.disconnect();
                return;
            }
            InputStream responseStream = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1. For example, a 10,000-byte body takes
            // three reads of 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = responseStream.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            responseStream.close();
            connection.disconnect();
            // Decodes the whole body at once after reading, so a multi-byte UTF-8 character split
            // across two chunks is still decoded correctly.
            events.onHttpComplete(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Covers bad URLs, timeouts and stream failures alike; the message text, which may be
            // null, is the only detail passed on.
            events.onHttpError("HTTP " + method + " to " + url + " error: " + e.getMessage());
        }
    }
}
