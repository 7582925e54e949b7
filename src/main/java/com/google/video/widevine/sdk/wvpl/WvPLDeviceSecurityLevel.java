package com.google.video.widevine.sdk.wvpl;

/** Device security level. */
public class WvPLDeviceSecurityLevel {

    /** Device security level (including unspecified) */
    public enum DeviceSecurityLevel {
        /**
         * Codes run from 0 to 3. findDeviceSecurityLevel matches on them, so each must stay
         * unique.
         */
        DEVICE_LEVEL_UNSPECIFIED(0),
        DEVICE_LEVEL_1(1),
        DEVICE_LEVEL_2(2),
        DEVICE_LEVEL_3(3);

        final int deviceSecurityLevel;

        DeviceSecurityLevel(int deviceSecurityLevel) {
            this.deviceSecurityLevel = deviceSecurityLevel;
        }

        /** Returns the value of the device security level */
        int getDeviceSecurityLevel() {
            return deviceSecurityLevel;
        }

        /** finds and matches the device security level */
        static DeviceSecurityLevel findDeviceSecurityLevel(int deviceSecurityLevel) {
            // Any code outside 0 to 3 maps to DEVICE_LEVEL_UNSPECIFIED; for example, 4 yields
            // DEVICE_LEVEL_UNSPECIFIED.
            for (DeviceSecurityLevel d : DeviceSecurityLevel.values()) {
                if (d.getDeviceSecurityLevel() == deviceSecurityLevel) {
                    return d;
                }
            }
            return DEVICE_LEVEL_UNSPECIFIED;
        }
    }

    private final DeviceSecurityLevel deviceSecurityLevel;

    /** Constructor for Device Security Level */
    public WvPLDeviceSecurityLevel(DeviceSecurityLevel deviceSecurityLevel) {
        this.deviceSecurityLevel = deviceSecurityLevel;
    }

    /**
     * Returns the device security level
     *
     * @return Device security level enum
     */
    public DeviceSecurityLevel getDeviceSecurityLevel() {
        return deviceSecurityLevel;
    }
}
