/*
 * Tests PublishedDevicesCli end to end. One-time setup provisions credentials into a temporary
 * directory, starts an UpstreamServer on them, and points gRPC name resolution and TLS trust at
 * that server. Each test runs the CLI with -s, which saves a base64url response to a file. The
 * test then parses that file as the matching protobuf and, for published devices and DSPs, feeds
 * it to PublishedDevicesMain through PublishedDevicesMainTest.run. Runs that must end in
 * System.exit go through a child JVM instead. The directory, the server and the registered
 * resolver are static and shared by all tests, so setup must finish before any test runs.
 */
package com.google.video.widevine.jts.tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.chrome.widevine.contentpartners.v1beta1.DcslSnapshotType;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.RetrieveIndividualDeviceRevocationListResponse;
import com.google.chrome.widevine.frauddetection.v1eap1.FraudLevel.FraudScore;
import com.google.chrome.widevine.frauddetection.v1eap1.ReportFraudLevelResponse;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatusList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.ImpactAnalysis;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.IndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.SignedIndividualDeviceRevocationList;
import io.grpc.EquivalentAddressGroup;
import io.grpc.NameResolver;
import io.grpc.NameResolverProvider;
import io.grpc.NameResolverRegistry;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.Provisioning;
import stubs.UpstreamServer;

/** PublishedDevicesCli against the upstream stand-in, a test a data type, and its input rules. */
class PublishedDevicesCliTest {
  @TempDir static Path dir;
  /**
   * Assigned in start(). The resolver and args() both read its port, so neither works before
   * setup.
   */
  private static UpstreamServer server;

  /**
   * The fraud host is fixed, on port 443: in this JVM every gRPC target name resolves to the
   * stand-in instead, through gRPC's own resolver registry.
   */
  private static final NameResolverProvider TO_STAND_IN = new NameResolverProvider() {
    @Override
    protected boolean isAvailable() {
      return true;
    }

    @Override
    protected int priority() {
      // Ten is the top of gRPC's priority range, so once registered this provider wins over the
      // default DNS provider for the same scheme.
      return 10;
    }

    @Override
    public String getDefaultScheme() {
      // Claiming the default dns scheme makes plain host:port targets, which carry no scheme of
      // their own, come to this provider.
      return "dns";
    }

    @Override
    public NameResolver newNameResolver(URI target, NameResolver.Args args) {
      return new NameResolver() {
        @Override
        public String getServiceAuthority() {
          // The target URI's path starts with a slash, so dropping the first character leaves host
          // and port as the channel's authority.
          return target.getPath().substring(1);
        }

        @Override
        public void start(Listener2 listener) {
          // Every target, whatever host it names, is answered with one loopback address at the
          // server's current port, so the fixed fraud host on 443 reaches the server too.
          listener.onResult(ResolutionResult.newBuilder().setAddresses(List.of(
              new EquivalentAddressGroup(new InetSocketAddress("127.0.0.1", server.port()))))
              .build());
        }

        @Override
        public void shutdown() {}
      };
    }
  };

  @BeforeAll
  static void start() throws Exception {
    // Runs before the server is built and before any CLI call. It uses the same provider name and
    // passphrase that args() and the tests pass later.
    Provisioning.main(new String[] {dir.toString(), "example-provider", "open sesame"});
    server = new UpstreamServer(dir, Path.of("stubs/data"), 0, 0);
    // In-process CLI runs use the JVM-wide default trust store, so these properties let their TLS
    // connections accept the server. The child JVM in exit() gets the store path as its own -D
    // flag.
    System.setProperty("javax.net.ssl.trustStore", dir.resolve("trust.jks").toString());
    System.setProperty("javax.net.ssl.trustStorePassword", UpstreamServer.STORE_PASSWORD);
    // Registered last, after the server exists, because resolving a name reads server.port().
    NameResolverRegistry.getDefaultRegistry().register(TO_STAND_IN);
  }

  @AfterAll
  static void stop() {
    // Deregistered before the server closes, so later test classes in the same JVM resolve names
    // normally again.
    NameResolverRegistry.getDefaultRegistry().deregister(TO_STAND_IN);
    server.close();
  }

