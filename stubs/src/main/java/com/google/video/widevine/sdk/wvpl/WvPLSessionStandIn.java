// Stand-in for the session natives of the native license SDK library wvpl_license_sdk.
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.failure;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.parse;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.profiles;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.withServiceCertificate;
import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.get;
import static stubs.Handles.put;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification.ClientCapabilities;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCommon.AnalogOutputCapabilities;
import com.google.video.widevine.protos.DeviceCommon.DeviceModel;
import com.google.video.widevine.protos.DeviceCommon.HdcpVersion;
import com.google.video.widevine.protos.DeviceCommon.PlatformVerificationStatus;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.License;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer.OutputProtection;
import com.google.video.widevine.protos.LicenseProtocol.LicenseIdentification;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest.ContentIdentification.ExistingLicense;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.LicenseServerSdk.ContentInfo;
import com.google.video.widevine.protos.LicenseServerSdk.DeviceStatusOptions;
import com.google.video.widevine.protos.LicenseServerSdk.SessionInit;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLCapabilityStatus.DeviceCapabilityStatus;
import com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.Environment;
import com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.Key;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.Provisioning;
import vmp.VerifiedMediaPipeline.VmpData;

/**
 * Stands in for the session part of the native license SDK library {@code wvpl_license_sdk}
 * ({@code stubs/native/wvpl_license_sdk.c} forwards WvPLSession's natives here): a session is a
 * signed license request; it answers from the request and from what its environment loaded, and
 * makes the license: a {@code SignedMessage} of a {@code License} signed with the service key,
 * its content keys encrypted with a session key that only the client certificate's key opens.
 * The CAS proxy stand-in ({@code wvpl_cas_proxy_sdk}) forwards the session jobs it shares here.
 */
final class WvPLSessionStandIn {
  /** The options of a session init that sets none (those of a new WvPLDeviceStatusOptions). */
  private static final DeviceStatusOptions DEFAULT_OPTIONS =
      DeviceStatusOptions.newBuilder().setAllowPreReleaseSystemId(true).build();
  private static final SecureRandom RANDOM = new SecureRandom();

  private WvPLSessionStandIn() {}

  /** What a session handle holds. */
  static class Session {
    final Environment environment;
    final byte[] request;
    final LicenseRequest licenseRequest;
    final DrmCertificate device;
    License.Policy policy;
    SessionInit init = SessionInit.getDefaultInstance();
    final Map<ByteString, KeyContainer> keys = new LinkedHashMap<>();
    boolean allowUnverifiedPlatform = true;
    boolean allowTamperedPlatform = true;
    boolean rejectUnknownMakeModel = false;
    int licenses = 0;

    Session(Environment environment, byte[] request, LicenseRequest licenseRequest,
        DrmCertificate device) {
      this.environment = environment;
      this.request = request;
      this.licenseRequest = licenseRequest;
      this.device = device;
    }

    ClientIdentification client() {
      return licenseRequest.getClientId();
    }

    ClientCapabilities capabilities() {
      return licenseRequest.getClientId().getClientCapabilities();
    }

    /** The device's entry in the loaded device status list, or null. */
    DeviceCertificateStatus listed() {
      return WvPLSessionStandIn.listed(environment, device.getSystemId());
    }

    String clientInfo(String name) {
      return WvPLUtils.getClientInfoValue(client(), name);
    }
  }

  /** The entry of a system id in an environment's device status list, or null. */
  static DeviceCertificateStatus listed(Environment environment, long systemId) {
    return environment.devices == null ? null : environment.devices.get(systemId);
  }

