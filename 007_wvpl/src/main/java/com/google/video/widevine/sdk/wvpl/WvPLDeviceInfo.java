package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLDeviceSecurityLevel.DeviceSecurityLevel.DEVICE_LEVEL_UNSPECIFIED;

import com.google.video.widevine.sdk.wvpl.WvPLDevicePlatform.Platform;
import com.google.video.widevine.sdk.wvpl.WvPLDeviceSecurityLevel.DeviceSecurityLevel;
import com.google.video.widevine.sdk.wvpl.WvPLDeviceStatus.DeviceStatus;
import java.util.Arrays;

/**
 * Data structure to hold information related to a device. Device level information contains fields
 * which help in classifying and identifying a device.
 */
public final class WvPLDeviceInfo {

    /**
     * Strings and the serial number default to null and systemId to 0. Platform, security level
     * and status start at their unspecified or unknown constants, so those getters return null
     * only if a setter passed null.
     */
    private byte[] drmCertificateSerialNumber = null;
    private String serviceId = null;
    /**
     * long here, while WvPLDeviceException keeps its system ID as int.
     */
    private long systemId = 0;
    private String soc = null;
    private String manufacturer = null;
    private String model = null;
    private String deviceType = null;
    private Platform platform = Platform.PLATFORM_UNSPECIFIED;
    private DeviceSecurityLevel deviceSecurityLevel = DEVICE_LEVEL_UNSPECIFIED;
    private boolean testDevice = false;
    private DeviceStatus deviceStatus = DeviceStatus.STATUS_UNKNOWN;

    WvPLDeviceInfo() {
    }

    /** Sets the system Id for the device */
    void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    /** Returns the system Id of the device */
    public long getSystemId() {
        return systemId;
    }

    /** Sets the system on chip information for the device */
    void setSoc(String soc) {
        this.soc = soc;
    }

    /** Returns the system on chip information for the device */
    public String getSoc() {
        return soc;
    }

    /** Sets the device manufacturer information */
    void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /** Returns the device manufacturer information */
    public String getManufacturer() {
        return manufacturer;
    }

    /** Sets the device model information */
    void setModel(String model) {
        this.model = model;
    }

    /** Returns the device model information */
    public String getModel() {
        return model;
    }

    /** Sets the device type (e.g. Phone, Tablet etc.) */
    void setDeviceType(String type) {
        this.deviceType = type;
    }

    /** Returns the device type of the device */
    public String getDeviceType() {
        return deviceType;
    }

    /** Sets the platform of the device (e.g.: Android, iOS) */
    public void setPlatform(WvPLDevicePlatform.Platform platform) {
        this.platform = platform;
    }

    /** Returns the platform of the device (e.g.: Android, Windows) */
    public Platform getPlatform() {
        return platform;
    }

    /** Sets the security level of the device */
    void setDeviceSecurityLevel(DeviceSecurityLevel level) {
        this.deviceSecurityLevel = level;
    }

    /** Returns the security level of the device */
    public DeviceSecurityLevel getDeviceSecurityLevel() {
        return deviceSecurityLevel;
    }

    /** Indicates if the device is a test device or not */
    void setTestDevice(boolean testDevice) {
        this.testDevice = testDevice;
    }

    /** Returns true if the device is test device and false otherwise */
    public boolean getTestDevice() {
        return testDevice;
    }

    /** Sets the DRM certificate serial number of the device */
    public void setDrmCertificateSerialNumber(byte[] drmCertificateSerialNumber) {
        // Stores the array reference without copying, so later writes to the caller's array change
        // this object's value.
        this.drmCertificateSerialNumber = drmCertificateSerialNumber;
    }

    /** Returns the DRM certificate serial number of the device */
    public byte[] getDrmCertificateSerialNumber() {
        // Returns the stored array itself, or null when it was never set.
        return drmCertificateSerialNumber;
    }

    /** Sets the service ID of the device */
    void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /** Returns the serviceId of the device */
    public String getServiceId() {
        return serviceId;
    }

    /** Sets the device status */
    void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    /**
     * Returns the device status
     *
     * @return Device status enum
     */
    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder();
        objString.append(getClass().getSimpleName());
        objString.append("[");

        objString.append("systemId=").append(systemId).append(", ");
        objString.append("deviceType=").append(deviceType).append(", ");
        objString.append("manufacturer=").append(manufacturer).append(", ");
        objString.append("model=").append(model).append(", ");
        objString.append("soc=").append(soc).append(", ");
        objString.append("platform=").append(platform).append(", ");
        objString.append("deviceSecurityLevel=").append(deviceSecurityLevel).append(", ");
        objString.append("testDevice=").append(testDevice).append(", ");
        // Arrays.toString prints each byte as a signed decimal, so bytes 0x01 and 0xFF appear as
        // "[1, -1]"; a null array prints as "null".
        objString
                .append("drmCertificateSerialNumber=")
                .append(Arrays.toString(drmCertificateSerialNumber))
                .append(", ");
        objString.append("serviceId=").append(serviceId).append(", ");
        objString.append("deviceStatus=").append(deviceStatus);

        objString.append("]");
        return objString.toString();
    }
}
