/*
 * Each send call makes one blocking form POST to the endpoint given at construction. Its fields
 * come from the package name, the identifiers in SdkContext and two values from AppSignature. A
 * 200 response sets the shared reportSucceeded flag.
 */
package reporting;

import android.content.Context;
import android.util.Log;

import com.welvarix.sys.ces.AppSignature;
import com.welvarix.sys.ces.SdkContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a report (type, action, package, aid, device id, certificate digest, request signature and
 * an optional extra) as a form to the endpoint. A 200 answer sets SdkContext.reportSucceeded. With
 * no endpoint nothing is sent.
 */
public class RequestSender {
    private final Context context;
    private final String endpoint;

    public RequestSender(Context context, String endpoint) {
        this.context = context;
        this.endpoint = endpoint;
    }

    public void send(int type, int action, String extra) {
        if (endpoint == null) {
            return;
        }
        try {
            String pkg = context.getPackageName();
            // Only package, aid, device and extra go through encode. For example, type 1 and
            // action 2 start the body "type=1&action=2&package=".
            String body = "type=" + type + "&action=" + action + "&package=" + encode(pkg)
                    + "&aid=" + encode(SdkContext.getAid()) + "&device=" + encode(SdkContext.getDeviceId())
                    + "&cert=" + AppSignature.getAppSignature() + "&sign=" + AppSignature.signRequest(pkg)
                    + (extra == null ? "" : "&extra=" + encode(extra));
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            // Any other status, including redirects, leaves the flag as it was, and nothing here
            // ever resets it to false.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                SdkContext.reportSucceeded = true;
            }
            connection.disconnect();
        } catch (IOException e) {
            // I/O failures, including a malformed endpoint or hitting the 10-second limits, are
            // logged and dropped, so the caller gets no signal.
            Log.w("RequestSender", "Report not sent", e);
        }
    }

    private static String encode(String value) throws IOException {
        // A null identifier becomes an empty value rather than the text "null".
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
