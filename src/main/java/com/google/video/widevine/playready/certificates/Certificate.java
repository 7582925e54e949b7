package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.CertValidationHelper;
import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.enums.SupportedFeature;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.BindingKey;
import com.google.video.widevine.playready.rmsdk.BCertChain;
import com.google.video.widevine.playready.rmsdk.CertificateChainRmsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * One certificate in a parsed chain, picked out by certIndex. createInstance chooses the subclass
 * from that entry's type, and the entry at index 0 is the leaf.
 */
public class Certificate implements BindingKey {
    private static final int MIN_NUMBER_DEVICE_CERTS = 2;

    /**
     * The whole parsed chain, shared by every Certificate built from it. Getters here return
     * copies of its byte fields.
     */
    public final BCertChain certData;

    /**
     * Position of this certificate within certData.rgbCerts; every per-certificate getter reads
     * this entry.
     */
    public final int certIndex;

    /**
     * Filled lazily by getKeys. getKeyUsages reads this field directly, so it must call getKeys
     * first.
     */
    private PublicKeyInfo[] publicKeyInfo;

    /**
     * Factory method that creates an instance of an appropriate certificate class based on the
     * type of the first certificate in the chain.
     *
     * @param certData         The certificate chain data.
     * @param certificateChain The parsed certificate chain.
     * @return The {@link Certificate} object.
     */
    public static Certificate createInstance(BCertChain certData, CertificateChainRmsdk certificateChain) throws PRExceptions.RMServerException {
        // Index 0 is the leaf certificate of the chain.
        return createInstance(certData, certificateChain, 0);
    }

    /**
     * Factory method that creates an instance of an appropriate certificate class based on the
     * certificate type.
     *
     * @param certData         The certificate chain data.
     * @param certificateChain The parsed certificate chain.
     * @param certIndex        Index of the certificate.
     * @return The {@link Certificate} object.
     */
    public static Certificate createInstance(BCertChain certData, CertificateChainRmsdk certificateChain, int certIndex) throws PRExceptions.RMServerException {
        // Rejects an index at or past cCerts before any array access below.
        if (certIndex >= certData.cCerts) throw new IndexOutOfBoundsException("certIndex = " + certIndex);

        // The subclass follows the type of the selected entry, not of the leaf.
        CertificateType certType = CertificateType.getValue(certData.rgbCerts[certIndex].basicInfo.type);

        Certificate returnValue = null;
        switch (certType) {
            case PC:
                // The hardware ID comes from the parsed chain object and is only read for PC
                // certificates.
                byte[] hwid = certificateChain.getPCHWID();
                returnValue = new PCCertificate(certData, certIndex, hwid);
                break;
            case DEVICE:
                // A device chain needs at least two entries;
                // DeviceCertificate.getModelCertDigestValue reads entry 1.
                if (certData.cCerts < MIN_NUMBER_DEVICE_CERTS)
                    throw new IllegalArgumentException("Invalid device certificate chain.");
                returnValue = new DeviceCertificate(certData, certIndex);
                break;
            case DOMAIN:
                returnValue = new DomainCertificate(certData, certIndex);
                break;
            case SILVERLIGHT:
                returnValue = new SilverlightCertificate(certData, certIndex);
                break;
            case SERVER:
                returnValue = new ServerCertificate(certData, certIndex);
                break;
            default:
                // Types with no dedicated subclass fall back to the base class.
                returnValue = new Certificate(certData, certIndex);
                break;
        }
        return returnValue;
    }

    /**
     * Reads certificate chain info from the given certificate chain data.
     *
     * @param certData The certificate chain data.
     * @return The list of {@link CertificateInfo} read from the certificate chain.
     */
    public static List<CertificateInfo> getCertificateChainInfo(BCertChain certData) throws PRExceptions.RMServerException {
        // One CertificateInfo per certificate, in chain order, so index 0 is the leaf.
        List<CertificateInfo> certificateChainInfo = new ArrayList<>();
        for (int i = 0; i < certData.cCerts; i++) {
            CertificateInfo certInfo = new CertificateInfo();
            // A zero-length string is stored as null, not as an empty string; the getters below
            // throw instead.
            if (certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.manufacturerName.cb == 0) {
                certInfo.manufacturerName = null;
            } else {
                certInfo.manufacturerName = Helpers.convertNativeUtf8ByteBlobToString(
                        certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.manufacturerName.rgb,
                        certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.manufacturerName.cb);
            }

            if (certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.modelName.cb == 0) {
                certInfo.modelName = null;
            } else {
                certInfo.modelName = Helpers.convertNativeUtf8ByteBlobToString(
                        certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.modelName.rgb,
                        certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.modelName.cb);
            }

            if (certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.modelNumber.cb == 0) {
                certInfo.modelNumber = null;
            } else {
                certInfo.modelNumber = Helpers.convertNativeUtf8ByteBlobToString(
                        certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.modelNumber.rgb,
                        certData.rgbCerts[i].manufacturerInfo.manufacturerStrings.modelNumber.cb);
            }
            // Both values come from the version-block precedence in the two helpers below.
            certInfo.robustnessVersion = getSecurityVersionFromCertificate(certData, i);
            certInfo.platform = getPlatformFromCertificate(certData, i);
            // Copied so changes to the returned info never reach the parsed chain.
            certInfo.digestValue = Helpers.duplicateByteArray(certData.rgbCerts[i].basicInfo.digestValue.rgb);
            certificateChainInfo.add(certInfo);
        }
        return certificateChainInfo;
    }