  /** Returns the certificate of a chain that leads to the root of the service certificate. */
  private static DrmCertificate trusted(Environment environment, ByteString signedCertificate)
      throws GeneralSecurityException {
    SignedDrmCertificate signed;
    try {
      signed = SignedDrmCertificate.parseFrom(signedCertificate);
    } catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("the certificate does not parse");
    }
    DrmCertificate certificate = Provisioning.verifyChain(signed);
    if (!Provisioning.rootKey(signed).equals(environment.rootKey)) {
      throw new GeneralSecurityException("the certificate is not issued under the root of the "
          + "service certificate");
    }
    return certificate;
  }

  /** Makes a session of a signed license request (WvPLEnvironment.createSession). */
  static WvPLSession create(Environment environment, byte[] request) throws WvPLStatusException {
    WvPLSession session = new WvPLSession();
    session.init(put(open(environment, request)));
    return session;
  }

  /** Checks a signed license request of a device and returns what a session of it holds. */
  static Session open(Environment environment, byte[] request) throws WvPLStatusException {
    withServiceCertificate(environment);
    SignedMessage message = parse(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "the license request",
        SignedMessage.parser(), request);
    switch (message.getType()) {
      case LICENSE_REQUEST:
        break;
      case EXTERNAL_LICENSE_REQUEST:
        // WvPLEnvironment hands requests of the second license system to WvPLPlayReadySession;
        // a native (or CAS proxy) session takes none.
        throw failure(StatusCode.UNIMPLEMENTED, "external license requests are not supported");
      default:
        throw failure(StatusCode.LICENSE_REQUEST_PARSE_ERROR,
            "a " + message.getType() + " message is no license request");
    }
    LicenseRequest licenseRequest = parse(StatusCode.LICENSE_REQUEST_PARSE_ERROR,
        "the license request", LicenseRequest.parser(), message.getMsg().toByteArray());
    if (!licenseRequest.hasClientId()) {
      throw failure(StatusCode.MISSING_CLIENT_ID, "the license request identifies no client");
    }
    if (!licenseRequest.getClientId().hasToken()) {
      throw failure(StatusCode.MISSING_CLIENT_CERT, "the client sent no certificate");
    }
    DrmCertificate device;
    try {
      device = trusted(environment, licenseRequest.getClientId().getToken());
      if (device.getType() != DrmCertificate.Type.DEVICE) {
        throw new GeneralSecurityException("it is a " + device.getType() + " certificate");
      }
      if (!Provisioning.verify(Provisioning.publicKey(device.getPublicKey()),
          message.getMsg().toByteArray(), message.getSignature().toByteArray())) {
        throw failure(StatusCode.INVALID_ARGUMENT,
            "the request's signature does not verify with the client certificate");
      }
    } catch (GeneralSecurityException e) {
      throw failure(StatusCode.INVALID_ARGUMENT, "client certificate: " + e.getMessage());
    }
    return new Session(environment, request.clone(), licenseRequest, device);
  }

  static Session session(long peer) throws WvPLStatusException {
    Session session = get(peer, Session.class);
    if (session == null) {
      throw failure(StatusCode.INVALID_ARGUMENT, "no session has the handle " + peer);
    }
    return session;
  }

  static long validate(Object self, long peer) {
    return get(peer, Session.class) == null ? 0 : peer;
  }

  static boolean hasSdkSession(Object self, long peer) {
    return get(peer, Session.class) != null;
  }

  // Keys, policy and session init.

  static WvPLStatus addKey(Object self, long peer, long keyPeer) {
    try {
      Session session = session(peer);
      Key added = key(keyPeer);
      KeyContainer key = added.container();
      if (!key.hasId() || !key.hasKey()) {
        throw failure(StatusCode.INVALID_ARGUMENT, "a key needs an id and key bytes");
      }
      byte[] wrappingKey = added.wrappingKey();
      if (wrappingKey != null) {
        try {
          Cipher unwrap = Cipher.getInstance("AESWrap");
          unwrap.init(Cipher.UNWRAP_MODE, new SecretKeySpec(wrappingKey, "AES"));
          key = key.toBuilder().setKey(ByteString.copyFrom(unwrap.unwrap(
              key.getKey().toByteArray(), "AES", Cipher.SECRET_KEY).getEncoded())).build();
        } catch (GeneralSecurityException e) {
          throw failure(StatusCode.INVALID_ARGUMENT,
              "the key bytes do not unwrap with the wrapping key: " + e.getMessage());
        }
      }
      if (session.keys.putIfAbsent(key.getId(), key) != null) {
        throw failure(StatusCode.INVALID_ARGUMENT, "the session already has a key of this id");
      }
      return new WvPLStatus(StatusCode.OK, "");
    } catch (WvPLStatusException e) {
      return e.getStatus();
    }
  }

  private static Key key(long keyPeer) throws WvPLStatusException {
    Key key = get(keyPeer, Key.class);
    if (key == null) {
      throw failure(StatusCode.INVALID_ARGUMENT, "no key has the handle " + keyPeer);
    }
    return key;
  }

  /** Checks a key's required output protection and profile against the client. */
  static WvPLCapabilityStatus filterKey(Object self, long peer, long keyPeer)
      throws WvPLStatusException {
    Session session = session(peer);
    KeyContainer key = key(keyPeer).container();
    OutputProtection required = key.getRequiredProtection();
    ClientCapabilities capabilities = session.capabilities();
    DeviceCertificateStatus listed = session.listed();
    boolean level1 = listed != null && listed.getDeviceInfo().getSecurityLevel()
        == ProvisionedDeviceInfo.WvSecurityLevel.LEVEL_1;
    DeviceCapabilityStatus status = DeviceCapabilityStatus.CAPABILITY_OK;
    WvPLOutputProtection suggested = null;
    if (required.getHdcp() != HdcpVersion.HDCP_NO_DIGITAL_OUTPUT
        && required.getHdcp().getNumber() > capabilities.getMaxHdcpVersion().getNumber()) {
      status = DeviceCapabilityStatus.CAPABILITY_HDCP;
      suggested = new WvPLOutputProtection();
      suggested.setHdcp(WvPLHdcp.HDCP.findHdcp(required.getHdcp().getNumber()));
    } else if (required.getSecurityLevel().getNumber()
        >= OutputProtection.SecurityLevel.HW_SECURE_CRYPTO_VALUE && !level1) {
      status = DeviceCapabilityStatus.CAPABILITY_SECURITY_LEVEL;
    } else if (required.getSecureDataPath() && !level1) {
      status = DeviceCapabilityStatus.CAPABILITY_SECURE_DATA_PATH;
    } else if (required.getDisableAnalogOutput() && !capabilities.getCanDisableAnalogOutput()
        && hasAnalogOutput(capabilities)) {
      status = DeviceCapabilityStatus.CAPABILITY_ANALOG_OUTPUT;
    } else if (key.hasRequiredProfile() && !qualified(session, "")
        .contains(key.getRequiredProfile().toStringUtf8()) && !(key.hasContentOwner()
        && qualified(session, key.getContentOwner().toStringUtf8())
            .contains(key.getRequiredProfile().toStringUtf8()))) {
      status = DeviceCapabilityStatus.CAPABILITY_UNQUALIFIED_PROFILE;
    }
    WvPLCapabilityStatus result = new WvPLCapabilityStatus(status);
    result.setRequiredOutputProtection(suggested);
    try {
      // The status has no setter for the client's capabilities; native code sets the field.
      Field field = WvPLCapabilityStatus.class.getDeclaredField("clientCapabilities");
      field.setAccessible(true);
      field.set(result, WvPLUtils.copyClientCapabilities(capabilities));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return result;
  }

  private static boolean hasAnalogOutput(ClientCapabilities capabilities) {
    return capabilities.getAnalogOutputCapabilities()
        == AnalogOutputCapabilities.ANALOG_OUTPUT_SUPPORTED
        || capabilities.getAnalogOutputCapabilities()
        == AnalogOutputCapabilities.ANALOG_OUTPUT_SUPPORTS_CGMS_A;
  }

  static void setPolicy(Object self, long peer, long policyPeer) throws WvPLStatusException {
    session(peer).policy = get(policyPeer, License.Policy.class);
  }

  static WvPLPlaybackPolicy getPolicy(Object self, long peer) throws WvPLStatusException {
    License.Policy policy = session(peer).policy;
    return WvPLSharedStandIn.toPlaybackPolicy(
        policy == null ? License.Policy.getDefaultInstance() : policy);
  }

  static void setSessionInit(Object self, long peer, long initPeer) throws WvPLStatusException {
    SessionInit init = get(initPeer, SessionInit.class);
    session(peer).init = init == null ? SessionInit.getDefaultInstance() : init;
  }

  static WvPLSessionInit getSessionInit(Object self, long peer) throws WvPLStatusException {
    return WvPLSharedStandIn.toSessionInit(session(peer).init);
  }

  // The license.

  static byte[] generateLicense(Object self, long peer) throws WvPLStatusException {
    Session session = session(peer);
    if (session.keys.isEmpty()) {
      throw failure(StatusCode.INVALID_ARGUMENT, "the session has no key for a license");
    }
    checkDevice(session);
    PlatformVerificationStatus platform = platform(session);
    if (platform == PlatformVerificationStatus.PLATFORM_TAMPERED
        && !session.allowTamperedPlatform) {
      throw failure(StatusCode.INVALID_ARGUMENT, "the client's platform is tampered");
    }
    if (platform == PlatformVerificationStatus.PLATFORM_UNVERIFIED
        && !session.allowUnverifiedPlatform) {
      throw failure(StatusCode.INVALID_ARGUMENT, "the client's platform is unverified");
    }
    SessionInit init = session.init;
    try {
      // In this stub, each content key is encrypted directly with this random session key using
      // AES-CBC. The Widevine license protocol works differently: the client derives an encryption
      // key and MAC keys from the session key with AES-CMAC, and the content keys are encrypted
      // with that derived encryption key.
      byte[] sessionKey = new byte[16];
      RANDOM.nextBytes(sessionKey);
      License.Builder license = License.newBuilder()
          .setId(licenseId(session, session.licenses + 1))
          .setLicenseStartTime(init.hasLicenseStartTime() ? init.getLicenseStartTime()
              : Instant.now().getEpochSecond());
      if (session.policy != null) {
        license.setPolicy(session.policy);
      }
      for (KeyContainer key : session.keys.values()) {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"),
            new IvParameterSpec(iv));
        license.addKey(key.toBuilder().setIv(ByteString.copyFrom(iv))
            .setKey(ByteString.copyFrom(aes.doFinal(key.getKey().toByteArray()))));
      }
      if (init.hasProviderClientToken()
          && (init.getOverrideProviderClientToken() || !session.client().hasProviderClientToken())) {
        license.setProviderClientToken(ByteString.copyFromUtf8(init.getProviderClientToken()));
      } else if (session.client().hasProviderClientToken()) {
        license.setProviderClientToken(session.client().getProviderClientToken());
      }
      if (init.hasLicenseCategorySpec()) {
        license.setLicenseCategorySpec(init.getLicenseCategorySpec());
      }
      byte[] message = license.build().toByteArray();
      Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
      rsa.init(Cipher.ENCRYPT_MODE, Provisioning.publicKey(session.device.getPublicKey()));
      // This stub signs the license message with the service private key. The Widevine license
      // protocol instead signs the license with HMAC-SHA256, using a server MAC key derived from
      // the session key. A client that checks the signature the protocol's way would not accept
      // this one.
      byte[] signed = SignedMessage.newBuilder()
          .setType(SignedMessage.MessageType.LICENSE)
          .setMsg(ByteString.copyFrom(message))
          .setSignature(ByteString.copyFrom(
              Provisioning.sign(session.environment.serviceKey, message)))
          .setSessionKey(ByteString.copyFrom(rsa.doFinal(sessionKey)))
          .build().toByteArray();
      session.licenses++;
      return signed;
    } catch (GeneralSecurityException e) {
      throw failure(StatusCode.INTERNAL, "making the license failed: " + e.getMessage());
    }
  }

  /** Refuses a device that the loaded lists do not let have a license. */
  private static void checkDevice(Session session) throws WvPLStatusException {
    DeviceStatusOptions options = session.init.hasDeviceStatusOptions()
        ? session.init.getDeviceStatusOptions() : DEFAULT_OPTIONS;
    long systemId = session.device.getSystemId();
    boolean revocationOverridden = session.init.getOverrideDeviceRevocation()
        || session.environment.allowedRevokedDevices.contains(systemId);
    DeviceCertificateStatus listed = session.listed();
    if (listed == null) {
      if (!options.getAllowUnknownSystemId()) {
        throw failure(StatusCode.NOT_FOUND,
            "system id " + systemId + " is not in the device status list");
      }
    } else {
      switch (listed.getDeviceInfo().getDeviceState()) {
        case REVOKED:
        case REVOKED_LICENSING:
          if (!options.getAllowRevokedSystemId() && !revocationOverridden) {
            throw failure(StatusCode.INVALID_ARGUMENT,
                "system id " + systemId + " is revoked by the device status list");
          }
          break;
        case TEST_ONLY:
          if (!options.getAllowTestOnlySystemId()) {
            throw failure(StatusCode.INVALID_ARGUMENT, "system id " + systemId + " is test only");
          }
          break;
        case PRE_RELEASE:
          if (!options.getAllowPreReleaseSystemId()) {
            throw failure(StatusCode.INVALID_ARGUMENT,
                "system id " + systemId + " is pre-release");
          }
          break;
        default:
          break;
      }
    }
    if (session.environment.revokedSerialNumbers.contains(session.device.getSerialNumber())
        && !options.getAllowRevokedIndividualDevice()
        && !session.init.getOverrideDeviceRevocation()) {
      throw failure(StatusCode.INVALID_ARGUMENT,
          "the client certificate is revoked by the individual device revocation list");
    }
    if (session.rejectUnknownMakeModel && (listed == null || !makeModelKnown(session, listed))) {
      throw failure(StatusCode.INVALID_ARGUMENT, "make " + session.clientInfo("company_name")
          + " model " + session.clientInfo("model_name") + " is unknown for system id "
          + systemId);
    }
  }

  /** Whether the list names the make and model the client says it is. */
  private static boolean makeModelKnown(Session session, DeviceCertificateStatus listed) {
    for (DeviceModel model : listed.getDeviceInfo().getModelInfoList()) {
      if (model.getManufacturer().equals(session.clientInfo("company_name"))
          && model.getModelName().equals(session.clientInfo("model_name"))) {
        return true;
      }
    }
    return false;
  }

  private static LicenseIdentification licenseId(Session session, int version) {
    LicenseRequest.ContentIdentification.WidevinePsshData pssh =
        session.licenseRequest.getContentId().getWidevinePsshData();
    LicenseIdentification.Builder id = LicenseIdentification.newBuilder()
        .setVersion(version)
        .setType(pssh.getLicenseType())
        .setRequestId(pssh.getRequestId());
    if (session.init.hasSessionId()) {
      id.setSessionId(ByteString.copyFromUtf8(session.init.getSessionId()));
    }
    if (session.init.hasPurchaseId()) {
      id.setPurchaseId(ByteString.copyFromUtf8(session.init.getPurchaseId()));
    }
    if (session.init.hasProviderSessionToken()) {
      id.setProviderSessionToken(ByteString.copyFromUtf8(session.init.getProviderSessionToken()));
    }
    return id.build();
  }

  static WvPLSessionState getSessionState(Object self, long peer) throws WvPLStatusException {
    Session session = session(peer);
    LicenseIdentification id = licenseId(session, session.licenses);
    WvPLLicenseIdentification licenseId = new WvPLLicenseIdentification();
    licenseId.setVersion(id.getVersion());
    licenseId.setLicenseType(WvPLLicenseType.LicenseType.findlicenseType(id.getType().getNumber()));
    licenseId.setRequestId(id.getRequestId().toByteArray());
    licenseId.setSessionId(id.getSessionId().toByteArray());
    licenseId.setPurchaseId(id.getPurchaseId().toByteArray());
    licenseId.setProviderSessionToken(id.getProviderSessionToken().toByteArray());
    WvPLSessionState state = new WvPLSessionState();
    state.setLicenseId(licenseId);
    return state;
  }

  // What the request says.

  static byte[] getLicenseRequest(Object self, long peer) throws WvPLStatusException {
    return session(peer).request.clone();
  }

  static WvPLRequestType getRequestType(Object self, long peer) throws WvPLStatusException {
    LicenseRequest request = session(peer).licenseRequest;
    return new WvPLRequestType(WvPLMessageType.MessageType.LICENSE_REQUEST,
        WvPLLicenseRequestType.LicenseRequestType.findlicenseRequestType(
            request.getType().getNumber()),
        WvPLLicenseType.LicenseType.findlicenseType(
            request.getContentId().getWidevinePsshData().getLicenseType().getNumber()));
  }

  static WvPLWidevinePsshData getPsshData(Object self, long peer) throws WvPLStatusException {
    ContentInfo.Builder content = ContentInfo.newBuilder();
    WvPLPlayReadySessionStandIn.getContentInfo(
        session(peer).licenseRequest.getContentId(), content);
    return WvPLUtils.getPsshData(null, content.build());
  }

  static byte[] getContentId(Object self, long peer) throws WvPLStatusException {
    return getPsshData(self, peer).getContentId();
  }

  static WvPLClientInfo getClientInfo(Object self, long peer) throws WvPLStatusException {
    return WvPLUtils.copyClientInfo(session(peer).client());
  }

  static boolean isChromeCDM(Object self, long peer) throws WvPLStatusException {
    String model = session(peer).clientInfo("model_name");
    return model != null && model.startsWith("ChromeCDM");
  }

  static WvPLSessionUsage getSessionUsage(Object self, long peer) throws WvPLStatusException {
    Session session = session(peer);
    ExistingLicense existing = session.licenseRequest.getContentId().getExistingLicense();
    WvPLSessionUsage usage = new WvPLSessionUsage();
    usage.setLicenseUsed(existing.hasSecondsSinceStarted());
    usage.setLicenseReleased(
        session.licenseRequest.getType() == LicenseRequest.RequestType.RELEASE);
    usage.setSecondsSinceFirstDecrypt(existing.getSecondsSinceStarted());
    usage.setSecondsSinceLastDecrypt(existing.getSecondsSinceLastPlayed());
    usage.setSecondsSinceLicenseReceived(existing.getSecondsSinceLicenseReceived());
    if (existing.getLicenseId().hasProviderSessionToken()) {
      usage.setProviderSessionToken(
          existing.getLicenseId().getProviderSessionToken().toStringUtf8());
    }
    return usage;
  }

  static boolean remoteAttestationVerified(Object self, long peer) throws WvPLStatusException {
    Session session = session(peer);
    LicenseRequest.RemoteAttestation attestation = session.licenseRequest.getRemoteAttestation();
    try {
      return session.licenseRequest.hasRemoteAttestation() && Provisioning.verify(
          Provisioning.publicKey(trusted(session.environment, attestation.getCertificate())
              .getPublicKey()),
          session.licenseRequest.getContentId().toByteArray(),
          attestation.getSignature().toByteArray());
    } catch (GeneralSecurityException e) {
      return false;
    }
  }

  static byte[] remoteAttestationCertSerialNumber(Object self, long peer)
      throws WvPLStatusException {
    LicenseRequest request = session(peer).licenseRequest;
    if (!request.hasRemoteAttestation()) {
      throw failure(StatusCode.NOT_FOUND, "the license request has no remote attestation");
    }
    SignedDrmCertificate signed = parse(StatusCode.INVALID_ARGUMENT,
        "the remote attestation certificate", SignedDrmCertificate.parser(),
        request.getRemoteAttestation().getCertificate().toByteArray());
    return parse(StatusCode.INVALID_ARGUMENT, "the remote attestation certificate",
        DrmCertificate.parser(), signed.getDrmCertificate().toByteArray())
        .getSerialNumber().toByteArray();
  }

  /**
   * Verifies the client's media pipeline: every binary's hash must be signed by a certificate
   * under the service certificate's root.
   */
  private static PlatformVerificationStatus platform(Session session) {
    if (!session.client().hasVmpData()) {
      return PlatformVerificationStatus.PLATFORM_NO_VERIFICATION;
    }
    try {
      VmpData vmp = VmpData.parseFrom(session.client().getVmpData());
      if (vmp.getSignedBinaryInfoCount() == 0) {
        return PlatformVerificationStatus.PLATFORM_UNVERIFIED;
      }
      for (VmpData.SignedBinaryInfo binary : vmp.getSignedBinaryInfoList()) {
        if (binary.getCertificateIndex() >= vmp.getCertificatesCount()) {
          return PlatformVerificationStatus.PLATFORM_UNVERIFIED;
        }
        DrmCertificate signer = trusted(session.environment,
            vmp.getCertificates(binary.getCertificateIndex()));
        if (!Provisioning.verify(Provisioning.publicKey(signer.getPublicKey()),
            binary.getBinaryHash().toByteArray(), binary.getSignature().toByteArray())) {
          return PlatformVerificationStatus.PLATFORM_TAMPERED;
        }
      }
      return PlatformVerificationStatus.PLATFORM_SOFTWARE_VERIFIED;
    } catch (InvalidProtocolBufferException | GeneralSecurityException e) {
      return PlatformVerificationStatus.PLATFORM_UNVERIFIED;
    }
  }

  static WvPLPlatformVerificationStatus verifyPlatform(Object self, long peer)
      throws WvPLStatusException {
    return new WvPLPlatformVerificationStatus(WvPLPlatformVerificationStatus
        .PlatformVerificationStatus.findStatus(platform(session(peer)).getNumber()));
  }

  // What the environment's lists say about the device.

  static WvPLDeviceInfo getDeviceInfo(Object self, long peer) throws WvPLStatusException {
    Session session = session(peer);
    DeviceCertificateStatus listed = session.listed();
    if (listed == null) {
      throw failure(StatusCode.NOT_FOUND, "system id " + session.device.getSystemId()
          + " is not in the device status list");
    }
    WvPLDeviceInfo info = deviceInfo(listed.getDeviceInfo());
    info.setDrmCertificateSerialNumber(session.device.getSerialNumber().toByteArray());
    return info;
  }

  /** The SDK's view of a device of the device status list. */
  static WvPLDeviceInfo deviceInfo(ProvisionedDeviceInfo device) {
    WvPLDeviceInfo info = new WvPLDeviceInfo();
    info.setSystemId(device.getSystemId());
    info.setSoc(device.getSoc());
    info.setManufacturer(device.getManufacturer());
    info.setModel(device.getModel());
    info.setDeviceType(device.getDeviceType());
    info.setPlatform(
        WvPLDevicePlatform.Platform.findDevicePlatform(device.getPlatform().getNumber()));
    info.setDeviceSecurityLevel(WvPLDeviceSecurityLevel.DeviceSecurityLevel
        .findDeviceSecurityLevel(device.getSecurityLevel().getNumber()));
    info.setTestDevice(device.getTestDevice());
    WvPLDeviceStatus.DeviceStatus status = WvPLDeviceStatus.DeviceStatus.STATUS_UNKNOWN;
    for (WvPLDeviceStatus.DeviceStatus candidate : WvPLDeviceStatus.DeviceStatus.values()) {
      if (candidate.name().equals(
          "STATUS_" + device.getDeviceState().name().replace("_LICENSING", ""))) {
        status = candidate;
      }
    }
    info.setDeviceStatus(status);
    for (DeviceModel model : device.getModelInfoList()) {
      WvPLDeviceModelInfo modelInfo = new WvPLDeviceModelInfo();
      modelInfo.setManufacturer(model.getManufacturer());
      modelInfo.setModel(model.getModelName());
      modelInfo.setModelYear(model.getModelYear());
      modelInfo.setModelStatus(WvPLDeviceModelStatus.DeviceModelStatus
          .findDeviceModelStatus(model.getStatus().getNumber()));
      info.addModelInfo(modelInfo);
    }
    info.setProvisioningMethod(WvPLProvisioningMethod.ProvisioningMethod
        .findProvisioningMethod(device.getProvisioningMethod().getNumber()));
    info.setVulnerabilityLevel(WvPLVulnerabilityLevel.VulnerabilityLevel
        .findVulnerabilityLevel(device.getVulnerabilityLevel().getNumber()));
    info.setVerificationLevel(WvPLVerificationLevel.VerificationLevel
        .findVerificationLevel(device.getVerificationLevel().getNumber()));
    return info;
  }

  static WvPLDrmInfo getDrmInfo(Object self, long peer) throws WvPLStatusException {
    Session session = session(peer);
    // The security level is the list's, which a session's client certificate does not tell.
    WvPLDrmInfo info = WvPLUtils.copyDrmInfo(session.client(), session.device.getSystemId(), 0);
    DeviceCertificateStatus listed = session.listed();
    if (listed != null) {
      ProvisionedDeviceInfo device = listed.getDeviceInfo();
      WvPLSecurityRequirement security = info.getSecurityRequirement();
      security.setDeviceSecurityLevel(WvPLDeviceSecurityLevel.DeviceSecurityLevel
          .findDeviceSecurityLevel(device.getSecurityLevel().getNumber()));
      security.setVulnerabilityLevel(WvPLVulnerabilityLevel.VulnerabilityLevel
          .findVulnerabilityLevel(device.getVulnerabilityLevel().getNumber()));
      security.setVerifiedMakeModel(makeModelKnown(session, listed));
      WvPLDeviceState.DeviceState state =
          WvPLDeviceState.DeviceState.findDeviceState(device.getDeviceState().getNumber());
      security.addDeviceState(state);
      info.setDeviceState(new WvPLDeviceState(state));
      info.setPlatform(device.getPlatform().name());
      info.setDeviceType(device.getDeviceType());
      WvPLDcslInfo dcsl = new WvPLDcslInfo();
      dcsl.setCreationTimeSeconds(session.environment.devicesCreationTimeSeconds);
      info.setDcslInfo(dcsl);
    }
    return info;
  }

  static Vector<String> getQualifiedDefaultDeviceSecurityProfiles(Object self, long peer)
      throws WvPLStatusException {
    return qualified(session(peer), "");
  }

  static Vector<String> getQualifiedCustomDeviceSecurityProfiles(Object self, long peer,
      String owner) throws WvPLStatusException {
    return qualified(session(peer), String.valueOf(owner));
  }

  /** The names of an owner's profiles the device qualifies for ("" for the default ones). */
  private static Vector<String> qualified(Session session, String owner)
      throws WvPLStatusException {
    Vector<String> names = new Vector<>();
    for (SecurityProfile profile : profiles(session.environment, owner)) {
      if (qualifies(session, profile)) {
        names.add(profile.getName());
      }
    }
    return names;
  }

  private static boolean qualifies(Session session, SecurityProfile profile) {
    long now = Instant.now().getEpochSecond();
    SecurityProfile.ControlTime time = profile.getControlTime();
    if (time.getStartTimeSeconds() > now
        || (time.getEndTimeSeconds() != 0 && time.getEndTimeSeconds() < now)) {
      return false;
    }
    for (SecurityProfile.DeviceException exception : profile.getDeviceExceptionsList()) {
      if (exception.getSystemId() == session.device.getSystemId()) {
        return exception.getAction()
            == SecurityProfile.DeviceException.Action.DEVICE_EXCEPTION_ALLOW;
      }
    }
    DeviceCertificateStatus listed = session.listed();
    if (listed == null) {
      return false;
    }
    ProvisionedDeviceInfo device = listed.getDeviceInfo();
    ClientCapabilities capabilities = session.capabilities();
    SecurityProfile.OutputRequirement output = profile.getMinOutputRequirements();
    SecurityProfile.SecurityRequirement security = profile.getMinSecurityRequirements();
    ProvisionedDeviceInfo.WvSecurityLevel level = security.getSecurityLevel();
    return capabilities.getMaxHdcpVersion().getNumber() >= output.getHdcpVersion().getNumber()
        && !(output.getDisableAnalogOutput() && !capabilities.getCanDisableAnalogOutput()
            && hasAnalogOutput(capabilities))
        && capabilities.getOemCryptoApiVersion() >= security.getOemCryptoApiMajorVersion()
        && (level == ProvisionedDeviceInfo.WvSecurityLevel.LEVEL_UNSPECIFIED
            || (device.getSecurityLevel().getNumber() != 0
                && device.getSecurityLevel().getNumber() <= level.getNumber()))
        && capabilities.getResourceRatingTier() >= security.getResourceRatingTier()
        && (!security.hasVulnerabilityLevel() || device.getVulnerabilityLevel().getNumber()
            <= security.getVulnerabilityLevel().getNumber())
        && (!security.getVerifiedMakeModel() || makeModelKnown(session, listed))
        && (security.getDeviceStateCount() == 0
            || security.getDeviceStateList().contains(device.getDeviceState()))
        && (security.getPlatformVerificationStatusCount() == 0
            || security.getPlatformVerificationStatusList().contains(platform(session)));
  }

  // The session's flags.

  static void setAllowUnverifiedPlatform(Object self, long peer, boolean allow)
      throws WvPLStatusException {
    session(peer).allowUnverifiedPlatform = allow;
  }

  static boolean getAllowUnverifiedPlatform(Object self, long peer) throws WvPLStatusException {
    return session(peer).allowUnverifiedPlatform;
  }

  static void setAllowTamperedPlatform(Object self, long peer, boolean allow)
      throws WvPLStatusException {
    session(peer).allowTamperedPlatform = allow;
  }

  static boolean getAllowTamperedPlatform(Object self, long peer) throws WvPLStatusException {
    return session(peer).allowTamperedPlatform;
  }

  static void setRejectUnknownMakeModel(Object self, long peer, boolean reject)
      throws WvPLStatusException {
    session(peer).rejectUnknownMakeModel = reject;
  }

  static boolean getRejectUnknownMakeModel(Object self, long peer) throws WvPLStatusException {
    return session(peer).rejectUnknownMakeModel;
  }
}
