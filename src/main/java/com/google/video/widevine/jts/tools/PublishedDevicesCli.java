/*
 * Command-line tool that validates its flags and fetches one of four kinds of data through a
 * PublishedDevicesProvider: published devices, signed device security profiles, the individual
 * device revocation list, or the reply to a fraud report. main checks the flags, then builds an
 * instance. Only for PUBLISHED_DEVICES does the constructor first load the service certificate
 * into a WvPLEnvironment. main then dispatches on the data type to one of the thin delegating
 * getters. A null result exits with status -1; otherwise the bytes are written base64url-encoded
 * to the -s path when one is given.
 */
package com.google.video.widevine.jts.tools;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.chrome.widevine.frauddetection.v1eap1.FraudLevel;
import com.google.common.collect.ImmutableList;
import com.google.common.io.BaseEncoding;
import com.google.video.widevine.jts.providers.PublishedDevicesProvider;
import com.google.video.widevine.sdk.wvpl.WvPLEnvironment;
import com.google.video.widevine.sdk.wvpl.WvPLStatus;
import com.google.video.widevine.sdk.wvpl.WvPLStatusException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

public final class PublishedDevicesCli {

  /**
   * Stays null unless the data type is PUBLISHED_DEVICES, and that null is what the provider then
   * receives.
   */
  private WvPLEnvironment environment = null;
  private PublishedDevicesProvider publishedDevicesProvider = null;
  /**
   * These three values are read only by initializeWvplEnvironment, so they matter only for
   * PUBLISHED_DEVICES.
   */
  private String serviceCertPath = null;
  private String privateKeyPath = null;
  private String privateKeyPassphrase = null;
  private static final String PUBLISHED_DEVICES = "PUBLISHED_DEVICES";
  private static final String DSP = "DSP";
  private static final String IDRL = "IDRL";
  private static final String FRAUD_REPORT = "FRAUD_REPORT";
  private static final String FRAUD_LEVEL_CRITICAL = "CRITICAL";
  private static final String FRAUD_LEVEL_NONE = "NONE";

  /**
   * JCommander sets these fields by reflection from the command line, and each default applies
   * when its flag is absent.
   */
  static class Flags {
    @Parameter(names = {"-h", "-help"}, help = true)
    private boolean help = false;

    /**
     * main compares this by exact, case-sensitive string match against DATA_TYPE_LIST, so "dsp" is
     * rejected.
     */
    @Parameter(
        names = "-data_type",
        description = "Set retrieved data type. "
        + "Must be \"PUBLISHED_DEVICES\", \"DSP\", \"IDRL\" or\"FRAUD_REPORT\".")
    private String dataType = PUBLISHED_DEVICES;

    @Parameter(names = "-service_cert_path", description = "Path to service certificate")
    private String serviceCertPath = "";

    @Parameter(names = "-service_private_key_path",
        description = "Path to private key file needed to decrypt service certificate")
    private String servicePrivateKeyPath = "";

    @Parameter(names = "-service_private_key_passphrase",
        description = "Passphrase needed to decrypt the private key")
    private String servicePrivateKeyPassphrase = "";

    /**
     * The empty default makes main exit with an error, so this flag is effectively mandatory.
     */
    @Parameter(names = "-service_account_path",
        description = "Path to a GCP Service Account json file. Required.")
    private String serviceAccountPath = "";

    @Parameter(
        names = "-api_service_path",
        description = "Optional. Path to a Widevine API service.")
    private String apiServicePath = "widevine.googleapis.com";

    /**
     * Left empty, main accepts it only when the data type is PUBLISHED_DEVICES.
     */
    @Parameter(
        names = "-provider_name",
        description = "Set provider name. Must provide when obtaining DSP and IDRL. "
        + "Optional for obtaining PUBLISHED_DEVICES.")
    private String provider = "";

    @Parameter(names = "-include_impact_analysis",
        description = "Option specifying whether or not to include impact analysis results in "
        + "response.")
    private boolean includeImpactAnalysis = false;

    /**
     * Stays null when the flag is absent and is passed to the provider unchanged.
     */
    @Parameter(names = "-last_dcsl_epoch_time_seconds",
        description = "Option that helps to calculate the DCSL impact analysis from a DCSL "
        + "snapshot at last_dcsl_epoch_time to the latest DCSL snapshot. Time is contained in "
        + "the last fetched DCSL DeviceCertificateStatusList.creation_time_seconds. "
        + "Maximum timeframe is 30 days.")
    private Integer lastDcslEpochTimeSeconds = null;

