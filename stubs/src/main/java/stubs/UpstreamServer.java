// Stand-in for the upstream services that PublishedDevicesCli calls: the published devices service
// (device status lists, device security profiles, individual device revocation lists) and the fraud
// reporting service over gRPC with TLS, and the OAuth token endpoint that admits their callers.
package stubs;

import com.google.chrome.widevine.contentpartners.v1beta1.DcslSnapshotType;
import com.google.chrome.widevine.contentpartners.v1beta1.HashAlgorithm;
import com.google.chrome.widevine.contentpartners.v1beta1.ListDeviceSecurityProfilesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.ListDeviceSecurityProfilesResponse;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesServiceGrpc;
import com.google.chrome.widevine.contentpartners.v1beta1.RetrieveIndividualDeviceRevocationListRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.RetrieveIndividualDeviceRevocationListResponse;
import com.google.chrome.widevine.contentpartners.v1beta1.SdkClientInformation;
import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.chrome.widevine.frauddetection.v1eap1.FraudDetectionAndReportingServiceGrpc;
import com.google.chrome.widevine.frauddetection.v1eap1.FraudLevel;
import com.google.chrome.widevine.frauddetection.v1eap1.ReportFraudLevelRequest;
import com.google.chrome.widevine.frauddetection.v1eap1.ReportFraudLevelResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatusList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.ImpactAnalysis;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.ImpactAnalysisReport;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.IndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.SignedIndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContextBuilder;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import org.json.JSONObject;

/**
 * Serves answers built from the data files of a directory and from each request. Lists are signed
 * with the root key that {@code stubs.Provisioning} wrote; a device status list request must be
 * signed by a service certificate that chains up to that root.
 *
 * <p>Data files, protobuf text format: {@code dcsl_TYPE_N.textproto} (a DeviceCertificateStatusList
 * snapshot of type alpha, beta or released), {@code dsp.textproto} (a DeviceSecurityProfileList),
 * {@code idrl.textproto} and {@code idrl_PROVIDER.textproto} (the global and a provider's
 * IndividualDeviceRevocationList).
 *
 * <p>At start it writes into the upstream directory {@code tls.p12} (its TLS key and self-signed
 * certificate), {@code trust.jks} (that certificate, for clients) and
 * {@code service_account.json} (a service account whose token_uri is the token endpoint).
 */
public final class UpstreamServer implements AutoCloseable {
  /** Password of tls.p12 and trust.jks. */
  public static final String STORE_PASSWORD = "changeit";
  private static final String SAN = "SAN=dns:localhost,ip:127.0.0.1,dns:widevine.googleapis.com,"
      + "dns:widevinefrauddetection.googleapis.com";
  private static final String SCOPE = "https://www.googleapis.com/auth/widevine/frontend";
  private static final String EMAIL = "cli@upstream.test";
  private static final Metadata.Key<String> AUTHORIZATION =
      Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

  private record Snapshot(DcslSnapshotType type, DeviceCertificateStatusList list) {}

  private final List<Snapshot> snapshots = new ArrayList<>();
  private final Map<String, IndividualDeviceRevocationList> revocationLists = new HashMap<>();
  private final DeviceSecurityProfileList profiles;
  private final SignedDrmCertificate root;
  private final PrivateKey rootKey;
  private final KeyPair account;
  private final String accountKeyId = randomHex(8);
  private final Map<String, Long> tokens = new ConcurrentHashMap<>();
  private final HttpServer tokenEndpoint;
  private final String tokenUri;
  private final Server grpc;

