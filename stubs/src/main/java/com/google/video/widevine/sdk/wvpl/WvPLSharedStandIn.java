// Stand-in for the natives both native SDK libraries (wvpl_license_sdk, wvpl_cas_proxy_sdk) export.
package com.google.video.widevine.sdk.wvpl;

import static stubs.Handles.put;

import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DeviceCommon.Cgms;
import com.google.video.widevine.protos.DeviceCommon.HdcpVersion;
import com.google.video.widevine.protos.LicenseProtocol.License;
import com.google.video.widevine.protos.LicenseProtocol.License.KeyContainer.OutputProtection;
import com.google.video.widevine.protos.LicenseProtocol.LicenseCategorySpec;
import com.google.video.widevine.protos.LicenseServerSdk.DeviceStatusOptions;
import com.google.video.widevine.protos.LicenseServerSdk.SessionInit;
import java.util.function.Consumer;
import stubs.Handles;

/**
 * Stands in for the natives that both native SDK libraries, the license SDK
 * ({@code wvpl_license_sdk}) and the CAS proxy SDK ({@code wvpl_cas_proxy_sdk}), export: the
 * handle lookups (the handles are kept in {@link Handles}) and the builders of output protection,
 * playback policy, session init, license category spec and device status options. A handle names
 * an immutable copy of what its Java object held when the handle was built.
 */
final class WvPLSharedStandIn {
  private WvPLSharedStandIn() {}

  /** Returns the value of a handle, null for handle 0 or one that was destroyed. */
  static <T> T get(long handle, Class<T> type) {
    return handle == 0 ? null : type.cast(Handles.get(handle));
  }

  /** Frees a handle (every nativeDestroyPeer). */
  static void destroy(Object self, long handle) {
    Handles.remove(handle);
  }

  /** Calls the setter with the value unless the value is null. */
  static <T> void ifSet(T value, Consumer<T> setter) {
    if (value != null) {
      setter.accept(value);
    }
  }

  static ByteString bytes(byte[] value) {
    return value == null ? null : ByteString.copyFrom(value);
  }

  static long outputProtection(Object self, WvPLHdcp.HDCP hdcp, boolean hasHdcp,
      boolean secureDataPath, boolean hasSecureDataPath,
      WvPLSecurityLevel.SecurityLevel securityLevel, boolean disableAnalogOutput,
      boolean hasDisableAnalogOutput, boolean disableDigitalOutput,
      boolean hasDisableDigitalOutput, WvPLCgms.Cgms cgms, boolean hasCgms, boolean allowRecord,
      boolean hasAllowRecord) {
    OutputProtection.Builder protection = OutputProtection.newBuilder().setSecurityLevel(
        OutputProtection.SecurityLevel.forNumber(securityLevel.getSecurityLevel()));
    if (hasHdcp) {
      protection.setHdcp(HdcpVersion.forNumber(hdcp.getHDCP()));
    }
    if (hasSecureDataPath) {
      protection.setSecureDataPath(secureDataPath);
    }
    if (hasDisableAnalogOutput) {
      protection.setDisableAnalogOutput(disableAnalogOutput);
    }
    if (hasDisableDigitalOutput) {
      protection.setDisableDigitalOutput(disableDigitalOutput);
    }
    if (hasCgms) {
      protection.setCgmsFlags(Cgms.forNumber(cgms.getCgms()));
    }
    if (hasAllowRecord) {
      protection.setAllowRecord(allowRecord);
    }
    return put(protection.build());
  }

  static long playbackPolicy(Object self, long licenseDurationSeconds,
      boolean hasLicenseDurationSeconds, long playbackDurationSeconds,
      boolean hasPlaybackDurationSeconds, long rentalDurationSeconds,
      boolean hasRentalDurationSeconds, long renewalIntervalSeconds,
      boolean hasRenewalIntervalSeconds, long renewalRecoveryDurationSeconds,
      boolean hasRenewalRecoveryDurationSeconds, long renewalRetryIntervalSeconds,
      boolean hasRenewalRetryIntervalSeconds, boolean renewWithUsage, boolean hasRenewWithUsage,
      boolean canPlay, boolean hasCanPlay, boolean canPersist, boolean hasCanPersist,
      boolean canRenew, boolean hasCanRenew, String renewalUrl, boolean hasRenewalUrl,
      boolean softEnforcePlaybackDuration, boolean hasSoftEnforcePlaybackDuration,
      boolean alwaysIncludeClientId, boolean hasAlwaysIncludeClientId,
      boolean softEnforceRentalDuration, boolean hasSoftEnforceRentalDuration,
      WvPLTimerDelayBase.TimerDelayBase timerDelayBase, boolean hasTimerDelayBase) {
    // The arguments are the policy's own values and has-flags, as the license SDK copies them.
    return put(WvPLUtils.copyLicensePolicy((WvPLPlaybackPolicy) self));
  }

