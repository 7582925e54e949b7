package com.google.video.widevine.sdk.wvpl;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.externallicense.EncryptedLicenseRequest;
import com.google.video.widevine.externallicense.ExternalLicense;
import com.google.video.widevine.externallicense.ExternalLicenseCustomData;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.playready.certificates.DeviceCertificate;
import com.google.video.widevine.playready.common.PlayReadyImpl;
import com.google.video.widevine.playready.common.SdkUtils;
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

public class WvPLPlayReadySession extends WvPLSession {
	private static final boolean DEFAULT_CHROME_CDM_RESPONSE = true;
	private static final Boolean IS_EXTERNAL_LICENSE_REQUEST = true;
	private static final WvPLLicenseType.LicenseType LICENSE_TYPE = null;
	private static final byte[] EMPTY_LICENSE = new byte[0];
	
	private final List<Playready.KeyInfo> playReadyKeys = null;
	private WvPLLicenseRequestType.LicenseRequestType licenseRequestType = null;
	private LicenseProtocol.License.Policy licensePolicy = null;
	private PlayReadyImpl impl = null;
	private LicenseChallenge licenseChallenge = null;
	private List<WvPLKey> keys = new ArrayList<>();
	private WvPLSessionInit wvPLSessionInit = new WvPLSessionInit();
	private WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
	private ExternalLicenseRequest externalLicenseRequest = null;
	private String externalLicenseRequestChallenge = null;
	private long systemId = 0;
	private WvPLClientInfo clientInfoWithPlayReady = null;
	private WvPLDrmInfo drmInfo = null;
	private int certificateSecurityLevel = 0;
	private WvPLWidevinePsshData psshData;
	
	private static final String MAKE = "company_name";
	private static final String MODEL = "model_name";
	private static final String SOC = "architecture_name";
	private static final String WIDEVINE_CDM_VERSION = "widevine_cdm_version";
	private Playready.PlayReadyLicenseResponse.ClientCertificateInfo playreadyClientCertificateInfo = null;
	/**
	 * The map is synchronized, and its accessors are synchronized methods as well.
	 */
	private final Map<String, Integer> devicesMap = Collections.synchronizedMap(new HashMap<String, Integer>());
	
	private ClientIdentificationProtos.ClientIdentification clientIdentification = null;
	private String make = null;
	private String model = null;
	private String soc = null;
	
	static {
		// The native library has to load before any native method in this class runs, so it is
		// loaded when the class is initialized.
		System.loadLibrary("wvpl_license_sdk");
	}
	
	/**
	 * This array pairs by index with systemIds, so both must keep the same length and order. For
	 * example, index 1 maps "Google:ChromeCDM-Windows-x64-L1:x86-64" to 23051.
	 */
	static final String[] devices = {
	"Google:ChromeCDM-Windows-x86-L1:x86-32",
	"Google:ChromeCDM-Windows-x64-L1:x86-64",
	"Google:ChromeCDM-Windows-arm32-L1:arm-32",
	"Google:ChromeCDM-Windows-arm64-L1:arm-64",
	};
	static final int[] systemIds = { 23050, 23051, 23052, 23053};
	
	/*
	* Construct a WvPLPlayReadySession with given external license request
	*/
	WvPLPlayReadySession(ExternalLicenseRequest externalLicenseRequest) throws WvPLStatusException {
	if (externalLicenseRequest == null) {
	throw new WvPLStatusException(
	new WvPLStatus(
	WvPLStatus.StatusCode.INVALID_ARGUMENT,
	"External license request should not be null."
	)
	);
	}
	this.externalLicenseRequest = externalLicenseRequest;
	// The device table must be filled before parseLicenseRequest runs, because parsing resolves
	// systemId through getMohoSystemId.
	for (int i = 0; i < devices.length; i++) {
	devicesMap.put(devices[i], systemIds[i]);
	}
	WvPLStatus status = parseLicenseRequest(externalLicenseRequest);
	if (status.getStatusCode() != WvPLStatus.StatusCode.OK) {
	throw new WvPLStatusException(status);
	}
	}
	
	/* 
	* Get the playback policy for this session
	*/
	@Override
	public WvPLPlaybackPolicy getPolicy() {
		return policy;
	}
	
