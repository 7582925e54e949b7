/*
 * Java-side mirror of a native binary certificate chain, made of nested public-field classes, one
 * per certificate section, that the native parse in CertificateChainRmsdk fills and returns.
 * Nothing here computes anything: readers walk rgbCerts and read each certificate's section
 * objects directly. The sizes in Consts give the fixed lengths of the id, digest, key and string
 * fields and the caps on features and key usages.
 */
package com.google.video.widevine.playready.rmsdk;

public class BCertChain {
  public boolean expired;
  /**
   * Certificate count kept apart from rgbCerts; no Java code here checks it against
   * rgbCerts.length.
   */
  public int cCerts;
  public DrmBcertCertificate[] rgbCerts;

  static {
    // System.loadLibrary runs when the class initializes; if the library cannot be found on
    // java.library.path, an UnsatisfiedLinkError is raised at that point.
    System.loadLibrary("playready_rmsdk");
  }

  public static class Consts {
    public static final int DRM_BCERT_KEYUSAGE_MAX_VALUE = 21;

    public static final int DRM_BCERT_CERT_ID_LENGTH = 16;

    public static final int DRM_BCERT_CLIENT_ID_LENGTH = 16;

    public static final int DRM_BCERT_SHA256_DIGEST_LENGTH = 32;

    public static final int DRM_BCERT_ACCOUNT_ID_LENGTH = 16;

    public static final int DRM_BCERT_SERVICE_ID_LENGTH = 16;

    public static final int DRM_BCERT_MAX_DOMAIN_URL_LENGTH = 4096;

    public static final int DRM_BCERT_METERING_ID_LENGTH = 16;

    public static final int DRM_BCERT_MAX_METERING_URL_LENGTH = 4096;

    public static final int DRM_BCERT_MAX_FEATURES = 32;

    /**
     * One more than the highest key usage value, 21 + 1 = 22, so every value from 0 through 21 has
     * a slot.
     */
    public static final int DRM_BCERT_MAX_KEY_USAGES = DRM_BCERT_KEYUSAGE_MAX_VALUE + 1;

    public static final int DRM_BCERT_MAX_PUBKEY_VALUE_LENGTH = 64;

    public static final int DRM_BCERT_MAX_MANUFACTURER_STRING_LENGTH = 128;

    /**
     * Private so this holder of constants cannot be instantiated.
     */
    private Consts() {
    }
  }

  /**
   * Common header carried as the first field of every *Info section class and of
   * DrmBcertSecurityVersion.
   */
  public static class DrmBcertObjectHeader {
    public short type;
    public short flags;
    public int length;
  }

  /**
   * Thin wrapper around one byte array; the expected size comes from Consts, for example 16 bytes
   * for certificate and client ids.
   */
  public static class DrmBcertCertId {
    public byte[] rgb;
  }

  public static class DrmBcertClientId {
    public byte[] rgb;
  }

  /**
   * A SHA-256 output is 32 bytes, matching DRM_BCERT_SHA256_DIGEST_LENGTH.
   */
  public static class DrmBcertSha256Digest {
    public byte[] rgb;
  }

  public static class DrmBcertBasicInfo {
    public DrmBcertObjectHeader header;
    public DrmBcertCertId certificateID;
    public int securityLevel;
    public int flags;
    public int type;
    public DrmBcertClientId clientID;
    public int expirationDate;
    public DrmBcertSha256Digest digestValue;
  }

  public static class DrmBcertAccountId {
    public byte[] rgb;
  }

  public static class DrmBcertServiceId {
    public byte[] rgb;
  }

  /**
   * The count cb travels next to rgb as a separate value, so nothing here ties it to rgb.length;
   * Consts caps domain URLs at 4096.
   */
  public static class DrmBcertDomainUrl {
    public int cb;
    public byte[] rgb;
  }

  public static class DrmBcertDomainInfo {
    public DrmBcertObjectHeader header;
    public DrmBcertServiceId serviceID;
    public DrmBcertAccountId accountID;
    public int revision;
    public DrmBcertDomainUrl domainURL;
  }

  public static class DrmBcertPcInfo {
    public DrmBcertObjectHeader header;
    public int securityVersion;
  }

  public static class DrmBcertSilverlightInfo {
    public DrmBcertObjectHeader header;
    public int securityVersion;
    public int platformIdentifier;
  }

  public static class DrmBcertDeviceInfo {
    public DrmBcertObjectHeader header;
    public int maxLicense;
    public int maxHeader;
    public int maxChainDepth;
  }

  public static class DrmBcertMeteringId {
    public byte[] rgb;
  }

  public static class DrmBcertMeteringUrl {
    public int cb;
    public byte[] rgb;
  }

  public static class DrmBcertMeteringInfo {
    public DrmBcertObjectHeader header;
    public DrmBcertMeteringId meteringID;
    public DrmBcertMeteringUrl meteringURL;
  }

  public static class DrmBcertServerInfo {
    public DrmBcertObjectHeader header;
    public int warningDays;
  }

  public static class DrmBcertSecurityVersion {
    public DrmBcertObjectHeader header;
    public int securityVersion;
    public int platformIdentifier;
  }

  public static class DrmBcertFeatureInfo {
    public DrmBcertObjectHeader header;
    /**
     * numFeatureEntries is a separate count from featureSet.length; DRM_BCERT_MAX_FEATURES sets
     * the cap at 32.
     */
    public int numFeatureEntries;
    public int[] featureSet;
  }

  public static class DrmBcertPubkey {
    public byte[] rgb;
  }

  public static class DrmBcertCertkey {
    public short type;
    public short length;
    public int flags;
    public DrmBcertPubkey value;
    public int usageSet;
  }

  public static class DrmBcertKeyInfo {
    public DrmBcertObjectHeader header;
    /**
     * numKeys is a separate count from rgoKeys.length, in the same way as the feature list.
     */
    public int numKeys;
    public DrmBcertCertkey[] rgoKeys;
  }

  public static class DrmBcertManufacturerString {
    public int cb;
    public byte[] rgb;
  }

  public static class DrmBcertManufacturerStrings {
    public DrmBcertManufacturerString manufacturerName;
    public DrmBcertManufacturerString modelName;
    public DrmBcertManufacturerString modelNumber;
  }

  public static class DrmBcertManufacturerInfo {
    public DrmBcertObjectHeader header;
    public int flags;
    public DrmBcertManufacturerStrings manufacturerStrings;
  }

  /**
   * One certificate of the chain, with one field per section type; securityVersion and
   * securityVersion2 share a type but hold two distinct sections.
   */
  public static class DrmBcertCertificate {
    public DrmBcertBasicInfo basicInfo;
    public DrmBcertDomainInfo domainInfo;
    public DrmBcertPcInfo pcInfo;
    public DrmBcertDeviceInfo deviceInfo;
    public DrmBcertSilverlightInfo silverLightInfo;
    public DrmBcertMeteringInfo meteringInfo;
    public DrmBcertServerInfo serverInfo;
    public DrmBcertSecurityVersion securityVersion;
    public DrmBcertSecurityVersion securityVersion2;
    public DrmBcertFeatureInfo featureInfo;
    public DrmBcertKeyInfo keyInfo;
    public DrmBcertManufacturerInfo manufacturerInfo;
    public DrmBcertPubkey issuerKey;
  }
}
