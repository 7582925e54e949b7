/*
 * Maps device states to fixed integer codes and wraps one chosen state in an immutable holder.
 * Callers turn a numeric code into a state with findDeviceState and may pass the result to the
 * constructor; getDeviceState returns it unchanged.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * This class represents the enum DeviceState as a class.
 */
public class WvPLDeviceState {

    public enum DeviceState {
        DEVICE_STATE_UNKNOWN(0),
        IN_TESTING(1),
        RELEASED(2),
        DELETED(3),
        TEST_ONLY(4),
        REVOKED(5),
        PRE_RELEASE(6);

        private final int deviceState;

        private DeviceState(int deviceState) {
            this.deviceState = deviceState;
        }

        public int getDeviceState() {
            return deviceState;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches;
         * the codes are distinct, so at most one matches. Example: 5 gives REVOKED, while 7 or -1
         * gives DEVICE_STATE_UNKNOWN rather than null.
         */
        public static DeviceState findDeviceState(int deviceState) {
            for (DeviceState c : DeviceState.values()) {
                if (c.getDeviceState() == deviceState) {
                    return c;
                }
            }
            return DEVICE_STATE_UNKNOWN;
        }
    }

    private final DeviceState deviceState;

    public WvPLDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }
}
