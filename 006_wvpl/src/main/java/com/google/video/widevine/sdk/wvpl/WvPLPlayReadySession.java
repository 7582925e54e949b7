/*
 * Turns an external license request into a PlayReady license and returns it wrapped in a
 * serialized external-license SignedMessage. The constructor rejects a null request and then runs
 * parseLicenseRequest. That step gets the challenge text and client identification, decrypting
 * them natively when they arrive encrypted, and parses the challenge through a PlayReadyImpl. It
 * also reads the system id from the DRM certificate in the client token and requires make, model
 * and SoC client-info values. Callers then add keys and may replace the policy; generateLicense
 * passes both to that same PlayReadyImpl. Device info is found by joining make, model and SoC into
 * a key of a per-instance map seeded from two parallel static arrays.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.common.PlayReadyImpl;
import com.google.video.widevine.common.SdkUtils;
import com.google.video.widevine.externallicense.EncryptedLicenseRequest;
import com.google.video.widevine.externallicense.ExternalLicense;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.licenses.LicenseChallenge;
import com.google.video.widevine.protos.ClientIdentificationProtos;
import com.google.video.widevine.protos.DrmCertificateProtos;
import com.google.video.widevine.protos.LicenseProtocol;
import com.google.video.widevine.protos.LicenseServerSdk;
import com.google.video.widevine.protos.Playready;
import com.google.video.widevine.protos.SignedDrmCertificateProtos;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Wv PlayReady Session class.
 */
final class WvPLPlayReadySession extends WvPLSession {
  static {
    // Runs when the class is initialized, so a missing library fails before any session exists;
    // every native method below depends on it.
    System.loadLibrary("wvpl_license_sdk");
  }

  private final List<Playready.KeyInfo> playReadyKeys = null;
  /**
   * Recomputed on each getRequestType call from the request's type number.
   */
  private WvPLLicenseRequestType.LicenseRequestType licenseRequestType = null;
  private LicenseProtocol.License.Policy licensePolicy = null;
  /**
   * Created in parseLicenseRequest; a constructed session always has it, so hasSdkSession is true
   * and generateLicense can use it.
   */
  private PlayReadyImpl impl = null;
  /**
   * Parsed challenge that supplies the client certificate, the client time and the custom data
   * used later.
   */
  private LicenseChallenge licenseChallenge = null;
  private List<WvPLKey> keys = new ArrayList<>();
  private WvPLSessionInit wvPLSessionInit = new WvPLSessionInit();

  private WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
  /**
   * Passed to the PlayReadyImpl constructor as its external-request flag.
   */
  private static final Boolean IS_EXTERNAL_LICENSE_REQUEST = true;
  /**
   * Passed as the license type of every WvPLRequestType this session returns.
   */
  private static final WvPLLicenseType.LicenseType LICENSE_TYPE = null;
  private ExternalLicenseRequest externalLicenseRequest = null;
  /**
   * Holds either the natively decrypted challenge or the UTF-8 text of the plain request bytes.
   */
  private String externalLicenseRequestChallenge = null;
  /**
   * Read from the DRM certificate; getDeviceInfo looks up a separate id from the devices map
   * instead.
   */
  private long systemId = 0;
  private WvPLClientInfo clientInfoWithPlayReady = null;
  private WvPLDrmInfo drmInfo = null;
  /**
   * Filled lazily by getPsshData and reused afterwards.
   */
  private WvPLWidevinePsshData psshData;
  /**
   * Taken from the PlayReady client certificate; verifyPlatform maps it to a verification status.
   */
  private int certificateSecurityLevel = 0;
  /**
   * Names of the client-info entries read from the client identification.
   */
  private static final String MAKE = "company_name";
  private static final String MODEL = "model_name";
  private static final String SOC = "architecture_name";
  private static final String WIDEVINE_CDM_VERSION = "widevine_cdm_version";
  private Playready.PlayReadyLicenseResponse.ClientCertificateInfo playreadyClientCertificateInfo =
      null;
  /**
   * Maps device name ("make:model:soc") to systemId.
   */
  private final Map<String, Integer> devicesMap = Collections.synchronizedMap(new HashMap<>());
  private ClientIdentificationProtos.ClientIdentification clientIdentification = null;
  /**
   * Set during parsing and checked to be non-empty there, so a constructed session always has all
   * three for the device-map key.
   */
  private String make = null;
  private String model = null;
  private String soc = null;
  /**
   * Parallel to systemIds: entry i of each forms one map pair, so systemIds must be at least as
   * long as devices.
   */
  static final String[] devices;
  static final int[] systemIds;