  /** Returns the SDK's view of a policy: only what the policy holds is set. */
  static WvPLPlaybackPolicy toPlaybackPolicy(License.Policy policy) {
    WvPLPlaybackPolicy result = new WvPLPlaybackPolicy();
    if (policy.hasLicenseDurationSeconds()) {
      result.setLicenseDurationSeconds(policy.getLicenseDurationSeconds());
    }
    if (policy.hasPlaybackDurationSeconds()) {
      result.setPlaybackDurationSeconds(policy.getPlaybackDurationSeconds());
    }
    if (policy.hasRentalDurationSeconds()) {
      result.setRentalDurationSeconds(policy.getRentalDurationSeconds());
    }
    if (policy.hasRenewalDelaySeconds()) {
      result.setRenewalIntervalSeconds(policy.getRenewalDelaySeconds());
    }
    if (policy.hasRenewalRecoveryDurationSeconds()) {
      result.setRenewalRecoveryDurationSeconds(policy.getRenewalRecoveryDurationSeconds());
    }
    if (policy.hasRenewalRetryIntervalSeconds()) {
      result.setRenewalRetryIntervalSeconds(policy.getRenewalRetryIntervalSeconds());
    }
    if (policy.hasRenewWithUsage()) {
      result.setRenewWithUsage(policy.getRenewWithUsage());
    }
    if (policy.hasCanPlay()) {
      result.setCanPlay(policy.getCanPlay());
    }
    if (policy.hasCanPersist()) {
      result.setCanPersist(policy.getCanPersist());
    }
    if (policy.hasCanRenew()) {
      result.setCanRenew(policy.getCanRenew());
    }
    if (policy.hasRenewalServerUrl()) {
      result.setRenewalUrl(policy.getRenewalServerUrl());
    }
    if (policy.hasSoftEnforcePlaybackDuration()) {
      result.setSoftEnforcePlaybackDuration(policy.getSoftEnforcePlaybackDuration());
    }
    if (policy.hasAlwaysIncludeClientId()) {
      result.setAlwaysIncludeClientId(policy.getAlwaysIncludeClientId());
    }
    if (policy.hasSoftEnforceRentalDuration()) {
      result.setSoftEnforceRentalDuration(policy.getSoftEnforceRentalDuration());
    }
    if (policy.hasInitialRenewalDelayBase()) {
      result.setInitialRenewalDelayBase(WvPLTimerDelayBase.TimerDelayBase.findTimerDelayBase(
          policy.getInitialRenewalDelayBase().getNumber()));
    }
    return result;
  }

