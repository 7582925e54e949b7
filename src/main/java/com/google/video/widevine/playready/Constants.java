/*
 * Gathers shared values for a PlayReady-style protocol layer in a class that cannot be
 * instantiated: byte lengths for AES and ECC P-256 material, protocol version strings, XML
 * namespace URIs and their prefixes, and XPath strings that locate fields in challenge and
 * response messages. Most paths are plain strings with no namespace prefix, two are built from the
 * prefix constants, and some are bare element names or relative fragments rather than full paths.
 */
package com.google.video.widevine.playready;

public final class Constants {

    /**
     * Raw key length that CocktailContentKey requires for its byte-array constructor, which
     * rejects any other length.
     */
    public final static int MSDRM_KEY_SIZE = 7;
    /**
     * 16 bytes is the 128-bit key size of AES, and AES_128_KEY_LEN below holds the same value.
     */
    public final static int AES_128_KEY_SIZE = 16;

    public final static int ECC_P256_PLAINTEXT_LEN = 32;
    public final static int ECC_P256_CIPHERTEXT_LEN = 128;
    /**
     * A P-256 public key point as two 32-byte coordinates gives 64 bytes.
     */
    public final static int ECC_P256_PUBLIC_KEY_LEN = 64;
    /**
     * A 32-byte private key matches the 256-bit curve size in ECC_P256_KEYSIZE_IN_BITS (256 / 8 =
     * 32).
     */
    public final static int ECC_P256_PRIVATE_KEY_LEN = 32;
    /**
     * A P-256 signature made of two 32-byte values gives 64 bytes.
     */
    public final static int ECC_P256_SIGNATURE_LEN = 64;
    public final static int AES_128_KEY_LEN = 16;

    public final static int ECC_P256_KEYSIZE_IN_BITS = 256;

    public final static int XMR_OPTIMIZED_CONTENT_KEY2_CACHE_KEY_ENCRYPTION_ALGORITHM_ECC256_XOR_OMAC1 = 1;
    public final static int XMR_OPTIMIZED_CONTENT_KEY2_ORIGINAL_ECC_OUTPUT_ENCRYPTION_ALGORITHM_ECB = 1;

    /**
     * Protocol versions are kept as strings, so they are compared as text rather than as numbers.
     */
    public final static String PROTOCOL_VERSION_VALUE = "1";
    public final static String PROTOCOL_VERSION_VALUE_V2 = "2";
    public final static String PROTOCOL_VERSION_VALUE_V4 = "4";
    public final static String PROTOCOL_VERSION_ELEMENT = "Version";
    public final static String PROTOCOL_SERVER_SIGNING_CERT = "SigningCertificateChain";
    public final static String PROTOCOL_NAMESPACE = "http://schemas.microsoft.com/DRM/2007/03/protocols";
    public final static String MESSAGE_NAMESPACE = "http://schemas.microsoft.com/DRM/2007/03/protocols/messages";
    public final static String PLAY_READY_HEADER_NAMESPACE = "http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader";

    public static final String SIGNATURE_NAME_SPACE = "http://www.w3.org/2000/09/xmldsig#";

    public static final String PACKAGING_DATA_V1_NAMESPACE = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquirePackagingData/v1.0";

    /**
     * These one-letter prefixes are tied to namespaces only in the paths built from them below; a
     * path's prefix must be mapped to the matching namespace for the path to select anything.
     */
    public final static String XPATH_NAMESPACE_PREFIX = "d";
    public final static String XPATH_NAMESPACE_PREFIX_SIGNATURE = "e";
    public final static String XPATH_MESSAGE_NAMESPACE_PREFIX = "m";
    public final static String XPATH_HEADER_NAMESPACE_PREFIX = "h";

    /**
     * Starting with '//' makes the path match a Challenge element at any depth, not only at the
     * document root.
     */
    public final static String DOMAIN_XPATH_VERSION = "//Challenge/Domain/Version";

    /**
     * Built from the prefixes, this evaluates to
     * "/m:Challenge/d:Domain/d:Data/d:CertificateChain", with Challenge in the message prefix and
     * the rest in the default prefix.
     */
    public final static String DOMAIN_XPATH_CERT_COLLECTION = "/" + XPATH_MESSAGE_NAMESPACE_PREFIX + ":Challenge/" + XPATH_NAMESPACE_PREFIX + ":Domain/" + XPATH_NAMESPACE_PREFIX + ":Data/" + XPATH_NAMESPACE_PREFIX + ":CertificateChain";

