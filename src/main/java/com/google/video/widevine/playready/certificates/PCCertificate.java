package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.BCertChain;

import java.util.List;

/**
 * This class derived from <see cref="Certificate"/> class. This class contains
 * in-memory representation of PC certificates and related response data.
 */
public class PCCertificate extends Certificate {

  private final byte[] hwid;

  /**
   * Field initializers run after the superclass constructor returns and before the constructor
   * body, so this list is already filled when the fix-up runs.
   */
  List<CertificateInfo> certInfoList = getCertificateChainInfo(certData);

  /**
   * On PC, some of the certificate properties need be copied from the parent
   * certificates. The robustness version and the platform are cleared on the
   * parent certificates and determined specifically for the leaf certificate.
   */
  private void fixPCLeafCertificateProperties() {

    // Index 0 is the leaf. Every parent from index 1 up loses its robustness version and platform,
    // so only the leaf reports them.
    for (int index = 1; index < certInfoList.size(); index++) {
      certInfoList.get(index).robustnessVersion = 0;
      certInfoList.get(index).platform = null;
    }

    // Get the robustness version from the leaf certificate.
    certInfoList.get(0).robustnessVersion = 0;

    // The version comes from certificate 0 in the chain, the leaf, whatever certIndex was passed.
    int version = getSecurityVersionFromCertificate(certData, 0);
    certInfoList.get(0).robustnessVersion = version;

    // Default the leaf platform to OEM; use the certificate's platform when present.
    certInfoList.get(0).platform = PlatformIdentifier.OEM;

    // A null result keeps the OEM default set just above.
    PlatformIdentifier platform = getPlatformFromCertificate(certData, 0);

    if (platform != null) {
      certInfoList.get(0).platform = platform;
    }

    // If the leaf certificate contains a mixture of valid and invalid values
    // for the Manufacturer Name, Model Name, and Model Number, then replace
    // any invalid values with valid values from the parent certificate.
    if (certInfoList.size() >= 2) {
      // Only the immediate parent at index 1 is consulted. If it is also empty, the leaf stays
      // empty and the getters below throw.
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

  /**
   * Initializes a new instance of the <see cref="PCCertificate"/> class.
   *
   * @param certChain The cert data.
   * @param hwid      The hwid.
   * @param certIndex Index of certificate in chain.
   * @throws PRExceptions.RMServerException
   */
  public PCCertificate(BCertChain certChain, int certIndex, byte[] hwid)
      throws PRExceptions.RMServerException {
    super(certChain, certIndex);
   // This changes the entries that getCertificateChainInformation later returns, so it must run
   // inside construction, before any caller sees the list.
   fixPCLeafCertificateProperties();

    // The array is stored as passed. getHWID hands back that same array, so changes by the caller
    // show through.
    this.hwid = hwid;
  }

  public byte[] getHWID() {
    return hwid;
  }

  @Override
  public List<CertificateInfo> getCertificateChainInformation() {
    // This is the live list, not a copy. Edits by callers change what the getters below report.
    return certInfoList;
  }

  public int getRobustnessVersion() {
    return certInfoList.get(0).robustnessVersion;
  }

  public PlatformIdentifier getPlatform() {
    return certInfoList.get(0).platform;
  }

  @Override
  public String getManufacturerName() throws PRExceptions.RMServerException {
    // An empty or missing name throws rather than returning null, even after the parent fallback.
    if (certInfoList.get(0).getManufacturerName() == null
        || certInfoList.get(0).getManufacturerName().isEmpty()) {
      throw new PRExceptions.RMServerException("The certificate does not contain ManufacturerName");
    }
    return certInfoList.get(0).getManufacturerName();
  }

  @Override
  public String getModelName() throws PRExceptions.RMServerException {
    if (certInfoList.get(0).getModelName() == null || certInfoList.get(0).getModelName().isEmpty()) {
      throw new PRExceptions.RMServerException("The certificate does not contain ModelName");
    }
    return certInfoList.get(0).getModelName();
  }

  @Override
  public String getModelNumber() throws PRExceptions.RMServerException {
    if (certInfoList.get(0).getModelNumber() == null || certInfoList.get(0).getModelNumber().isEmpty()) {
      throw new PRExceptions.RMServerException("The certificate does not contain ModelNumber");
    }
    return certInfoList.get(0).getModelNumber();
  }
}