  // Chrome CDM support in PlayReadySession
  private static final boolean DEFAULT_CHROME_CDM_RESPONSE = true;

  @Override
  public WvPLPlaybackPolicy getPolicy() {
    return policy;
  }

  @Override
  public void setPolicy(WvPLPlaybackPolicy policy) {
    this.policy = policy;
  }

  /**
   * Returns OK or throws; it never returns another status. Protobuf parse failures become
   * LICENSE_REQUEST_PARSE_ERROR and PlayReady server exceptions become INTERNAL. The challenge
   * must be parsed before getPlayReadyClientCertificateInfo runs, since that method reads
   * licenseChallenge.
   */
  private WvPLStatus parseLicenseRequest(ExternalLicenseRequest externalLicenseRequest)
      throws WvPLStatusException {
    try {
      if (externalLicenseRequest.hasEncryptedRequest()) {
        externalLicenseRequestChallenge =
            getLicenseChallenge(externalLicenseRequest.getEncryptedRequest());
      } else {
        externalLicenseRequestChallenge = externalLicenseRequest.getRequest().toStringUtf8();
      }
      // Catches the native decrypt path yielding no challenge.
      if (externalLicenseRequestChallenge == null) {
        throw new WvPLStatusException(
            new WvPLStatus(WvPLStatus.StatusCode.INVALID_ARGUMENT,
                "External License Request Challenge is null"));
      }

      if (externalLicenseRequest.hasEncryptedClientId()) {
        ClientIdentificationProtos.ClientIdentification.Builder clientIdentificationBuilder =
            ClientIdentificationProtos.ClientIdentification.newBuilder();
        // The native call fills the builder in place; the built message replaces any plain client
        // id.
        nativeDecryptedClientId(
            externalLicenseRequest.getEncryptedClientId(), clientIdentificationBuilder);
        clientIdentification = clientIdentificationBuilder.build();
      } else {
        clientIdentification = externalLicenseRequest.getClientId();
      }

      // Create PlayReadyImpl
      impl = new PlayReadyImpl(
          externalLicenseRequestChallenge,
          IS_EXTERNAL_LICENSE_REQUEST,
          externalLicenseRequest.getRequestType());
      // The license start time comes from the request's own time and is set before the challenge
      // is parsed.
      impl.setLicenseStartTime(externalLicenseRequest.getRequestTime());
      licenseChallenge = impl.parseLicenseChallenge();

      // Parse the DRM certificate carried in the client identification token
      SignedDrmCertificateProtos.SignedDrmCertificate signedDrmCertificate =
          SignedDrmCertificateProtos.SignedDrmCertificate.parseFrom(clientIdentification.getToken());

      // Two nested parses: the token is a serialized SignedDrmCertificate whose drm_certificate
      // field is itself a serialized DrmCertificate.
      DrmCertificateProtos.DrmCertificate drmCertificate =
          DrmCertificateProtos.DrmCertificate.parseFrom(signedDrmCertificate.getDrmCertificate());

      // Extract system id
      systemId = drmCertificate.getSystemId();

      // Build client info including PlayReady certificate values
      playreadyClientCertificateInfo = getPlayReadyClientCertificateInfo();
      // Starts from the plain client info, then adds the PlayReady certificate values and the
      // challenge's client time as a string.
      clientInfoWithPlayReady = WvPLUtils.copyClientInfo(clientIdentification);
      clientInfoWithPlayReady.getNamesValues().putAll(WvPLPlayReadyUtils.copyPlayReadyNameValue(
          playreadyClientCertificateInfo, licenseChallenge.getClientTime().toString()));
      String cdmVersion = WvPLUtils.getClientInfoValue(clientIdentification, WIDEVINE_CDM_VERSION);
      // The CDM version is only overridden when the client info carries one.
      if (cdmVersion != null) {
        clientInfoWithPlayReady.setCdmVersion(cdmVersion);
      }

      // Extract security information
      certificateSecurityLevel = licenseChallenge.getClientCertificate().getSecurityLevel();
      drmInfo = WvPLUtils.copyDrmInfo(clientIdentification, systemId, certificateSecurityLevel);

      // Checks if the required info for the makeModelSoc map is available.
      make = WvPLUtils.getClientInfoValue(clientIdentification, MAKE);
      model = WvPLUtils.getClientInfoValue(clientIdentification, MODEL);
      soc = WvPLUtils.getClientInfoValue(clientIdentification, SOC);
      // Runs after all other fields are set; the exception leaves the constructor, so no session
      // with missing device data is ever returned.
      if (Strings.isNullOrEmpty(make)
          || Strings.isNullOrEmpty(model)
          || Strings.isNullOrEmpty(soc)) {
        throw new WvPLStatusException(
            new WvPLStatus(
                WvPLStatus.StatusCode.NOT_FOUND,
                "All of the following must be set in the license request: "
                    + "company_name, model_name, architecture_name"));
      }
    } catch (InvalidProtocolBufferException e) {
      WvPLStatus status =
          new WvPLStatus(WvPLStatus.StatusCode.LICENSE_REQUEST_PARSE_ERROR, e.getMessage());
      throw new WvPLStatusException(status);
    } catch (PRExceptions.RMServerException e) {
      WvPLStatus status =
          new WvPLStatus(WvPLStatus.StatusCode.INTERNAL, e.getMessage());
      throw new WvPLStatusException(status);
    }
    return new WvPLStatus(WvPLStatus.StatusCode.OK, "");
  }