  /**
   * Starts the server: reads the root key and certificate from {@code dir}, the data files from
   * {@code data}, serves tokens on {@code tokenPort} and gRPC on each of {@code ports} (0 picks a
   * free port), all on the loopback address.
   */
  public UpstreamServer(Path dir, Path data, int tokenPort, int... ports) throws Exception {
    root = SignedDrmCertificate.parseFrom(Files.readAllBytes(dir.resolve("root_certificate.bin")));
    rootKey = Provisioning.readPrivateKey(Files.readAllBytes(dir.resolve("root_private_key.der")));
    try (Stream<Path> files = Files.list(data)) {
      for (Path file : files.toList()) {
        String[] nameParts = file.getFileName().toString().replace(".textproto", "").split("_", 2);
        if (nameParts[0].equals("dcsl")) {
          snapshots.add(new Snapshot(
              DcslSnapshotType.valueOf("DCSL_" + nameParts[1].split("_")[0].toUpperCase()),
              read(file, DeviceCertificateStatusList.class)));
        } else if (nameParts[0].equals("idrl")) {
          revocationLists.put(nameParts.length > 1 ? nameParts[1] : "",
              read(file, IndividualDeviceRevocationList.class));
        }
      }
    }
    profiles = read(data.resolve("dsp.textproto"), DeviceSecurityProfileList.class);

    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    account = generator.generateKeyPair();
    tokenEndpoint = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), tokenPort), 0);
    tokenEndpoint.createContext("/token", this::token);
    tokenEndpoint.start();
    tokenUri = "http://127.0.0.1:" + tokenEndpoint.getAddress().getPort() + "/token";
    Files.writeString(dir.resolve("service_account.json"), new JSONObject()
        .put("type", "service_account")
        .put("client_id", "1")
        .put("client_email", EMAIL)
        .put("private_key_id", accountKeyId)
        .put("private_key", "-----BEGIN PRIVATE KEY-----\n"
            + Base64.getMimeEncoder(64, new byte[] {'\n'})
                .encodeToString(account.getPrivate().getEncoded())
            + "\n-----END PRIVATE KEY-----\n")
        .put("token_uri", tokenUri)
        .toString(2));

    Path keyStore = dir.resolve("tls.p12");
    Files.deleteIfExists(keyStore);
    Process keytool = new ProcessBuilder(
        Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD,
        "-alias", "upstream", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
        "-dname", "CN=localhost", "-ext", SAN).redirectErrorStream(true).start();
    String keytoolOutput = new String(keytool.getInputStream().readAllBytes());
    if (keytool.waitFor() != 0) {
      throw new IOException("keytool failed: " + keytoolOutput);
    }
    KeyStore tls = KeyStore.getInstance(keyStore.toFile(), STORE_PASSWORD.toCharArray());
    KeyStore trust = KeyStore.getInstance("JKS");
    trust.load(null, null);
    trust.setCertificateEntry("upstream", tls.getCertificate("upstream"));
    try (var out = Files.newOutputStream(dir.resolve("trust.jks"))) {
      trust.store(out, STORE_PASSWORD.toCharArray());
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(tls, STORE_PASSWORD.toCharArray());

    NettyServerBuilder builder = NettyServerBuilder.forAddress(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), ports[0]));
    for (int port : Arrays.copyOfRange(ports, 1, ports.length)) {
      builder.addListenAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }
    grpc = builder
        .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(keys)).build())
        .addService(ServerInterceptors.intercept(new Devices(), this::authorize))
        .addService(ServerInterceptors.intercept(new Fraud(), this::authorize))
        .build().start();
  }

  /** The gRPC port, one of them when there are several. */
  public int port() {
    return ((InetSocketAddress) grpc.getListenSockets().get(0)).getPort();
  }

  /** Stops both endpoints. */
  @Override
  public void close() {
    grpc.shutdownNow();
    tokenEndpoint.stop(0);
  }

  /** Usage: {@code UpstreamServer UPSTREAM_DIR DATA_DIR TOKEN_PORT GRPC_PORT...}. */
  public static void main(String[] args) throws Exception {
    if (args.length < 4) {
      System.err.println(
          "usage: stubs.UpstreamServer UPSTREAM_DIR DATA_DIR TOKEN_PORT GRPC_PORT...");
      System.exit(2);
    }
    int[] ports = Arrays.stream(args).skip(3).mapToInt(Integer::parseInt).toArray();
    UpstreamServer server =
        new UpstreamServer(Path.of(args[0]), Path.of(args[1]), Integer.parseInt(args[2]), ports);
    System.out.println("Token endpoint " + server.tokenUri + ", gRPC over TLS on 127.0.0.1 ports "
        + server.grpc.getListenSockets() + "; wrote service_account.json, trust.jks (password "
        + STORE_PASSWORD + ") in " + args[0]);
    server.grpc.awaitTermination();
  }

  private static <T extends Message> T read(Path file, Class<T> type) throws IOException {
    return TextFormat.parse(Files.readString(file), type);
  }

  private static String randomHex(int bytes) {
    byte[] random = new byte[bytes];
    new SecureRandom().nextBytes(random);
    return HexFormat.of().formatHex(random);
  }

  /** Exchanges a signed JWT assertion of the service account for a bearer token. */
  private void token(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
      String[] field = pair.split("=", 2);
      form.put(field[0],
          URLDecoder.decode(field.length > 1 ? field[1] : "", StandardCharsets.UTF_8));
    }
    JSONObject answer = new JSONObject();
    int code = 200;
    try {
      String[] jwt = form.getOrDefault("assertion", "").split("\\.");
      if (!"urn:ietf:params:oauth:grant-type:jwt-bearer".equals(form.get("grant_type"))
          || jwt.length != 3) {
        throw new GeneralSecurityException("expected a jwt-bearer grant");
      }
      JSONObject header = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt[0])));
      JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt[1])));
      Signature signature = Signature.getInstance("SHA256withRSA");
      signature.initVerify(account.getPublic());
      signature.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
      if (!header.optString("alg").equals("RS256") || !header.optString("kid").equals(accountKeyId)
          || !signature.verify(Base64.getUrlDecoder().decode(jwt[2]))) {
        throw new GeneralSecurityException("assertion not signed by the service account");
      }
      long now = System.currentTimeMillis() / 1000;
      if (!claims.optString("iss").equals(EMAIL) || !claims.optString("aud").equals(tokenUri)
          || claims.optLong("exp") < now || claims.optLong("iat") > now + 60
          || !List.of(claims.optString("scope").split(" ")).contains(SCOPE)) {
        throw new GeneralSecurityException("assertion claims not accepted: " + claims);
      }
      String token = randomHex(16);
      tokens.put(token, now + 3600);
      answer.put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600);
    } catch (GeneralSecurityException | RuntimeException e) {
      code = 400;
      answer.put("error", "invalid_grant").put("error_description", e.getMessage());
    }
    byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  /** Lets a call through only with a bearer token that the token endpoint issued and that holds. */
  private <Q, R> ServerCall.Listener<Q> authorize(
      ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
    String value = headers.get(AUTHORIZATION);
    Long expiry = value == null || !value.startsWith("Bearer ") ? null
        : tokens.get(value.substring("Bearer ".length()));
    if (expiry == null || expiry < System.currentTimeMillis() / 1000) {
      call.close(Status.UNAUTHENTICATED.withDescription("no valid bearer token"), new Metadata());
      return new ServerCall.Listener<Q>() {};
    }
    return next.startCall(call, headers);
  }

  private static <T> void answer(String call, StreamObserver<T> observer, Callable<T> answer) {
    try {
      T response = answer.call();
      System.out.println(call + " answered");
      observer.onNext(response);
      observer.onCompleted();
    } catch (StatusException e) {
      System.out.println(call + " refused: " + e.getMessage());
      observer.onError(e);
    } catch (Exception e) {
      System.out.println(call + " refused: " + e);
      observer.onError(Status.INVALID_ARGUMENT.withDescription(e.toString()).asException());
    }
  }

  private static StatusException refuse(Status status, String why) {
    return status.withDescription(why).asException();
  }

  private ByteString sign(ByteString data) throws GeneralSecurityException {
    return ByteString.copyFrom(Provisioning.sign(rootKey, data.toByteArray()));
  }

  private static Map<Integer, DeviceState> states(DeviceCertificateStatusList list) {
    Map<Integer, DeviceState> states = new HashMap<>();
    for (DeviceCertificateStatus status : list.getDeviceCertificateStatusList()) {
      states.put(status.getDeviceInfo().getSystemId(), status.getDeviceInfo().getDeviceState());
    }
    return states;
  }

  /** The device state changes from one snapshot to a later one, by system id. */
  private static ImpactAnalysisReport impact(
      DeviceCertificateStatusList before, DeviceCertificateStatusList after) {
    Map<Integer, DeviceState> previous = states(before);
    Map<Integer, DeviceState> current = states(after);
    ImpactAnalysisReport.Builder report = ImpactAnalysisReport.newBuilder();
    TreeSet<Integer> systemIds = new TreeSet<>(previous.keySet());
    systemIds.addAll(current.keySet());
    for (int systemId : systemIds) {
      DeviceState was = previous.getOrDefault(systemId, DeviceState.DEVICE_STATE_UNKNOWN);
      DeviceState is = current.getOrDefault(systemId, DeviceState.DEVICE_STATE_UNKNOWN);
      if (was != is) {
        report.addImpactAnalysis(ImpactAnalysis.newBuilder()
            .setSystemId(systemId).setPreviousState(was).setCurrentState(is));
      }
    }
    return report.build();
  }

  private SignedIndividualDeviceRevocationList signed(IndividualDeviceRevocationList list)
      throws GeneralSecurityException {
    return SignedIndividualDeviceRevocationList.newBuilder()
        .setIndividualDeviceRevocationList(list.toByteString())
        .setSignature(sign(list.toByteString()))
        .build();
  }

  private final class Devices extends PublishedDevicesServiceGrpc.PublishedDevicesServiceImplBase {
    /**
     * The latest snapshot of the asked type (released when unspecified), with the state changes
     * since the snapshot at the last DCSL time (or the previous one of that type) when asked.
     */
    @Override
    public void getPublishedDevices(
        PublishedDevicesRequest request, StreamObserver<PublishedDevices> observer) {
      answer("GetPublishedDevices", observer, () -> {
        SdkClientInformation client =
            SdkClientInformation.parseFrom(request.getSdkClientInformation());
        SignedDrmCertificate certificate =
            SignedDrmCertificate.parseFrom(client.getServiceCertificate());
        DrmCertificate service = Provisioning.verifyChain(certificate);
        byte[] signed = request.getSdkClientInformation().toByteArray();
        if (service.getType() != DrmCertificate.Type.SERVICE || !Provisioning.verify(
            Provisioning.publicKey(service.getPublicKey()), signed,
            request.getSignature().toByteArray())) {
          throw refuse(Status.UNAUTHENTICATED, "request not signed by its service certificate");
        }
        if (!Provisioning.rootKey(certificate).equals(Provisioning.rootKey(root))
            || !service.getProviderId().equals(client.getProvider())) {
          throw refuse(Status.PERMISSION_DENIED, "service certificate not issued by this upstream "
              + "for " + client.getProvider());
        }
        DcslSnapshotType type = request.getDcslSnapshotType()
            == DcslSnapshotType.DCSL_SNAPSHOT_TYPE_UNSPECIFIED
            ? DcslSnapshotType.DCSL_RELEASED : request.getDcslSnapshotType();
        Comparator<Snapshot> byTime =
            Comparator.comparingLong(s -> s.list().getCreationTimeSeconds());
        Snapshot latest = snapshots.stream().filter(s -> s.type() == type).max(byTime)
            .orElseThrow(() -> refuse(Status.NOT_FOUND, "no " + type + " snapshot"));
        DeviceCertificateStatusList.Builder list = latest.list().toBuilder();
        if (request.getIncludeImpactAnalysis()) {
          long until = request.hasLastDcslEpochTime() ? request.getLastDcslEpochTime().getSeconds()
              : latest.list().getCreationTimeSeconds() - 1;
          DeviceCertificateStatusList since = snapshots.stream()
              .filter(s -> request.hasLastDcslEpochTime() || s.type() == type)
              .filter(s -> s.list().getCreationTimeSeconds() <= until).max(byTime)
              .map(Snapshot::list).orElse(DeviceCertificateStatusList.getDefaultInstance());
          list.setImpactAnalysisReport(impact(since, latest.list()));
        }
        ByteString devices = list.build().toByteString();
        return PublishedDevices.newBuilder()
            .setPublishedDevices(devices)
            .setSignature(sign(devices))
            .setHashAlgorithm(HashAlgorithm.HASH_ALGORITHM_SHA_256)
            .setDcslSnapshotType(type)
            .build();
      });
    }

    /** The profiles of the owners asked for, or of all owners when none are named. */
    @Override
    public void listDeviceSecurityProfiles(ListDeviceSecurityProfilesRequest request,
        StreamObserver<ListDeviceSecurityProfilesResponse> observer) {
      answer("ListDeviceSecurityProfiles", observer, () -> {
        var criteria = request.getDeviceSecurityProfileCriteria();
        if (criteria.getContentProvider().isEmpty()) {
          throw refuse(Status.INVALID_ARGUMENT, "content_provider is required");
        }
        ByteString list = profiles.toBuilder().clearDeviceSecurityProfiles()
            .addAllDeviceSecurityProfiles(profiles.getDeviceSecurityProfilesList().stream()
                .filter(p -> criteria.getContentOwnersCount() == 0
                    || criteria.getContentOwnersList().contains(p.getOwner()))
                .toList())
            .build().toByteString();
        return ListDeviceSecurityProfilesResponse.newBuilder()
            .setSignedDeviceSecurityProfiles(SignedDeviceSecurityProfiles.newBuilder()
                .setDeviceSecurityProfiles(list)
                .setSignature(sign(list))
                .setHashAlgorithm(HashAlgorithm.HASH_ALGORITHM_SHA_256))
            .build();
      });
    }

    /** The global list, and the provider's own list when it has one. */
    @Override
    public void retrieveIndividualDeviceRevocationList(
        RetrieveIndividualDeviceRevocationListRequest request,
        StreamObserver<RetrieveIndividualDeviceRevocationListResponse> observer) {
      answer("RetrieveIndividualDeviceRevocationList", observer, () -> {
        if (request.getProvider().isEmpty()) {
          throw refuse(Status.INVALID_ARGUMENT, "provider is required");
        }
        var response = RetrieveIndividualDeviceRevocationListResponse.newBuilder()
            .setGlobalIndividualDeviceRevocationList(
                signed(revocationLists.get("")).toByteString());
        IndividualDeviceRevocationList own = revocationLists.get(request.getProvider());
        if (own != null) {
          response.setProviderIndividualDeviceRevocationList(signed(own).toByteString());
        }
        return response.build();
      });
    }
  }

  private static final class Fraud
      extends FraudDetectionAndReportingServiceGrpc.FraudDetectionAndReportingServiceImplBase {
    /** Takes a provider's report on a license request and answers with the level taken for it. */
    @Override
    public void reportFraudLevel(
        ReportFraudLevelRequest request, StreamObserver<ReportFraudLevelResponse> observer) {
      answer("ReportFraudLevel", observer, () -> {
        var info = request.getLicenseRequestInfo();
        if (info.getLicenseRequest().isEmpty() || info.getRequestMetadata().getProvider().isEmpty()
            || request.getFraudLevel().getFraudScore()
                == FraudLevel.FraudScore.FRAUD_SCORE_UNSPECIFIED) {
          throw refuse(Status.INVALID_ARGUMENT,
              "license_request, provider and fraud_score are required");
        }
        return ReportFraudLevelResponse.newBuilder()
            .setFraudLevel(request.getFraudLevel())
            .setLicenseRequestInfo(info)
            .build();
      });
    }
  }
}
