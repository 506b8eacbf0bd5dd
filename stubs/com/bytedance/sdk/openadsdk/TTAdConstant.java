// Stand-in for Pangle's TTAdConstant (not served); see README.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;
}
