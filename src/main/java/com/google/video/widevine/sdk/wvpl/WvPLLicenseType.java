/*
 * Numbers license types 0 to 3 and wraps one type in a holder; findlicenseType turns a code back
 * into a constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * This class represents the enum LicenseType as a class.
 */
public class WvPLLicenseType {

    public enum LicenseType {
        LICENSE_TYPE_UNSPECIFIED(0),
        STREAMING(1),
        OFFLINE(2),
        AUTOMATIC(3);

        final int licenseType;

        private LicenseType(int licenseType) {
            this.licenseType = licenseType;
        }

        int getLicenseType() {
            return licenseType;
        }

        /**
         * Falls back to STREAMING, not LICENSE_TYPE_UNSPECIFIED, when no code matches. For
         * example, 0 gives LICENSE_TYPE_UNSPECIFIED, 2 gives OFFLINE and 9 gives STREAMING.
         */
        static LicenseType findlicenseType(int licenseType) {
            for (LicenseType h : LicenseType.values()) {
                if (h.getLicenseType() == licenseType) {
                    return h;
                }
            }
            return STREAMING;
        }
    }

    private LicenseType licenseType = LicenseType.STREAMING;

    public WvPLLicenseType(LicenseType licenseType) {
        this.licenseType = licenseType;
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }
}