  private static List<String> args(String... more) {
    // Every run gets the same credential flags. -api_service_path names the server's port
    // directly.
    List<String> args = new ArrayList<>(List.of(
        "-service_account_path", dir.resolve("service_account.json").toString(),
        "-api_service_path", "localhost:" + server.port(),
        "-service_cert_path", dir.resolve("service_certificate.bin").toString(),
        "-service_private_key_path", dir.resolve("service_private_key.der").toString(),
        "-service_private_key_passphrase", "open sesame"));
    // Extra flags follow the credentials, so a test only appends the flags it varies.
    args.addAll(List.of(more));
    return args;
  }

  /** Runs the CLI with -s and returns the saved file. */
  private static String save(String name, String... more) throws Exception {
    String file = dir.resolve(name).toString();
    List<String> args = args(more);
    // -s is appended last. Reusing a name, as the fraud test does, overwrites the earlier file.
    args.addAll(List.of("-s", file));
    PublishedDevicesCli.main(args.toArray(String[]::new));
    return file;
  }

  private static byte[] saved(String file) throws Exception {
    // The saved text is base64url, so the URL decoder is needed; the result is a serialized
    // protobuf message.
    return Base64.getUrlDecoder().decode(Files.readString(Path.of(file)));
  }

  /** Runs the CLI in its own JVM, for the runs that end in System.exit; returns the exit status. */
  private static int exit(String expected, String... more) throws Exception {
    // Copies the current java binary, classpath and native library path, so the child loads the
    // same classes as this JVM.
    List<String> command = new ArrayList<>(List.of(
        Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"),
        "-Djava.library.path=" + System.getProperty("java.library.path"),
        "-Djavax.net.ssl.trustStore=" + dir.resolve("trust.jks"),
        PublishedDevicesCli.class.getName()));
    command.addAll(List.of(more));
    // Merging stderr into stdout finds the expected message whichever stream the CLI writes it to.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so a child that writes a lot cannot block on a
    // full pipe.
    String output = new String(process.getInputStream().readAllBytes());
    assertTrue(output.contains(expected), output);
    // The error cases below expect status 255, and -h expects 0.
    return process.waitFor();
  }

  @Test
  void publishedDevicesAreTheAskedSnapshotAndFeedMain() throws Exception {
    // Asks for the Beta snapshot with impact analysis from the given epoch second. The run that
    // follows has no extra flags and is expected to get the released snapshot.
    String beta = save("beta.txt", "-dcsl_type", "Beta", "-include_impact_analysis",
        "-last_dcsl_epoch_time_seconds", "1710000000");
    String released = save("released.txt");
    PublishedDevices devices = PublishedDevices.parseFrom(saved(beta));
    assertEquals(DcslSnapshotType.DCSL_BETA, devices.getDcslSnapshotType());
    // The impact analysis sits inside the serialized list carried in published_devices, so it
    // takes a second parse; only system id 1005 is expected there.
    assertEquals(List.of(1005), DeviceCertificateStatusList.parseFrom(devices.getPublishedDevices())
        .getImpactAnalysisReport().getImpactAnalysisList().stream()
        .map(ImpactAnalysis::getSystemId).toList());
    assertEquals(DcslSnapshotType.DCSL_RELEASED,
        PublishedDevices.parseFrom(saved(released)).getDcslSnapshotType());

    // Beta is the original and released the new file, so 1005 showing up as added proves both
    // saved files are accepted by PublishedDevicesMain.
    String out = PublishedDevicesMainTest.run("-original_file_path", beta, "-new_file_path",
        released, "-get_system_ids");
    assertTrue(out.contains("added published devices in published devices delta: [1005]"), out);
    // The released snapshot must show system id 1002 with a REVOKED state.
    out = PublishedDevicesMainTest.run("-query", released, "-system_id", "1002");
    assertTrue(out.contains("REVOKED"), out);
  }