  static {
    // Moho IDs of known PlayReady devices.
    devices  = new String[] {
      "Google:ChromeCDM-Windows-x86-L1:x86-32",
      "Google:ChromeCDM-Windows-x64-L1:x86-64",
      "Google:ChromeCDM-Windows-arm32-L1:arm-32",
      "Google:ChromeCDM-Windows-arm64-L1:arm-64",
    };
    systemIds  = new int[] {
      23050,
      23051,
      23052,
      23053,
    };
  }

  /**
   * Parses before seeding the device map. A failed parse throws, so the caller never gets a
   * half-built object.
   */
  WvPLPlayReadySession(ExternalLicenseRequest externalLicenseRequest)
      throws WvPLStatusException {
    if (externalLicenseRequest == null) {
      throw new WvPLStatusException(
          new WvPLStatus(
              WvPLStatus.StatusCode.INVALID_ARGUMENT,
              "External license request should not be null."));
    }
    this.externalLicenseRequest = externalLicenseRequest;
    WvPLStatus status = parseLicenseRequest(externalLicenseRequest);
    if (status.getStatusCode() != WvPLStatus.StatusCode.OK) {
      throw new WvPLStatusException(status);
    }
    // Initialize device IDs.
    for (int i = 0; i < devices.length; i++) {
      // For example, index 0 maps "Google:ChromeCDM-Windows-x86-L1:x86-32" to 23050.
      devicesMap.put(devices[i], systemIds[i]);
    }
  }

  /**
   * Accepts any key, duplicates included, and always reports OK.
   */
  @Override
  public WvPLStatus addKey(WvPLKey key) {
    WvPLStatus status = new WvPLStatus(WvPLStatus.StatusCode.OK, "");
    if (status.getStatusCode() == WvPLStatus.StatusCode.OK) {
      keys.add(key);
    }
    return status;
  }

  @Override
  public List<WvPLKey> getKeys() {
    // Returns the live list, so changes made through it are what generateLicense licenses.
    return keys;
  }

  @Override
  public void setSessionInit(WvPLSessionInit sessionInit) {
    wvPLSessionInit = sessionInit;
  }

  @Override
  public WvPLSessionInit getSessionInit() {
    return wvPLSessionInit;
  }

  @Override
  public boolean hasSdkSession() {
    return (impl != null);
  }

