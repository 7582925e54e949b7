package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  Native device information.
 */
public class WvPLDeviceInfo {
  /**
   * Provides a public constructor of native device information.
   */
  public WvPLDeviceInfo() {}

  /**
   * Sets device SystemId from settings.
   *
   * @param systemId the device SystemId
   */
  public void setSystemId(final long systemId) {
    this.systemId = systemId;
  }

  /**
   * Gets the device SystemId from settings.
   *
   * @return the device SystemId
   */
  public long getSystemId() {
    return systemId;
  }

  /**
   * Sets device SOC from settings.
   *
   * @param soc the device SOC
   */
  public void setSoc(final String soc) {
    this.soc = soc;
  }

  /**
   * Gets the device SOC from settings.
   *
   * @return the device SOC
   */
  public String getSoc() {
    return soc;
  }

  /**
   * Sets device Manufacturer from settings.
   *
   * @param manufacturer the device Manufacturer
   */
  public void setManufacturer(final String manufacturer) {
    this.manufacturer = manufacturer;
  }

  /**
   * Gets the device Manufacturer from settings.
   *
   * @return the device Manufacturer
   */
  public String getManufacturer() {
    return manufacturer;
  }

  /**
   * Sets device Model from settings.
   *
   * @param model the device Model
   */
  public void setModel(final String model) {
    this.model = model;
  }

  /**
   * Gets the device  Model from settings.
   *
   * @return the device  Model
   */
  public String getModel() {
    return model;
  }

  /**
   * Sets device DeviceType from settings.
   *
   * @param deviceType the device  DeviceType
   */
  public void setDeviceType(final String deviceType) {
    this.deviceType = deviceType;
  }

  /**
   * Gets the device DeviceType from settings.
   *
   * @return the device DeviceType
   */
  public String getDeviceType() {
    return deviceType;
  }

  /**
   * Sets device Platform from settings.
   *
   * @param platform the device Platform
   */
  public void setPlatform(final WvPLDevicePlatform.Platform platform) {
    this.platform = platform;
  }

  /**
   * Gets the device Platform from settings.
   *
   * @return the device Platform
   */
  public WvPLDevicePlatform.Platform getPlatform() {
    return platform;
  }

  /**
   * Sets device DeviceSecurityLevel from settings.
   *
   * @param securityLevel the device DeviceSecurityLevel
   */
  public void setDeviceSecurityLevel(final WvPLDeviceSecurityLevel.DeviceSecurityLevel securityLevel) {
    this.deviceSecurityLevel = securityLevel;
  }

  /**
   * Gets the device DeviceSecurityLevel from settings.
   *
   * @return the device DeviceSecurityLevel
   */
  public WvPLDeviceSecurityLevel.DeviceSecurityLevel getDeviceSecurityLevel() {
    return deviceSecurityLevel;
  }

  /**
   * Sets whether this is a test device.
   *
   * @param testDevice
   *            true if this is a test device
   */
  public void setTestDevice(final boolean testDevice) {
    this.testDevice = testDevice;
  }

  /**
   * Gets whether this is a test device.
   *
   * @return true if this is a test device
   */
  public boolean getTestDevice() {
    return testDevice;
  }

  /**
   * Sets the DRM certificate serial number.
   * 
   * @param drmCertificateSerialNumber device DRM certificate serial number
   */
  public void setDrmCertificateSerialNumber(final byte[] drmCertificateSerialNumber) {
    // Stores the caller's array, not a copy, so later changes to that array show here.
    this.drmCertificateSerialNumber = drmCertificateSerialNumber;
  }

  /**
   * Gets the DRM certificate serial number.
   *
   * @return DRM certificate serial number
   */
  public byte[] getDrmCertificateSerialNumber() {
    // Returns the stored array itself. It may be null if never set.
    return drmCertificateSerialNumber;
  }

  /**
   * Sets the service id.
   */
  public void setServiceId(final String serviceId) {
    this.serviceId = serviceId;
  }

  /**
   * Gets the service id.
   */
  public String getServiceId() {
    return serviceId;
  }

  /**
   * Sets device DeviceStatus from settings.
   *
   * @param deviceStatus the device DeviceStatus
   */
  public void setDeviceStatus(final WvPLDeviceStatus.DeviceStatus deviceStatus) {
    this.deviceStatus = deviceStatus;
  }

  /**
   * Gets the device DeviceStatus from settings.
   *
   * @return the device DeviceStatus
   */
  public WvPLDeviceStatus.DeviceStatus getDeviceStatus() {
    return deviceStatus;
  }

  /**
   * Adds a new WvPLDeviceModelInfo to ModelInfo list.
   * 
   * @param modelInfo to add into the list
   */
  public void addModelInfo(final WvPLDeviceModelInfo modelInfo) {
    // Appends without checks, so null and duplicate entries are kept in insertion order.
    modelInfoList.add(modelInfo);
  }

