/*
 * Flattens a client certificate, the client time and the certificate chain into one string map.
 * Each field has a fixed name, and each chain entry adds its index to the names. put drops null
 * values, so a missing field leaves its name out instead of mapping it to the text null.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.video.widevine.playready.certificates.CertificateInfo;
import com.google.video.widevine.protos.Playready;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * What a session of the second license system adds to the client information: the names and
 * values of the client certificate and its chain, and the client's time.
 */
final class WvPLPlayReadyUtils {
  private WvPLPlayReadyUtils() {}

  /**
   * The client certificate's values under {@code client_certificate_*}, the client time under
   * {@code client_time}, and each certificate of the chain (leaf first, numbered from 0) under
   * {@code certificate_N_*}. Byte values are in base64; absent values are left out.
   */
  static Map<String, String> copyPlayReadyNameValue(
      Playready.PlayReadyLicenseResponse.ClientCertificateInfo certificate, String clientTime,
      List<CertificateInfo> certificates) {
    Map<String, String> namesValues = new HashMap<>();
    put(namesValues, "client_certificate_manufacturer", certificate.getManufacturer());
    put(namesValues, "client_certificate_model", certificate.getModel());
    put(namesValues, "client_certificate_model_number", certificate.getModelNumber());
    put(namesValues, "client_certificate_security_level", certificate.getSecurityLevel());
    put(namesValues, "client_certificate_type", certificate.getType());
    // Feature enum names are joined by commas, so two features give NAME1,NAME2. An empty list
    // still stores a value, because the joined string is not null.
    put(namesValues, "client_certificate_supported_features", certificate
        .getSupportedFeatureList().stream().map(Enum::name).collect(Collectors.joining(",")));
    // Always added, since the protobuf byte field gives an empty array when unset; the model
    // digest below is guarded by hasModelDigest instead.
    put(namesValues, "client_certificate_digest", base64(certificate.getDigest().toByteArray()));
    put(namesValues, "client_certificate_id",
        base64(certificate.getCertificateId().toByteArray()));
    if (certificate.hasModelDigest()) {
      put(namesValues, "client_certificate_model_digest",
          base64(certificate.getModelDigest().toByteArray()));
    }
    put(namesValues, "client_time", clientTime);
    for (int i = 0; i < certificates.size(); i++) {
      CertificateInfo info = certificates.get(i);
      // A chain of two certificates yields the names certificate_0_manufacturer through
      // certificate_1_digest.
      String prefix = "certificate_" + i + "_";
      put(namesValues, prefix + "manufacturer", info.getManufacturerName());
      put(namesValues, prefix + "model", info.getModelName());
      put(namesValues, prefix + "model_number", info.getModelNumber());
      put(namesValues, prefix + "robustness_version", info.getRobustnessVersion());
      put(namesValues, prefix + "platform", info.getPlatform());
      put(namesValues, prefix + "digest", base64(info.getDigestValue()));
    }
    return namesValues;
  }

  private static void put(Map<String, String> namesValues, String name, Object value) {
    if (value != null) {
      namesValues.put(name, value.toString());
    }
  }

  /**
   * Passes null through, so put leaves the name out.
   */
  private static String base64(byte[] value) {
    return value == null ? null : Base64.getEncoder().encodeToString(value);
  }
}
