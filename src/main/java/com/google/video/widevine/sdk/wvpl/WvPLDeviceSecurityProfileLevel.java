package com.google.video.widevine.sdk.wvpl;

/** Device security profile level. */
final class WvPLDeviceSecurityProfileLevel {

    /** Possible device security profile level values. */
    public enum DeviceSecurityProfileLevel {
        /**
         * Codes run from 0 to 5. findDeviceSecurityProfileLevel matches on them, so each must stay
         * unique.
         */
        SECURITY_PROFILE_LEVEL_UNDEFINED(0),
        SECURITY_PROFILE_LEVEL_1(1),
        SECURITY_PROFILE_LEVEL_2(2),
        SECURITY_PROFILE_LEVEL_3(3),
        SECURITY_PROFILE_LEVEL_4(4),
        SECURITY_PROFILE_LEVEL_5(5);

        final int deviceSecurityProfileLevel;

        DeviceSecurityProfileLevel(int deviceSecurityProfileLevel) {
            this.deviceSecurityProfileLevel = deviceSecurityProfileLevel;
        }

        /** Returns the value of device security profile level */
        public int getDeviceSecurityProfleLevel() {
            return deviceSecurityProfileLevel;
        }

        /** finds and matches the device security profile level. */
        static DeviceSecurityProfileLevel findDeviceSecurityProfileLevel(int deviceSecurityProfileLevel) {
            // Any code outside 0 to 5 maps to SECURITY_PROFILE_LEVEL_UNDEFINED; for example, 6 or
            // -1 yields SECURITY_PROFILE_LEVEL_UNDEFINED.
            for (DeviceSecurityProfileLevel dspLevel : DeviceSecurityProfileLevel.values()) {
                if (dspLevel.getDeviceSecurityProfleLevel() == deviceSecurityProfileLevel) {
                    return dspLevel;
                }
            }
            return SECURITY_PROFILE_LEVEL_UNDEFINED;
        }
    }

    private final DeviceSecurityProfileLevel deviceSecurityProfileLevel;

    /** Constructor for Device Security Profile Level */
    public WvPLDeviceSecurityProfileLevel(DeviceSecurityProfileLevel deviceSecurityProfileLevel) {
        // This public constructor belongs to a package-private class, so only code in this package
        // can reach it.
        this.deviceSecurityProfileLevel = deviceSecurityProfileLevel;
    }

    /**
     * Returns the device security profile level
     *
     * @return Device security profile level enum
     */
    public DeviceSecurityProfileLevel getDeviceSecurityProfileLevel() {
        return deviceSecurityProfileLevel;
    }
}