  @Test
  void dspsOfAllOwnersFeedMain() throws Exception {
    // DSPs for the provider; -get_owners must print exactly the three owners as a bracketed list.
    String dsp = save("dsp.txt", "-data_type", "DSP", "-provider_name", "example-provider");
    String out = PublishedDevicesMainTest.run("-data_type", "DSP", "-query", dsp, "-get_owners");
    assertEquals("[studio-a, studio-b, studio-c]", out.trim());
    // Compares the older DSP file under examples with the fetched one, filtered to owner studio-b;
    // the expected start time must appear in the output.
    out = PublishedDevicesMainTest.run("-data_type", "DSP", "-original_file_path",
        "examples/data/dsp-old.txt", "-new_file_path", dsp, "-content_owner", "studio-b");
    assertTrue(out.contains("start_time_seconds: 1715000000"), out);
  }

  @Test
  void revocationListsAreTheGlobalAndTheProvidersOwn() throws Exception {
    // The IDRL response carries two signed lists. The provider's own inner list has creation time
    // 1716000000, and the global list must carry a signature.
    var response = RetrieveIndividualDeviceRevocationListResponse.parseFrom(saved(
        save("idrl.txt", "-data_type", "IDRL", "-provider_name", "example-provider")));
    assertEquals(1716000000, IndividualDeviceRevocationList.parseFrom(
        SignedIndividualDeviceRevocationList.parseFrom(
            response.getProviderIndividualDeviceRevocationList())
        .getIndividualDeviceRevocationList()).getCreationTimeSeconds());
    assertTrue(SignedIndividualDeviceRevocationList.parseFrom(
        response.getGlobalIndividualDeviceRevocationList()).hasSignature());
  }

  @Test
  void fraudReportCarriesTheDecodedRequestAndLevel() throws Exception {
    // The two flag values are base64 and reach the response decoded, as the byte assertions show.
    // NONE maps to FRAUD_SCORE_NONE, and the provider name lands in the request metadata with an
    // empty user agent.
    var reported = ReportFraudLevelResponse.parseFrom(saved(save("fraud.txt",
        "-data_type", "FRAUD_REPORT", "-provider_name", "example-provider",
        "-fraud_license_request", "+/8=", "-fraud_clear_id", "AAE=", "-fraud_level", "NONE")));
    assertEquals(FraudScore.FRAUD_SCORE_NONE, reported.getFraudLevel().getFraudScore());
    var info = reported.getLicenseRequestInfo();
    assertArrayEquals(new byte[] {-5, -1}, info.getLicenseRequest().toByteArray());
    assertArrayEquals(new byte[] {0, 1}, info.getClearClientId().toByteArray());
    assertEquals("example-provider", info.getRequestMetadata().getProvider());
    assertEquals("", info.getRequestMetadata().getUserAgent());

    // Without -fraud_level, the saved response carries FRAUD_SCORE_CRITICAL.
    reported = ReportFraudLevelResponse.parseFrom(saved(save("fraud.txt",
        "-data_type", "FRAUD_REPORT", "-provider_name", "p", "-fraud_license_request", "AA==")));
    assertEquals(FraudScore.FRAUD_SCORE_CRITICAL, reported.getFraudLevel().getFraudScore());
    // getFraudScore is case-sensitive: lowercase none is rejected although NONE works above.
    assertThrows(IllegalArgumentException.class, () -> PublishedDevicesCli.getFraudScore("none"));
  }

  @Test
  void missingInputsAndFailedFetchesExitWithAnError() throws Exception {
    // These run in a child JVM because each ends in System.exit. A missing provider name for IDRL
    // exits with 255.
    assertEquals(255, exit("Failed to provide the provider name", "-data_type", "IDRL",
        "-service_account_path", dir.resolve("service_account.json").toString()));
    // A missing -service_account_path exits with 255.
    assertEquals(255, exit("service_account_path is required", "-provider_name", "p"));
    // A -dcsl_type of release makes the fetch fail, again with 255.
    assertEquals(255, exit("Failed to retrieve PUBLISHED_DEVICES",
        args("-dcsl_type", "release").toArray(String[]::new)));
    // -h prints usage that lists -service_account_path and exits with 0.
    assertEquals(0, exit("-service_account_path", "-h"));
  }
}
