// Stand-in for the CAS proxy's own natives of the native CAS proxy SDK library wvpl_cas_proxy_sdk.
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.environment;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.failure;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.parse;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.withServiceCertificate;
import static com.google.video.widevine.sdk.wvpl.WvPLSessionStandIn.session;
import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.bytes;
import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.get;
import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.ifSet;
import static stubs.Handles.put;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer.OutputProtection;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.Environment;
import com.google.video.widevine.sdk.wvpl.WvPLSessionStandIn.Session;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.io.UncheckedIOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import stubs.Provisioning;

/**
 * Stands in for the CAS proxy's own part of the native CAS proxy SDK library
 * {@code wvpl_cas_proxy_sdk} ({@code stubs/native/wvpl_cas_proxy_sdk.c} forwards its natives here):
 * sessions of CAS devices' license requests that collect entitlement keys (odd and even) and the
 * provider's ECM verifier key, and turn it all into a license request in JSON for the license
 * service. The jobs it shares with the license SDK are done by that SDK's stand-ins.
 */
final class WvPLCasProxySdkStandIn {
  static final String VERSION = "wvpl_cas_proxy_sdk stand-in 1.0.0";

  private WvPLCasProxySdkStandIn() {}

  /** A CAS session: a license SDK session plus the CAS keys and the ECM verifier key. */
  static final class CasSession extends Session {
    final List<CasKey> casKeys = new ArrayList<>();
    /** The provider's ECM verifier public key, null before it is set. */
    KeyContainer ecmVerifierKey;

    CasSession(Session session) {
      super(session.environment, session.request, session.licenseRequest, session.device);
    }
  }

  /** A CAS key handle: its odd and even halves, and its key category spec (or null). */
  record CasKey(KeyContainer odd, KeyContainer even, KeyCategorySpec keyCategorySpec) {}

  record KeyCategorySpec(WvPLKeyCategory.KeyCategory keyCategory, ByteString contentOrGroupId) {}

  static long constructEnvironment(Object self, Map<String, String> config) {
    return put(new Environment(config, VERSION));
  }

  static String getSdkVersionString() {
    return VERSION;
  }

  static WvPLCASProxySession createSession(Object self, long peer, byte[] request)
      throws WvPLStatusException {
    Session session = WvPLSessionStandIn.open(environment(peer), request);
    WvPLCASProxySession result = WvPLLicenseSdkStandIn.newInstance(WvPLCASProxySession.class);
    result.init(put(new CasSession(session)));
    return result;
  }

  /** The service certificate for clients that ask for it: a SERVICE_CERTIFICATE message. */
  static byte[] generateDrmServiceCertificateResponse(Object self, long peer)
      throws WvPLStatusException {
    return SignedMessage.newBuilder().setType(SignedMessage.MessageType.SERVICE_CERTIFICATE)
        .setMsg(withServiceCertificate(environment(peer)).serviceCertificate.toByteString())
        .build().toByteArray();
  }

  private static CasSession casSession(long peer) throws WvPLStatusException {
    if (!(session(peer) instanceof CasSession cas)) {
      throw failure(StatusCode.INVALID_ARGUMENT, "no CAS session has the handle " + peer);
    }
    return cas;
  }

  static long retrievePeer(Object self, long peer) {
    return get(peer, Object.class) instanceof CasSession ? peer : 0;
  }

  static WvPLClientCapabilities getClientCapabilities(Object self, long peer)
      throws WvPLStatusException {
    return WvPLUtils.copyClientCapabilities(casSession(peer).capabilities());
  }

  // Keys.

  static long casKey(Object self, byte[] oddKeyId, byte[] oddKeyBytes, byte[] evenKeyId,
      byte[] evenKeyBytes, long outputProtectionPeer, long requestedOutputProtectionPeer,
      WvPLTrackType.TrackType trackType, WvPLKeyType.KeyType keyType, long keyCategorySpecPeer) {
    KeyContainer.Builder key = KeyContainer.newBuilder();
    ifSet(keyType, type -> key.setType(KeyContainer.KeyType.forNumber(type.getKeyType())));
    ifSet(trackType,
        type -> key.setTrackType(KeyContainer.TrackType.forNumber(type.getTrackType())));
    ifSet(get(outputProtectionPeer, OutputProtection.class), key::setRequiredProtection);
    ifSet(get(requestedOutputProtectionPeer, OutputProtection.class),
        key::setRequestedProtection);
    return put(new CasKey(half(key, oddKeyId, oddKeyBytes), half(key, evenKeyId, evenKeyBytes),
        get(keyCategorySpecPeer, KeyCategorySpec.class)));
  }