    @Parameter(names = "-dcsl_type",
        description = "Option specifying which DCSL type needs to be returned in response. "
        + "Valid options are Alpha, Beta or Released. Alpha is unverified DCSL which is not a "
        + "release candidate yet. Beta is partially verified release candidate. Released is fully "
        + "verified and is a release candidate available for production. "
        + "By default, a released DCSL is returned in response.")
    private String dcslType = null;

    @Parameter(names = "-s", description = "Save retrieved file path.")
    private String saveFilePath = null;

    @Parameter(
        names = "-fraud_license_request",
        description = "Base64 encoded fraud license request from the device. Required"
        + " for fraud reporting.")
    private String fraudLicenseRequest = null;

    @Parameter(
        names = "-fraud_clear_id",
        description = "Base64 encoded clear client id. Required if the one in license request"
        + " is encrypted.")
    private String fraudClearId = null;

    @Parameter(
        names = "-fraud_user_agent",
        description = "User agent of the fraud license request. Optional.")
    private String fraudUserAgent = null;

    @Parameter(
        names = "-fraud_reason",
        description = "Reason the device is considered fraudulent. Optional.")
    private String fraudReason = null;

    /**
     * Converted by getFraudScore only for FRAUD_REPORT; any other data type ignores it.
     */
    @Parameter(
        names = "-fraud_level",
        description = "Level of fraud, must be one of \"CRITICAL\" or \"NONE\". A \"NONE\" fraud"
        + " level is used to \"unrevoke\" a device, meaning the device is not fraudulent. Optional.")
    private String fraudLevel = FRAUD_LEVEL_CRITICAL;

    private Flags() {}
  }

  /**
   * Fails with an exception when the data type is PUBLISHED_DEVICES and a certificate or key file
   * cannot be read, or the certificate is rejected.
   */
  public PublishedDevicesCli(String dataType, String serviceCertPath, String privateKeyPath,
      String privateKeyPassphrase, String serviceAccountPath, String apiServicePath,
      String provider, boolean includeImpactAnalysis, Integer lastDcslEpochTimeSeconds,
      String dcslType) throws Exception {
    this.serviceCertPath = serviceCertPath;
    this.privateKeyPath = privateKeyPath;
    this.privateKeyPassphrase = privateKeyPassphrase;

    // The environment must be loaded before the provider is created, because the provider receives
    // the environment reference at construction.
    if (dataType.equals(PUBLISHED_DEVICES)) {
      initializeWvplEnvironment();
    }

    this.publishedDevicesProvider =
        new PublishedDevicesProvider(
            environment,
            serviceAccountPath,
            apiServicePath,
            provider,
            includeImpactAnalysis,
            lastDcslEpochTimeSeconds,
            dcslType);
  }

  public PublishedDevices getPublishedDevices()
      throws InterruptedException, WvPLStatusException {
    return publishedDevicesProvider.getPublishedDevices();
  }

  public SignedDeviceSecurityProfiles getSignedDeviceSecurityProfiles()
      throws InterruptedException, WvPLStatusException {
    return publishedDevicesProvider.getSignedDeviceSecurityProfiles();
  }

  public byte[] getIndividualDeviceRevocationList() throws InterruptedException {
    return publishedDevicesProvider.getIndividualDeviceRevocationList();
  }

  public byte[] reportFraudulentDevice(
      String licenseRequest, String clearClientId,
      String userAgent, String reason, FraudLevel.FraudScore fraudScore)
      throws InterruptedException, IOException {
    return publishedDevicesProvider.reportFraudulentDevice(
        licenseRequest, clearClientId, userAgent, reason, fraudScore);
  }

  /**
   * Output is text, not raw bytes, and uses Guava's base64url alphabet with padding: bytes 0xFB
   * 0xFF become "-_8=". An existing file is truncated and overwritten.
   */
  public static void saveByteArrayToFile(String saveFilePath, byte[] byteArray) throws IOException {
    Files.write(Path.of(saveFilePath),
        BaseEncoding.base64Url().encode(byteArray).getBytes(StandardCharsets.UTF_8));
  }