    public final static String DOMAIN_XPATH_SERVICE_ID = "//Challenge/Domain/ServiceID";
    public final static String DOMAIN_XPATH_ACCOUNT_ID = "//Challenge/Domain/AccountID";
    public final static String DOMAIN_XPATH_REVISION = "//Challenge/Domain/Revision";
    public final static String DOMAIN_XPATH_CUSTOM_DATA = "//Challenge/Domain/CustomData";
    public final static String DOMAIN_XPATH_FRIENDLY_NAME = "//Challenge/Domain/FriendlyName";
    /**
     * The Response paths here read the server's domain reply, while the Challenge paths above read
     * the client's request.
     */
    public final static String DOMAIN_XPATH_DATA = "//Response/Domain/Data";
    public final static String DOMAIN_XPATH_DOMAIN = "//Response/Domain";

    // Content headers
    public final static String LICENSE_ACQ_XPATH_PLAY_READY_HEADER = "//Challenge/LA/ContentHeader/WRMHEADER";
    public final static String LICENSE_ACQ_XPATH_WMCOMPATIBLE_HEADER = "//Challenge/LA/ContentHeader/WRMHEADER";

    // License acquisition
    public final static String LICENSE_ACQ_XPATH_UPLINKS = "//Challenge/LA/Data/UPLINKS";
    /**
     * Unlike the other Data children, this is the plural CertificateChains; the singular
     * "/CertificateChain" fragment below starts with a slash so it can be joined after another
     * path.
     */
    public final static String LICENSE_ACQ_XPATH_CERT_COLLECTIONS = "//Challenge/LA/Data/CertificateChains";
    public final static String LICENSE_ACQ_XPATH_FEATURES = "//Challenge/LA/Data/Features";
    public final static String LICENSE_ACQ_XPATH_DATA = "//Challenge/LA/Data";
    public final static String LICENSE_ACQ_XPATH_TEE_FEATURES = "//Challenge/LA/Data/Features/TEE";
    public final static String LICENSE_ACQ_XPATH_TEE_SIGNATURE = "//Challenge/LA/Data/Features/TEESignature";
    public final static String LICENSE_ACQ_XPATH_REE_FEATURES = "//Challenge/LA/Data/Features/REE";

    public final static String LICENSE_ACQ_XPATH_CUSTOM_DATA = "//Challenge/LA/CustomData";
    public final static String LICENSE_ACQ_XPATH_LICENSE_NONCE = "//Challenge/LA/LicenseNonce";
    public final static String LICENSE_ACQ_XPATH_CLIENT_TIME = "//Challenge/LA/ClientTime";
    public final static String LICENSE_ACQ_XPATH_REVOCATION_LISTS = "//Challenge/LA/RevocationLists";
    public final static String LICENSE_ACQ_RESPONSE_XPATH_LICENSE_RESPONSE = "//Response/LicenseResponse";
    /**
     * These five start with a single slash and hold no Challenge prefix, so on their own they are
     * fragments rather than full paths.
     */
    public final static String LICENSE_ACQ_XPATH_CERT_COLLECTION = "/CertificateChain";
    /**
     * A single leading slash anchors this path at the document root, unlike the '//' paths around
     * it.
     */
    public final static String LICENSE_ACQ_XPATH_VERSION = "/Challenge/LA/Version";
    public final static String LICENSE_ACQ_XPATH_FEATURE = "/Feature";
    public final static String LICENSE_ACQ_XPATH_PROPERTY = "/Prop";
    public final static String LICENSE_ACQ_XPATH_API = "/API";

    // Client Info
    public final static String DOMAIN_XPATH_CLIENT_INFO = "//Challenge/Domain/CLIENTINFO";
    public final static String LICENSE_ACK_XPATH_CLIENT_INFO = "//Challenge/Ack/CLIENTINFO";
    public final static String LICENSE_ACQ_XPATH_CLIENT_INFO = "//Challenge/LA/CLIENTINFO";
    public final static String METERING_CERT_XPATH_CLIENT_INFO = "//Challenge/MeterCert/CLIENTINFO";
    public final static String METERING_DATA_XPATH_CLIENT_INFO = "//Challenge/MeteringData/CLIENTINFO";
    public final static String SECURE_STOP_DATA_XPATH_CLIENT_INFO = "//Challenge/SecureStopData/CLIENTINFO";
    /**
     * CLIENTVERSION and APPSECURITY are bare names, looked up relative to a CLIENTINFO node
     * selected by one of the paths above.
     */
    public final static String CLIENT_INFO_CLIENT_VERSION = "CLIENTVERSION";
    public final static String CLIENT_INFO_APP_SECURITY = "APPSECURITY";

