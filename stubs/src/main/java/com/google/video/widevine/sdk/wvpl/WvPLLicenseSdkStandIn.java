// Stand-in for the native license SDK library wvpl_license_sdk (environment, key builders).
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.bytes;
import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.get;
import static com.google.video.widevine.sdk.wvpl.WvPLSharedStandIn.ifSet;
import static stubs.Handles.put;

import com.google.chrome.widevine.contentpartners.v1beta1.HashAlgorithm;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.SdkClientInformation;
import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.TextFormat;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatusList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.IndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.SignedIndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DeviceCommon.PlatformVerificationStatus;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.License;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer.OperatorSessionKeyPermissions;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer.OutputProtection;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.LicenseServerSdk.EncryptedProviderKeyConfig;
import com.google.video.widevine.protos.LicenseServerSdk.ProviderKeyConfig;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.Provisioning;

/**
 * Stands in for the native license SDK library {@code wvpl_license_sdk}
 * ({@code stubs/native/wvpl_license_sdk.c} forwards its natives here): the environment and the
 * builders of keys and their options. Certificates, keys and lists are in the formats of
 * {@link Provisioning}; every list is checked against the root of the loaded service certificate.
 * The CAS proxy stand-in ({@code wvpl_cas_proxy_sdk}) forwards the environment jobs it shares here.
 */
final class WvPLLicenseSdkStandIn {
  /**
   * The version is a fixed string in this stub, unlike the real library, which reports the version
   * of its own build. getSdkVersionString returns this string, every environment is built with it,
   * and it is sent as the SDK version in each device status list request.
   */
  static final String VERSION = "wvpl_license_sdk stand-in 1.0.0";
  /**
   * The environment that most recently loaded a service certificate or a device status list, null
   * before one did: the process-global state of the natives that take no environment handle
   * (WvPLPlayReadySession's).
   */
  static volatile Environment loaded;

  private WvPLLicenseSdkStandIn() {}

  /** What an environment handle holds: its config and all that was loaded into it. */
  static final class Environment {
    final Map<String, String> config;
    /** The version of the SDK (library) the environment belongs to. */
    final String version;
    SignedDrmCertificate serviceCertificate;
    DrmCertificate service;
    PrivateKey serviceKey;
    PublicKey rootKey;
    /** The device status list by system id, null before one is loaded. */
    Map<Long, DeviceCertificateStatus> devices;
    long devicesCreationTimeSeconds;
    final Set<ByteString> revokedSerialNumbers = new HashSet<>();
    ProviderKeyConfig providerKeys;
    final Set<Long> allowedRevokedDevices = new HashSet<>();
    /** The device security profiles, null before they are loaded. */
    List<SecurityProfile> profiles;

    Environment(Map<String, String> config, String version) {
      this.config = config == null ? Map.of() : new HashMap<>(config);
      this.version = version;
    }
  }

  /** A key handle: the key, its bytes in the clear, and the key that wrapped them (or null). */
  record Key(KeyContainer container, byte[] wrappingKey) {}

  record AuthenticateBitstream(byte[] authenticationKeyIv, byte[] authenticationKey) {}

  record DecencMitigationConfig(AuthenticateBitstream authenticateBitstream) {}

  record DecencMitigation(int option, DecencMitigationConfig config) {}

  /** A job on an environment that fails with a status. */
  interface Job {
    void run(Environment environment) throws WvPLStatusException;
  }

  static WvPLStatusException failure(StatusCode code, String message) {
    return new WvPLStatusException(new WvPLStatus(code, message));
  }

  static Environment environment(long peer) throws WvPLStatusException {
    Environment environment = get(peer, Environment.class);
    if (environment == null) {
      throw failure(StatusCode.INVALID_ARGUMENT, "no environment has the handle " + peer);
    }
    return environment;
  }

  private static WvPLStatus status(long peer, Job job) {
    try {
      job.run(environment(peer));
      return new WvPLStatus(StatusCode.OK, "");
    } catch (WvPLStatusException e) {
      return e.getStatus();
    }
  }

  /** Parses bytes; failing, says what did not parse with the given code. */
  static <T> T parse(StatusCode code, String what, Parser<T> parser, byte[] bytes)
      throws WvPLStatusException {
    if (bytes == null) {
      throw failure(code, what + " is missing");
    }
    try {
      return parser.parseFrom(bytes);
    } catch (InvalidProtocolBufferException e) {
      throw failure(code, what + " does not parse: " + e.getMessage());
    }
  }

