/*
 * Contract for looking up license key containers by one string key ID, a list of byte-string key
 * IDs, or a list of strings for DSP use, plus DSP owner and required-profile lookups.
 */
package com.google.video.widevine.jts.interfaces;

import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.LicenseProtocol;

import java.util.List;

/** A list of content IDs and keys. */
public interface KeyProviderInterface {
  List<LicenseProtocol.License.KeyContainer> getKeys(String keyId);

  List<LicenseProtocol.License.KeyContainer> getKeys(List<ByteString> keyIds);

  List<LicenseProtocol.License.KeyContainer> getKeysFromDsp(List<String> supplyKeysFromDsp);

  String getOwnerForDsp();

  String getRequiredDspProfileForKeyId(String keyId, String desiredDspProfile);
}
