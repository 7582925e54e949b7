/*
 * Maps device statuses to integer codes and wraps a chosen status in an immutable holder;
 * findDeviceStatus turns a code back into a constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * This class represents the enum DeviceStatus as a class.
 */
public class WvPLDeviceStatus {

    public enum DeviceStatus {
        STATUS_UNKNOWN(0),
        STATUS_IN_TESTING(1),
        STATUS_RELEASED(2),
        STATUS_TEST_ONLY(3),
        STATUS_REVOKED(4);


        final int deviceStatus;

        private DeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        /**
         * Does a linear scan and returns the constant with a matching code, or STATUS_UNKNOWN when
         * none matches. The numbering differs from WvPLDeviceState: here 3 gives STATUS_TEST_ONLY,
         * 4 gives STATUS_REVOKED, and 5 falls back to STATUS_UNKNOWN.
         */
        static DeviceStatus findDeviceStatus(int deviceStatus) {
            for (DeviceStatus ds : DeviceStatus.values()) {
                if (ds.getDeviceStatus() == deviceStatus) {
                    return ds;
                }
            }
            return STATUS_UNKNOWN;
        }
    }

    private final DeviceStatus deviceStatus;

    public WvPLDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }
}
