/*
 * Read-only accessors for a fraud-report response: an optional fraud level and optional license
 * request info, each with a presence check, a getter and an OrBuilder view.
 */
package com.google.chrome.widevine.frauddetection.v1eap1;

import com.google.protobuf.MessageOrBuilder;

public interface ReportFraudLevelResponseOrBuilder extends MessageOrBuilder {

  boolean hasFraudLevel();

  FraudLevel getFraudLevel();

  FraudLevelOrBuilder getFraudLevelOrBuilder();

  boolean hasLicenseRequestInfo();

  LicenseRequestInfo getLicenseRequestInfo();

  LicenseRequestInfoOrBuilder getLicenseRequestInfoOrBuilder();
}
