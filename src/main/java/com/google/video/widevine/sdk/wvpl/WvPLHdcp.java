/*
 * Lists HDCP levels with integer codes and wraps one level in a holder whose getHDCP returns it.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * This class represents the enum HDCP as a class.
 */
public class WvPLHdcp {

    public enum HDCP {
        HDCP_NONE(0),
        HDCP_V1(1),
        HDCP_V2(2),
        HDCP_V2_1(3),
        HDCP_V2_2(4),
        HDCP_V2_3(5),
        HDCP_NO_DIGITAL_OUTPUT(255);



        final int hdcp;

        private HDCP(int hdcp) {
            this.hdcp = hdcp;
        }

        public int getHDCP() {
            return hdcp;
        }

        /**
         * Returns the constant whose code matches, else HDCP_NONE. The codes jump from 5 to 255,
         * so findHdcp(255) gives HDCP_NO_DIGITAL_OUTPUT while 6 gives HDCP_NONE.
         */
        static HDCP findHdcp(int hdcp) {
            for (HDCP h : HDCP.values()) {
                if (h.getHDCP() == hdcp) {
                    return h;
                }
            }
            return HDCP_NONE;
        }
    }

    private HDCP hdcp;

    public WvPLHdcp(HDCP hdcp) {
        this.hdcp = hdcp;
    }

    public HDCP getHDCP() {
        return hdcp;
    }
}
