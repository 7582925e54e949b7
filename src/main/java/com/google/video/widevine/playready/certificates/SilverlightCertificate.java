package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.rmsdk.BCertChain;

/**
 * This class derived from <see cref="Certificate"/> class. This class contains
 * in-memory representation of Silverlight certificates and related response data. 
 */
public class SilverlightCertificate extends Certificate {


  public int getRobustnessVersion() {
    // This is read straight from the certificate on each call. PCCertificate instead fixes its
    // value during construction.
    return certData.rgbCerts[certIndex].silverLightInfo.securityVersion;
  }

  public PlatformIdentifier getPlatform() {
    // The raw identifier is mapped through PlatformIdentifier.getValue on every call. No result is
    // cached.
    return PlatformIdentifier
        .getValue(certData.rgbCerts[certIndex].silverLightInfo.platformIdentifier);
  }

  /**
   * Initializes a new instance of the SilverlightCertificate class.
   */
  public SilverlightCertificate(BCertChain certChain, int certIndex) {
    super(certChain, certIndex);
  }

}
