package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A class representing a session to WvPL.
 *
 */
public class WvPLSession extends WvPLBaseSession<WvPLKey> {
  /*
   * Default value for allowTamperedPlatform field in WV PL Session
   */
  private static final boolean DEFAULT_ALLOW_TAMPERED = true;
  /*
   * Default value for allowUnverifiedPlatform field in WV PL Session
   */
  private static final boolean DEFAULT_ALLOW_UNVERIFIED = true;

  /**
   * Default value for rejectUnknownMakeModel field in WV PL Session
   */
  private static final boolean DEFAULT_REJECT_UNKNOWN_MAKE_MODEL = false;

  /**
   * Only the native side answers getSessionState(); this field plays no part in it.
   */
  private final WvPLSessionState wvPLSessionState = null;
  /**
   * Java-side list of keys that addKey or filterKey saw accepted. Nothing shown here removes
   * entries.
   */
  private final List<WvPLKey> keys = new ArrayList<WvPLKey>();
  /**
   * These three flags hold values only while no native peer exists (peer == 0). After that, the
   * accessors go to the native side, and these fields are neither read nor updated.
   */
  private boolean allowTamperedPlatform = DEFAULT_ALLOW_TAMPERED;
  private boolean allowUnverifiedPlatform = DEFAULT_ALLOW_UNVERIFIED;
  private boolean rejectUnknownMakeModel = DEFAULT_REJECT_UNKNOWN_MAKE_MODEL;
  /**
   * When true, getLicenseRequest returns an empty array without calling the native side.
   */
  private boolean isExternalLicenseRequest = false;

  /*
   * Package private constructor.
   */
  WvPLSession() {
    super();
  }

  /**
   * Stores the handle, then lets initializePeer replace it with whatever nativeValidate returns.
   * Success means that result is non-zero; false means no usable native session.
   */
  public boolean init(long ptr) {
    peer = ptr;
    initializePeer();
    return getPeer() != 0;
  }

  @Override
  public WvPLStatus addKey(WvPLKey key) {
    // key.getPeer() runs before any list change, so a null key throws NullPointerException and
    // nothing is recorded.
    WvPLStatus status = nativeAddKey(getPeer(), key.getPeer());
    // Only keys the native layer accepts with OK are appended; a rejected key leaves getKeys()
    // unchanged.
    if (status.getStatusCode() == WvPLStatus.StatusCode.OK) {
      keys.add(key);
    }
    return status;
  }

  @Override
  public WvPLCapabilityStatus filterKey(WvPLKey key) {
    // Appends to the same list as addKey, so a key passed to both and accepted by both appears
    // twice.
    WvPLCapabilityStatus status = nativeFilterKey(getPeer(), key.getPeer());
    if (status.ok()) {
      keys.add(key);
    }
    return status;
  }

  @Override
  public List<WvPLKey> getKeys() {
    // Returns the internal list itself, not a copy. A caller that modifies it changes what this
    // session reports.
    return keys;
  }

  public byte[] generateLicense() throws WvPLStatusException {
    return nativeGenerateLicense(getPeer());
  }

  @Override
  public void setPolicy(WvPLPlaybackPolicy policy) {
    nativeSetPolicy(getPeer(), policy.getPeer());
  }

  public WvPLSessionState getSessionState() {
    return nativeGetSessionState(getPeer());
  }

  @Override
  public WvPLPlaybackPolicy getPolicy() {
    return nativeGetPolicy(getPeer());
  }

  @Override
  public byte[] getContentId() throws WvPLStatusException {
    return nativeGetContentId(getPeer());
  }

  /**
   * Validate JNI reference for Session
   */
  public boolean hasSdkSession() {
    // Reads the peer field directly rather than through getPeer().
    return nativeHasSdkSession(peer);
  }

  @Deprecated
  public static String getVersionString() {
    return nativeGetVersionString();
  }

  @Deprecated
  public WvPLDeviceInfo getProvisionedDeviceInfo() throws WvPLStatusException {
    return nativeGetProvisionedDeviceInfo(getPeer());
  }

  @Override
  public WvPLDeviceInfo getDeviceInfo() throws WvPLStatusException {
    return nativeGetDeviceInfo(getPeer());
  }

  @Override
  public WvPLClientInfo getClientInfo() throws WvPLStatusException {
    return nativeGetClientInfo(getPeer());
  }

  /** Set the WvPLSessionInit */
  @Override
  public void setSessionInit(WvPLSessionInit sessionInit) {
    nativeSetSessionInit(getPeer(), sessionInit.getPeer());
  }

