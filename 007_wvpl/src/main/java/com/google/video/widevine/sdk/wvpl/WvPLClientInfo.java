package com.google.video.widevine.sdk.wvpl;

import com.google.video.widevine.sdk.wvpl.WvPLHdcp.HDCP;
import java.util.HashMap;
import java.util.Map;

/**
 * Data structure containing client (DRM system) information.
 */
public class WvPLClientInfo {

    /**
     * Defaults are HDCP_NONE and version 0. The token, CDM version, name/value map and
     * capabilities stay null until set, so readers must handle null.
     */
    private HDCP hdcp = HDCP.HDCP_NONE;
    /**
     * int here, while WvPLClientCapabilities keeps the OEMCrypto API version as long.
     */
    private int oemCryptoApiVersion = 0;
    private String providerClientToken;
    private String cdmVersion = null;
    private Map<String, String> namesValues;
    private WvPLClientCapabilities clientCapabilities = null;

    /** Constructor for WvPLClientInfo */
    WvPLClientInfo() {}

    /** Constructor for WvPLClientInfo that takes parameters */
    private WvPLClientInfo(
            HDCP hdcp,
            int oemCryptoApiVersion,
            String providerClientToken,
            String cdmVersion,
            HashMap<String, String> namesValues,
            WvPLClientCapabilities clientCapabilities) {
        // Stores every argument as given, including the map reference, so later changes to that
        // map show here.
        this.hdcp = hdcp;
        this.oemCryptoApiVersion = oemCryptoApiVersion;
        this.providerClientToken = providerClientToken;
        this.cdmVersion = cdmVersion;
        this.namesValues = namesValues;
        this.clientCapabilities = clientCapabilities;
    }

    /** Returns the maximum HDCP version supported by a device. */
    public HDCP getMaxHdcpVersion() {
        return hdcp;
    }

    /** Sets the HDCP version */
    void setMaxHdcpVersion(HDCP hdcp) {
        this.hdcp = hdcp;
    }

    /** Returns the version of the OEMCrypto API supported by the device. */
    public int getOemCryptoApiVersion() {
        return oemCryptoApiVersion;
    }

    /** Sets the OEMCrypto API version supported by the device */
    void setOemCryptoApiVersion(int oemCryptoApiVersion) {
        this.oemCryptoApiVersion = oemCryptoApiVersion;
    }

    /** Returns the client token (that is given by content provider) for the device. */
    public String getProviderClientToken() {
        return providerClientToken;
    }

    /** Sets the client token for the device (given by the content provider) */
    void setProviderClientToken(String providerClientToken) {
        this.providerClientToken = providerClientToken;
    }

    /** Returns the CDM version as a string */
    public String getCdmVersion() {
        return cdmVersion;
    }

    /** Sets the cdmVersion in string */
    void setCdmVersion(String cdmVersion) {
        this.cdmVersion = cdmVersion;
    }

    /** Returns the name and value pairs */
    public Map<String, String> getNamesValues() {
        // Returns the stored map itself, or null when it was never set.
        return namesValues;
    }

    /** Sets the namesValues */
    void setNamesValues(Map<String, String> namesValues) {
        this.namesValues = namesValues;
    }

    /** Returns the client capabilities object */
    public WvPLClientCapabilities getClientCapabilities() {
        return clientCapabilities;
    }

    /** Sets the Client capabilities data structure */
    void setClientCapabilities(WvPLClientCapabilities clientCapabilities) {
        // Keeps the reference, so the capabilities object is shared with whoever passed it in.
        this.clientCapabilities = clientCapabilities;
    }

}
