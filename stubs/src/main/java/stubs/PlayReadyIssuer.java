/*
 * Stand-in for the upstream authority of the second license system, which signs its certificate
 * chains and revocation lists: makes them, in the formats of the playready_rmsdk stand-in
 * (rmsdk.BCertStandIn), under a root it makes, so that runs and tests need no outside data.
 */
package stubs;

import com.google.video.widevine.playready.CertValidationHelper;
import com.google.video.widevine.playready.ECC256;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.enums.SupportedFeature;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertCertificate;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertCertkey;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertManufacturerString;
import com.google.video.widevine.playready.rmsdk.BCertStandIn;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Issues certificate chains, CRLs and revocation data for the playready_rmsdk stand-in.
 *
 * <p>{@code PlayReadyIssuer DIR [--expired NAME]... [--revoked NAME]... [--allowed NAME]...}
 * writes into DIR: {@code root.pub} (the trusted root, for {@code -Dplayready.rmsdk.trustedRoot}),
 * for root and each NAME of device, pc, silverlight, domain (issued to the device) and server a
 * chain {@code NAME-chain.b64} and its leaf's key pair {@code NAME-key.xml}, {@code crl.b64},
 * {@code RevocationData.xml} and {@code RevocationAllow.xml}. --expired makes that leaf expired,
 * --revoked puts it on the CRL, --allowed puts it on the allow list.
 */
public final class PlayReadyIssuer {
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final long TEN_YEARS = 10L * 365 * 24 * 3600;

  private PlayReadyIssuer() {}

  /** A certificate with its key pair: its bytes, its digest and the chain it heads. */
  public static final class Issued {
    /** The key pair of the certificate's key. */
    public final ECC256.ECCKey key;
    /** The certificate's bytes in the stand-in's format. */
    public final byte[] cert;
    /** The certificate's digest, as CRLs and allow lists hold it. */
    public final byte[] digest;
    /** The chain from this certificate to the root. */
    public final byte[] chain;

    Issued(ECC256.ECCKey key, byte[] cert, byte[] digest, byte[] chain) {
      this.key = key;
      this.cert = cert;
      this.digest = digest;
      this.chain = chain;
    }
  }

  /** Reads back NAME-chain.b64 and NAME-key.xml that {@link #main} wrote, to issue under them. */
  public static Issued load(Path dir, String name) throws Exception {
    byte[] chain = Base64.getDecoder().decode(Files.readString(dir.resolve(name + "-chain.b64")).trim());
    return new Issued(ECC256.ECCKey.fromXmlString(Files.readString(dir.resolve(name + "-key.xml"))),
        BCertStandIn.leaf(chain), BCertStandIn.digest(chain), chain);
  }

  /** A certificate of the type with random certificate and client ids, valid for ten years. */
  public static DrmBcertCertificate certificate(CertificateType type) {
    DrmBcertCertificate c = BCertStandIn.newCertificate();
    c.basicInfo.type = type.value;
    c.basicInfo.securityLevel = 2000;
    RANDOM.nextBytes(c.basicInfo.certificateID.rgb);
    RANDOM.nextBytes(c.basicInfo.clientID.rgb);
    c.basicInfo.expirationDate = (int) (System.currentTimeMillis() / 1000 + TEN_YEARS);
    return c;
  }

  private static void set(DrmBcertManufacturerString s, String value) {
    s.rgb = value.getBytes(StandardCharsets.UTF_8);
    s.cb = s.rgb.length;
  }

  /**
   * Gives the certificate a new key pair with the usages and signs it with the issuer's key (a
   * null issuer: with its own key, as a root).
   */
  public static Issued issue(DrmBcertCertificate c, Issued issuer, KeyUsage... usages)
      throws PRExceptions.RMServerException {
    ECC256.ECCKey key = ECC256.ECCKey.newKeyPair();
    int[] values = Arrays.stream(usages).mapToInt(u -> u.value).toArray();
    c.keyInfo.rgoKeys = new DrmBcertCertkey[] {BCertStandIn.newKey(key.exportPublicKey(), values)};
    c.keyInfo.numKeys = 1;
    ECC256.ECCKey signer = issuer == null ? key : issuer.key;
    byte[] body = BCertStandIn.encode(c);
    byte[] cert = BCertStandIn.certificate(body, ECC256.ECDsaPlayready.create(signer).sign(body),
        signer.exportPublicKey());
    byte[] chain = chain(cert, issuer);
    return new Issued(key, cert, BCertStandIn.digest(chain), chain);
  }

  /** The chain of the certificate followed by the issuer's chain (none for a root). */
  public static byte[] chain(byte[] cert, Issued issuer) {
    return BCertStandIn.chain(cert, issuer == null ? null : issuer.chain);
  }

  /** A CRL of the list id and version listing the digests, signed by a CRL signer. */
  public static byte[] crl(Issued signer, UUID listId, int version, List<byte[]> digests)
      throws PRExceptions.RMServerException {
    return signed(signer, BCertStandIn.crl(Helpers.getBytesFromUUID(listId), version, digests),
        new byte[0]);
  }