	/* 
	* Set the playback policy for this session.
	* The policy overrides the default playback policy;
	*
	* @param policy
	* 
	*/
	@Override
	public void setPolicy(WvPLPlaybackPolicy policy) {
		this.policy = policy;
	}
	
	/*
	* Add a key related to the license request.
	*
	* @param key
	* @return A WvPLStatus object
	*/
	@Override
	public WvPLStatus addKey(WvPLKey key) {
		WvPLStatus status = new WvPLStatus(WvPLStatus.StatusCode.OK, "");
		if (status.getStatusCode() == WvPLStatus.StatusCode.OK) {
			keys.add(key);
		}
		return status;
	}
	
	/* 
	* Return a list of keys in the license.
	*
	* @return A list of WvPLKeys
	*/
	@Override
	public List<WvPLKey> getKeys() {
		return keys;
	}
	
	/* Set License Request {@link WvPLSessionInit} for this session.
	*
	* Provider client token is set via the session initialization data.
	*
	* @param sessionInit The session initialization data for this session.
	* 
	*/
	@Override
	public void setSessionInit(WvPLSessionInit sessionInit) {
		this.wvPLSessionInit = sessionInit;
	}
	
	/* 
	* Returns the latest {@link WvPLSessionInit} for this session.
	* 
	* @return A WvPLSessionInit object or NULL if not available
	*/
	@Override
	public WvPLSessionInit getSessionInit() {
		return wvPLSessionInit;
	}
	
	/* 
	* A quick check to determine whether the session has an underlying SDK session.
	* 
	* @return true if this session has an underlying SDK
	*/
	@Override
	public boolean hasSdkSession() {
		// An underlying session exists only after a successful parse, which the constructor always
		// performs.
		if (impl != null) {
		return true;
		}
		return false;
	}
	
