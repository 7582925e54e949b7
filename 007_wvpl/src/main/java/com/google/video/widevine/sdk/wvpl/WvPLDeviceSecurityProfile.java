package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLDeviceSecurityProfileLevel.DeviceSecurityProfileLevel.SECURITY_PROFILE_LEVEL_UNDEFINED;

import com.google.video.widevine.sdk.wvpl.WvPLDeviceSecurityProfileLevel.DeviceSecurityProfileLevel;
import java.util.ArrayList;
import java.util.List;

/** Device security profile. */
final class WvPLDeviceSecurityProfile {

    /**
     * Every field except the list starts as null or SECURITY_PROFILE_LEVEL_UNDEFINED, so readers
     * must handle a null name, requirement, owner or control time.
     */
    private String name = null;
    private DeviceSecurityProfileLevel deviceSecurityProfileLevel = SECURITY_PROFILE_LEVEL_UNDEFINED;
    private WvPLOutputRequirement outputRequirement = null;
    private WvPLSecurityRequirement securityRequirement = null;
    private String owner = null;
    /**
     * Final list; entries are added inside this class only through addDeviceException.
     */
    private final List<WvPLDeviceException> deviceException = new ArrayList<>();
    private WvPLDeviceSecurityProfileControlTime controlTime = null;

    /**
     * The constructor and all setters are private, so only code inside this class can create or
     * fill an instance. Elsewhere it can be changed only through the list returned by
     * getExceptions.
     */
    private WvPLDeviceSecurityProfile() {}

    /** Sets the device security profile name */
    private void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the device security profile name
     *
     * @return Device security profile name
     */
    public String getName() {
        return name;
    }

    /** Sets the device security profile level */
    private void setLevel(DeviceSecurityProfileLevel deviceSecurityProfileLevel) {
        this.deviceSecurityProfileLevel = deviceSecurityProfileLevel;
    }

    /**
     * Returns the device security profile level
     *
     * @return Device security profile level enum
     */
    public DeviceSecurityProfileLevel getLevel() {
        return deviceSecurityProfileLevel;
    }

    /** Sets the output requirement of the device security profile */
    private void setOutputRequirement(WvPLOutputRequirement outputRequirement) {
        this.outputRequirement = outputRequirement;
    }

    /**
     * Returns the output requirement object of the device security profile
     *
     * @return Output requirement object
     */
    public WvPLOutputRequirement getOutputRequirement() { return outputRequirement;
    }

    /** Sets the security requirement of the device security profile */
    private void setSecurityRequirement(WvPLSecurityRequirement securityRequirement) {
        this.securityRequirement = securityRequirement;
    }

    /**
     * Gets the security requirement instance as set
     *
     * @return Security requirement object from set values
     */
    public WvPLSecurityRequirement getSecurityRequirement() {
        return securityRequirement;
    }

    /** Sets the owner of the device security profile. */
    private void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Gets the owner name
     *
     * @return Name of the owner
     */
    public String getOwner() {
        return owner;
    }

    /** Adds the exception details to the device security profile */
    private void addDeviceException(WvPLDeviceException deviceException) {
        // Appends in call order without checks, so duplicates and null entries are kept.
        this.deviceException.add(deviceException);
    }

    /**
     * Gets a list of exceptions
     *
     * @return List of exceptions
     */
    public List<WvPLDeviceException> getExceptions() {
        // Returns the list held by this object, not a copy, so a caller can add or remove
        // exceptions.
        return deviceException;
    }

    /** Sets the control time of the device security profile. */
    private void setControlTime(WvPLDeviceSecurityProfileControlTime controlTime) {
        this.controlTime = controlTime;
    }

    /**
     * Gets the security profile control time
     *
     * @return Security profile control time object
     */
    public WvPLDeviceSecurityProfileControlTime getControlTime() {
        return controlTime;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder();
        objString.append(getClass().getSimpleName());
        objString.append("[");

        objString.append("name=").append(name).append(", ");
        // The profile level is printed under the label securityLevel.
        objString.append("securityLevel=").append(deviceSecurityProfileLevel).append(", ");
        objString.append("outputRequirement=").append(outputRequirement).append(", ");
        objString.append("securityRequirement=").append(securityRequirement).append(", ");
        objString.append("owner=").append(owner).append(", ");
        // Adds one deviceException entry per list element, in list order; an empty list adds
        // nothing.
        for (WvPLDeviceException d : deviceException) {
            objString.append("deviceException=").append(d).append(", ");
        }
        objString.append("controlTime=").append(controlTime);

        objString.append("]");
        return objString.toString();
    }
}
