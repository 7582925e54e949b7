package com.google.video.widevine.sdk.wvpl;

/** Device model status. */
public class WvPLDeviceModelStatus {

    /** Types of Device model statuses */
    public enum DeviceModelStatus {
        /**
         * findDeviceModelStatus matches on these int codes, so each must stay unique.
         */
        MODEL_STATUS_UNSPECIFIED(0),
        MODEL_STATUS_VERIFIED(1),
        MODEL_STATUS_UNVERIFIED(2),
        MODEL_STATUS_REJECTED(3),
        MODEL_STATUS_UNKNOWN(4);

        final int deviceModelStatus;

        DeviceModelStatus(int deviceModelStatus) {
            this.deviceModelStatus = deviceModelStatus;
        }

        /** Returns the value of the device model status */
        public int getDeviceModelStatus() {
            return deviceModelStatus;
        }

        /** finds and matches the device model status */
        static DeviceModelStatus findDeviceModelStatus(int deviceModelStatus) {
            // An unmatched code maps to MODEL_STATUS_UNSPECIFIED, not MODEL_STATUS_UNKNOWN; for
            // example, 9 yields MODEL_STATUS_UNSPECIFIED.
            for (DeviceModelStatus dms : DeviceModelStatus.values()) {
                if (dms.getDeviceModelStatus() == deviceModelStatus) {
                    return dms;
                }
            }
            return MODEL_STATUS_UNSPECIFIED;
        }
    }

    private final DeviceModelStatus deviceModelStatus;

    /** Constructor for WvPLDeviceModelStatus */
    public WvPLDeviceModelStatus(DeviceModelStatus deviceModelStatus) {
        this.deviceModelStatus = deviceModelStatus;
    }

    /**
     * Returns the device model status
     *
     * @return Device model status enum
     */
    public DeviceModelStatus getDeviceModelStatus() {
        return deviceModelStatus;
    }
}
