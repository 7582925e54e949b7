package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.enums.PlatformIdentifier;

/**
 * Plain holder for one certificate's values. Fields are public and stored as given, without
 * copies; a null string means the certificate lacks it.
 */
public class CertificateInfo {
    public String manufacturerName;
    public String modelName;
    public String modelNumber;
    /**
     * 0 when the certificate carries no security version.
     */
    public Integer robustnessVersion;
    public PlatformIdentifier platform;
    /**
     * getDigestValue returns this same array, not a copy.
     */
    public byte[] digestValue;

    public CertificateInfo() {
    }

    public CertificateInfo(String manufacturerName, String modelName, String modelNumber,
                           Integer robustnessVersion, PlatformIdentifier platform,
                           byte[] digestValue) {
        this.manufacturerName = manufacturerName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.robustnessVersion = robustnessVersion;
        this.platform = platform;
        this.digestValue = digestValue;
    }

    /**
     * Same as the full constructor.
     */
    public static CertificateInfo getCertificateInfoFromValues(
            String manufacturerName, String modelName, String modelNumber,
            Integer robustnessVersion, PlatformIdentifier platform,
            byte[] digestValue) {
        return new CertificateInfo(manufacturerName, modelName, modelNumber, robustnessVersion,
                platform, digestValue);
    }

    /**
     * Gets the Robustness Version of the certificate.
     *
     * @return The Robustness Version of the certificate.
     */
    public Integer getRobustnessVersion() {

        return robustnessVersion;
    }


    public void setRobustnessVersion(Integer robustnessVersion) {

        this.robustnessVersion = robustnessVersion;
    }


    public PlatformIdentifier getPlatform() {

        return platform;
    }

    public void setPlatform(PlatformIdentifier platform) {

        this.platform = platform;
    }


    /**
     * Gets the ManufacturerName value of the certificate.
     *
     * @return The ManufacturerName value of the certificate.
     */
    public String getManufacturerName() {

        return manufacturerName;
    }

    /**
     * Gets the ModelName value of the certificate.
     *
     * @return The ModelName value of the certificate.
     */

    public String getModelName() {

        return modelName;
    }

    /**
     * Gets the ModelNumber value of the certificate.
     *
     * @return The ModelNumber value of the certificate.
     */

    public String getModelNumber() {

        return modelNumber;
    }


    /**
     * Hash of the certificate
     */
    public byte[] getDigestValue() {
        return digestValue;
    }

}