  PlayReadyImpl getPlayReadyImpl() {
    return impl;
  }

  /**
   * Converts every key to a PlayReady KeyInfo and derives the PlayReady policy from the first key
   * only. It has the impl produce the license string with the challenge's custom data and encodes
   * it as UTF-8. That is wrapped in an ExternalLicense carrying each key's container, then in a
   * SignedMessage of type EXTERNAL_LICENSE. With two keys there are two KeyInfo entries and two
   * keyId entries, but the policy reflects keys.get(0) alone.
   */
  @Override
  public byte[] generateLicense() throws WvPLStatusException {
    keys = getKeys();
    if ((keys.isEmpty()) || (keys == null)) {
      throw new WvPLStatusException(
          new WvPLStatus(WvPLStatus.StatusCode.INVALID_ARGUMENT,
              "Keys for licensing are not specified."));
    }

    List<Playready.KeyInfo> playReadyKeys = new ArrayList<>();
    for (WvPLKey key : keys) {
      playReadyKeys.add(WvPLUtils.copyPlayReadyKeyInfo(key));
    }
    impl.setKeyInfo(playReadyKeys);

    // Set policy
    policy = this.getPolicy();
    if (policy == null) {
      throw new WvPLStatusException(new WvPLStatus(WvPLStatus.StatusCode.INVALID_ARGUMENT,
          "PlayReadyPolicy is null"));
    }
    // The first key is used as the reference key for the PlayReady policy conversion.
    impl.setPolicy(WvPLUtils.copyPlayReadyPolicy(policy, keys.get(0)));
    try {
      byte[] license =
          impl.generateLicense(licenseChallenge.getCustomData()).getBytes(StandardCharsets.UTF_8);
      if (license == null) {
        throw new WvPLStatusException(new WvPLStatus(WvPLStatus.StatusCode.INVALID_ARGUMENT,
            "'license' must not be null"));
      }

      List<ByteString> keyList = new ArrayList<>();
      for (WvPLKey key : keys) {
        keyList.add(WvPLUtils.copyKeyContainer(key).toByteString());
      }
      // Stored in a field as well as placed in the ExternalLicense.
      licensePolicy = WvPLUtils.copyLicensePolicy(policy);
      ExternalLicense externalLicense =
          ExternalLicense.newBuilder()
              .setLicense(ByteString.copyFrom(license))
              .setLicenseType(externalLicenseRequest.getRequestType())
              .setLicenseStartTime(externalLicenseRequest.getRequestTime())
              .setPolicy(licensePolicy)
              .addAllKeyId(keyList)
              .build();
      // Only the type and msg fields of the SignedMessage are set before serializing.
      return LicenseProtocol.SignedMessage.newBuilder()
          .setType(LicenseProtocol.SignedMessage.MessageType.EXTERNAL_LICENSE)
          .setMsg(externalLicense.toByteString())
          .build()
          .toByteArray();
    } catch (PRExceptions.RMServerException e) {
      throw new WvPLStatusException(new WvPLStatus(WvPLStatus.StatusCode.INTERNAL, e.getMessage()));
    }
  }

  /**
   * Requires a client-info entry named origin_id, using the first match, but only checks that it
   * exists. The hash inputs are the name "origin_id" and the string form of the certificate's
   * client id. The result is a 32-byte SHA-256 digest; a missing entry gives NOT_FOUND and a
   * missing algorithm gives MISSING_CLIENT_ID.
   */
  byte[] certSerialNumber() throws WvPLStatusException {
    String originId = "origin_id";
    String originValue = null;
    for (ClientIdentificationProtos.ClientIdentification.NameValue nameValue
        : clientIdentification.getClientInfoList()) {
      if (nameValue.getName().equals(originId)) {
        originValue = nameValue.getValue();
        break;
      }
    }

    if (originValue == null) {
      throw new WvPLStatusException(
          new WvPLStatus(
              WvPLStatus.StatusCode.NOT_FOUND, "failed to find playready origin ID"));
    }

    try {
      return getUniqueClientId(
          originId, licenseChallenge.getClientCertificate().getClientId().toString());
    } catch (NoSuchAlgorithmException e) {
      throw new WvPLStatusException(
          new WvPLStatus(
              WvPLStatus.StatusCode.MISSING_CLIENT_ID,
              "failed to get playready clientID: " + e.getMessage()));
    }
  }

