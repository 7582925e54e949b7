/*
 * Describes one device model by manufacturer, model name, model year and model status. Anyone can
 * read the values, but only code in this package can create an instance or change it. toString
 * joins all four values, printing the status by its enum name.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 *  Information that identifies or helps to identify a specific Device model.
 */
public final class WvPLDeviceModelInfo {

  /**
   * Sets the same defaults as the field initializers: null strings, year 0 and
   * MODEL_STATUS_UNSPECIFIED.
   */
  WvPLDeviceModelInfo() {
    manufacturer = null;
    model = null;
    modelYear = 0;
    deviceModelStatus = WvPLDeviceModelStatus.
        DeviceModelStatus.
        MODEL_STATUS_UNSPECIFIED;
  }

  void setManufacturer(final String value) {
    this.manufacturer = value;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  void setModel(final String value) {
    this.model = value;
  }

  public String getModel() {
    return model;
  }

  void setModelYear(final long value) {
    this.modelYear = value;
  }

  public long getModelYear() {
    return modelYear;
  }

  /**
   * The value must not be null, because toString calls name() on it and would throw a
   * NullPointerException.
   */
  void setModelStatus(final WvPLDeviceModelStatus.DeviceModelStatus value) {
    this.deviceModelStatus = value;
  }

  public WvPLDeviceModelStatus.DeviceModelStatus getModelStatus() {
    return deviceModelStatus;
  }

  @Override
  public String toString() {

    StringBuilder objString = new StringBuilder();

    objString.append(getClass().getSimpleName());
    objString.append("[");
    objString.append("manufacturer=").append(manufacturer).append(", ");
    objString.append("model=").append(model).append(", ");
    objString.append("modelYear=").append(modelYear).append(", ");
    // Prints the bare enum name, so a fresh instance ends with
    // modelStatus=MODEL_STATUS_UNSPECIFIED].
    objString.append("modelStatus=").append(deviceModelStatus.name());
    objString.append("]");

    return objString.toString();
  }

  private String manufacturer = null;
  private String model = null;
  private long modelYear = 0;
  private WvPLDeviceModelStatus.DeviceModelStatus
      deviceModelStatus
      =
      WvPLDeviceModelStatus.
          DeviceModelStatus.
          MODEL_STATUS_UNSPECIFIED;
}
