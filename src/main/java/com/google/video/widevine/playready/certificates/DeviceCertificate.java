/*
 * Describes one device certificate in a chain, whose data comes from the parsed chain that the
 * base class holds. Building it reads every certificate's strings, robustness version and platform
 * into a list, picks one version and platform for the whole chain, and on Windows fills the leaf's
 * missing manufacturer strings from the next certificate. The getters then answer from that list
 * or from the device fields of the chosen certificate.
 */
package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.BCertChain;

import java.util.List;

public class DeviceCertificate extends Certificate {
    private int securityVersion;
    private PlatformIdentifier platform;

    /**
     * This field initializer runs after the superclass constructor has set certData and before the
     * constructor body, so the list is ready for setSecurityVersionInfoFromChain.
     */
    List<CertificateInfo> certInfoList = getCertificateChainInfo(certData);

    // Takes the security version and platform from the certificate closest to the root that has both set.
    // For Windows platforms, missing manufacturer strings of the leaf certificate are filled in
    // from the next certificate in the chain.
    private void setSecurityVersionInfoFromChain() {
        // Example: with three certificates where index 2 has version 0 and index 1 has version 5
        // and platform WINDOWS, the loop skips index 2 and takes 5 and WINDOWS from index 1.
        for (int index = certInfoList.size() - 1; index >= 0; index--) {
            // A version of 0 is what getSecurityVersionFromCertificate returns when no version is
            // found, so it counts as unset here.
            if (certInfoList.get(index).robustnessVersion != 0 && certInfoList.get(index).platform != null) {
                this.securityVersion = certInfoList.get(index).robustnessVersion;
                this.platform = certInfoList.get(index).platform;
                break;
            }
        }

        // The size check keeps get(1) in range; createInstance also rejects device chains with
        // fewer than two certificates.
        if (this.platform != null && (this.platform == PlatformIdentifier.WINDOWS || this.platform == PlatformIdentifier.WINDOWS_ON_ARM) && certInfoList.size() >= 2) {
            if (certInfoList.get(0).getManufacturerName() == null || certInfoList.get(0).getManufacturerName().isEmpty()) {
                certInfoList.get(0).manufacturerName = certInfoList.get(1).manufacturerName;
            }
            if (certInfoList.get(0).getModelName() == null || certInfoList.get(0).getModelName().isEmpty()) {
                certInfoList.get(0).modelName = certInfoList.get(1).modelName;
            }
            if (certInfoList.get(0).getModelNumber() == null || certInfoList.get(0).getModelNumber().isEmpty()) {
                certInfoList.get(0).modelNumber = certInfoList.get(1).modelNumber;
            }
        }
    }


    public DeviceCertificate(BCertChain certChain, int certIndex) throws PRExceptions.RMServerException {
        super(certChain, certIndex);
        // If no certificate has both values set, securityVersion stays 0 and platform stays null.
        setSecurityVersionInfoFromChain();
    }

    public int getMaxLicenseSize() {
        return certData.rgbCerts[this.certIndex].deviceInfo.maxLicense;
    }

    public int getMaxHeaderSize() {
        return certData.rgbCerts[this.certIndex].deviceInfo.maxHeader;
    }

    public int getMaxLicenseChainDepth() {
        return certData.rgbCerts[this.certIndex].deviceInfo.maxChainDepth;
    }

    @Override
    public List<CertificateInfo> getCertificateChainInformation() {
        // Returns the list held by this object, including any strings filled in from the second
        // certificate.
        return  this.certInfoList;
    }


    /**
     * Always reads the second certificate in the chain, whatever certIndex is.
     */
    public byte[] getModelCertDigestValue() {
        return Helpers.duplicateByteArray(this.certData.rgbCerts[1].basicInfo.digestValue.rgb, this.certData.rgbCerts[1].basicInfo.digestValue.rgb.length);
    }

    public int getRobustnessVersion() {
        return  this.securityVersion;
    }

    public PlatformIdentifier getPlatform() {
        if (this.platform != null)
            return this.platform;
        else
            return PlatformIdentifier.OEM;
    }

    @Override
    public String getManufacturerName() throws PRExceptions.RMServerException {

        // Reads the leaf entry of the list, so on Windows a name copied from the second
        // certificate is returned instead of an error.
        if (certInfoList.get(0).getManufacturerName() == null || certInfoList.get(0).getManufacturerName().isEmpty()) {
            throw new PRExceptions.RMServerException("The certificate does not contain ManufacturerName");
        } else {
            return certInfoList.get(0).getManufacturerName();
        }
    }

    @Override
    public String getModelName() throws PRExceptions.RMServerException {
        if (certInfoList.get(0).getModelName() == null || certInfoList.get(0).getModelName().isEmpty()) {
            throw new PRExceptions.RMServerException("The certificate does not contain ModelName");
        } else {
            return certInfoList.get(0).getModelName();
        }
    }

    @Override
    public String getModelNumber() throws PRExceptions.RMServerException {
        if (certInfoList.get(0).getModelNumber() == null || certInfoList.get(0).getModelNumber().isEmpty()) {
            throw new PRExceptions.RMServerException("The certificate does not contain ModelNumber");
        } else {
            return certInfoList.get(0).getModelNumber();
        }
    }
}
