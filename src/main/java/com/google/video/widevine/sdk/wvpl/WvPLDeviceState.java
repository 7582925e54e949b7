/*
 * Wraps a single DeviceState value that is fixed at construction. The nested enum pairs each state
 * with an int code, and findDeviceState maps a code back to its constant.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLDeviceState {
  public enum DeviceState {
    DEVICE_STATE_UNKNOWN(0),
    IN_TESTING(1),
    RELEASED(2),
    DELETED(3),
    TEST_ONLY(4),
    REVOKED(5),
    PRE_RELEASE(6),
    REVOKED_LICENSING(7);

    private final int deviceState;

    private DeviceState(int deviceState) {
      this.deviceState = deviceState;
    }

    public int getDeviceState() {
      return deviceState;
    }

    /**
     * Scans the constants in order. A code that matches none, such as 9 or -1, returns
     * DEVICE_STATE_UNKNOWN instead of throwing. Code 0 gives that same constant.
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

  /**
   * Stores the value as given, null included; with no setter, it cannot change afterwards.
   */
  public WvPLDeviceState(DeviceState deviceState) {
    this.deviceState = deviceState;
  }

  public DeviceState getDeviceState() {
    return deviceState;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();

    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("deviceState=").append(deviceState);
    objString.append("]");

    return objString.toString();
  }

  private final DeviceState deviceState;
}