  @Override
  public WvPLPlatformVerificationStatus verifyPlatform() {
    WvPLPlatformVerificationStatus.PlatformVerificationStatus status =
        WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_NO_VERIFICATION;
    // 2000 gives software-verified and 3000 hardware-verified; any other level, including the
    // initial 0, stays at no verification.
    switch (certificateSecurityLevel) {
      case 2000:
        status =
            WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_SOFTWARE_VERIFIED;
        break;
      case 3000:
        status =
            WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_HARDWARE_VERIFIED;
        break;
      default:
        break;
    }
    return new WvPLPlatformVerificationStatus(status);
  }

  @Override
  public boolean isChromeCDM() {
    // Returns true for every PlayReady session, whatever the client is.
    return DEFAULT_CHROME_CDM_RESPONSE;
  }

  /**
   * Computed once: native code fills ContentInfo from the request's content id, and the result is
   * cached in psshData.
   */
  @Override
  public WvPLWidevinePsshData getPsshData() throws WvPLStatusException {
    if (psshData != null) {
      return psshData;
    }
    LicenseServerSdk.ContentInfo.Builder contentIdBuilder =
        LicenseServerSdk.ContentInfo.newBuilder();
    nativeGetContentInfo(externalLicenseRequest.getContentId(), contentIdBuilder);
    LicenseServerSdk.ContentInfo contentInfo = contentIdBuilder.build();
    psshData = WvPLUtils.getPsshData(externalLicenseRequest, contentInfo);
    return psshData;
  }

  @Override
  public WvPLDeviceInfo getDeviceInfo() throws WvPLStatusException {
    // Zero means no map entry matched. For example, make "Google", model
    // "ChromeCDM-Windows-x64-L1" and SoC "x86-64" give 23051.
    int systemId = getMohoSystemId(make, model, soc);
    if (systemId == 0) {
      throw new WvPLStatusException(
          new WvPLStatus(
              WvPLStatus.StatusCode.NOT_FOUND,
              "Could not find systemId for model: " + model + ", architecture: " + soc));
    }
    WvPLDeviceInfo deviceInfo = nativeGetDeviceInfoFromSystemId(systemId);
    // Can throw NOT_FOUND when the client info has no origin_id entry.
    deviceInfo.setDrmCertificateSerialNumber(certSerialNumber());
    return deviceInfo;
  }

  @Override
  public byte[] getContentId() throws WvPLStatusException {
    // Goes through getPsshData so the native lookup runs at most once per session.
    if (psshData == null) {
      psshData = getPsshData();
    }

    return psshData.getContentId();
  }

  @Override
  public WvPLDrmInfo getDrmInfo() {
    return drmInfo;
  }

  @Override
  public WvPLClientInfo getClientInfo() {
    return clientInfoWithPlayReady;
  }

  @Override
  public WvPLRequestType getRequestType() {
    licenseRequestType =
        WvPLLicenseRequestType.LicenseRequestType.findlicenseRequestType(
            externalLicenseRequest.getRequestType().getNumber());
    return new WvPLRequestType(
        WvPLMessageType.MessageType.EXTERNAL_LICENSE_REQUEST, licenseRequestType, LICENSE_TYPE);
  }

  @Override
  public WvPLSessionState getSessionState() {
    // Each call returns a new, empty state object.
    return new WvPLSessionState();
  }

  @Override
  @Deprecated
  public WvPLDeviceInfo getProvisionedDeviceInfo()
      throws WvPLStatusException {
    return getDeviceInfo();
  }

  private static native String nativeGetLicenseChallenge(
      EncryptedLicenseRequest encryptedLicenseRequest);

  /**
   * Public static entry point to the native challenge decryption, also used by
   * parseLicenseRequest.
   */
  public static String getLicenseChallenge(EncryptedLicenseRequest encryptedLicenseRequest) {
    return nativeGetLicenseChallenge(encryptedLicenseRequest);
  }

