package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLAnalogOutputCapabilities.AnalogOutputCapabilities.ANALOG_OUTPUT_UNKNOWN;

import com.google.video.widevine.sdk.wvpl.WvPLAnalogOutputCapabilities.AnalogOutputCapabilities;
import com.google.video.widevine.sdk.wvpl.WvPLHdcp.HDCP;
import java.util.ArrayList;
import java.util.List;

/**
 * Data structure to hold client capabilities supported by a device
 */
public final class WvPLClientCapabilities {

    /**
     * Until the package fills this object in, every field reads as nothing reported: HDCP_NONE,
     * zero versions and tier, false flags, ANALOG_OUTPUT_UNKNOWN and an empty key type list.
     * Setters are package-private, so code outside the package can only read.
     */
    private HDCP hdcp = HDCP.HDCP_NONE;
    /**
     * Held as long here, while WvPLClientInfo holds the same version as int.
     */
    private long oemCryptoApiVersion = 0;
    private long srmVersion = 0;
    private AnalogOutputCapabilities analogOutputCapabilities =
            ANALOG_OUTPUT_UNKNOWN;
    private boolean canDisableAnalogOutput = false;
    private boolean canUpdateSrm = false;
    private boolean antiRollbackUsageTable = false;
    private boolean videoResolutionConstraints = false;
    private boolean sessionToken = false;
    private boolean clientToken = false;
    private long resourceRatingTier = 0;
    /**
     * Final, so the list instance never changes; its contents grow only through
     * addSupportedCertificateKeyType.
     */
    private final List<WvPLCertificateKeyType> supportedCertificateKeyType = new ArrayList<>();

    /**
     * Package-private, so instances come only from code in this package.
     */
    WvPLClientCapabilities() {}

    /**
     * Returns the maximum HDCP version supported by a device. This represents
     * the version of the (HDCP) protected content supported.
     *
     * @return HDCP version enum
     */
    public HDCP getMaxHdcpVersion() {
        return hdcp;
    }

    /** Sets the HDCP version */
    void setMaxHdcpVersion(HDCP hdcp) {
        this.hdcp = hdcp;
    }

    /**
     * Returns the version of the OEMCrypto API supported by the device.
     *
     * @return OEMCrypto API version
     */
    public long getOemCryptoApiVersion() {
        return oemCryptoApiVersion;
    }

    /** Sets the OEMCrypto API version supported by the device */
    void setOemCryptoApiVersion(long oemCryptoApiVersion) {
        this.oemCryptoApiVersion = oemCryptoApiVersion;
    }

    /** Returns the client's system renewability message (SRM) version. */
    public long getSrmVersion() {
        return srmVersion;
    }

    /** Sets the system renewability message (SRM) version of the client (CDM) */
    void setSrmVersion(long srmVersion) {
        this.srmVersion = srmVersion;
    }

    /** Returns the resource rating tier supported by the client */
    public long getResourceRatingTier() {
        return resourceRatingTier;
    }

    /** Sets resource rating tier supported by the client */
    void setResourceRatingTier(long resourceRatingTier) {
        this.resourceRatingTier = resourceRatingTier;
    }

    /**
     * Returns the analog output capabilities that the device supports.
     *
     * @return Analog output capabilities enum
     */
    public AnalogOutputCapabilities getAnalogOutputCapabilities() {
        return analogOutputCapabilities;
    }

    /**
     * Sets the analog output capabilities of the device. This value determines
     * if/how the device can support analog video outputs.
     */
    void setAnalogOutputCapabilities(AnalogOutputCapabilities analogOutputCapabilities) {
        this.analogOutputCapabilities = analogOutputCapabilities;
    }

    /**
     * Sets the flag indicating if the client supports disabling of analog
     * outputs.
     */
    void setCanDisableAnalogOutput(boolean canDisableAnalogOutput) {
        this.canDisableAnalogOutput = canDisableAnalogOutput;
    }

