/*
 * Gathers one security profile: a name, an owner, output and security requirement objects, a
 * control time and a growing list of device exceptions. The constructor is private and the setters
 * are package-private, so only code in this package fills instances in. Other code sees only the
 * getters. toString leaves out the deprecated level. After owner it writes one deviceException
 * entry per exception, then the control time.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.video.widevine.sdk.wvpl.WvPLDeviceSecurityProfileLevel.DeviceSecurityProfileLevel;
import java.util.ArrayList;
import java.util.List;

/**
*  Wrapper class for device security profile.
*/
public class WvPLDeviceSecurityProfile {
  // Only the class itself constructs instances.
  private WvPLDeviceSecurityProfile() {}

  // Setters.
  void setName(String name) {
    this.name = name;
  }
  @Deprecated
  void setLevel(DeviceSecurityProfileLevel deviceSecurityProfileLevel) {
    this.deviceSecurityProfileLevel = deviceSecurityProfileLevel;
  }
  void setOutputRequirement(WvPLOutputRequirement outputRequirement) {
    this.outputRequirement = outputRequirement;
  }
  void setSecurityRequirement(WvPLSecurityRequirement securityRequirement) {
    this.securityRequirement = securityRequirement;
  }
  void setOwner(String owner) {
    this.owner = owner;
  }
  /**
   * Appends the exception, duplicates and null included; nothing here clears the list, so it only
   * grows.
   */
  void addDeviceException(WvPLDeviceException deviceException) {
    this.deviceException.add(deviceException);
  }
  void setControlTime(WvPLDeviceSecurityProfileControlTime controlTime) {
    this.controlTime = controlTime;
  }

  // Getters.
  public String getName() {
    return name;
  }

  /**
   * Returns SECURITY_PROFILE_LEVEL_UNDEFINED unless setLevel has been called.
   */
  @Deprecated public DeviceSecurityProfileLevel getLevel() {
    return deviceSecurityProfileLevel;
  }

  public WvPLOutputRequirement getOutputRequirement() {
    return outputRequirement;
  }
  public WvPLSecurityRequirement getSecurityRequirement() {
    return securityRequirement;
  }
  public String getOwner() {
    return owner;
  }
  /**
   * Returns the list that addDeviceException appends to, so changes through it alter this profile.
   */
  public List<WvPLDeviceException> getExceptions() {
    return deviceException;
  }
  public WvPLDeviceSecurityProfileControlTime getControlTime() {
    return controlTime;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();

    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("name=").append(name).append(", ");
    objString.append("outputRequirement=").append(outputRequirement).append(", ");
    objString.append("securityRequirement=").append(securityRequirement).append(", ");
    objString.append("owner=").append(owner).append(", ");
    // With no exceptions the loop writes nothing, and owner is followed straight by controlTime;
    // with two exceptions, deviceException= appears twice.
    for (WvPLDeviceException d : deviceException) {
      objString.append("deviceException=").append(d).append(", ");
    }
    objString.append("controlTime=").append(controlTime);
    objString.append("]");

    return objString.toString();
  }

  private String name = null;
  @Deprecated
  private DeviceSecurityProfileLevel deviceSecurityProfileLevel
      = DeviceSecurityProfileLevel.SECURITY_PROFILE_LEVEL_UNDEFINED;
  private WvPLOutputRequirement outputRequirement = null;
  private WvPLSecurityRequirement securityRequirement = null;
  private String owner = null;
  private final List<WvPLDeviceException> deviceException = new ArrayList<WvPLDeviceException>();
  private WvPLDeviceSecurityProfileControlTime controlTime = null;
};
