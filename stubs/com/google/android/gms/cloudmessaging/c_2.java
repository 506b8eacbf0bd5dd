// Stand-in for a Google cloud-messaging internal connection class (obfuscated name; not served, see README).
package com.google.android.gms.cloudmessaging;

public interface c_2 {
    void a(int code, String message);
}