  /** Gets the WvPLSessionInit */
  @Override
  public WvPLSessionInit getSessionInit() {
    return nativeGetSessionInit(getPeer());
  }

  /**
   * Check whether remote attestation was successfully verified. Returns true if remote attestation
   * has been requested through setSessionInit(), the client places a proper location for the remote
   * attestation certificate cert (remote_attestation_complete=1 in the GDM VD), and the signature
   * in the License Request was verified by the DRM Service.
   */
  public boolean remoteAttestationVerified() {
    return nativeRemoteAttestationVerified(getPeer());
  }

  /** Get the serial number of the remote attestation certificate, DER-encoded signed number. */
  public byte[] remoteAttestationCertSerialNumber() throws WvPLStatusException {
    return nativeRemoteAttestationCertSerialNumber(getPeer());
  }

  /** Get the session usage information */
  public WvPLSessionUsage getSessionUsage() throws WvPLStatusException {
    return nativeGetSessionUsage(getPeer());
  }

  /**
   * Verifies the platform integrity and if integrity is good returns kPlatformVerificationGood.
   * If integrity is not good returns kPlatformVerificationFailure.
   */
  @Override
  public WvPLPlatformVerificationStatus verifyPlatform() throws WvPLStatusException {
    return nativeVerifyPlatform(getPeer());
  }

  /**
   * Returns true if the CDM is from Chrome app. Returns false if the CDM is from an Android app.
   */
  public boolean isChromeCDM() {
    // Reads the peer field directly rather than through getPeer().
    return nativeIsChromeCDM(peer);
  }

  @Override
  public WvPLWidevinePsshData getPsshData() throws WvPLStatusException {
    return nativeGetPsshData(getPeer());
  }

  /**
   * Returns the request type for the next WvPLKey to be generated by this WvPLSession.
   */
  @Override
  public WvPLRequestType getRequestType() {
    return nativeGetRequestType(getPeer());
  }

  /**
   * Sets whether or not to allow an unverified platform. The default is true.
   */
  @Override
  public void setAllowUnverifiedPlatform(boolean allowUnverifiedPlatform)
      throws WvPLStatusException {
    // Before a native peer exists, the value is kept in the field. Afterwards it goes only to the
    // native session, and the field keeps whatever it held before. Default true.
    if (peer == 0) {
      this.allowUnverifiedPlatform = allowUnverifiedPlatform;
    } else {
      nativeSetAllowUnverifiedPlatform(getPeer(), allowUnverifiedPlatform);
    }
  }

  /**
   * Mirrors the setter: the field answers only while peer is 0.
   */
  public boolean getAllowUnverifiedPlatform() throws WvPLStatusException {
    if (peer == 0) {
      return allowUnverifiedPlatform;
    } else {
      return nativeGetAllowUnverifiedPlatform(getPeer());
    }
  }

  /**
   * Sets whether or not to reject unknown make and model. The default is false.
   */
  @Override
  public void setRejectUnknownMakeModel(boolean rejectUnknownMakeModel) throws WvPLStatusException {
    // Same split between field and native session as setAllowUnverifiedPlatform; default false.
    if (peer == 0) {
      this.rejectUnknownMakeModel = rejectUnknownMakeModel;
    } else {
      nativeSetRejectUnknownMakeModel(getPeer(), rejectUnknownMakeModel);
    }
  }

  @Override
  public boolean getRejectUnknownMakeModel() throws WvPLStatusException {
    if (peer == 0) {
      return rejectUnknownMakeModel;
    } else {
      return nativeGetRejectUnknownMakeModel(getPeer());
    }
  }

  /**
   * Sets whether or not to allow a tampered platform. Defaults to true.
   */
  @Override
  public void setAllowTamperedPlatform(boolean allowTamperedPlatform) throws WvPLStatusException {
    // Same split between field and native session as setAllowUnverifiedPlatform; default true.
    if (peer == 0) {
      this.allowTamperedPlatform = allowTamperedPlatform;
    } else {
      nativeSetAllowTamperedPlatform(getPeer(), allowTamperedPlatform);
    }
  }

  public boolean getAllowTamperedPlatform() throws WvPLStatusException {
    if (peer == 0) {
      return allowTamperedPlatform;
    } else {
      return nativeGetAllowTamperedPlatform(getPeer());
    }
  }

  @Override
  public WvPLDrmInfo getDrmInfo() throws WvPLStatusException {
    return nativeGetDrmInfo(getPeer());
  }

