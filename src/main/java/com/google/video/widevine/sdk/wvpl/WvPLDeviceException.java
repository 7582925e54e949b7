package com.google.video.widevine.sdk.wvpl;

/** Device exceptions for security profile. */
final class WvPLDeviceException {

    /** Types of device level exceptions */
    public enum DeviceException {
        /**
         * findDeviceException matches on these int codes, so each must stay unique.
         */
        DEVICE_EXCEPTION_UNSPECIFIED(0),
        DEVICE_EXCEPTION_ALLOW(1),
        DEVICE_EXCEPTION_BLOCK(2);

        final int deviceException;

        DeviceException(int deviceException) {
            this.deviceException = deviceException;
        }

        /** Returns the value of the device exception */
        public int getDeviceException() {
            return deviceException;
        }

        /** finds and match the device exception */
        static DeviceException findDeviceException(int deviceException) {
            // Linear scan over all constants. Any code without a match, negative or unknown, falls
            // back to DEVICE_EXCEPTION_UNSPECIFIED rather than failing; for example, 7 yields
            // DEVICE_EXCEPTION_UNSPECIFIED.
            for (DeviceException d : DeviceException.values()) {
                if (d.getDeviceException() == deviceException) {
                    return d;
                }
            }
            return DEVICE_EXCEPTION_UNSPECIFIED;
        }
    }

    private final DeviceException deviceException;
    private final int systemId;

    /**
     * Both fields are final, so an instance never changes after construction; a null level is
     * stored as given.
     */
    public WvPLDeviceException(DeviceException deviceException, int systemId) {
        this.deviceException = deviceException;
        this.systemId = systemId;
    }

    /**
     * Gets the device exception value
     *
     * @return Device exception enum
     */
    public DeviceException getDeviceException() {
        return deviceException;
    }

    /**
     * Gets the system ID value
     *
     * @return System ID value
     */
    public int getSystemId() {
        return systemId;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder();
        objString.append(getClass().getSimpleName());
        objString.append("[");

        // Exception level and system ID.
        objString.append("deviceExceptionLevel=").append(deviceException).append(", ");
        objString.append("systemId=").append(systemId);

        objString.append("]");
        return objString.toString();
    }
}