    /**
     * Gets the supported features of this certificate.
     *
     * @return The Supported features for this certificate
     */
    public SupportedFeature[] getFeaturesArray() {
        // Sized from numFeatureEntries; a count of zero yields an empty array.
        SupportedFeature[] returnValue = new SupportedFeature[certData.rgbCerts[certIndex].featureInfo.numFeatureEntries];
        for (int iFeature = 0; iFeature < certData.rgbCerts[certIndex].featureInfo.numFeatureEntries; iFeature++) {
            returnValue[iFeature] = SupportedFeature.getValue(certData.rgbCerts[certIndex].featureInfo.featureSet[iFeature]);
        }
        return returnValue;
    }

    /**
     * Initializes a new instance of {@link Certificate} class using the given certificate
     * chain data and certificate index.
     *
     * @param certData  The certificate chain data.
     * @param certIndex Index of the certificate.
     */
    public Certificate(BCertChain certData, int certIndex) {
        this.certData = certData;
        this.certIndex = certIndex;
    }

    /**
     * Calculates E_BCERT_KEYUSAGE bit value.
     *
     * @param keyUsage One of KeyUsage value.
     * @return A E_BCERT_KEYUSAGE bit value.
     */
    private int bCertKeyUsageBit(int keyUsage) {
        // Key usage values start at 1, so value 1 maps to bit 0x1 and value 3 to 1 << 2 = 0x4.
        return 1 << (keyUsage - 1);
    }

    /**
     * Returns whether the key for the given usage is in the set.
     *
     * @param keyUsage The type of KeyUsage to check.
     * @param usageSet The KeyUsage bitmask.
     * @return Whether the given flag is set in the bitmask.
     */
    private boolean hasKeyUsage(KeyUsage keyUsage, int usageSet) {
        // True when the bit for this usage is set in the bitmask; codes without a constant
        // (null) are never set.
        return keyUsage != null && (bCertKeyUsageBit(keyUsage.value) & usageSet) != 0;
    }

    /**
     * Searches for the public key given a specific KeyUsage.
     *
     * @param keyUsage The key usage to search
     * @return The binary blob of the public key that was found
     */
    public byte[] getPublicKey(KeyUsage keyUsage) {
        // The first key whose usage set contains the usage wins; returns null when no key has it.
        for (int i = 0; i < certData.rgbCerts[certIndex].keyInfo.numKeys; i++) {
            if (hasKeyUsage(keyUsage, certData.rgbCerts[certIndex].keyInfo.rgoKeys[i].usageSet)) {
                return Helpers.duplicateByteArray(certData.rgbCerts[certIndex].keyInfo.rgoKeys[i].value.rgb, certData.rgbCerts[certIndex].keyInfo.rgoKeys[i].value.rgb.length);
            }
        }
        return null;
    }

    /**
     * Gets the KeyUsage Array of the given value.
     *
     * @param usageSet A KeyUsage bitmask.
     * @return Array of KeyUsage values.
     */
    private KeyUsage[] getKeyUsageArray(int usageSet) {
        int usages = 0;
        // An empty usage set is rejected, and getKeys passes this exception on.
        if (usageSet == 0)
            throw new IllegalArgumentException("Invalid UsageSet");

        // Two passes over usages 1 to 21 (bits 0 to 20): count, then fill, so the array is exactly
        // sized. Higher bits are ignored, and the result is in ascending usage order.
        for (int i = 1; i <= BCertChain.Consts.DRM_BCERT_KEYUSAGE_MAX_VALUE; i++) {
            if (hasKeyUsage(KeyUsage.getValue(i), usageSet))
                usages++;
        }

        KeyUsage[] returnValue = new KeyUsage[usages];
        for (int i = 1, j = 0; i <= BCertChain.Consts.DRM_BCERT_KEYUSAGE_MAX_VALUE; i++) {
            if (hasKeyUsage(KeyUsage.getValue(i), usageSet))
                returnValue[j++] = KeyUsage.getValue(i);
        }
        return returnValue;
    }