  /**
   * Gets the list of device model information.
   */
  public List<WvPLDeviceModelInfo> getModelInfo() {
    // Returns the live list, never null. Changes a caller makes to it alter this object and its
    // toString output.
    return modelInfoList;
  }

  /**
   * Sets provisioning Method from settings.
   *
   * @param provisioningMethod
   *            the provisioning Method
   */
  public void setProvisioningMethod(final WvPLProvisioningMethod.ProvisioningMethod provisioningMethod) {
    this.provisioningMethod = provisioningMethod;
  }

  /**
   * Gets the provisioning Method from settings.
   *
   * @return the provisioning Method
   */
  public WvPLProvisioningMethod.ProvisioningMethod getProvisioningMethod() {
    return provisioningMethod;
  }

  /**
   * Sets the vulnerability level from settings.
   *
   * @param vulnerabilityLevel
   *            the vulnerability level
   */
  public void setVulnerabilityLevel(final WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel) {
    this.vulnerabilityLevel = vulnerabilityLevel;
  }

  /**
   * Gets the device vulnerability level from settings.
   *
   * @return the device vulnerability level
   */
  public WvPLVulnerabilityLevel.VulnerabilityLevel getVulnerabilityLevel() {
    return vulnerabilityLevel;
  }

  /**
   * Sets the verification level from settings.
   *
   * @param verificationLevel
   *            the verification level
   */
  public void setVerificationLevel(final WvPLVerificationLevel.VerificationLevel verificationLevel) {
    this.verificationLevel = verificationLevel;
  }

  /**
   * Gets the device verification level from settings.
   *
   * @return the device verification level
   */
  public WvPLVerificationLevel.VerificationLevel getVerificationLevel() {
    return verificationLevel;
  }

  /**
   * Every field is printed even when unset. Null strings show as "null" and enums show their
   * UNSPECIFIED or UNKNOWN constant. The order differs from the field order.
   */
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
    // Prints the element values, for example "[1, 2]". A null array gives "null".
    objString.append("drmCertificateSerialNumber=").append(Arrays.toString(drmCertificateSerialNumber)).append(", ");
    objString.append("serviceId=").append(serviceId).append(", ");
    objString.append("deviceStatus=").append(deviceStatus).append(", ");
    objString.append("provisioningMethod=").append(provisioningMethod).append(", ");
    objString.append("vulnerabilityLevel=").append(vulnerabilityLevel).append(", ");
    objString.append("verificationLevel=").append(verificationLevel).append(", ");
    // Uses the list's own toString, so each entry appears through WvPLDeviceModelInfo.toString.
    objString.append("modelInfo=").append(modelInfoList);
    objString.append("]");

    return objString.toString();
  }

  /**
   * Null until setDrmCertificateSerialNumber is called.
   */
  private byte[] drmCertificateSerialNumber = null;
  private String serviceId = null;
  /**
   * Zero until setSystemId is called.
   */
  private long systemId = 0;
  private String soc = null;
  private String manufacturer = null;
  private String model = null;
  private String deviceType = null;
  /**
   * Enum fields start at an UNSPECIFIED or UNKNOWN constant rather than null. The setters still
   * accept null.
   */
  private WvPLDevicePlatform.Platform platform =
      WvPLDevicePlatform.Platform.PLATFORM_UNSPECIFIED;
  private WvPLDeviceSecurityLevel.DeviceSecurityLevel deviceSecurityLevel =
      WvPLDeviceSecurityLevel.DeviceSecurityLevel.DEVICE_LEVEL_UNSPECIFIED;
  private boolean testDevice = false;
  private WvPLDeviceStatus.DeviceStatus deviceStatus =
      WvPLDeviceStatus.DeviceStatus.STATUS_UNKNOWN;
  /**
   * Final and created once. Entries are only added through addModelInfo, or changed by holders of
   * the list from getModelInfo.
   */
  private final List<WvPLDeviceModelInfo> modelInfoList = new ArrayList<>();
  private WvPLProvisioningMethod.ProvisioningMethod
      provisioningMethod =
      WvPLProvisioningMethod.ProvisioningMethod.PROVISIONING_METHOD_UNSPECIFIED;
  private WvPLVulnerabilityLevel.VulnerabilityLevel
      vulnerabilityLevel =
      WvPLVulnerabilityLevel.VulnerabilityLevel.VULNERABILITY_LEVEL_UNSPECIFIED;
  private WvPLVerificationLevel.VerificationLevel
      verificationLevel =
      WvPLVerificationLevel.VerificationLevel.VERIFICATION_LEVEL_UNSPECIFIED;
}