  static Environment withServiceCertificate(Environment environment) throws WvPLStatusException {
    if (environment.serviceKey == null) {
      throw failure(StatusCode.NOT_FOUND, "no service certificate is loaded");
    }
    return environment;
  }

  /** Parses a list once its signature checks against the root of the service certificate. */
  private static <T> T verifiedList(Environment environment, String what, ByteString list,
      ByteString signature, Parser<T> parser) throws WvPLStatusException {
    PublicKey root = withServiceCertificate(environment).rootKey;
    try {
      if (Provisioning.verify(root, list.toByteArray(), signature.toByteArray())) {
        return parse(StatusCode.INVALID_ARGUMENT, "the " + what, parser, list.toByteArray());
      }
    } catch (GeneralSecurityException e) {
      // Falls through: a signature that cannot be checked is not a valid one.
    }
    throw failure(StatusCode.INVALID_ARGUMENT,
        "the " + what + " is not signed by the root of the service certificate");
  }

  // The environment's natives.

  static long constructEnvironment(Object self, Map<String, String> config) {
    return put(new Environment(config, VERSION));
  }

  static WvPLSession createSession(Object self, long peer, byte[] request)
      throws WvPLStatusException {
    return WvPLSessionStandIn.create(environment(peer), request);
  }

  static WvPLStatus setDrmServiceCertificate(Object self, long peer, byte[] certificate,
      byte[] privateKey, byte[] passphrase) {
    return status(peer, environment -> {
      SignedDrmCertificate signed = parse(StatusCode.INVALID_ARGUMENT, "the service certificate",
          SignedDrmCertificate.parser(), certificate);
      DrmCertificate service;
      PrivateKey key;
      try {
        service = Provisioning.verifyChain(signed);
      } catch (GeneralSecurityException e) {
        throw failure(StatusCode.INVALID_ARGUMENT, "service certificate: " + e.getMessage());
      }
      if (service.getType() != DrmCertificate.Type.SERVICE) {
        throw failure(StatusCode.INVALID_ARGUMENT,
            "the certificate is a " + service.getType() + " certificate, not a SERVICE one");
      }
      String provider = environment.config.get("provider");
      if (provider != null && !provider.equals(service.getProviderId())) {
        throw failure(StatusCode.INVALID_ARGUMENT, "the service certificate is for provider "
            + service.getProviderId() + ", not " + provider);
      }
      try {
        key = Provisioning.decryptPrivateKey(privateKey == null ? new byte[0] : privateKey,
            new String(passphrase == null ? new byte[0] : passphrase, StandardCharsets.UTF_8)
                .toCharArray());
      } catch (GeneralSecurityException | IOException e) {
        throw failure(StatusCode.INVALID_ARGUMENT,
            "the service private key does not open: " + e.getMessage());
      }
      try {
        byte[] probe = signed.getSignature().toByteArray();
        if (!Provisioning.verify(Provisioning.publicKey(service.getPublicKey()), probe,
            Provisioning.sign(key, probe))) {
          throw failure(StatusCode.INVALID_ARGUMENT,
              "the private key does not belong to the service certificate");
        }
        environment.rootKey = Provisioning.rootKey(signed);
      } catch (GeneralSecurityException e) {
        throw failure(StatusCode.INVALID_ARGUMENT, "service key: " + e.getMessage());
      }
      environment.serviceCertificate = signed;
      environment.service = service;
      environment.serviceKey = key;
      loaded = environment;
    });
  }

  static byte[] generateDeviceStatusListRequest(Object self, long peer)
      throws WvPLStatusException {
    Environment environment = withServiceCertificate(environment(peer));
    byte[] information = SdkClientInformation.newBuilder()
        .setSdkVersion(environment.version)
        .setSdkTimeSeconds(Instant.now().getEpochSecond())
        .setServiceCertificate(environment.serviceCertificate.toByteString())
        .setProvider(environment.service.getProviderId())
        .build().toByteArray();
    try {
      return PublishedDevicesRequest.newBuilder()
          .setSdkClientInformation(ByteString.copyFrom(information))
          .setSignature(ByteString.copyFrom(Provisioning.sign(environment.serviceKey, information)))
          .setHashAlgorithm(HashAlgorithm.HASH_ALGORITHM_SHA_256)
          .build().toByteArray();
    } catch (GeneralSecurityException e) {
      throw failure(StatusCode.INTERNAL, "signing the request failed: " + e.getMessage());
    }
  }