    /**
     * Reads the public key details from this certificate.
     *
     * @return The {@link PublicKeyInfo} array read from this certificate.
     */
    public PublicKeyInfo[] getKeys() {
        // Built once, then cached. Every caller gets the same array, so changes made by one caller
        // are seen by later ones.
        if (publicKeyInfo == null) {
            publicKeyInfo = new PublicKeyInfo[certData.rgbCerts[certIndex].keyInfo.numKeys];
            for (int iKey = 0; iKey < certData.rgbCerts[certIndex].keyInfo.numKeys; iKey++) {
                publicKeyInfo[iKey] = new PublicKeyInfo();
                publicKeyInfo[iKey].setKeyUsages(getKeyUsageArray(certData.rgbCerts[certIndex].keyInfo.rgoKeys[iKey].usageSet));
                publicKeyInfo[iKey].setPublicKey(Helpers.duplicateByteArray(certData.rgbCerts[certIndex].keyInfo.rgoKeys[iKey].value.rgb, certData.rgbCerts[certIndex].keyInfo.rgoKeys[iKey].value.rgb.length));
            }
        }
        return publicKeyInfo;
    }

    /**
     * Gets the Certificate Id of the certificate.
     *
     * @return The byte array that contains the certificate ID of the certificate.
     */
    public byte[] getCertificateId() {
        return Helpers.duplicateByteArray(certData.rgbCerts[certIndex].basicInfo.certificateID.rgb, certData.rgbCerts[certIndex].basicInfo.certificateID.rgb.length);
    }

    /**
     * Gets the DigestValue of the certificate.
     *
     * @return The byte array that contains the hash of the certificate contents.
     */
    public byte[] getDigestValue() {
        return Helpers.duplicateByteArray(certData.rgbCerts[certIndex].basicInfo.digestValue.rgb, certData.rgbCerts[certIndex].basicInfo.digestValue.rgb.length);
    }

    /**
     * Generates a client ID for the given service from the client ID of this certificate.
     *
     * @param serviceId The serviceid of the service rendering content.
     * @return The Client ID.
     */
    public UUID getClientId(UUID serviceId) throws PRExceptions.RMServerException {
        // Derives a per-service ID from this certificate's stored client ID.
        return CertValidationHelper.calculateClientId(serviceId, Helpers.getBytesFromUUID(getClientId()));
    }

    /**
     * Gets the client ID of this certificate.
     *
     * @return The client ID stored in this certificate.
     */
    public UUID getClientId() {
        // The stored bytes go through guidToUuidBytes before the UUID is built.
        return Helpers.uuidFromBytes(Helpers.guidToUuidBytes(certData.rgbCerts[certIndex].basicInfo.clientID.rgb));
    }

    /**
     * Gets the issuer key of this certificate.
     *
     * @return A copy of the issuer key.
     */
    public byte[] getIssuerKey() {
        return Helpers.duplicateByteArray(certData.rgbCerts[certIndex].issuerKey.rgb, certData.rgbCerts[certIndex].issuerKey.rgb.length);
    }

    /**
     * Precedence: securityVersion2, then securityVersion (each present when its header is
     * non-empty), then pcInfo for type 1 certificates. Otherwise 0.
     */
    public static Integer getSecurityVersionFromCertificate(BCertChain certData, int iCert) {
        Integer securityVersion = 0;

        if (certData.rgbCerts[iCert].securityVersion2.header.length != 0) {
            securityVersion = certData.rgbCerts[iCert].securityVersion2.securityVersion;

        } else if (certData.rgbCerts[iCert].securityVersion.header.length != 0) {
            securityVersion = certData.rgbCerts[iCert].securityVersion.securityVersion;
        } else if (certData.rgbCerts[iCert].basicInfo.type == ClonedPKConstants.DRM_BCERT_CERTTYPE_PC)
        {
            securityVersion = certData.rgbCerts[iCert].pcInfo.securityVersion;
        }

        return securityVersion;
    }

