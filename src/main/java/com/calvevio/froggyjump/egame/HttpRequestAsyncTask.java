/*
 * Fetches a URL with an HTTP GET on the AsyncTask background thread and keeps the body as a byte
 * array. SetStatus records 1 for failure or 2 for success and at once passes this task to
 * FroggyJumpX.onHttpRequestFinished, which can then read getResponseStatus, getResponseData and
 * the user data. That callback therefore runs on the worker thread, before doInBackground returns.
 */
package com.calvevio.froggyjump.egame;

import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class HttpRequestAsyncTask extends AsyncTask<String, Void, byte[]> {

    /**
     * Stays 0 until SetStatus runs; then 1 means failure and 2 means success.
     */
    private int mStatus = 0;
    private byte[] mResponseData;
    private String mUserData;
    private final String TAG = "HttpRequest";
    /**
     * 4 KiB, used both as the copy chunk and as the BufferedOutputStream buffer size.
     */
    private static final int IO_BUFFER_SIZE = 4 * 1024;

    @Override
    protected byte[] doInBackground(String... params) {

        AndroidHttpClient client = AndroidHttpClient.newInstance("Android");

        // Only the first parameter is read, so execute needs at least one string, and any extra
        // strings are ignored.
        String url = params[0];
        final HttpGet getRequest = new HttpGet(url);

        Log.d(TAG, "HttpRequest:" + url);

        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than 200 counts as failure and the body is not read; the outer
            // finally still closes the client.
            if (statusCode != HttpStatus.SC_OK) {
                Log.d(TAG, "HttpRequest error:" + statusCode + "url:" + url);
                SetStatus(1);
                return null;
            }

            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = entity.getContent();
                    final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                    outputStream = new BufferedOutputStream(dataStream,
                        IO_BUFFER_SIZE);
                    copy(inputStream, outputStream);
                    // The flush moves the buffered bytes into dataStream before the zero is
                    // written straight to it; without it, the zero could land before the end of
                    // the body.
                    outputStream.flush();
                    // Appends one 0 byte, so a 10-byte body comes back as 11 bytes ending in 0.
                    dataStream.write(0);
                    mResponseData = dataStream.toByteArray();
                    SetStatus(2);
                    // The inner finally still runs after this return and closes the streams and
                    // consumes the entity.
                    return mResponseData;
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.toString());
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    entity.consumeContent();
                }
            } else {
                Log.e(TAG, "HttpRequest  no entity url:" + url);
            }

        } catch (IOException e) {
            Log.e(TAG, "HttpRequest exception:" + e.toString() + "  " + url);
            getRequest.abort();
        } catch (IllegalStateException e) {
            Log.e(TAG, "HttpRequest exception:" + e.toString() + "  " + url);
            getRequest.abort();
        } catch (Exception e) {
            Log.e(TAG, "HttpRequest exception:" + e.toString() + "  " + url);
            getRequest.abort();
        } finally {
            if (client != null) {
                client.close();
            }
        }

        // Reached after a caught exception or when there is no entity.
        SetStatus(1);

        return null;

    }

    /**
     * Copies in 4096-byte chunks until read returns -1; neither stream is closed here.
     */
    public void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[IO_BUFFER_SIZE];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    public void SetStatus(int aStatus) {

        mStatus = aStatus;
        FroggyJumpX.onHttpRequestFinished(this);

    }

    public int getResponseStatus() {

        return mStatus;

    }

    public byte[] getResponseData() {

        return mResponseData;

    }

    /**
     * Stored only for the caller to read back; this class never uses it itself.
     */
    public void setUserData(String aUserData) {

        mUserData = aUserData;

    }

    public String getUserData() {

        return mUserData;

    }

}