  static WvPLStatus setDeviceCertificateStatusList(Object self, long peer, byte[] list) {
    return status(peer, environment -> {
      PublishedDevices signed = parse(StatusCode.INVALID_ARGUMENT, "the device status list",
          PublishedDevices.parser(), list);
      DeviceCertificateStatusList statusList = verifiedList(environment, "device status list",
          signed.getPublishedDevices(), signed.getSignature(),
          DeviceCertificateStatusList.parser());
      Map<Long, DeviceCertificateStatus> devices = new HashMap<>();
      for (DeviceCertificateStatus device : statusList.getDeviceCertificateStatusList()) {
        devices.put((long) device.getDeviceInfo().getSystemId(), device);
      }
      environment.devices = devices;
      environment.devicesCreationTimeSeconds = statusList.getCreationTimeSeconds();
      loaded = environment;
    });
  }

  static WvPLStatus setIndividualDeviceRevocationList(Object self, long peer, byte[] list) {
    return status(peer, environment -> {
      SignedIndividualDeviceRevocationList signed = parse(StatusCode.INVALID_ARGUMENT,
          "the revocation list", SignedIndividualDeviceRevocationList.parser(), list);
      IndividualDeviceRevocationList revocationList = verifiedList(environment,
          "revocation list", signed.getIndividualDeviceRevocationList(), signed.getSignature(),
          IndividualDeviceRevocationList.parser());
      environment.revokedSerialNumbers.clear();
      environment.revokedSerialNumbers.addAll(revocationList.getRevokedDrmSerialNumberList());
    });
  }

  static WvPLStatus setProviderKeyConfig(Object self, long peer, byte[] config) {
    return status(peer, environment -> loadProviderKeys(environment, parse(
        StatusCode.INVALID_ARGUMENT, "the provider key config", ProviderKeyConfig.parser(),
        config)));
  }

  static WvPLStatus setEncryptedProviderKeyConfig(Object self, long peer, byte[] encrypted) {
    return status(peer, environment -> {
      EncryptedProviderKeyConfig config = parse(StatusCode.INVALID_ARGUMENT,
          "the encrypted provider key config", EncryptedProviderKeyConfig.parser(), encrypted);
      byte[] decrypted;
      try {
        decrypted = decrypt(environment, config.getEncryptedKey(), config.getIv(),
            config.getEncryptedConfig());
      } catch (GeneralSecurityException e) {
        throw failure(StatusCode.INVALID_ARGUMENT,
            "the provider key config does not decrypt with the service key: " + e.getMessage());
      }
      loadProviderKeys(environment, parse(StatusCode.INVALID_ARGUMENT,
          "the decrypted provider key config", ProviderKeyConfig.parser(), decrypted));
    });
  }

