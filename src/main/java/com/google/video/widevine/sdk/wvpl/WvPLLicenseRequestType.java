/*
 * Numbers license request kinds 0 to 3 and wraps one kind in a holder; findlicenseRequestType maps
 * a code back to its constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * This class represents the enum LicenseRequestType as a class.
 */
public class WvPLLicenseRequestType {

    public enum  LicenseRequestType {
        REQUEST_TYPE_UNSPECIFIED(0),
        NEW(1),
        RENEWAL(2),
        RELEASE(3);

        final int licenseRequestType;

        private  LicenseRequestType(int licenseRequestType) {
            this.licenseRequestType = licenseRequestType;
        }

        int getLicenseRequestType() {
            return licenseRequestType;
        }

        /**
         * Scans the constants for a matching code and falls back to REQUEST_TYPE_UNSPECIFIED. For
         * example, 2 gives RENEWAL and 4 gives REQUEST_TYPE_UNSPECIFIED.
         */
        static LicenseRequestType findlicenseRequestType(int licenseRequestType) {
            for (LicenseRequestType h :LicenseRequestType.values()) {
                if (h.getLicenseRequestType() == licenseRequestType) {
                    return h;
                }
            }
            return REQUEST_TYPE_UNSPECIFIED;
        }
    }

    /**
     * The constructor replaces this initial value with whatever it receives, null included.
     */
    private LicenseRequestType licenseRequestType = LicenseRequestType.REQUEST_TYPE_UNSPECIFIED;

    public WvPLLicenseRequestType(LicenseRequestType licenseRequestType) {
        this.licenseRequestType = licenseRequestType;
    }

    public LicenseRequestType getLicenseRequestType() {
        return licenseRequestType;
    }
}