  public static void main(String[] args) throws Exception {
    Flags flags = new Flags();
    JCommander jCommander = new JCommander(flags);
    jCommander.parse(args);
    // Checked before any validation, so -h prints usage even when required flags are missing.
    if (flags.help) {
      jCommander.usage();
      return;
    }

    // Although declared at the end of the class, DATA_TYPE_LIST is set during class
    // initialization, which finishes before main runs.
    if (!DATA_TYPE_LIST.contains(flags.dataType)) {
      System.out.println("Data type should be selected from:" + DATA_TYPE_LIST);
      System.err.println("Error selecting data type. Exit");
      System.exit(-1);
    }

    // Every data type except PUBLISHED_DEVICES needs a provider name.
    if (flags.provider.isEmpty() && !flags.dataType.equals(PUBLISHED_DEVICES)) {
      System.err.println("Failed to provide the provider name. Exit");
      System.exit(-1);
    }

    if (flags.serviceAccountPath.isEmpty()) {
      System.err.println("service_account_path is required. Exit");
      System.exit(-1);
    }

    PublishedDevicesCli cli =
        new PublishedDevicesCli(
            flags.dataType,
            flags.serviceCertPath,
            flags.servicePrivateKeyPath,
            flags.servicePrivateKeyPassphrase,
            flags.serviceAccountPath,
            flags.apiServicePath,
            flags.provider,
            flags.includeImpactAnalysis,
            flags.lastDcslEpochTimeSeconds,
            flags.dcslType);

    // Stays null when the chosen getter returns null, which the check below turns into an exit.
    byte[] content = null;
    if (flags.dataType.equals(PUBLISHED_DEVICES)) {
      PublishedDevices deviceList = cli.getPublishedDevices();
      if (deviceList != null) {
        content = deviceList.toByteArray();
      }
    } else if (flags.dataType.equals(DSP)) {
      SignedDeviceSecurityProfiles profiles = cli.getSignedDeviceSecurityProfiles();
      if (profiles != null) {
        content = profiles.toByteArray();
      }
    } else if (flags.dataType.equals(IDRL)) {
      content = cli.getIndividualDeviceRevocationList();
    } else if (flags.dataType.equals(FRAUD_REPORT)) {
      // getFraudScore is evaluated before the report is sent, so an invalid -fraud_level throws
      // IllegalArgumentException and nothing is reported.
      content =
          cli.reportFraudulentDevice(
              flags.fraudLicenseRequest, flags.fraudClearId,
              flags.fraudUserAgent, flags.fraudReason, getFraudScore(flags.fraudLevel));
    }

    // The provider returns null when the fetch failed; it has logged why.
    if (content == null) {
      System.err.println("Failed to retrieve " + flags.dataType + ". Exit");
      System.exit(-1);
    }

    // Without -s, the fetched content is checked for null but not written anywhere.
    if (flags.saveFilePath != null) {
      saveByteArrayToFile(flags.saveFilePath, content);
    }
  }

  // Creates the WvPLEnvironment with the configuration. Loads the files to bytes.
  private void initializeWvplEnvironment() throws Exception {
    // Built with an empty configuration map; only the service certificate is set here.
    this.environment = new WvPLEnvironment(new HashMap<>());
    // Both files are read fully into memory, and an empty passphrase flag becomes a zero-length
    // byte array.
    WvPLStatus status =
        this.environment.setServiceCertificate(
            loadDataFromFile(this.serviceCertPath),
            loadDataFromFile(this.privateKeyPath),
            privateKeyPassphrase.getBytes(StandardCharsets.UTF_8));
    // Any status other than OK aborts construction, so the provider is never created with a
    // half-configured environment.
    if (!status.getStatusCode().equals(WvPLStatus.StatusCode.OK)) {
      throw new Exception("Set server certificate status: " + status);
    }
  }

  private static byte[] loadDataFromFile(String filePath) throws IOException {
    return Files.readAllBytes(Path.of(filePath));
  }

  /**
   * The match is exact and case-sensitive: "CRITICAL" maps to FRAUD_SCORE_CRITICAL, while
   * "critical" throws. A null argument makes the string switch throw NullPointerException.
   */
  public static FraudLevel.FraudScore getFraudScore(String fraudLevel) {
    switch (fraudLevel) {
      case FRAUD_LEVEL_CRITICAL:
        return FraudLevel.FraudScore.FRAUD_SCORE_CRITICAL;
      case FRAUD_LEVEL_NONE:
        return FraudLevel.FraudScore.FRAUD_SCORE_NONE;
      default:
        throw new IllegalArgumentException(
            "Fraud level should be selected from: " + FRAUD_LEVEL_LIST
            + ". Invalid fraud level: " + fraudLevel);
    }
  }

  /**
   * Used only by main to check -data_type and to print the allowed values.
   */
  private static final ImmutableList<String> DATA_TYPE_LIST =
      ImmutableList.of(PUBLISHED_DEVICES, DSP, IDRL, FRAUD_REPORT);

  private static final ImmutableList<String> FRAUD_LEVEL_LIST =
      ImmutableList.of(FRAUD_LEVEL_CRITICAL, FRAUD_LEVEL_NONE);
}