  @VisibleForTesting
  void setCertificateSecurityLevel(int certificateSecurityLevel) {
    this.certificateSecurityLevel = certificateSecurityLevel;
  }

  @Override
  public Vector<String> getQualifiedDefaultDeviceSecurityProfiles() {
    return new Vector<>();
  }

  @Override
  public Vector<String> getQualifiedCustomDeviceSecurityProfiles(
      String customDeviceSecurityProfilesOwnerName) {
    return new Vector<>();
  }

  // Converts playready licenseChallenge.clientCertificate to
  // Playready.PlayReadyLicenseResponse.ClientCertificateInfo
  Playready.PlayReadyLicenseResponse.ClientCertificateInfo getPlayReadyClientCertificateInfo()
      throws WvPLStatusException {
    try {
      // A PlayReady server exception from any certificate read in this block becomes
      // MISSING_CLIENT_CERT.
      List<Playready.PlayReadyLicenseResponse.ClientCertificateInfo.SupportedFeatures>
          supportedFeatures =
              SdkUtils.getFromPlayReadyCertificate(licenseChallenge.getClientCertificate());
      // Security level and type are stored as decimal strings, and the digest and certificate id
      // are copied into ByteStrings.
      return Playready.PlayReadyLicenseResponse.ClientCertificateInfo
          .newBuilder()
          .setManufacturer(licenseChallenge.getClientCertificate().getManufacturerName())
          .setModel(licenseChallenge.getClientCertificate().getModelName())
          .setModelNumber(licenseChallenge.getClientCertificate().getModelNumber())
          .setSecurityLevel(String.valueOf(licenseChallenge.getClientCertificate().getSecurityLevel()))
          .setType(String.valueOf(licenseChallenge.getClientCertificate().getType()))
          .addAllSupportedFeature(supportedFeatures)
          .setDigest(ByteString.copyFrom(licenseChallenge.getClientCertificate().getDigestValue()))
          .setCertificateId(
              ByteString.copyFrom(licenseChallenge.getClientCertificate().getCertificateId()))
          .build();
    } catch (PRExceptions.RMServerException e) {
      throw new WvPLStatusException(
          new WvPLStatus(WvPLStatus.StatusCode.MISSING_CLIENT_CERT, e.getMessage()));
    }
  }

  /**
   * Hashes the UTF-8 bytes of both arguments back to back with no separator. As a result, ("ab",
   * "c") and ("a", "bc") produce the same digest.
   */
  byte[] getUniqueClientId(String originId, String certificateClientId)
      throws NoSuchAlgorithmException {
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    digest.update(originId.getBytes(StandardCharsets.UTF_8));
    digest.update(certificateClientId.getBytes(StandardCharsets.UTF_8));
    return digest.digest();
  }

  private static native WvPLDeviceInfo nativeGetDeviceInfoFromSystemId(int systemId);

  private static native void nativeGetContentInfo(
      LicenseProtocol.LicenseRequest.ContentIdentification contentId,
      LicenseServerSdk.ContentInfo.Builder contentInfo);

  private static native void nativeDecryptedClientId(
      ClientIdentificationProtos.EncryptedClientIdentification encryptedClientId,
      ClientIdentificationProtos.ClientIdentification.Builder clientIdentification);

  /**
   * Builds the "make:model:soc" key, where a null part becomes the text "null". For an absent key
   * the map returns null, and unboxing it throws; the catch turns that into 0.
   */
  synchronized int getMohoSystemId(String deviceMake,
                                   String deviceModel, String deviceSoc) {
    try {
      return devicesMap.get(deviceMake + ":" + deviceModel + ":" + deviceSoc);
    } catch (Throwable e) {
      return 0;
    }
  }

  /**
   * Adds or replaces one entry in this session's map only; other sessions keep their own seeded
   * maps.
   */
  synchronized void setMohoSystemId(String deviceMake,
                                    String deviceModel, String deviceSoc, int systemId) {
    String device = deviceMake + ":" + deviceModel + ":" + deviceSoc;
    devicesMap.put(device, systemId);
  }
}