  private static KeyContainer half(KeyContainer.Builder key, byte[] id, byte[] keyBytes) {
    KeyContainer.Builder half = key.clone();
    ifSet(bytes(id), half::setId);
    ifSet(bytes(keyBytes), half::setKey);
    return half.build();
  }

  static long keyCategorySpec(Object self, WvPLKeyCategory.KeyCategory keyCategory,
      byte[] contentOrGroupId) {
    return put(new KeyCategorySpec(keyCategory, bytes(contentOrGroupId)));
  }

  static WvPLStatus addCasKey(Object self, long peer, long keyPeer) {
    try {
      CasSession session = casSession(peer);
      CasKey key = get(keyPeer, CasKey.class);
      if (key == null) {
        throw failure(StatusCode.INVALID_ARGUMENT, "no CAS key has the handle " + keyPeer);
      }
      for (KeyContainer half : List.of(key.odd(), key.even())) {
        if (!half.hasId() || !half.hasKey()) {
          throw failure(StatusCode.INVALID_ARGUMENT,
              "a CAS key needs odd and even key ids and key bytes");
        }
        for (CasKey added : session.casKeys) {
          if (half.getId().equals(added.odd().getId())
              || half.getId().equals(added.even().getId())) {
            throw failure(StatusCode.INVALID_ARGUMENT,
                "the session already has a key of id " + half.getId().toStringUtf8());
          }
        }
      }
      session.casKeys.add(key);
      return new WvPLStatus(StatusCode.OK, "");
    } catch (WvPLStatusException e) {
      return e.getStatus();
    }
  }

  /**
   * Takes the provider's ECM verifier public key: a certificate of it (SignedDrmCertificate) that
   * the loaded service certificate issued.
   */
  static void setProviderEcmVerifierPublicKey(Object self, long peer, byte[] signedKey)
      throws WvPLStatusException {
    CasSession session = casSession(peer);
    SignedDrmCertificate signed = parse(StatusCode.INVALID_ARGUMENT,
        "the ECM verifier public key", SignedDrmCertificate.parser(), signedKey);
    if (!signed.getSigner().equals(session.environment.serviceCertificate)) {
      throw failure(StatusCode.INVALID_ARGUMENT,
          "the ECM verifier public key is not signed by the service certificate");
    }
    DrmCertificate certificate;
    try {
      certificate = Provisioning.verifyChain(signed);
    } catch (GeneralSecurityException e) {
      throw failure(StatusCode.INVALID_ARGUMENT, "ECM verifier public key: " + e.getMessage());
    }
    session.ecmVerifierKey = KeyContainer.newBuilder()
        .setType(KeyContainer.KeyType.PROVIDER_ECM_VERIFIER_PUBLIC_KEY)
        .setId(certificate.getSerialNumber()).setKey(certificate.getPublicKey()).build();
  }

  // The license request for the license service.

  /**
   * Returns the session as a license request in JSON: the device's request, and the keys,
   * policy, session init and ECM verifier key the session was given.
   */
  static String generateLicenseRequestAsJson(Object self, long peer)
      throws WvPLStatusException {
    CasSession session = casSession(peer);
    JSONArray keys = new JSONArray();
    for (CasKey key : session.casKeys) {
      JSONObject json = new JSONObject().put("odd", json(key.odd())).put("even", json(key.even()));
      if (key.keyCategorySpec() != null) {
        JSONObject spec = new JSONObject()
            .put("keyCategory", key.keyCategorySpec().keyCategory().name());
        ifSet(key.keyCategorySpec().contentOrGroupId(),
            id -> spec.put("contentOrGroupId", base64(id)));
        json.put("keyCategorySpec", spec);
      }
      keys.put(json);
    }
    JSONObject request = new JSONObject()
        .put("licenseRequest", json(session.licenseRequest))
        .put("keys", keys)
        .put("sessionInit", json(session.init));
    ifSet(session.policy, policy -> request.put("policy", json(policy)));
    ifSet(session.ecmVerifierKey,
        key -> request.put("providerEcmVerifierPublicKey", json(key)));
    return request.toString();
  }

  /** A message in the JSON mapping of protocol buffers. */
  private static JSONObject json(Message message) {
    try {
      return new JSONObject(JsonFormat.printer().print(message));
    } catch (InvalidProtocolBufferException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static String base64(ByteString bytes) {
    return Base64.getEncoder().encodeToString(bytes.toByteArray());
  }
}
