/*
 * Runs one text-to-speech HTTP request on its own thread and reports the outcome to a
 * RequestCallback. run calls doRequest, and doRequest calls sendRequest, which posts signed,
 * key-sorted form parameters to TtsConstants.serverUrl with up to three attempts. doRequest then
 * reads the reply from the shared connection field and builds a Packet. A plain JSON body carries
 * a server error. Any other body is a multipart stream whose first part is JSON and whose optional
 * second part is audio. doRequest stores the Packet in response and returns 0 or a numeric error
 * code, and run hands these to the listener unless abort was called, so setListener should be
 * called before start.
 */
package tts.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.tts.session.Packet;
import app.tts.util.AppUtil;
import app.tts.util.TtsLogger;
import tts.config.TtsConstants;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class TtsRequest extends Thread {

    private RequestCallback listener;
    private volatile boolean aborted;
    /**
     * Supplied by the constructor and passed unchanged as the second argument of onError; the
     * request never changes it.
     */
    private Integer errorCode;
    private final int maxRetries = 3;
    private List<NameValuePair> params;
    /**
     * Written by doRequest before any success check and read by run for onSuccess, so it can hold
     * a packet even when the request ends in an error.
     */
    private Packet response;
    private Context context;
    private Bundle extras;
    /**
     * Updated only by parseResponse. If parsing fails before parseResponse runs, the logs show
     * this default text instead of the server body.
     */
    private String lastResponse = "no response";

    /**
     * Opened and configured by sendRequest, then read and disconnected by doRequest, so the two
     * must run in that order on the same instance.
     */
    HttpURLConnection connection = null;

    public TtsRequest(Context mContext, Integer errorCode, List<NameValuePair> params, Bundle ext) {
        AppMethodBeat.i(101734);
        this.context = mContext;
        this.errorCode = errorCode;
        this.params = params;
        this.extras = ext;
        AppMethodBeat.o(101734);
    }

    /**
     * Any missing key or non-JSON text throws JSONException, which doRequest turns into 499. On
     * success, flag holds err_no, text holds sn, index holds idx and length holds percent, which
     * defaults to 0 when absent.
     */
    private Packet parseResponse(String data) throws JSONException {
        AppMethodBeat.i(101766);
        lastResponse = data;
        Packet pack = new Packet();
        JSONObject jsonResp = new JSONObject(data);
        // err_no is read as a string and then parsed, so both a JSON number and a numeric string
        // are accepted here.
        int errNo = Integer.valueOf(jsonResp.getString("err_no"));
        if (errNo != 0) {
            // save error code
            pack.flag = jsonResp.getInt("err_no");
            // save error message
            pack.tag = jsonResp.getString("err_msg");
        } else {
            // save error code
            pack.flag = jsonResp.getInt("err_no");
            pack.text = jsonResp.getString("sn");
            pack.index = jsonResp.getInt("idx");
            pack.length = jsonResp.optInt("percent", 0);
        }

        AppMethodBeat.o(101766);
        return pack;

    }

    /**
     * The separator is "--" plus the boundary, so doRequest's boundary gives the marker
     * "----BD**TTS++LIB". The JSON part lies between the first and second markers, and the audio
     * part lies between the second and third.
     */
    private Packet parseMultipart(byte[] responseData, String boundary) throws UnsupportedEncodingException, JSONException {
        AppMethodBeat.i(101763);

        Packet packet = null;
        byte[] boundaryItem = ("--" + boundary).getBytes("utf-8");

        int firstSeparatorMarker = AppUtil.indexOf(responseData, boundaryItem, 0);

        // With fewer than two markers no JSON part can be sliced, so null is returned and
        // doRequest maps it to 499.
        if (firstSeparatorMarker < 0) {
            TtsLogger.error("firstSeparatorMarker ＝ " + firstSeparatorMarker);
            TtsLogger.error("responseData ＝ " + new String(responseData));
            TtsLogger.error("boundary ＝ " + new String(boundary));
            AppMethodBeat.o(101763);
            return packet;
        }

        int secondSeparatorMarker = AppUtil.indexOf(responseData, boundaryItem, firstSeparatorMarker + boundaryItem.length);

        if (secondSeparatorMarker < 0) {
            TtsLogger.error("secondSeparatorMarker ＝ " + secondSeparatorMarker);
            TtsLogger.error("responseData ＝ " + new String(responseData));
            TtsLogger.error("boundary ＝ " + new String(boundary));
            AppMethodBeat.o(101763);
            return packet;
        }

        byte[] responseBytes = AppUtil.subBytes(
                responseData,
                firstSeparatorMarker + boundaryItem.length,
                secondSeparatorMarker);

        // get response
        packet = parseResponse(new String(responseBytes, "utf-8"));

        // get speech bytes
        int thirdSeparatorMarker = AppUtil.indexOf(responseData, boundaryItem, secondSeparatorMarker + boundaryItem.length);
        // A missing third marker is not an error: the packet keeps its parsed fields, and audio is
        // not assigned here.
        if (thirdSeparatorMarker >= 0) {
            // copy between secondSeparatorMarker and thirdSeparatorMarker
            packet.audio = AppUtil.subBytes(
                    responseData,
                    secondSeparatorMarker + boundaryItem.length,
                    thirdSeparatorMarker
            );
        }

        AppMethodBeat.o(101763);
        return packet;
    }

    final String logPath = "/sdcard/tts/log_time.txt";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");

    /**
     * Reads line by line in the platform default charset and appends "\n" after every line. Any
     * original line terminators are replaced, and a non-empty result always ends in a newline.
     */
    private String readStream(InputStream is) throws IOException {
        AppMethodBeat.i(101750);
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        String line = "";
        StringBuffer buffer = new StringBuffer();
        while ((line = in.readLine()) != null) {
            buffer.append(line + "\n");
        }
        if (is != null) {
            is.close();
        }
        String result = buffer.toString();

        AppMethodBeat.o(101750);
        return result;
    }

    public static byte[] readBytes(HttpURLConnection connection) throws IOException {
        AppMethodBeat.i(101749);
        InputStream in = null;
        byte[] data = null;
        try {
            in = connection.getInputStream();
            if (in == null) {
                return data;
            }

            int contentLength = connection.getContentLength();
            // Content-Length, when known, only sizes the first buffer; ByteArrayBuffer grows as
            // needed, so a wrong or missing length (-1) falls back to 4 KB without losing data.
            int bufferSize = contentLength >= 0 ? contentLength : 1024*4;

            ByteArrayBuffer buffer = new ByteArrayBuffer(bufferSize);
            int readLen = -1;
            byte[] buff = new byte[1024*4];

            while ((readLen = in.read(buff)) != -1) {
                buffer.append(buff, 0, readLen);
            }
            data = buffer.toByteArray();
        } finally {
            if (in != null) {
                in.close();
            }
            AppMethodBeat.o(101749);
        }
        return data;
    }

    /**
     * The result is 0 when the server sent either an error packet or audio. A non-200 status from
     * sendRequest is returned as is, including -1 for an abort and 3002 for an I/O failure. Other
     * codes are 3998 for no stream, 3999 for no content type, 499 for a bad body, 3003 for a
     * timeout or bad URL, 3004 when offline and 3001 for other I/O errors.
     */
    public int doRequest() {
        AppMethodBeat.i(101746);
        Packet packet = null;
        try {

            int status = sendRequest(new URL(TtsConstants.serverUrl));
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }

            // get response
            InputStream inputStream = connection.getInputStream();
            if (inputStream == null) {
                TtsLogger.error("getEntity null");
                return 3998;
            } else {
                // get mime type
                String contentTypeHeader = connection.getContentType();

                if (contentTypeHeader == null) {
                    TtsLogger.error("getContentType null");
                    return 3999;
                }

                // The match is exact, so a header such as "application/json; charset=utf-8" takes
                // the multipart branch.
                if (contentTypeHeader.equals("application/json")) { // get errorcode packet
                    // get errorcode
                    String data = readStream(inputStream);
                    packet = parseResponse(data);
                    TtsLogger.debug("get response with errorcode: " + lastResponse);
                } else { // get audio packet
                    // try to get data
                    byte[] responseData = null;
                    responseData = readBytes(connection);

                    packet = parseMultipart(responseData, "--BD**TTS++LIB");
                    TtsLogger.debug("get response with audio: " + lastResponse);
                }
                response = packet;

                if (packet == null) {
                    // bad response
                    TtsLogger.error("get bad response: " + lastResponse);
                    return 499;
                }
                // either an error code packet or a packet carrying audio
                if (0 != packet.flag || null != packet.audio) {
                    return 0;
                }
                // bad response
                TtsLogger.error("get bad response, please check server response");
            }
        } catch (MalformedURLException e2) {
            TtsLogger.error(
                    "mIsAborted: " + aborted + " MalformedURLException = " + e2.toString()
            );
            if (aborted) {
                return -1;
            }
            return 3003;
        } catch (SocketTimeoutException e) {
            TtsLogger.error("mIsAborted: " + aborted + " SocketTimeoutException：" + e.toString());
            if (aborted) {
                return -1;
            }
            return 3003;
        } catch (IOException e3) {
            TtsLogger.error("mIsAborted: " + aborted + " IOException type: " + e3.toString());
            if (aborted) {
                return -1;
            }
            // After a read failure, the network state separates a lost connection (3004) from
            // other I/O errors (3001).
            if (!AppUtil.isNetworkConnected(context))
                return 3004;

            return 3001;

        } catch (JSONException jsonexception) {
            TtsLogger.error("get bad response, expect json, get: " + lastResponse);
            return 499;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            AppMethodBeat.o(101746);
        }

        return 499;
    }

    /**
     * Makes up to maxRetries attempts. A non-200 status, ConnectTimeoutException or
     * SocketTimeoutException retries, and
     * any other IOException returns 3002 at once. If every attempt times out, the result is -1,
     * the same value an abort gives.
     */
    public int sendRequest(URL httpUrl) {
        AppMethodBeat.i(101756);
        int statusCode = -1;

        int count = 1;
        while (count <= maxRetries) {
            try {
                TtsLogger.debug("request count: " + count);
                if (connection != null) {
                    connection.disconnect();
                }
                // Each attempt disconnects the previous connection first, so only the last
                // attempt's connection remains for doRequest.
                connection = (HttpURLConnection) httpUrl.openConnection();
                int connectTimeout = TtsConstants.timeoutMs;
                if (extras != null) {
                    // The connect timeout can be overridden per request through the extras Bundle;
                    // the 10-second read timeout below is fixed.
                    connectTimeout = extras.getInt("com.aldazo.tts.connection.timeout", TtsConstants.timeoutMs);
                }
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setDoInput(true);
                connection.setDoOutput(true);

                connection.connect();

                // The body is written after connect and the writer is closed, which ends the
                // request before getResponseCode waits for the reply.
                writeParams(connection.getOutputStream(), params);

                statusCode = connection.getResponseCode();
                // A non-200 status uses up an attempt. Example: statuses 500, 503 and 502 end the
                // loop and return 502. If a 500 is followed by two timeouts, the result is 500,
                // because timeouts leave statusCode unchanged.
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    TtsLogger.debug("statusCode is : " + statusCode + " retry : " + count);
                    count += 1;
                } else {
                    AppMethodBeat.o(101756);
                    return statusCode;
                }
            } catch (ConnectTimeoutException | SocketTimeoutException e2) {
                // Both timeout types are IOExceptions, so this handler must stay above the
                // IOException one.
                TtsLogger.error("mIsAborted: " + aborted + " ConnectTimeoutException: " + e2.toString());
                if (aborted) {
                    AppMethodBeat.o(101756);
                    return -1;
                }
                count += 1;
            } catch (IOException e) {
                TtsLogger.error("mIsAborted: " + aborted + "IOException " + e.toString());
                if (aborted) {
                    AppMethodBeat.o(101756);
                    return -1;
                }
                AppMethodBeat.o(101756);
                return 3002;
            }
        }

        AppMethodBeat.o(101756);
        return statusCode;
    }


    public void setListener(RequestCallback rsl) {

        listener = rsl;
    }

    public void writeParams(OutputStream outputStream, List<NameValuePair> paramsList) throws IOException {
        AppMethodBeat.i(101759);
        StringBuilder sb = new StringBuilder();
        // Keys are ordered by StringComparator. If two pairs share a key under that comparator,
        // the later value replaces the earlier one, so the signature covers only one of them.
        Map<String, String> paramsMap = new TreeMap<String, String>(new StringComparator(this));
        try {
            for (NameValuePair item : paramsList) {
                paramsMap.put(item.getName(), item.getValue());
            }
            for (String key : paramsMap.keySet()) {

                System.out.println(key + ":" + paramsMap.get(key));
                if (!TextUtils.isEmpty(sb)) {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(key, "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(paramsMap.get(key), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The signature covers exactly the URL-encoded, &-joined string built above; the sign pair
        // itself is appended last and is not part of the signed text.
        String sign = AppUtil.signWithKey(sb.toString(), TtsConstants.secretKey);
        String paramStr = sb.toString() + "&sign=" + sign;
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));

        writer.write(paramStr);

        writer.flush();
        writer.close();
        AppMethodBeat.o(101759);
    }

    /**
     * Only sets a flag: an open connection is not interrupted. The flag is checked when an
     * exception is caught and after doRequest returns, so the result of an aborted request is
     * dropped.
     */
    public void abort() {
        this.aborted = true;
    }

    @Override
    public void run() {
        AppMethodBeat.i(101739);
        // doRequest runs on this thread, so start must be called rather than run when the caller
        // should not block on network I/O.
        int err = doRequest();

        if (aborted) {
            TtsLogger.debug("request has aborted!");

            AppMethodBeat.o(101739);
            return;
        }

        if (listener != null) {
            if (err == 0) {
                listener.onSuccess(response);
            } else {
                listener.onError(err, errorCode);
            }
            // onStart is called after onSuccess or onError, with the same code that decided
            // between them.
            listener.onStart(err);
        } else {
            TtsLogger.debug("requestListener is null");
        }
        AppMethodBeat.o(101739);
    }
}