    // LAck
    public final static String LICENSE_ACK_XPATH_VERSION = "//Challenge/Ack/Version";
    public final static String LICENSE_ACK_XPATH_CERT_COLLECTION = "//Challenge/Ack/Data/CertificateChain";
    public final static String LICENSE_ACK_XPATH_TRANSACTION_ID = "//Challenge/Ack/TransactionID";
    public final static String LICENSE_ACK_XPATH_LICENSE = "//Challenge/Ack/LicenseStorageResults/License";
    /**
     * KID, Result and LID are bare names with no path, so they are resolved relative to each
     * License node selected by LICENSE_ACK_XPATH_LICENSE.
     */
    public static final String LICENSE_ACK_KID = "KID";
    public final static String LICENSE_ACK_RESULT = "Result";
    public final static String LICENSE_ACK_LID = "LID";
    public static final String LICENSE_ACK_RESPONSE_XPATH_LACK = "//Response/LAck";

    // Metering Certificate
    public final static String METERING_CERT_XPATH_METERING_ID = "//Challenge/MeterCert/MID";
    /**
     * Evaluates to "/d:Challenge/d:MeterCert/d:CustomData"; unlike DOMAIN_XPATH_CERT_COLLECTION,
     * Challenge uses the default prefix here rather than the message prefix.
     */
    public final static String METERING_CERT_XPATH_CUSTOM_DATA = "/" + XPATH_NAMESPACE_PREFIX + ":Challenge/" + XPATH_NAMESPACE_PREFIX + ":MeterCert/" + XPATH_NAMESPACE_PREFIX + ":CustomData";
    public final static String METERING_CERT_XPATH_VERSION = "//Challenge/MeterCert/Version";
    /**
     * A single slash means Response must be the root element for this path to match.
     */
    public final static String METERING_CERT_RESPONSE_XPATH_METERING_CERT_RESPONSE = "/Response/MeteringCertificateResponse";

    // Metering Data
    public final static String METERING_DATA_XPATH_CERT_COLLECTION = "//Challenge/MeteringData/Data/CertificateChain";
    public final static String METERING_DATA_XPATH_METERING_ID = "//Challenge/MeteringData/MID";
    public final static String METERING_DATA_XPATH_TRANSACTION_ID = "//Challenge/MeteringData/TID";
    public final static String METERING_DATA_XPATH_VERSION = "//Challenge/MeteringData/Version";
    public final static String METERING_DATA_XPATH_CUSTOM_DATA = "//Challenge/MeteringData/CustomData";
    public final static String METERING_DATA_XPATH_RECORDS = "//Challenge/MeteringData/Data/Records";
    /**
     * Record and Action are bare names, read relative to the Records node that
     * METERING_DATA_XPATH_RECORDS selects.
     */
    public final static String METERING_DATA_XPATH_RECORD = "Record";
    public final static String METERING_DATA_XPATH_ACTION = "Action";
    public final static String METERING_DATA_XPATH_SUPPORTS_METERING_CERT_SIGNATURE = "//Challenge/MeteringData/SupportsMeterCertSignature";
    public final static String METERING_DATA_RESPONSE_XPATH_METERING_DATA_RESPONSE = "//Response/MeteringResponse";

    // SecureStopData
    public final static String SECURE_STOP_DATA_XPATH_CERT_COLLECTION = "//Challenge/SecureStopData/Data/CertificateChain";
    public final static String SECURE_STOP_DATA_XPATH_PUBLISHER_ID = "//Challenge/SecureStopData/PublisherID";
    public final static String SECURE_STOP_DATA_XPATH_TRANSACTION_ID = "//Challenge/SecureStopData/TransactionID";
    public final static String SECURE_STOP_DATA_XPATH_VERSION = "//Challenge/SecureStopData/Version";
    public final static String SECURE_STOP_DATA_XPATH_CUSTOM_DATA = "//Challenge/SecureStopData/CustomData";
    public final static String SECURE_STOP_DATA_XPATH_RECORDS = "//Challenge/SecureStopData/Data/Records";
    /**
     * Record, StartTime, UpdateTime and Stopped are relative names, read from each record under
     * SECURE_STOP_DATA_XPATH_RECORDS.
     */
    public final static String SECURE_STOP_DATA_XPATH_RECORD = "Record";
    public final static String SECURE_STOP_DATA_XPATH_START_TIME = "StartTime";
    public final static String SECURE_STOP_DATA_XPATH_UPDATE_TIME = "UpdateTime";
    public final static String SECURE_STOP_DATA_XPATH_STOPPED = "Stopped";
    public final static String SECURE_STOP_DATA_RESPONSE_XPATH_SECURE_STOP_DATA_RESPONSE = "//Response/SecureStopResponse";