  /**
   * Opens what was encrypted to the service certificate's key: an AES key encrypted with RSA-OAEP
   * (SHA-1), and the data encrypted with that key in AES-CBC (PKCS#5 padding).
   */
  static byte[] decrypt(Environment environment, ByteString encryptedKey, ByteString iv,
      ByteString data) throws WvPLStatusException, GeneralSecurityException {
    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    rsa.init(Cipher.DECRYPT_MODE, withServiceCertificate(environment).serviceKey);
    Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(encryptedKey.toByteArray()), "AES"),
        new IvParameterSpec(iv.toByteArray()));
    return aes.doFinal(data.toByteArray());
  }

  private static void loadProviderKeys(Environment environment, ProviderKeyConfig config)
      throws WvPLStatusException {
    if (config.getProviderKeyCount() == 0) {
      throw failure(StatusCode.INVALID_ARGUMENT, "the provider key config holds no key");
    }
    Set<Integer> versions = new HashSet<>();
    for (ProviderKeyConfig.ProviderKey key : config.getProviderKeyList()) {
      if (key.getKey().size() != 16 && key.getKey().size() != 32) {
        throw failure(StatusCode.INVALID_ARGUMENT, "provider key version " + key.getVersion()
            + " has " + key.getKey().size() + " bytes, not 16 or 32");
      }
      if (!versions.add(key.getVersion())) {
        throw failure(StatusCode.INVALID_ARGUMENT,
            "provider key version " + key.getVersion() + " appears twice");
      }
    }
    environment.providerKeys = config;
  }

  static void allowRevokedDevices(Object self, long peer, String deviceIds)
      throws WvPLStatusException {
    Set<Long> allowed = new HashSet<>();
    for (String id : (deviceIds == null ? "" : deviceIds).split("[,\\s]+")) {
      try {
        if (!id.isEmpty()) {
          allowed.add(Long.parseLong(id));
        }
      } catch (NumberFormatException e) {
        throw failure(StatusCode.INVALID_ARGUMENT, "not a device id: " + id);
      }
    }
    Environment environment = environment(peer);
    environment.allowedRevokedDevices.clear();
    environment.allowedRevokedDevices.addAll(allowed);
  }

  static boolean isRevokedDeviceAllowed(Object self, long peer, long deviceId)
      throws WvPLStatusException {
    return environment(peer).allowedRevokedDevices.contains(deviceId);
  }

  static WvPLStatus setCustomDeviceSecurityProfiles(Object self, long peer, byte[] profiles) {
    return status(peer, environment -> {
      SignedDeviceSecurityProfiles signed = parse(StatusCode.INVALID_ARGUMENT,
          "the device security profiles", SignedDeviceSecurityProfiles.parser(), profiles);
      environment.profiles = verifiedList(environment, "device security profiles",
          signed.getDeviceSecurityProfiles(), signed.getSignature(),
          DeviceSecurityProfileList.parser()).getDeviceSecurityProfilesList();
    });
  }

  /** Returns the loaded profiles of an owner; the default profiles have no owner. */
  static List<SecurityProfile> profiles(Environment environment, String owner)
      throws WvPLStatusException {
    List<SecurityProfile> owned = loadedProfiles(environment).stream()
        .filter(profile -> profile.getOwner().equals(owner)).collect(Collectors.toList());
    if (owned.isEmpty() && !owner.isEmpty()) {
      throw failure(StatusCode.NOT_FOUND, "no device security profiles of owner " + owner);
    }
    return owned;
  }

  private static List<SecurityProfile> loadedProfiles(Environment environment)
      throws WvPLStatusException {
    if (environment.profiles == null) {
      throw failure(StatusCode.NOT_FOUND, "no device security profiles are loaded");
    }
    return environment.profiles;
  }

  private static Vector<String> names(List<SecurityProfile> profiles) {
    return profiles.stream().map(SecurityProfile::getName)
        .collect(Collectors.toCollection(Vector::new));
  }

  static Vector<String> getCustomDeviceSecurityProfileOwners(Object self, long peer)
      throws WvPLStatusException {
    return loadedProfiles(environment(peer)).stream().map(SecurityProfile::getOwner)
        .filter(owner -> !owner.isEmpty()).distinct()
        .collect(Collectors.toCollection(Vector::new));
  }

  static Vector<String> getCustomDeviceSecurityProfileNames(Object self, long peer,
      String owner) throws WvPLStatusException {
    return names(profiles(environment(peer), String.valueOf(owner)));
  }

  static Vector<WvPLDeviceSecurityProfile> getCustomDeviceSecurityProfiles(Object self,
      long peer, String owner) throws WvPLStatusException {
    Vector<WvPLDeviceSecurityProfile> profiles = new Vector<>();
    for (SecurityProfile profile : profiles(environment(peer), String.valueOf(owner))) {
      profiles.add(toDeviceSecurityProfile(profile));
    }
    return profiles;
  }

  static Vector<String> getDefaultDeviceSecurityProfileNames(Object self, long peer)
      throws WvPLStatusException {
    return names(profiles(environment(peer), ""));
  }

  static WvPLDeviceSecurityProfile getDefaultDeviceSecurityProfile(Object self, long peer,
      String name) throws WvPLStatusException {
    for (SecurityProfile profile : profiles(environment(peer), "")) {
      if (profile.getName().equals(name)) {
        return toDeviceSecurityProfile(profile);
      }
    }
    throw failure(StatusCode.NOT_FOUND, "no default device security profile is named " + name);
  }

  /** Builds the SDK's view of a profile (its constructor and some setters are private). */
  private static WvPLDeviceSecurityProfile toDeviceSecurityProfile(SecurityProfile profile) {
    WvPLDeviceSecurityProfile result = newInstance(WvPLDeviceSecurityProfile.class);
    result.setName(profile.getName());
    result.setOwner(profile.getOwner());
    if (profile.hasMinOutputRequirements()) {
      SecurityProfile.OutputRequirement output = profile.getMinOutputRequirements();
      WvPLOutputRequirement requirement = new WvPLOutputRequirement();
      requirement.setHdcpVersion(WvPLHdcp.HDCP.findHdcp(output.getHdcpVersion().getNumber()));
      requirement.setAnalogOutputCapabilities(WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
          .findAnalogOutputCapabilities(output.getAnalogOutputCapabilities().getNumber()));
      requirement.setCgmsLevel(WvPLCgms.Cgms.findCgms(output.getCgmsLevel().getNumber()));
      requirement.setDisableAnalogOutput(output.getDisableAnalogOutput());
      result.setOutputRequirement(requirement);
    }
    if (profile.hasMinSecurityRequirements()) {
      SecurityProfile.SecurityRequirement security = profile.getMinSecurityRequirements();
      WvPLSecurityRequirement requirement = new WvPLSecurityRequirement();
      requirement.setOemCryptoApiMajorVersion(security.getOemCryptoApiMajorVersion());
      requirement.setDeviceSecurityLevel(WvPLDeviceSecurityLevel.DeviceSecurityLevel
          .findDeviceSecurityLevel(security.getSecurityLevel().getNumber()));
      requirement.setResourceRatingTier(security.getResourceRatingTier());
      requirement.setVulnerabilityLevel(WvPLVulnerabilityLevel.VulnerabilityLevel
          .findVulnerabilityLevel(security.getVulnerabilityLevel().getNumber()));
      requirement.setVerifiedMakeModel(security.getVerifiedMakeModel());
      for (DeviceState state : security.getDeviceStateList()) {
        requirement.addDeviceState(WvPLDeviceState.DeviceState.findDeviceState(state.getNumber()));
      }
      if (security.getPlatformVerificationStatusCount() > 0) {
        WvPLBrowserRequirement browser = newInstance(WvPLBrowserRequirement.class);
        for (PlatformVerificationStatus status : security.getPlatformVerificationStatusList()) {
          browser.addPlatformVerificationStatuses(WvPLPlatformVerificationStatus
              .PlatformVerificationStatus.findStatus(status.getNumber()));
        }
        requirement.setBrowserRequirement(browser);
      }
      result.setSecurityRequirement(requirement);
    }
    for (SecurityProfile.DeviceException exception : profile.getDeviceExceptionsList()) {
      result.addDeviceException(new WvPLDeviceException(WvPLDeviceException.DeviceException
          .findDeviceException(exception.getAction().getNumber()), exception.getSystemId()));
    }
    if (profile.hasControlTime()) {
      WvPLDeviceSecurityProfileControlTime time =
          newInstance(WvPLDeviceSecurityProfileControlTime.class);
      invoke(time, "setStartTimeSeconds", profile.getControlTime().getStartTimeSeconds());
      invoke(time, "setEndTimeSeconds", profile.getControlTime().getEndTimeSeconds());
      result.setControlTime(time);
    }
    return result;
  }

  /** Makes an object through its private constructor, as native code would. */
  static <T> T newInstance(Class<T> type) {
    try {
      Constructor<T> constructor = type.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Calls a private one-long setter, as native code would. */
  private static void invoke(Object target, String setter, long value) {
    try {
      Method method = target.getClass().getDeclaredMethod(setter, long.class);
      method.setAccessible(true);
      method.invoke(target, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static String getRequestAsString(Object self, long peer, byte[] request)
      throws WvPLStatusException {
    SignedMessage message = parse(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "the request",
        SignedMessage.parser(), request);
    Message body;
    switch (message.getType()) {
      case LICENSE_REQUEST:
        body = parse(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "the license request",
            LicenseRequest.parser(), message.getMsg().toByteArray());
        break;
      case LICENSE:
        body = parse(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "the license", License.parser(),
            message.getMsg().toByteArray());
        break;
      default:
        return TextFormat.printer().printToString(message);
    }
    return TextFormat.printer().printToString(message.toBuilder().clearMsg().build())
        + "msg {\n" + TextFormat.printer().printToString(body) + "}\n";
  }

  static String getSdkVersionString() {
    return VERSION;
  }

  // The builders of keys and their options.

  static long key(Object self, byte[] keyId, byte[] keyBytes, byte[] wrappingKey,
      List<WvPLVideoResolutionConstraint> constraints, long outputProtectionPeer,
      boolean hasOutputProtection, long requestedOutputProtectionPeer,
      boolean hasRequestedOutputProtection, WvPLTrackType.TrackType trackType,
      boolean hasTrackType, WvPLKeyType.KeyType keyType, long permissionsPeer,
      byte[] requiredProfile, byte[] contentOwner) {
    KeyContainer.Builder key = KeyContainer.newBuilder()
        .setType(KeyContainer.KeyType.forNumber(keyType.getKeyType()));
    ifSet(bytes(keyId), key::setId);
    ifSet(bytes(keyBytes), key::setKey);
    if (hasOutputProtection) {
      ifSet(get(outputProtectionPeer, OutputProtection.class), key::setRequiredProtection);
    }
    if (hasRequestedOutputProtection) {
      ifSet(get(requestedOutputProtectionPeer, OutputProtection.class),
          key::setRequestedProtection);
    }
    if (hasTrackType) {
      key.setTrackType(KeyContainer.TrackType.forNumber(trackType.getTrackType()));
    }
    for (WvPLVideoResolutionConstraint constraint : constraints) {
      KeyContainer.VideoResolutionConstraint.Builder resolution =
          KeyContainer.VideoResolutionConstraint.newBuilder()
              .setMinResolutionPixels(constraint.getMinResolutionPixels())
              .setMaxResolutionPixels(constraint.getMaxResolutionPixels());
      if (constraint.getRequiredOutputProtection() != null) {
        resolution.setRequiredProtection(get(constraint.getRequiredOutputProtection().getPeer(),
            OutputProtection.class));
      }
      key.addVideoResolutionConstraints(resolution);
    }
    ifSet(get(permissionsPeer, OperatorSessionKeyPermissions.class),
        key::setOperatorSessionKeyPermissions);
    ifSet(bytes(requiredProfile), key::setRequiredProfile);
    ifSet(bytes(contentOwner), key::setContentOwner);
    return put(new Key(key.build(), wrappingKey == null ? null : wrappingKey.clone()));
  }

  static long operatorSessionKeyPermissions(Object self, boolean allowEncrypt,
      boolean hasAllowEncrypt, boolean allowDecrypt, boolean hasAllowDecrypt, boolean allowSign,
      boolean hasAllowSign, boolean allowSignatureVerify, boolean hasAllowSignatureVerify) {
    OperatorSessionKeyPermissions.Builder permissions = OperatorSessionKeyPermissions.newBuilder();
    if (hasAllowEncrypt) {
      permissions.setAllowEncrypt(allowEncrypt);
    }
    if (hasAllowDecrypt) {
      permissions.setAllowDecrypt(allowDecrypt);
    }
    if (hasAllowSign) {
      permissions.setAllowSign(allowSign);
    }
    if (hasAllowSignatureVerify) {
      permissions.setAllowSignatureVerify(allowSignatureVerify);
    }
    return put(permissions.build());
  }

  static long authenticateBitstreamConfigOption(Object self, byte[] authenticationKeyIv,
      byte[] authenticationKey) {
    return put(new AuthenticateBitstream(
        authenticationKeyIv == null ? null : authenticationKeyIv.clone(),
        authenticationKey == null ? null : authenticationKey.clone()));
  }

  static long decencMitigationConfigOption(Object self,
      WvPLAuthenticateBitstreamConfigOption authenticateBitstream) {
    return put(new DecencMitigationConfig(authenticateBitstream == null ? null
        : get(authenticateBitstream.getPeer(), AuthenticateBitstream.class)));
  }

  static long decencMitigation(Object self,
      WvPLDecencMitigationOption.DecencMitigationOption option,
      WvPLDecencMitigationConfigOption config) {
    return put(new DecencMitigation(option.getDecencMitigationOption(),
        config == null ? null : get(config.getPeer(), DecencMitigationConfig.class)));
  }
}