	/**
	* Generates the playready license, using the keys, playback policy, SessionInit and other
	* parameters from the initialized license request.
	*
	* @return A byte array containing the license.
	* @throws WvPLStatusException with canonical error code = INVALID_ARGUMENT, if
	* the set of keys or the playback policy are not provided.
	* @throws WvPLStatusException with canonical error code = INTERNAL, if a
	* PlayReady SDK internal error occurs.
	*/
	@Override
	public byte[] generateLicense() throws WvPLStatusException {
		keys = getKeys();
		if (keys.isEmpty() || keys == null) {
			throw new WvPLStatusException(
				new WvPLStatus(
					WvPLStatus.StatusCode.INVALID_ARGUMENT,
					"Keys for licensing are not specified."
				)
			);
		}
		
		List<Playready.KeyInfo> playReadyKeys = new ArrayList<>();
		for (WvPLKey key : keys) {
		playReadyKeys.add(WvPLUtils.copyPlayReadyKeyInfo(key));
		}
		// Key info must be on impl before the license is generated.
		impl.setKeyInfo(playReadyKeys);
		policy = getPolicy();
		if (policy == null) {
		throw new WvPLStatusException(
		new WvPLStatus(
		WvPLStatus.StatusCode.INVALID_ARGUMENT,
		"PlayReadyPolicy is null"
		)
		);
		}
		// Policy values that depend on a key are taken from the first key only.
		Playready.PlayReadyPolicy playReadyPolicy = WvPLUtils.copyPlayReadyPolicy(policy, keys.get(0));
		impl.setPolicy(playReadyPolicy);
		try {
			long playbackStartTimeSeconds = SdkUtils.getPlaybackStartTimeSeconds(externalLicenseRequest);
			
			// The version is that of the existing license, or 0 when the request has none.
			int version = externalLicenseRequest.getContentId().hasExistingLicense() ? externalLicenseRequest.getContentId().getExistingLicense().getLicenseId().getVersion() : 0;
			
			boolean isEmptyLicense = false;
			boolean isExpiredLicense = false;
			// A policy that forbids playback produces an empty license, and impl.generateLicense
			// is skipped.
			if (!policy.getCanPlay()) {
			isEmptyLicense = true;
			}
			
			// For a request that carries an original license, the license may still turn out
			// empty, for example when the original no longer allows playback. The original custom
			// data is handed to impl so the new license can build on it.
			if (!isEmptyLicense && externalLicenseRequest.hasOriginalLicense()) {
			isEmptyLicense = SdkUtils.checkEmptyLicense(
			externalLicenseRequest.getOriginalLicense().toStringUtf8(), externalLicenseRequest.getRequestType(),
			playReadyPolicy, playbackStartTimeSeconds);
			ExternalLicenseCustomData originalExternalLicenseCustomData =
			SdkUtils.getExternalLicenseCustomDataProtoFromLicense(
			externalLicenseRequest.getOriginalLicense().toStringUtf8());
			impl.setOriginalExternalLicenseCustomData(originalExternalLicenseCustomData);
			}
			
				byte[] license;
				if (isEmptyLicense) {
					license = EMPTY_LICENSE;
				} else {	
					license = impl.generateLicense(
							SdkUtils.updatePlayReadyWithExternalLicenseCustomData(
							playReadyPolicy,
							externalLicenseRequest.getOriginalLicense().toStringUtf8(),
							externalLicenseRequest.getContentId(),
							externalLicenseRequest.getRequestType(),
							externalLicenseRequest.getRequestTime(),
							playbackStartTimeSeconds,
							version,
							impl
							)
					).getBytes(StandardCharsets.UTF_8);
				}
				
				if (license == null) {
					throw new WvPLStatusException(
							new WvPLStatus(
									WvPLStatus.StatusCode.INVALID_ARGUMENT,
									"'license' must not be null"
							)
					);
				}
			
			// impl reports expiry only after generation. An expired result is replaced by an empty
			// license, and the returned policy forbids both play and renew.
			isExpiredLicense = impl.getIsExpiredLicense();
			List<ByteString> keyIdList = new ArrayList<ByteString>();
			for (WvPLKey key : keys) {
				keyIdList.add(ByteString.copyFrom(key.getKeyId()));
			}
			licensePolicy = WvPLUtils.copyLicensePolicy(policy);
			if (isExpiredLicense) {
				license = EMPTY_LICENSE;
				licensePolicy = licensePolicy.toBuilder()
						.setCanPlay(false)
						.setCanRenew(false)
						.build();
			}
			ExternalLicense.Builder externalLicenseBuilder = ExternalLicense.newBuilder()
					.setLicenseType(externalLicenseRequest.getRequestType())
					.setLicenseStartTime(externalLicenseRequest.getRequestTime())
					.setPolicy(licensePolicy)
					.addAllKeyId(keyIdList);
			// A provider client token is copied only when it is non-empty.
			if (wvPLSessionInit != null && !Strings.isNullOrEmpty(wvPLSessionInit.getProviderClientToken())) {
				externalLicenseBuilder = externalLicenseBuilder.setProviderClientToken(ByteString.copyFromUtf8(wvPLSessionInit.getProviderClientToken()));
			}
			// An empty license leaves the license field unset in the ExternalLicense.
			if (license != null && license.length > 0) {
				externalLicenseBuilder = externalLicenseBuilder.setLicense(ByteString.copyFrom(license));
			}
			// The result is a SignedMessage of type EXTERNAL_LICENSE. Only the type and the
			// message body are set.
			return LicenseProtocol.SignedMessage.newBuilder()
			.setType(LicenseProtocol.SignedMessage.MessageType.EXTERNAL_LICENSE)
			.setMsg(externalLicenseBuilder.build().toByteString())
			.build()
			.toByteArray();
		} catch (PRExceptions.RMServerException | IllegalArgumentException | InvalidProtocolBufferException e) {
			throw new WvPLStatusException(
					new WvPLStatus(
							WvPLStatus.StatusCode.INTERNAL,
							e.getMessage()
					)
			);
		}
	}
	
/*
* A unique clientId for this client.
* <p>
* This id can be used for grouping multiple sessions and to limit the number of
* keys allowed per client.
* <p>
* This is generated from the playready certificate's clientId; the request must
* carry an origin ID.
*
*  @return A byte array containing the unique clientId
*  @throws WvPLStatusException
*/
byte[] certSerialNumber() throws WvPLStatusException {
	String originId = "origin_id";
	String originValue = null;	
	for (ClientIdentificationProtos.ClientIdentification.NameValue nameValue : clientIdentification.getClientInfoList()) {
		if (nameValue.getName().equals(originId)) {
			originValue = nameValue.getValue();
			break;
		}
	}
	// The request must carry an "origin_id" client info entry; otherwise this throws NOT_FOUND.
	if (originValue == null) {
		throw new WvPLStatusException(
				new WvPLStatus(
						WvPLStatus.StatusCode.NOT_FOUND, 
						"failed to find playready origin ID"
				)
			);
	}	
	try {
		return getUniqueClientId(originValue, licenseChallenge.getClientCertificate().getClientId().toString());
	} catch (NoSuchAlgorithmException e) {
			throw new WvPLStatusException(
				new WvPLStatus(
						WvPLStatus.StatusCode.MISSING_CLIENT_ID,
						"failed to get playready clientID: " + e.getMessage()
				)
			);
	}	
}

/* Method to parse the PlayReady specific License Request Message.
*
* @return a WvPLStatus
*/
private WvPLStatus parseLicenseRequest(ExternalLicenseRequest externalLicenseRequest) throws WvPLStatusException {		
	try {
		if (externalLicenseRequest.hasEncryptedRequest()) {	
			externalLicenseRequestChallenge =
					getLicenseChallenge(externalLicenseRequest.getEncryptedRequest());
		} else {
			externalLicenseRequestChallenge = externalLicenseRequest.getRequest().toStringUtf8();
		}

		// A null challenge is reported as INVALID_ARGUMENT before any PlayReady parsing starts.
		if (externalLicenseRequestChallenge == null) {
			throw new WvPLStatusException(
				new WvPLStatus(
					WvPLStatus.StatusCode.INVALID_ARGUMENT,
					"External License Request Challenge is null"
				)
			);
		}
		if (externalLicenseRequest.hasEncryptedClientId()) {
		ClientIdentificationProtos.ClientIdentification.Builder clientIdentificationBuilder = ClientIdentificationProtos.ClientIdentification
		.newBuilder();
		nativeDecryptedClientId(
		externalLicenseRequest.getEncryptedClientId(),
		clientIdentificationBuilder
		);
		clientIdentification = clientIdentificationBuilder.build();
		} else {
		clientIdentification = externalLicenseRequest.getClientId();
		}
		impl = new PlayReadyImpl(externalLicenseRequestChallenge, IS_EXTERNAL_LICENSE_REQUEST, externalLicenseRequest.getRequestType());
		impl.setLicenseStartTime(externalLicenseRequest.getRequestTime());
		// The challenge must be parsed before the client certificate info and the client time are
		// read below, because both come from licenseChallenge.
		licenseChallenge = impl.parseLicenseChallenge();
		
		// The token is parsed as a signed DRM certificate. The inner certificate is parsed only to
		// check it: a malformed token raises InvalidProtocolBufferException, which is reported as
		// LICENSE_REQUEST_PARSE_ERROR.
		SignedDrmCertificateProtos.SignedDrmCertificate signedDrmCertificate = SignedDrmCertificateProtos.SignedDrmCertificate.parseFrom(clientIdentification.getToken());
		DrmCertificateProtos.DrmCertificate.parseFrom(signedDrmCertificate.getDrmCertificate());
		playreadyClientCertificateInfo = getPlayReadyClientCertificateInfo();
		clientInfoWithPlayReady = WvPLUtils.copyClientInfo(clientIdentification);
		clientInfoWithPlayReady.getNamesValues().putAll(
		WvPLPlayReadyUtils.copyPlayReadyNameValue(
		playreadyClientCertificateInfo,
		licenseChallenge.getClientTime().toString(),
		licenseChallenge.getCertificates()
		)
		);
		String cdmVersion = WvPLUtils.getClientInfoValue(clientIdentification, WIDEVINE_CDM_VERSION);
		if (cdmVersion != null) {
			clientInfoWithPlayReady.setCdmVersion(cdmVersion);
		}
		make = WvPLUtils.getClientInfoValue(clientIdentification, MAKE);
		model = WvPLUtils.getClientInfoValue(clientIdentification, MODEL);
		soc = WvPLUtils.getClientInfoValue(clientIdentification, SOC);
		// When make, model or soc is missing, this gives 0. The check further down still rejects
		// the request.
		systemId = getMohoSystemId(make, model, soc);
		certificateSecurityLevel = licenseChallenge.getClientCertificate().getSecurityLevel();
		drmInfo = WvPLUtils.copyDrmInfo(clientIdentification, systemId, certificateSecurityLevel);
		// Fields up to drmInfo are already set when this throws NOT_FOUND. The constructor does
		// not complete, so they are never seen.
		if (Strings.isNullOrEmpty(make) || Strings.isNullOrEmpty(model) || Strings.isNullOrEmpty(soc)) {
			throw new WvPLStatusException(
					new WvPLStatus(
							WvPLStatus.StatusCode.NOT_FOUND,
							"All of the following must be set in the license request: " + MAKE + ", " + MODEL + ", " + SOC
					)
			);
		}
	} catch(InvalidProtocolBufferException e) {
		throw new WvPLStatusException(
				new WvPLStatus(WvPLStatus.StatusCode.LICENSE_REQUEST_PARSE_ERROR, e.getMessage()));
	} catch (PRExceptions.RMServerException e) {
		throw new WvPLStatusException(
				new WvPLStatus(WvPLStatus.StatusCode.INTERNAL, e.getMessage()));
	}
	// Every failure leaves by exception, so the only status returned is OK.
	return new WvPLStatus(WvPLStatus.StatusCode.OK, "");
}	
	
/*
* Get the platform verification status from the PlayReady certificate security level
* 
* @return A WvPLPlatformVerificationStatus object
*/
@Override
public WvPLPlatformVerificationStatus verifyPlatform() {
	WvPLPlatformVerificationStatus.PlatformVerificationStatus status = WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_NO_VERIFICATION;
	// 2000 maps to software verified and 3000 to hardware verified. Any other value, including 0
	// before parsing, gives no verification.
	switch(certificateSecurityLevel) {
		case 2000:
			status = WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_SOFTWARE_VERIFIED;
			break;
		case 3000:
			status = WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_HARDWARE_VERIFIED;
			break;
	}
	return new WvPLPlatformVerificationStatus(status); 
}
	
/*
* Tells whether the device is Chrome CDM.
*
* PlayReadySession always returns true.
*
* @return true if the device is Chrome CDM
* 
*/
@Override
public boolean isChromeCDM() {
return DEFAULT_CHROME_CDM_RESPONSE;
}

/*
* Return the WvPLWidevinePsshData for the content of this request. The result
* is computed once and cached.
* 
* @return A WvPLWidevinePsshData object
* @throws WvPLStatusException if the PSSH data cannot be built
*/
@Override
public WvPLWidevinePsshData getPsshData() throws WvPLStatusException {	
	// PSSH data is built once per session and then reused. getContentId relies on the same cache.
	if (psshData != null) {
		return psshData;
	}
	LicenseServerSdk.ContentInfo.Builder contentInfoBuilder = LicenseServerSdk.ContentInfo.newBuilder();
	switch (externalLicenseRequest.getRequestType()) {
		// A renewal takes its content id from the custom data stored in the original license. If
		// that custom data does not parse, it falls back to the content id in the request.
		case PLAYREADY_LICENSE_RENEWAL:
			try {
			nativeGetContentInfo(
			SdkUtils.getExternalLicenseCustomDataProtoFromLicense(
			externalLicenseRequest
			.getOriginalLicense()
			.toStringUtf8()
			)
			.getOriginalContentId(),
			contentInfoBuilder
			);
			} catch (InvalidProtocolBufferException e) {
			nativeGetContentInfo(
			externalLicenseRequest.getContentId(),
			contentInfoBuilder
			);
			}
			break;
		default:
			nativeGetContentInfo(
				externalLicenseRequest.getContentId(),
				contentInfoBuilder
			);
	}
	LicenseServerSdk.ContentInfo contentInfo = contentInfoBuilder.build();
	
	psshData = WvPLUtils.getPsshData(externalLicenseRequest, contentInfo);
	return psshData;
}
	
/*
* To get the device information associated with this session.
*
* @return A WvPLDeviceInfo object
* @throws WvPLStatusException if no systemId is known for the device
*/
@Override
public WvPLDeviceInfo getDeviceInfo() throws WvPLStatusException {	
	// The system id is looked up again here rather than read from the stored field, and 0 means
	// the device is unknown.
	int systemId = getMohoSystemId(make, model, soc);
	if (systemId == 0) {
		throw new WvPLStatusException(
				new WvPLStatus(
						WvPLStatus.StatusCode.NOT_FOUND,
						"Could not find systemId for model: " + model + ", architecture: " + soc
				)
		);
	}
	WvPLDeviceInfo deviceInfo = nativeGetDeviceInfoFromSystemId(systemId);
	// certSerialNumber can also throw NOT_FOUND when no origin ID is present.
	deviceInfo.setDrmCertificateSerialNumber(certSerialNumber());
	return deviceInfo;
}	
	
/*
* A unique contentId for this content.
* <p>
* This id can be used for storing or retrieving information for a specific content.
* <p>
* This is taken from the PSSH data.
*
* @return A byte array containing the unique content Id
* @throws WvPLStatusException if implementation error
* 
*/
@Override
public byte[] getContentId() throws WvPLStatusException {
	if (psshData == null) {
		psshData = getPsshData();
	}
	return psshData.getContentId();
}

/* 
* To get the drm information associated with this session.
* 
* @return A WvPLDrmInfo object with the information associated with the drm scheme
*/
@Override
public WvPLDrmInfo getDrmInfo() { 
	return drmInfo;
}
	
/*
* To get the client information associated with this session.
*
* @return A WvPLClientInfo object
*/
@Override
public WvPLClientInfo getClientInfo() {
return clientInfoWithPlayReady;
}

/*
* To get the PlayReady request type.
*
* @return A WvPLRequestType object.
*/
@Override
public WvPLRequestType getRequestType() {
// The license type is always null for these requests.
licenseRequestType = WvPLLicenseRequestType.LicenseRequestType.findlicenseRequestType(externalLicenseRequest.getRequestType().getNumber());
return new WvPLRequestType(WvPLMessageType.MessageType.EXTERNAL_LICENSE_REQUEST, 
licenseRequestType,
LICENSE_TYPE
);
}
	
/*
* To get the playback session state.
*
* @return A WvPLSessionState object
*/
@Override
public WvPLSessionState getSessionState() {
return new WvPLSessionState();
}

/** Returns the DeviceInfo for this session.
* 
* @return A WvPLDeviceInfo object
* @throws WvPLStatusException if any error
* 
* @deprecated use {@link #getDeviceInfo()} instead
*/

@Override
@Deprecated
public WvPLDeviceInfo getProvisionedDeviceInfo() throws WvPLStatusException {
	return getDeviceInfo();
}
	
/**
* Takes an encrypted widevine license request and returns the license challenge
*
* @return A String containing the license challenge 
*/
public static String getLicenseChallenge(EncryptedLicenseRequest encryptedLicenseRequest) {
	return nativeGetLicenseChallenge(encryptedLicenseRequest);
}

@VisibleForTesting
void setCertificateSecurityLevel(int certificateSecurityLevel) {
	this.certificateSecurityLevel = certificateSecurityLevel;
	}
	
/**
* This function is to get a vector of Chrome CDM qualified default device security profiles.
* PlayReady sessions return an empty vector.
*
* @return a vector of qualified default device security profiles.
*/
@Override
public Vector<String> getQualifiedDefaultDeviceSecurityProfiles() {
	return new Vector<>();
}

/**
* This function is to get a vector of Chrome CDM qualified custom device security profiles.
* PlayReady sessions return an empty vector.
*
* @param customDeviceSecurityProfilesOwnerName String - name of the owner who would like to create these
*                    custom device security profiles
* @return a vector of qualified custom device security profiles.
*/
@Override
public Vector<String> getQualifiedCustomDeviceSecurityProfiles(String customDeviceSecurityProfilesOwnerName) {
	return new Vector<>();
}
	
/*
* To get the external license request or external update license request
* 
* @return the external license request byte array
*/
public byte[] getExternalLicenseRequest() {
	return externalLicenseRequest.toByteArray();
}
	
Playready.PlayReadyLicenseResponse.ClientCertificateInfo getPlayReadyClientCertificateInfo() throws WvPLStatusException {
	DeviceCertificate deviceCertificate = null;
	try {
		final List<Playready.PlayReadyLicenseResponse.ClientCertificateInfo.SupportedFeatures> supportedFeatures =
				SdkUtils.getFromPlayReadyCertificate(licenseChallenge.getClientCertificate());
		// Only a DeviceCertificate carries a model digest.
		if (licenseChallenge.getClientCertificate() instanceof DeviceCertificate) {
			deviceCertificate = (DeviceCertificate) licenseChallenge.getClientCertificate();
		}
		Playready.PlayReadyLicenseResponse.ClientCertificateInfo.Builder playReadyClientCertificateInfoBuilder = Playready.PlayReadyLicenseResponse.ClientCertificateInfo.newBuilder()
				.setManufacturer(licenseChallenge.getClientCertificate().getManufacturerName())
				.setModel(licenseChallenge.getClientCertificate().getModelName())
				.setModelNumber(licenseChallenge.getClientCertificate().getModelNumber())
				.setSecurityLevel(String.valueOf(licenseChallenge.getClientCertificate().getSecurityLevel()))
				.setType(String.valueOf(licenseChallenge.getClientCertificate().getType()))
				.addAllSupportedFeature(supportedFeatures)
				.setDigest(ByteString.copyFrom(licenseChallenge.getClientCertificate().getDigestValue()))
				.setCertificateId(ByteString.copyFrom(licenseChallenge.getClientCertificate().getCertificateId()));
		if (deviceCertificate != null) {
			playReadyClientCertificateInfoBuilder.setModelDigest(
					ByteString.copyFrom(deviceCertificate.getModelCertDigestValue()));
		}
		return playReadyClientCertificateInfoBuilder.build();
	} catch (PRExceptions.RMServerException e) {
		throw new WvPLStatusException(
				new WvPLStatus(
						WvPLStatus.StatusCode.MISSING_CLIENT_CERT,
						e.getMessage()
				)
		);
	}
}

/**
 * Computes SHA-256 over the UTF-8 bytes of originId followed by certificateClientId, giving 32
 * bytes. There is no separator between the two inputs, so only their concatenation affects the
 * result, and swapping them changes it.
 */
byte[] getUniqueClientId(String originId, String certificateClientId) throws NoSuchAlgorithmException {
	MessageDigest digest = MessageDigest.getInstance("SHA-256");
	digest.update(originId.getBytes(StandardCharsets.UTF_8));
	digest.update(certificateClientId.getBytes(StandardCharsets.UTF_8));
	return digest.digest();
}

PlayReadyImpl getPlayReadyImpl() {
	return impl;
}

/**
 * The lookup key is make, model and soc joined by ':'. For an unknown key, or when any part is
 * null (which gives "null:null:null"), the map returns null. Unboxing that null throws, the catch
 * handles it, and the method returns 0.
 */
synchronized int getMohoSystemId(String deviceMake, String deviceModel, String deviceSoc) {
	int defaultSystemId = 0;
	String device = deviceMake + ":" + deviceModel + ":" + deviceSoc;
	try {
		return devicesMap.get(device);
	} catch (Throwable e) {
		return defaultSystemId;
	}
}

/**
 * This uses the same key format as getMohoSystemId and replaces any existing entry. getDeviceInfo
 * looks the id up again on every call, so a mapping set after construction still takes effect
 * there.
 */
synchronized void setMohoSystemId(String deviceMake, String deviceModel, String deviceSoc, int systemId) {
	String device = deviceMake + ":" + deviceModel + ":" + deviceSoc;
	devicesMap.put(device, systemId);
}

private static native WvPLDeviceInfo nativeGetDeviceInfoFromSystemId(int systemId);

private static native String nativeGetLicenseChallenge(EncryptedLicenseRequest encryptedLicenseRequest);

private static native void nativeGetContentInfo(
LicenseProtocol.LicenseRequest.ContentIdentification contentId,
LicenseServerSdk.ContentInfo.Builder contentInfoBuilder
);

private static native void nativeDecryptedClientId(
ClientIdentificationProtos.EncryptedClientIdentification encryptedClientId,
ClientIdentificationProtos.ClientIdentification.Builder clientIdentificationBuilder
);

}
