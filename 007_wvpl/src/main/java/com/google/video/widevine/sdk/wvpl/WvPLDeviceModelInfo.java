package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLDeviceModelStatus.DeviceModelStatus.MODEL_STATUS_UNSPECIFIED;

import com.google.video.widevine.sdk.wvpl.WvPLDeviceModelStatus.DeviceModelStatus;

/** Device model information. */
final class WvPLDeviceModelInfo {

    /**
     * Defaults are a null manufacturer and model, year 0 and status MODEL_STATUS_UNSPECIFIED.
     */
    private String manufacturer = null;
    private String model = null;
    private long modelYear = 0;
    private DeviceModelStatus deviceModelStatus = MODEL_STATUS_UNSPECIFIED;

    /** Sets the manufacturer */
    void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Returns the manufacturer
     *
     * @return Manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /** Sets the model */
    void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the model
     *
     * @return Model
     */
    public String getModel() {
        return model;
    }

    /** Sets the model year */
    void setModelYear(long modelYear) {
        this.modelYear = modelYear;
    }

    /**
     * Returns model year
     *
     * @return Model year information
     */
    public long getModelYear() {
        return modelYear;
    }

    /** Sets the model status */
    void setModelStatus(DeviceModelStatus deviceModelStatus) {
        // The status must not be null, because toString calls name() on it and would throw
        // NullPointerException.
        this.deviceModelStatus = deviceModelStatus;
    }

    /**
     * Returns model status
     *
     * @return Device Model status enum
     */
    public DeviceModelStatus getModelStatus() {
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
        // name() gives the constant name, such as MODEL_STATUS_VERIFIED, not its int code.
        objString.append("modelStatus=").append(deviceModelStatus.name());

        objString.append("]");
        return objString.toString();
    }
}
