package com.google.video.widevine.sdk.wvpl;

/** Device security profile control time. */
final class WvPLDeviceSecurityProfileControlTime {

    /**
     * Both times default to 0 and are in epoch seconds. Nothing here requires start to come before
     * end.
     */
    private long startTimeSeconds = 0;
    private long endTimeSeconds = 0;

    /**
     * The constructor and setters are private, so only code inside this class can create or set an
     * instance.
     */
    private WvPLDeviceSecurityProfileControlTime() {}

    /** Sets the start time */
    private void setStartTimeSeconds(long startTimeSeconds) {
        this.startTimeSeconds = startTimeSeconds;
    }

    /**
     * Returns the start time in Epoch seconds
     *
     * @return Start time in Epoch seconds
     */
    public long getStartTimeSeconds() {
        return startTimeSeconds;
    }

    /** Sets the end time */
    private void setEndTimeSeconds(long endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
    }

    /**
     * Returns the end time in Epoch seconds
     *
     * @return End time in Epoch seconds
     */
    public long getEndTimeSeconds() {
        return endTimeSeconds;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder();
        objString.append(getClass().getSimpleName());
        objString.append("[");

        objString.append("startTimeSeconds=").append(startTimeSeconds).append(", ");
        objString.append("endTimeSeconds=").append(endTimeSeconds);

        objString.append("]");
        return objString.toString();
    }
}