    /**
     * Same precedence as getSecurityVersionFromCertificate. Type 1 without either block gives
     * WINDOWS; otherwise null.
     */
    public static PlatformIdentifier getPlatformFromCertificate(BCertChain certData, int iCert) {
        PlatformIdentifier platform = null;

        if (certData.rgbCerts[iCert].securityVersion2.header.length != 0) {
            platform = PlatformIdentifier.getValue(certData.rgbCerts[iCert].securityVersion2.platformIdentifier);
        } else if (certData.rgbCerts[iCert].securityVersion.header.length != 0) {
            platform = PlatformIdentifier.getValue(certData.rgbCerts[iCert].securityVersion.platformIdentifier);
        } else if (certData.rgbCerts[iCert].basicInfo.type == ClonedPKConstants.DRM_BCERT_CERTTYPE_PC)
        {
            platform = PlatformIdentifier.WINDOWS;
        }

        return platform;
    }

    /**
     * Gets the type of the certificate.
     *
     * @return The type of the certificate.
     */
    public CertificateType getType() {
        return CertificateType.getValue(certData.rgbCerts[certIndex].basicInfo.type);
    }

    /**
     * Gets the Security Level of the certificate.
     *
     * @return The security level of the certificate.
     */
    public int getSecurityLevel() {
        return certData.rgbCerts[certIndex].basicInfo.securityLevel;
    }

    /**
     * Gets the Expiration Date of the certificate.
     *
     * @return The expiration date of the certificate.
     */
    public Date getExpirationDate() {
        // Stored in seconds; Date takes milliseconds, so 86400 becomes 86400000, one day after the
        // epoch.
        return new Date(certData.rgbCerts[certIndex].basicInfo.expirationDate * 1000L);
    }

    /**
     * Gets the ManufacturerName value of the certificate.
     *
     * @return The ManufacturerName value of the certificate.
     */
    public String getManufacturerName() throws PRExceptions.RMServerException {
        // An absent string throws here, while getCertificateChainInfo stores null for the same
        // case.
        if (certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.manufacturerName.cb == 0) {
            throw new PRExceptions.RMServerException("The certificate does not contain ManufacturerName");
        }
        return Helpers.convertNativeUtf8ByteBlobToString(
                certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.manufacturerName.rgb,
                certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.manufacturerName.cb);
    }

    /**
     * Gets the ModelName value of the certificate.
     *
     * @return The ModelName value of the certificate.
     */
    public String getModelName() throws PRExceptions.RMServerException {
        if (certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.modelName.cb == 0) {
            throw new PRExceptions.RMServerException("The certificate does not contain ModelName");
        }
        return Helpers.convertNativeUtf8ByteBlobToString(
                certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.modelName.rgb,
                certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.modelName.cb);
    }

    /**
     * Gets the ModelNumber value of the certificate.
     *
     * @return The ModelNumber value of the certificate.
     */
    public String getModelNumber() throws PRExceptions.RMServerException {
        if (certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.modelNumber.cb == 0) {
            throw new PRExceptions.RMServerException("The certificate does not contain ModelNumber");
        }
        return Helpers.convertNativeUtf8ByteBlobToString(
                certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.modelNumber.rgb,
                certData.rgbCerts[certIndex].manufacturerInfo.manufacturerStrings.modelNumber.cb);
    }

    @Override
    public int getBindingKeyType() {
        // Constant for every certificate; no subclass shown here overrides it.
        return 3;
    }

    /**
     * Gets information about the uplink key.
     *
     * @return The uplink key ID; always null for a certificate.
     */
    @Override
    public String getUplinkKeyId() {
        return null;
    }

    /**
     * Gets information about Certificate chain.
     *
     * @return The Certificate chain information list; empty for this class.
     */
    public List<CertificateInfo> getCertificateChainInformation() {
        // A new empty list on each call; DeviceCertificate overrides this with the chain's info.
        return new ArrayList<CertificateInfo>();
    }

    /**
     * Gets the supported features of this certificate.
     *
     * @return The Supported features for this certificate
     */
    public SupportedFeature[] getSupportedFeatures() {
        return this.getFeaturesArray();
    }

    /**
     * Gets the Key usage of the certificate.
     *
     * @return The Key usage for this certificate
     */
    public KeyUsage[] getKeyUsages() {
        // Ensures the key cache is filled, since the loop reads the field directly.
        if (publicKeyInfo == null) getKeys();
        // The set removes usages shared by several keys; HashSet gives no defined order for the
        // result.
        HashSet<KeyUsage> uniqueUsages = new HashSet<>();
        for (PublicKeyInfo element : publicKeyInfo) {
            Collections.addAll(uniqueUsages, element.getKeyUsages());
        }
        KeyUsage[] returnValue = new KeyUsage[uniqueUsages.size()];
        uniqueUsages.toArray(returnValue);
        return returnValue;
    }


}
