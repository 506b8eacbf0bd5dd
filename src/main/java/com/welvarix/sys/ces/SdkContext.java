package com.welvarix.sys.ces;

import android.content.Context;

/**
 * The SDK's state: its context, advertising id, device id, the report endpoint and whether a report
 * got through. The endpoint is the system property "sdk.endpoint"; while it is null nothing is sent.
 */
public final class SdkContext {
    private static final SdkContext instance = new SdkContext();

    public static String aid;
    public static String deviceId;
    public static String endpoint = System.getProperty("sdk.endpoint");
    public static volatile boolean reportSucceeded;

    public Context context;

    public static SdkContext getInstance() {
        return instance;
    }

    public static String getAid() {
        return aid;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getEndpoint() {
        return endpoint;
    }
}
