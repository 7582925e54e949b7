/*
 * Fetches the device certificate status list, signed device security profiles and the individual
 * device revocation list from one gRPC target, and reports fraudulent devices to a separate fixed
 * target. Every call opens a fresh Netty channel and builds a blocking stub that attaches an
 * "authorization: Bearer" header from the shared Credentials. Each call then issues one RPC, logs
 * the reply and shuts the channel down in a finally block. The three fetch methods catch
 * IOException, log it and return whatever was assigned, often null. Fraud reporting lets
 * IOException reach the caller. The constructor builds Credentials, which reads the service
 * account file and refreshes a token at once, so a bad file fails construction.
 */
package com.google.video.widevine.jts.providers;

import com.google.chrome.widevine.contentpartners.v1beta1.DcslSnapshotType;
import com.google.chrome.widevine.contentpartners.v1beta1.DeviceSecurityProfileCriteria;
import com.google.chrome.widevine.contentpartners.v1beta1.ListDeviceSecurityProfilesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesServiceGrpc;
import com.google.chrome.widevine.contentpartners.v1beta1.RetrieveIndividualDeviceRevocationListRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.RetrieveIndividualDeviceRevocationListResponse;
import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.chrome.widevine.frauddetection.v1eap1.FraudDetectionAndReportingServiceGrpc;
import com.google.chrome.widevine.frauddetection.v1eap1.FraudLevel;
import com.google.chrome.widevine.frauddetection.v1eap1.LicenseRequestInfo;
import com.google.chrome.widevine.frauddetection.v1eap1.ReportFraudLevelRequest;
import com.google.chrome.widevine.frauddetection.v1eap1.ReportFraudLevelResponse;
import com.google.common.base.Ascii;
import com.google.inject.Inject;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.TextFormat;
import com.google.protobuf.Timestamp;
import com.google.video.widevine.jts.httpclient.Credentials;
import com.google.video.widevine.jts.interfaces.DeviceCertificate;
import com.google.video.widevine.jts.interfaces.DeviceSecurityProfile;
import com.google.video.widevine.jts.interfaces.IndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos;
import com.google.video.widevine.sdk.wvpl.WvPLBaseEnvironment;
import com.google.video.widevine.sdk.wvpl.WvPLStatusException;

import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.stub.MetadataUtils;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;

/**
 * Implementation of the PublishedDeviceList Service Proto API
 *
 * <p>The PublishedDevicesList Service allows for registered content providers to get a signed list
 * of PublishedDevices that corresponds with the latest DCSL version that Widevine has created.
 */