  /**
   * A revocation information version blob (the layout RevocationInformationVersion reads): the
   * sequence number and the version of each list, signed by a CRL signer.
   */
  public static byte[] riv(Issued signer, int sequence, Map<UUID, Long> versions)
      throws PRExceptions.RMServerException {
    ByteBuffer riv = ByteBuffer.allocate(28 + 24 * versions.size())
        .put("RLV2".getBytes(StandardCharsets.US_ASCII)).putInt(28 + 24 * versions.size())
        .putInt(0x02000000).putInt(sequence).putLong(System.currentTimeMillis() / 1000)
        .putInt(versions.size());
    versions.forEach((id, version) -> riv.put(Helpers.getBytesFromUUID(id)).putLong(version));
    return signed(signer, riv.array(), new byte[] {2, 0, 64});
  }

  /** The data, the bytes between, the signer's signature over the data and the signer's chain. */
  private static byte[] signed(Issued signer, byte[] data, byte[] between)
      throws PRExceptions.RMServerException {
    byte[] signature = ECC256.ECDsaPlayready.create(signer.key).sign(data);
    return ByteBuffer.allocate(data.length + between.length + 64 + signer.chain.length)
        .put(data).put(between).put(signature).put(signer.chain).array();
  }

  private static String b64(byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }

  private static DrmBcertCertificate named(CertificateType type, String manufacturer,
      String model, String number) {
    DrmBcertCertificate c = certificate(type);
    set(c.manufacturerInfo.manufacturerStrings.manufacturerName, manufacturer);
    set(c.manufacturerInfo.manufacturerStrings.modelName, model);
    set(c.manufacturerInfo.manufacturerStrings.modelNumber, number);
    return c;
  }

  /** The XML of RevocationData.xml: the RIV and the CRL under their list ids. */
  public static String revocationData(byte[] riv, byte[] crl) {
    StringBuilder xml = new StringBuilder("<RevInfo>\n");
    for (Map.Entry<String, byte[]> list : Map.of(CertValidationHelper.REV_INFO_V2, riv,
        CertValidationHelper.PLAY_READY_CRL, crl).entrySet()) {
      xml.append("  <Revocation><ListID>")
          .append(b64(Helpers.getBytesFromUUID(UUID.fromString(list.getKey()))))
          .append("</ListID><ListData>").append(b64(list.getValue()))
          .append("</ListData></Revocation>\n");
    }
    return xml.append("</RevInfo>\n").toString();
  }

  /** The XML of RevocationAllow.xml: the allowed certificate digests. */
  public static String revocationAllow(List<byte[]> digests) {
    StringBuilder xml = new StringBuilder("<RevAllowInfo><AllowList>\n");
    digests.forEach(d -> xml.append("  <CertificateHash>").append(b64(d)).append("</CertificateHash>\n"));
    return xml.append("</AllowList></RevAllowInfo>\n").toString();
  }

  /** Issues the set named in the class comment into the directory given first. */
  public static void main(String[] args) throws Exception {
    Map<String, List<String>> options = new LinkedHashMap<>();
    for (String option : List.of("--expired", "--revoked", "--allowed")) {
      options.put(option, new ArrayList<>());
    }
    List<String> names = List.of("device", "pc", "silverlight", "domain", "server");
    int i = 1;
    for (; i + 1 < args.length && options.containsKey(args[i]); i += 2) {
      options.get(args[i]).add(args[i + 1]);
    }
    if (args.length == 0 || i != args.length || !names.containsAll(
        options.values().stream().flatMap(List::stream).toList())) {
      System.err.println("Usage: PlayReadyIssuer DIR [--expired|--revoked|--allowed NAME]...\n"
          + "NAME: " + String.join(", ", names));
      System.exit(2);
    }
    Path dir = Files.createDirectories(Path.of(args[0]));
    Map<String, Issued> issued = new LinkedHashMap<>();
    Issued root = issue(named(CertificateType.ISSUER, "Stand-in Root", "Root", "R-1"), null,
        KeyUsage.ISSUER_ALL);
    Files.writeString(dir.resolve("root.pub"), b64(root.key.exportPublicKey()) + "\n");
    issued.put("root", root);

    DrmBcertCertificate model = named(CertificateType.ISSUER, "Stand-in Devices", "Player", "P-1");
    model.securityVersion2.securityVersion = 3000;
    model.securityVersion2.platformIdentifier = PlatformIdentifier.ANDROID_ON_ARM.value;
    DrmBcertCertificate device = named(CertificateType.DEVICE, "Stand-in Devices", "Player", "P-1");
    device.deviceInfo.maxLicense = 10240;
    device.deviceInfo.maxHeader = 15360;
    device.deviceInfo.maxChainDepth = 2;
    device.featureInfo.featureSet = new int[] {SupportedFeature.SECURE_CLOCK.value,
        SupportedFeature.REVOCATION_LISTS.value, SupportedFeature.PLAY_READY3FEATURES.value};
    device.featureInfo.numFeatureEntries = 3;
    DrmBcertCertificate pc = certificate(CertificateType.PC);
    pc.pcInfo.securityVersion = 2000;
    DrmBcertCertificate silverlight = certificate(CertificateType.SILVERLIGHT);
    silverlight.silverLightInfo.securityVersion = 2000;
    silverlight.silverLightInfo.platformIdentifier = PlatformIdentifier.WINDOWS.value;
    // The domain certificate is the device's: its client id is the device's for the service.
    UUID serviceId = UUID.randomUUID();
    UUID deviceClientId = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(device.basicInfo.clientID.rgb));
    DrmBcertCertificate domain = named(CertificateType.DOMAIN, "Stand-in Service", "Account", "");
    domain.domainInfo.serviceID.rgb = Helpers.getBytesFromUUID(serviceId);
    RANDOM.nextBytes(domain.domainInfo.accountID.rgb);
    domain.domainInfo.revision = (int) (System.currentTimeMillis() / 1000);
    domain.domainInfo.domainURL.rgb = "https://localhost/domain".getBytes(StandardCharsets.UTF_8);
    domain.domainInfo.domainURL.cb = domain.domainInfo.domainURL.rgb.length;
    domain.basicInfo.clientID.rgb = Helpers.getBytesFromUUID(CertValidationHelper.calculateClientId(
        serviceId, deviceClientId.toString().getBytes(StandardCharsets.UTF_8)));
    DrmBcertCertificate server = certificate(CertificateType.SERVER);
    server.serverInfo.warningDays = 30;