    // DeleteLicenseData

    public final static String DELETE_LICENSE_DATA_XPATH_CERT_COLLECTION = "//Challenge/DeleteLicenseData/Data/CertificateChain";
    public final static String DELETE_LICENSE_DATA_XPATH_VERSION = "//Challenge/DeleteLicenseData/Version";
    public final static String DELETE_LICENSE_DATA_XPATH_SESSION_ID = "//Challenge/DeleteLicenseData/SessionID";
    public final static String DELETE_LICENSE_DATA_XPATH_KIDS = "//Challenge/DeleteLicenseData/KIDS";
    /**
     * Bare name, resolved against the KIDS node from the path above.
     */
    public final static String DELETE_LICENSE_DATA_XPATH_KID = "KID";

    /**
     * Names used to label the kinds of keys the code handles, not XML paths.
     */
    public final static String CLIENT_ASYMMETRIC_KEY_NAME = "Client";
    public final static String METERING_KEY_NAME = "Metering";
    public final static String SECURE_STOP_KEY_NAME = "SecureStop";
    public final static String TIDKEY_NAME = "TIDKey";

    /**
     * Fixed identifier string written in the standard 8-4-4-4-12 hexadecimal UUID form.
     */
    public final static String EXPLICIT_DIGITAL_VIDEO_RESTRICTION_ID_MAX_FRAME_DECODE_SIZE = "9645E831-E01D-4FFF-8342-0A720E3E028F";

    public static final String DOMAIN_RESPONSE_XPATH_CERT_COLL = "//Response/Domain/Data/CertificateChain";
    public static final String DOMAIN_RESPONSE_XPATH_CUSTOM_DATA = "//Response/Domain/CustomData";
    public static final String DOMAIN_RESPONSE_XPATH_SERVICE_ID = "//Response/Domain/Data/ServiceID";
    public static final String DOMAIN_RESPONSE_XPATH_ACCOUNT_ID = "//Response/Domain/Data/AccountID";
    /**
     * Under this layout the revision sits in Data/Key, for example
     * "//Response/Domain/Data/Key/Revision".
     */
    public static final String DOMAIN_RESPONSE_XPATH_REVISION = "//Response/Domain/Data/Key/Revision";
    public static final String DOMAIN_RESPONSE_XPATH_DOMAIN_KEYS = "//Response/Domain/DomainKeys";
    public static final String DOMAIN_RESPONSE_XPATH_VERSION = "//Response/Domain/Version";
    public static final String DOMAIN_RESPONSE_XPATH_SIGNING_CERT = "//Response/Domain/SigningCertificateChain";
    public static final String LICENSE_ACQ_RESPONSE_XPATH_SIGNING_CERT = "//Response/LicenseResponse/SigningCertificateChain";

    /**
     * The V2 layout drops the Data step, so the service ID moves from
     * "//Response/Domain/Data/ServiceID" to "//Response/Domain/ServiceID", and the certificate
     * chain and revision paths change in the same way.
     */
    public final static String DOMAIN_JOIN_V2_RESPONSE_XPATH_CERT_COLL = "//Response/Domain/CertificateChain";
    public final static String DOMAIN_JOIN_V2_RESPONSE_XPATH_SERVICE_ID = "//Response/Domain/ServiceID";
    public final static String DOMAIN_JOIN_V2_RESPONSE_XPATH_ACCOUNT_ID = "//Response/Domain/AccountID";
    public final static String DOMAIN_JOIN_V2_RESPONSE_XPATH_REVISION = "//Response/Domain/Key/Revision";

    /**
     * The private constructor, together with the final modifier, keeps the class a holder of
     * static values only.
     */
    private Constants() {
    }
}