  /** Returns the SDK's view of session init data. */
  static WvPLSessionInit toSessionInit(SessionInit init) {
    WvPLSessionInit result = new WvPLSessionInit();
    if (init.hasSessionId()) {
      result.setSessionId(init.getSessionId());
    }
    if (init.hasPurchaseId()) {
      result.setPurchaseId(init.getPurchaseId());
    }
    if (init.hasMasterSigningKey()) {
      result.setMasterSigningKey(init.getMasterSigningKey().toByteArray());
    }
    result.setLicenseStartTime(init.getLicenseStartTime());
    if (init.hasProviderClientToken()) {
      result.setProviderClientToken(init.getProviderClientToken());
    }
    if (init.hasProviderSessionToken()) {
      result.setProviderSessionToken(init.getProviderSessionToken());
    }
    result.setOverrideProviderClientToken(init.getOverrideProviderClientToken());
    if (init.hasOverrideOemCryptoApiVersion()) {
      result.setOverrideOemCryptoApiVersion(init.getOverrideOemCryptoApiVersion());
    }
    if (init.hasLicenseCategorySpec()) {
      WvPLLicenseCategorySpec spec = new WvPLLicenseCategorySpec();
      for (WvPLLicenseCategory.LicenseCategory category
          : WvPLLicenseCategory.LicenseCategory.values()) {
        if (category.getLicenseCategory()
            == init.getLicenseCategorySpec().getLicenseCategory().getNumber()) {
          spec.setLicenseCategory(category);
        }
      }
      spec.setContentOrGroupId(init.getLicenseCategorySpec().getContentOrGroupId().toByteArray());
      result.setLicenseCategorySpec(spec);
    }
    result.setOverrideDeviceRevocation(init.getOverrideDeviceRevocation());
    if (init.hasDeviceStatusOptions()) {
      DeviceStatusOptions options = init.getDeviceStatusOptions();
      WvPLDeviceStatusOptions resultOptions = new WvPLDeviceStatusOptions();
      resultOptions.setAllowUnknownSystemId(options.getAllowUnknownSystemId());
      resultOptions.setAllowRevokedSystemId(options.getAllowRevokedSystemId());
      resultOptions.setTestOnlySystemId(options.getAllowTestOnlySystemId());
      resultOptions.setAllowPreReleaseSystemId(options.getAllowPreReleaseSystemId());
      resultOptions.setAllowRevokedIndividualDevice(options.getAllowRevokedIndividualDevice());
      result.setDeviceStatusOptions(resultOptions);
    }
    result.setSecureDataPathHwDecodeEnabled(init.getSecureDataPathHwDecodeEnabled());
    return result;
  }

  static long sessionInit(Object self, String sessionId, String purchaseId,
      byte[] masterSigningKey, long licenseStartTime, String providerClientToken,
      String providerSessionToken, boolean overrideProviderClientToken,
      String overrideOemCryptoApiVersion, long licenseCategorySpecPeer,
      boolean overrideDeviceRevocation, long deviceStatusOptionsPeer,
      boolean secureDataPathHwDecodeEnabled) {
    SessionInit.Builder init = SessionInit.newBuilder()
        .setOverrideProviderClientToken(overrideProviderClientToken)
        .setOverrideDeviceRevocation(overrideDeviceRevocation)
        .setSecureDataPathHwDecodeEnabled(secureDataPathHwDecodeEnabled);
    ifSet(sessionId, init::setSessionId);
    ifSet(purchaseId, init::setPurchaseId);
    ifSet(bytes(masterSigningKey), init::setMasterSigningKey);
    // 0 is the unset start time: the license then starts when it is made.
    if (licenseStartTime != 0) {
      init.setLicenseStartTime(licenseStartTime);
    }
    ifSet(providerClientToken, init::setProviderClientToken);
    ifSet(providerSessionToken, init::setProviderSessionToken);
    ifSet(overrideOemCryptoApiVersion, init::setOverrideOemCryptoApiVersion);
    ifSet(get(licenseCategorySpecPeer, LicenseCategorySpec.class), init::setLicenseCategorySpec);
    ifSet(get(deviceStatusOptionsPeer, DeviceStatusOptions.class), init::setDeviceStatusOptions);
    return put(init.build());
  }

  static long licenseCategorySpec(Object self, WvPLLicenseCategory.LicenseCategory category,
      byte[] contentOrGroupId) {
    LicenseCategorySpec.Builder spec = LicenseCategorySpec.newBuilder().setLicenseCategory(
        LicenseCategorySpec.LicenseCategory.forNumber(category.getLicenseCategory()));
    ifSet(bytes(contentOrGroupId), spec::setContentOrGroupId);
    return put(spec.build());
  }

  static long deviceStatusOptions(Object self, boolean allowUnknownSystemId,
      boolean allowRevokedSystemId, boolean allowTestOnlySystemId,
      boolean allowPreReleaseSystemId, boolean allowRevokedIndividualDevice) {
    return put(DeviceStatusOptions.newBuilder()
        .setAllowUnknownSystemId(allowUnknownSystemId)
        .setAllowRevokedSystemId(allowRevokedSystemId)
        .setAllowTestOnlySystemId(allowTestOnlySystemId)
        .setAllowPreReleaseSystemId(allowPreReleaseSystemId)
        .setAllowRevokedIndividualDevice(allowRevokedIndividualDevice)
        .build());
  }
}