    /** Returns the flag indicating if the client supports disabling of analog outputs */
    public boolean getCanDisableAnalogOutput() {
        return canDisableAnalogOutput;
    }

    /**
     * Sets the flag indicating if the client's DRM system supports update of
     * system renewability messages (SRM).
     */
    void setCanUpdateSrm(boolean canUpdateSrm) {
        this.canUpdateSrm = canUpdateSrm;
    }

    /**
     * Returns the flag indicating whether the client's DRM system supports
     * update of system renewability messages (SRM).
     */
    public boolean getCanUpdateSrm() {
        return canUpdateSrm;
    }

    /** Sets the flag indicating if anti-rollback usage table is supported. */
    void setAntiRollbackUsageTable(boolean antiRollbackUsageTable) {
        this.antiRollbackUsageTable = antiRollbackUsageTable;
    }

    /**
     * Returns the flag indicating if the client's DRM system supports anti-rollback
     * usage table.
     */
    public boolean getAntiRollbackUsageTable() {
        return antiRollbackUsageTable;
    }

    /**
     * Set the flag indicating if the client's DRM system supports video resolution
     * constraints.
     */
    void setVideoResolutionConstraints(boolean videoResolutionConstraints) {
        this.videoResolutionConstraints = videoResolutionConstraints;
    }

    /**
     * Returns the flag indicating if the client's DRM system supports video resolution
     * constraints.
     */
    public boolean getVideoResolutionConstraints() {
        return videoResolutionConstraints;
    }

    /** Sets the flag whether the client supports session tokens. */
    void setSessionToken(boolean sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** Returns the flag whether the client supports session tokens. */
    public boolean getSessionToken() {
        return sessionToken;
    }

    /** Sets the flag whether the client supports client tokens */
    void setClientToken(boolean clientToken) {
        this.clientToken = clientToken;
    }

    /** Returns the flag whether the client supports client tokens. */
    public boolean getClientToken() {
        return clientToken;
    }

    /** Add the supported client certificate key type */
    void addSupportedCertificateKeyType(WvPLCertificateKeyType supportedCertificateKeyType) {
        // Appends in call order with no check, so duplicates and null entries are kept as given.
        this.supportedCertificateKeyType.add(supportedCertificateKeyType);
    }

    /** Returns the list of certificate key types supported by the client. */
    public List<WvPLCertificateKeyType> getSupportedCertificateKeyType() {
        // Returns the list held by this object, not a copy, so changes made by the caller show up
        // here too.
        return supportedCertificateKeyType;
    }

    @Override
    public String toString() {
        // Field order here differs from declaration order, and the certificate key type list does
        // not appear in this text.
        StringBuilder objString = new StringBuilder();
        objString.append(getClass().getSimpleName());
        objString.append("[");

        objString.append("analogOutputCapabilities=").append(analogOutputCapabilities).append(", ");
        objString.append("canDisableAnalogOutput=").append(canDisableAnalogOutput).append(", ");
        objString.append("canUpdateSrm=").append(canUpdateSrm).append(", ");
        objString.append("antiRollbackUsageTable=").append(antiRollbackUsageTable).append(", ");
        objString.append("clientToken=").append(clientToken).append(", ");
        objString.append("sessionToken=").append(sessionToken).append(", ");
        objString.append("videoResolutionConstraints=");
        objString.append(videoResolutionConstraints).append(", ");
        objString.append("oemCryptoApiVersion=").append(oemCryptoApiVersion).append(", ");
        objString.append("srmVersion=").append(srmVersion).append(", ");
        objString.append("resourceRatingTier=").append(resourceRatingTier).append(", ");
        // hdcp is printed under the label maxHdcpVersion, matching the getter name rather than the
        // field.
        objString.append("maxHdcpVersion=").append(hdcp).append(", ");

        objString.append("]");
        return objString.toString();
    }
}