    Map<String, DrmBcertCertificate> leaves = Map.of("device", device, "pc", pc,
        "silverlight", silverlight, "domain", domain, "server", server);
    for (String name : options.get("--expired")) {
      leaves.get(name).basicInfo.expirationDate = (int) (System.currentTimeMillis() / 1000 - 86400);
    }
    issued.put("device", issue(device, issue(model, root, KeyUsage.ISSUER_DEVICE),
        KeyUsage.SIGN, KeyUsage.ENCRYPT_KEY));
    issued.put("pc", issue(pc, issue(named(CertificateType.ISSUER, "Stand-in PCs", "Desktop",
        "D-1"), root, KeyUsage.ISSUER_INDIV), KeyUsage.SIGN, KeyUsage.ENCRYPT_KEY));
    issued.put("silverlight", issue(silverlight, issue(named(CertificateType.ISSUER,
        "Stand-in Browsers", "Plug-in", "B-1"), root, KeyUsage.ISSUER_SILVERLIGHT),
        KeyUsage.SIGN, KeyUsage.ENCRYPT_KEY));
    issued.put("domain", issue(domain, issue(certificate(CertificateType.SERVICE), root,
        KeyUsage.ISSUER_DOMAIN), KeyUsage.ENCRYPT_KEY));
    issued.put("server", issue(server, root, KeyUsage.SIGN, KeyUsage.ENCRYPT_KEY,
        KeyUsage.SIGN_RESPONSE));
    for (Map.Entry<String, Issued> leaf : issued.entrySet()) {
      String name = leaf.getKey();
      Files.writeString(dir.resolve(name + "-chain.b64"), b64(leaf.getValue().chain) + "\n");
      Files.writeString(dir.resolve(name + "-key.xml"),
          ECC256.ECCKey.toXmlString(leaf.getValue().key, true));
      System.out.printf("%-12s %s-chain.b64 (chain of %d), %s-key.xml, digest %s%n", name,
          name, BCertStandIn.count(leaf.getValue().chain), name,
          b64(leaf.getValue().digest));
    }

    Issued crlSigner = issue(certificate(CertificateType.CRL_SIGNER), root, KeyUsage.SIGN_CRL);
    UUID crlId = UUID.fromString(CertValidationHelper.PLAY_READY_CRL);
    List<byte[]> revoked = options.get("--revoked").stream().map(n -> issued.get(n).digest).toList();
    byte[] crl = crl(crlSigner, crlId, 1, revoked);
    Files.writeString(dir.resolve("crl.b64"), b64(crl) + "\n");
    Files.writeString(dir.resolve("RevocationData.xml"),
        revocationData(riv(crlSigner, 1, Map.of(crlId, 1L)), crl));
    Files.writeString(dir.resolve("RevocationAllow.xml"), revocationAllow(
        options.get("--allowed").stream().map(n -> issued.get(n).digest).toList()));
    System.out.printf("root.pub (trusted root), crl.b64 (version 1, %d revoked: %s),"
        + " RevocationData.xml (RIV 1, CRL), RevocationAllow.xml (%d allowed) in %s%n",
        revoked.size(), options.get("--revoked"), options.get("--allowed").size(), dir);
  }
}