/** For calling the PublishedDevices service */
public class PublishedDevicesProvider
    implements DeviceCertificate, DeviceSecurityProfile, IndividualDeviceRevocationList {
  // Object defined to be able to capture JUL logging
  private static final Logger logger = Logger.getLogger(PublishedDevicesProvider.class.getName());
  /**
   * Supplies the serialized request bytes that getPublishedDevices parses and then adjusts with
   * the local flags.
   */
  private WvPLBaseEnvironment<?> environment = null;
  /**
   * gRPC target for the three fetch RPCs; fraud reports ignore it and use
   * FRAUDULENT_API_SERVICE_PATH.
   */
  private String apiServicePath = null;
  /**
   * Shared by every call; each stub creation asks it for a token, which it refreshes when 20*60 =
   * 1200 seconds or less remain.
   */
  private Credentials credentials = null;
  /**
   * Nullable; used as the content provider in DSP criteria, the provider in the revocation list
   * request and the provider in fraud report metadata.
   */
  private String provider = null;
  private boolean includeImpactAnalysis = false;
  /**
   * Null leaves the request's last-DCSL-time field untouched; otherwise it is sent as whole
   * seconds.
   */
  private Integer lastDcslEpochTime = null;
  /**
   * Matched case-insensitively against alpha, beta and released; null means unspecified, and any
   * other value makes getPublishedDevices send nothing and return null.
   */
  private String dcslType = null;

  // Fixed target for reporting fraudulent activity.
  private static final String FRAUDULENT_API_SERVICE_PATH =
      "widevinefrauddetection.googleapis.com";

  @Inject
  public PublishedDevicesProvider(
      WvPLBaseEnvironment<?> environment,
      String serviceAccountPath,
      String apiServicePath,
      @Nullable String provider,
      boolean includeImpactAnalysis,
      Integer lastDcslEpochTime,
      String dcslType)
      throws IOException {
    this.environment = environment;
    this.apiServicePath = apiServicePath;
    // Credentials reads the file and refreshes a token immediately, so a missing file or failed
    // refresh surfaces here as IOException.
    this.credentials = new Credentials(serviceAccountPath);
    this.provider = provider;
    this.includeImpactAnalysis = includeImpactAnalysis;
    this.lastDcslEpochTime = lastDcslEpochTime;
    this.dcslType = dcslType;
  }

  /**
   * If the RPC succeeds but later parsing for logs fails, the received response is still returned;
   * any earlier IOException yields null.
   */
  @Override
  public PublishedDevices getPublishedDevices()
      throws InterruptedException, WvPLStatusException {
    ManagedChannel channel = null;
    PublishedDevices devicesResponse = null;
    logger.log(Level.INFO, "Getting PublishedDevices...");
    try {
      // A new channel per call; it is closed in the finally block whether or not the RPC succeeds.
      channel = createRpcChannel(apiServicePath);
      PublishedDevicesServiceGrpc.PublishedDevicesServiceBlockingStub blockingStub =
          createBlockingStub(channel);

      // Generate PublishedDevicesRequest with option to include impact analysis report.
      PublishedDevicesRequest publishedDevicesRequest =
          PublishedDevicesRequest.parseFrom(
              environment.generateDeviceStatusListRequest(), ExtensionRegistry.getEmptyRegistry());
      // Rebuilding from the environment's request lets the configured impact-analysis flag
      // override whatever value the environment bytes carried.
      PublishedDevicesRequest.Builder updatedPublishedDevicesRequestBuilder =
          publishedDevicesRequest.toBuilder().setIncludeImpactAnalysis(includeImpactAnalysis);
      // For example, 1700000000 becomes a Timestamp with seconds 1700000000 and nanos left at
      // zero.
      if (lastDcslEpochTime != null) {
        updatedPublishedDevicesRequestBuilder.setLastDcslEpochTime(
            Timestamp.newBuilder().setSeconds(lastDcslEpochTime));
      }
      // An unknown dcslType throws IOException here, before any RPC, so the catch below returns
      // null.
      updatedPublishedDevicesRequestBuilder.setDcslSnapshotType(
          getDcslSnapshotType(this.dcslType));
      // From this assignment on, a later IOException no longer makes the method return null.
      devicesResponse =
          blockingStub.getPublishedDevices(updatedPublishedDevicesRequestBuilder.build());
      String truncatedLogString = TextFormat.printer().printToString(devicesResponse);
      int maxLoggedChars = 800;
      // A 2000-character dump is cut to its first 800 characters plus "...", 803 in total; shorter
      // dumps are logged whole.
      if (truncatedLogString.length() > maxLoggedChars) {
        truncatedLogString = truncatedLogString.substring(0, maxLoggedChars) + "...";
      }
      logger.log(
          Level.INFO,
          "GRPC Call to PublishedDevicesService.GetPublishedDevices returned:\n"
              + truncatedLogString);
      // The opaque payload is decoded only for logging; a parse failure throws
      // InvalidProtocolBufferException, an IOException, which the catch absorbs.
      DeviceCertificateStatusProtos.DeviceCertificateStatusList dcsl =
          DeviceCertificateStatusProtos.DeviceCertificateStatusList.parseFrom(
              devicesResponse.getPublishedDevices(), ExtensionRegistry.getEmptyRegistry());
      logger.log(
          Level.INFO,
          "Impact analysis count in response from PublishedDevicesService.GetPublishedDevices is:\n"
              + dcsl.getImpactAnalysisReport().getImpactAnalysisCount());
      logger.log(
          Level.INFO,
          "DCSL type in response from PublishedDevicesService.GetPublishedDevices is:\n"
              + devicesResponse.getDcslSnapshotType());
      // The creation time is printed both as raw epoch seconds and as a UTC date-time at
      // one-second precision.
      logger.log(
          Level.INFO,
          "DCSL snapshot creation time in response from PublishedDevicesService.GetPublishedDevices is: "
              + dcsl.getCreationTimeSeconds()
              + " in UTC time is :\n"
              + Instant.ofEpochSecond(dcsl.getCreationTimeSeconds())
                  .atZone(ZoneOffset.UTC)
                  .toLocalDateTime()
                  .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    } catch (IOException e) {
      // Log the IO exception and return whatever was retrieved so far.
      logger.log(Level.INFO, "IOException encountered trying to retrieve the signed list: " + e);
    } finally {
      // Runs after the catch and also when a runtime error escapes; a null channel, left when
      // channel creation failed, is skipped.
      closeRpcChannel(channel);
    }
    // Null when the failure came before the RPC assignment.
    return devicesResponse;
  }

  /**
   * Returns only the signed inner message of the list response, or null if creating the stub or
   * the call raised IOException.
   */
  @Override
  public SignedDeviceSecurityProfiles getSignedDeviceSecurityProfiles()
      throws InterruptedException, WvPLStatusException {
    // Built before any channel exists, so a failure here opens no connection.
    ListDeviceSecurityProfilesRequest listDspRequest =
        ListDeviceSecurityProfilesRequest.newBuilder()
            .setDeviceSecurityProfileCriteria(
                DeviceSecurityProfileCriteria.newBuilder().setContentProvider(provider))
            .build();
    ManagedChannel channel = null;
    SignedDeviceSecurityProfiles signedMessageInResponse = null;
    logger.log(Level.INFO, "Getting DeviceSecurityProfilesList...");
    try {
      channel = createRpcChannel(apiServicePath);
      PublishedDevicesServiceGrpc.PublishedDevicesServiceBlockingStub blockingStub =
          createBlockingStub(channel);
      // The outer list response is discarded; only its signed profiles field is kept and logged.
      signedMessageInResponse =
          blockingStub.listDeviceSecurityProfiles(listDspRequest).getSignedDeviceSecurityProfiles();
      logger.log(
          Level.INFO,
          "GRPC Call to PublishedDevicesService.ListDeviceSecurityProfiles returned:\n"
              + TextFormat.printer().printToString(signedMessageInResponse));
    } catch (IOException e) {
      // Log the IO exception and return whatever was retrieved so far.
      logger.log(Level.INFO, "IOException encountered trying to retrieve the signed dsp list: " + e);
    } finally {
      closeRpcChannel(channel);
    }
    return signedMessageInResponse;
  }

  /**
   * Returns the whole response message serialized to bytes, not one field of it, so callers must
   * parse it as the response type; null after an IOException.
   */
  @Override
  public byte[] getIndividualDeviceRevocationList() throws InterruptedException {
    ManagedChannel channel = null;
    RetrieveIndividualDeviceRevocationListResponse response = null;
    logger.log(Level.INFO, "Getting IndividualDeviceRevocationList...");
    try {
      channel = createRpcChannel(apiServicePath);
      PublishedDevicesServiceGrpc.PublishedDevicesServiceBlockingStub blockingStub =
          createBlockingStub(channel);

      RetrieveIndividualDeviceRevocationListRequest request =
          RetrieveIndividualDeviceRevocationListRequest.newBuilder().setProvider(provider).build();
      response = blockingStub.retrieveIndividualDeviceRevocationList(request);
      logger.log(
          Level.INFO,
          "GRPC Call to PublishedDevicesService.retrieveIndividualDeviceRevocationList returned:\n"
              + TextFormat.printer().printToString(response));
    } catch (IOException e) {
      // Log the IO exception and return whatever was retrieved so far.
      logger.log(Level.INFO, "IOException encountered trying to retrieve the IDRL: " + e);
    } finally {
      closeRpcChannel(channel);
    }
    // Serialized only when the RPC assigned a response.
    return response != null ? response.toByteArray() : null;
  }

  /**
   * Builds the request first, so malformed Base64 input fails before a channel is opened;
   * IOException from token retrieval is not caught and reaches the caller after the channel
   * closes.
   */
  public byte[] reportFraudulentDevice(
      String licenseRequest,
      @Nullable String clearClientId,
      @Nullable String userAgent,
      @Nullable String reason,
      FraudLevel.FraudScore fraudScore)
      throws InterruptedException, IOException {
    ReportFraudLevelRequest request =
        createReportFraudLevelRequest(
            this.provider, licenseRequest, clearClientId, userAgent, reason, fraudScore);
    ManagedChannel channel = createRpcChannel(FRAUDULENT_API_SERVICE_PATH);
    try {
      return reportFraudulentDeviceWithChannel(channel, request);
    } finally {
      closeRpcChannel(channel);
    }
  }

  /**
   * Package-visible and static, so it can be called without a channel or Credentials. Optional
   * fields are set only when non-null. Base64 inputs are decoded to raw bytes, so "AAEC" becomes
   * the three bytes 0x00, 0x01, 0x02.
   */
  static ReportFraudLevelRequest createReportFraudLevelRequest(
      String provider,
      String licenseRequest,
      @Nullable String clearClientId,
      @Nullable String userAgent,
      @Nullable String reason,
      FraudLevel.FraudScore fraudScore) {
    LicenseRequestInfo.RequestMetadata.Builder requestMetadata =
        LicenseRequestInfo.RequestMetadata.newBuilder().setProvider(provider);
    // Absent user agent leaves the metadata field unset rather than empty.
    if (userAgent != null) {
      requestMetadata.setUserAgent(userAgent);
    }
    LicenseRequestInfo.Builder licenseRequestInfo =
        LicenseRequestInfo.newBuilder()
            .setRequestMetadata(requestMetadata.build())
            .setLicenseRequest(ByteString.copyFrom(Base64.getDecoder().decode(licenseRequest)));
    // The clear client ID uses the same standard Base64 decoding as the license request.
    if (clearClientId != null) {
      licenseRequestInfo.setClearClientId(
          ByteString.copyFrom(Base64.getDecoder().decode(clearClientId)));
    }
    ReportFraudLevelRequest.Builder request =
        ReportFraudLevelRequest.newBuilder()
            .setFraudLevel(FraudLevel.newBuilder().setFraudScore(fraudScore))
            .setLicenseRequestInfo(licenseRequestInfo.build());
    // A null reason leaves the field unset.
    if (reason != null) {
      request.setReason(reason);
    }
    return request.build();
  }

  /**
   * Fetches a token and attaches it per call, then returns the serialized response; RPC failures
   * are not caught here.
   */
  private byte[] reportFraudulentDeviceWithChannel(
      ManagedChannel channel, ReportFraudLevelRequest request) throws IOException {
    logger.log(Level.INFO, "Reporting fraudulent device...");
    FraudDetectionAndReportingServiceGrpc.FraudDetectionAndReportingServiceBlockingStub blockingStub =
        FraudDetectionAndReportingServiceGrpc.newBlockingStub(channel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(createMetadata()));
    ReportFraudLevelResponse response = blockingStub.reportFraudLevel(request);
    logger.log(
        Level.INFO,
        "GRPC Call to report fraud returned:\n" + TextFormat.printer().printToString(response));
    return response.toByteArray();
  }

  /**
   * Builds a channel to the given host with no settings beyond the target; callers must close it
   * with closeRpcChannel.
   */
  private static ManagedChannel createRpcChannel(String host) {
    return NettyChannelBuilder.forTarget(host).build();
  }

  /**
   * Requests shutdown and then waits at most one second for termination; an interrupt during the
   * wait propagates to the caller.
   */
  private static void closeRpcChannel(ManagedChannel channel) throws InterruptedException {
    if (channel != null) {
      channel.shutdown();
      channel.awaitTermination(1, TimeUnit.SECONDS);
    }
  }

  /**
   * Produces the single header "authorization: Bearer <token>"; the token comes from Credentials,
   * which refreshes it first if none is cached or 1200 seconds or less remain.
   */
  private Metadata createMetadata() throws IOException {
    Metadata metadata = new Metadata();
    String token = "Bearer " + credentials.getAccessToken();
    metadata.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), token);
    return metadata;
  }

  /**
   * The header is captured once, when the stub is created, and every RPC on this stub reuses that
   * token; this holds because each stub serves only one call.
   */
  private PublishedDevicesServiceGrpc.PublishedDevicesServiceBlockingStub createBlockingStub(
      ManagedChannel channel) throws IOException {
    return PublishedDevicesServiceGrpc.newBlockingStub(channel)
        .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(createMetadata()));
  }

  /**
   * Comparison ignores case, so "BETA" maps to DCSL_BETA and null maps to unspecified. Any other
   * text, for example "gamma", throws IOException, which callers treat like an I/O failure.
   */
  private DcslSnapshotType getDcslSnapshotType(String dcslType) throws IOException {
    if (dcslType == null) {
      return DcslSnapshotType.DCSL_SNAPSHOT_TYPE_UNSPECIFIED;
    } else if (Ascii.equalsIgnoreCase(dcslType, "alpha")) {
      return DcslSnapshotType.DCSL_ALPHA;
    } else if (Ascii.equalsIgnoreCase(dcslType, "beta")) {
      return DcslSnapshotType.DCSL_BETA;
    } else if (Ascii.equalsIgnoreCase(dcslType, "released")) {
      return DcslSnapshotType.DCSL_RELEASED;
    } else {
      throw new IOException(
          "Invalid value set for dcslType flag. Valid values are Alpha, Beta and Released.");
    }
  }
}