  /**
   * Returns the default set of device security profiles that the device is qualified for.
   *
   * @deprecated
   */
  @Deprecated
  @Override
  public Vector<String> getQualifiedDefaultDeviceSecurityProfiles() throws WvPLStatusException {
    return nativeGetQualifiedDefaultDeviceSecurityProfiles(getPeer());
  }

  /**
   * Returns the set of custom device security profiles that the device is qualified for.
   *
   * @param customDeviceSecurityProfilesOwnerName owner of the custom device security profiles
   * @return names of all qualified device security profiles supported by provided owner
   */
  @Override
  public Vector<String> getQualifiedCustomDeviceSecurityProfiles(
      String customDeviceSecurityProfilesOwnerName) throws WvPLStatusException {
    return nativeGetQualifiedCustomDeviceSecurityProfiles(
        getPeer(), customDeviceSecurityProfilesOwnerName);
  }

  /**
   * Returns the license request. For an external license request, this method returns an empty
   * array.
   */
  public byte[] getLicenseRequest() {
    // For an external request, every call returns a fresh zero-length array and the native request
    // is never fetched.
    return isExternalLicenseRequest ? new byte[0] : nativeGetLicenseRequest(getPeer());
  }

  /**
   * Marks this session for future calls to getLicenseRequest (): when true, empty challenge will be
   * returned.
   */
  protected void setIsExternalLicenseRequest(boolean value) {
    // Only affects later getLicenseRequest calls; nothing already returned changes.
    isExternalLicenseRequest = value;
  }

  protected boolean isExternalLicenseRequest() {
    return isExternalLicenseRequest;
  }

  @Override
  void initializePeer() {
    // nativeValidate may return a different handle, including 0. Whatever it returns becomes the
    // peer for all later calls, and init() treats 0 as failure.
    peer = nativeValidate(peer);
  }

  @Override
  protected void destroyPeer() {
    nativeDestroyPeer(peer);
  }

  private native WvPLStatus nativeAddKey(long peer, long keyPeer);

  private native WvPLCapabilityStatus nativeFilterKey(long peer, long keyPeer);

  private native byte[] nativeGenerateLicense(long peer);

  private native void nativeSetPolicy(long peer, long policyPeer);

  private native WvPLPlaybackPolicy nativeGetPolicy(long peer);

  private native byte[] nativeGetContentId(long peer);

  private native long nativeValidate(long peer);

  private native boolean nativeHasSdkSession(long peer);

  private native void nativeDestroyPeer(long peer);

  private native WvPLClientInfo nativeGetClientInfo(long peer);

  private native WvPLSessionState nativeGetSessionState(long peer);

  private native WvPLDeviceInfo nativeGetProvisionedDeviceInfo(long peer);

  private native WvPLDeviceInfo nativeGetDeviceInfo(long peer);

  private static native String nativeGetVersionString();

  private native void nativeSetSessionInit(long peer, long sessionInitPeer);

  private native WvPLSessionInit nativeGetSessionInit(long peer);

  private native boolean nativeIsChromeCDM(long peer);

  private native boolean nativeRemoteAttestationVerified(long peer);

  private native byte[] nativeRemoteAttestationCertSerialNumber(long peer);

  private native WvPLSessionUsage nativeGetSessionUsage(long peer);

  private native WvPLPlatformVerificationStatus nativeVerifyPlatform(long peer);

  private native WvPLRequestType nativeGetRequestType(long peer);

  private native WvPLWidevinePsshData nativeGetPsshData(long peer);

  private native void nativeSetAllowUnverifiedPlatform(long peer, boolean allowUnverifiedPlatform);

  private native boolean nativeGetAllowUnverifiedPlatform(long peer);

  private native void nativeSetAllowTamperedPlatform(long peer, boolean allowTamperedPlatform);

  private native boolean nativeGetRejectUnknownMakeModel(long peer);

  private native void nativeSetRejectUnknownMakeModel(long peer, boolean rejectUnknownMakeModel);

  private native boolean nativeGetAllowTamperedPlatform(long peer);

  private native WvPLDrmInfo nativeGetDrmInfo(long peer);

  private native Vector<String> nativeGetQualifiedDefaultDeviceSecurityProfiles(long peer);

  private native Vector<String> nativeGetQualifiedCustomDeviceSecurityProfiles(
      long peer, String customDeviceSecurityProfilesOwnerName);

  private native byte[] nativeGetLicenseRequest(long peer);
}
