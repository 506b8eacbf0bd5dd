/*
 * Limits and runs report retries. A round may start only once every retryInterval seconds; it then
 * sends up to three requests with growing pauses and stops once SdkContext.reportSucceeded is
 * true.
 */
package com.welvarix.sys.ces;

import android.content.Context;

import reporting.RequestSender;

public class RetryScheduler {

    public static int retryCount = 0;
    public static long retryInterval = 3600; // 1 giờ
    public static long lastRetryTime = 0;

    public static synchronized void retryUntilSuccess(Context context) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Example: a round at 10,000 s blocks later calls until 13,600 s. lastRetryTime is set
        // before sending, so a round that fails still waits the full interval.
        if (currentTime - lastRetryTime < retryInterval) {
            return;
        }

        SdkContext.reportSucceeded = false;
        retryCount = 0;
        lastRetryTime = currentTime;

        for (int i = 0; i < 3; i++) {
            if (!SdkContext.reportSucceeded && retryCount < 3) {
                sendRetryRequest(context);
                retryCount++;
            }

            try {
                // Sleeps 5, 10, then 15 seconds, so a round can hold the calling thread and this
                // class's lock for 30 seconds.
                Thread.currentThread().sleep((i + 1) * 5000);
            } catch (Throwable e) {
                // interrupted sleep is ignored
            }

            if (SdkContext.reportSucceeded) {
                return;
            }
        }
    }

    private static void sendRetryRequest(Context context) {
        RequestSender sender = new RequestSender(context, SdkContext.getEndpoint());
        sender.send(2, 2, null);
    }
}
