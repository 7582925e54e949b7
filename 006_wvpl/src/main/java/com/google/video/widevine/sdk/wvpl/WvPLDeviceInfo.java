/*
 * Holds descriptive data for one device: system id, chip, maker, model, type, platform, security
 * level, test flag, certificate serial, service id and status. Callers fill it field by field
 * through public setters and read it back through matching getters. No field is checked against
 * any other. Model entries pile up in a list through addModelInfo instead of being replaced.
 * Fields never set keep the defaults declared at the end: null strings and array, a zero system
 * id, false, and the unspecified or unknown enum constants. toString writes every field into one
 * bracketed line.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.video.widevine.sdk.wvpl.WvPLDevicePlatform.Platform;
import com.google.video.widevine.sdk.wvpl.WvPLDeviceSecurityLevel.DeviceSecurityLevel;
import com.google.video.widevine.sdk.wvpl.WvPLDeviceStatus.DeviceStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* Wrapper class for device information.
*/
public class WvPLDeviceInfo {

  // Setters.
  public void setSystemId(long systemId) {
    this.systemId = systemId;
  }
  public void setSoc(String soc) {
    this.soc = soc;
  }
  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }
  public void setModel(String model) {
    this.model = model;
  }
  public void setDeviceType(String type) {
    this.deviceType = type;
  }
  public void setPlatform(Platform platform) {
    this.platform = platform;
  }
  public void setDeviceSecurityLevel(DeviceSecurityLevel level) {
    this.deviceSecurityLevel = level;
  }
  public void setTestDevice(boolean testDevice) {
    this.testDevice = testDevice;
  }
  public void setDrmCertificateSerialNumber(byte[] drmCertificateSerialNumber) {
    // The array reference is stored as given, so later writes by the caller into that same array
    // show up in the getter and in toString.
    this.drmCertificateSerialNumber = drmCertificateSerialNumber;
  }
  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }
  public void setDeviceStatus(DeviceStatus deviceStatus) {
    this.deviceStatus = deviceStatus;
  }
  public void addModelInfo(WvPLDeviceModelInfo modelInfo) {
    // Appends without a null or duplicate check; each call grows the list, and no method here
    // removes entries.
    this.modelInfoList.add(modelInfo);
  }

  // Getters.
  public long getSystemId() {
    return systemId;
  }
  public String getSoc() {
    return soc;
  }
  public String getManufacturer() {
    return manufacturer;
  }
  public String getModel() {
    return model;
  }
  public String getDeviceType() {
    return deviceType;
  }
  public Platform getPlatform() {
    return platform;
  }
  public DeviceSecurityLevel getDeviceSecurityLevel() {
    return deviceSecurityLevel;
  }
  public boolean getTestDevice() {
    return testDevice;
  }
  public byte[] getDrmCertificateSerialNumber() {
    return drmCertificateSerialNumber;
  }
  public String getServiceId() {
    return serviceId;
  }
  public DeviceStatus getDeviceStatus() {
    return deviceStatus;
  }
  public List<WvPLDeviceModelInfo> getModelInfo() {
    // Returns the list field itself, so a caller that adds to or clears it changes this object.
    return modelInfoList;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();

    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("systemId=").append(systemId).append(", ");
    objString.append("deviceType=").append(deviceType).append(", ");
    objString.append("manufacturer=").append(manufacturer).append(", ");
    objString.append("model=").append(model).append(", ");
    objString.append("soc=").append(soc).append(", ");
    objString.append("platform=").append(platform).append(", ");
    objString.append("deviceSecurityLevel=").append(deviceSecurityLevel).append(", ");
    objString.append("testDevice=").append(testDevice).append(", ");
    // Arrays.toString prints the element values, for example [1, -2], and prints null when no
    // serial was set; appending the array directly would print only its type and identity hash.
    objString.append("drmCertificateSerialNumber=").append(
        Arrays.toString(drmCertificateSerialNumber)).append(", ");
    objString.append("serviceId=").append(serviceId).append(", ");
    objString.append("deviceStatus=").append(deviceStatus).append(", ");
    // The last entry has no trailing separator; the list prints through its own toString, for
    // example [] when empty.
    objString.append("modelInfo=").append(modelInfoList);
    objString.append("]");

    return objString.toString();
  }

  private byte[] drmCertificateSerialNumber = null;
  private String serviceId = null;
  private long systemId = 0L;
  private String soc = null;
  private String manufacturer = null;
  private String model = null;
  private String deviceType = null;
  /**
   * The enum defaults here keep the platform, security level and status getters non-null until a
   * setter passes null.
   */
  private Platform platform = Platform.PLATFORM_UNSPECIFIED;
  private DeviceSecurityLevel deviceSecurityLevel = DeviceSecurityLevel.DEVICE_LEVEL_UNSPECIFIED;
  private boolean testDevice = false;
  private DeviceStatus deviceStatus = DeviceStatus.STATUS_UNKNOWN;
  /**
   * Declared final so that addModelInfo and getModelInfo always work on this same list instance.
   */
  private final List<WvPLDeviceModelInfo> modelInfoList = new ArrayList<WvPLDeviceModelInfo>();

};
