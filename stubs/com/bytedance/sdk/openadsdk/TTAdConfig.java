// Stand-in for Pangle's TTAdConfig (not served); see README.
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings. The stand-in serves its own plain ads, so none of them changes anything.
 */
public final class TTAdConfig {

    private TTAdConfig() {
    }

    public static final class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder setGDPR(int gdpr) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder coppa(int coppa) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
