package com.google.chrome.widevine.frauddetection.v1eap1;

import com.google.protobuf.MessageOrBuilder;

public interface CalculateFraudLevelResponseOrBuilder
    extends
    MessageOrBuilder {

  /**
   * <pre>
   * Calculated fraud level.
   * </pre>
   */
  boolean hasFraudLevel();
  /**
   * <pre>
   * Calculated fraud level.
   * </pre>
   */
  FraudLevel getFraudLevel();
  /**
   * <pre>
   * Calculated fraud level.
   * </pre>
   */
  FraudLevelOrBuilder getFraudLevelOrBuilder();

  /**
   * Message-typed field with presence: hasLicenseRequestInfo reports whether it was set; the
   * getter returns the default instance when unset.
   */
  boolean hasLicenseRequestInfo();
  LicenseRequestInfo getLicenseRequestInfo();
  LicenseRequestInfoOrBuilder getLicenseRequestInfoOrBuilder();
}
