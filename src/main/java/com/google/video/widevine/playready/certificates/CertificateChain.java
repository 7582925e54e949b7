package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.BCertChain;
import com.google.video.widevine.playready.rmsdk.CertificateChainRmsdk;

import java.util.Base64;

/**
 * Class to represent a Certificate Chain.
 */
public class CertificateChain {
    /**
     * The two flags stay false when no CRL is given.
     */
    private CertificateChainRmsdk rmsdkCertChain;
    private boolean certInChainRevoked;
    private boolean certChainAllowListed;
    private BCertChain certData;

    /**
     * Initializes a new instance of a {@link CertificateChain} class using the given binary
     * certificate chain data and checks it against the given CRL.
     *
     * @param binaryCertChain certificate chain data in binary form
     * @param crl             The certificate revocation list, or null to skip the revocation check.
     */
    public CertificateChain(byte[] binaryCertChain, CertificateRevocationList crl) {
        // Parsing must come first, because the revocation check reads rmsdkCertChain.
        parseCertificates(binaryCertChain);
        if (crl != null) {
            CertificateChainRmsdk.RevokedResult certRevokedResult = crl.isAnyCertificateInChainRevoked(rmsdkCertChain);
            certInChainRevoked = certRevokedResult.getRevoked();
            certChainAllowListed = certRevokedResult.getAllowListed();
        }
    }

    /**
     * Constructor to create the CertificateChain class from a Base64 string value.
     *
     * @param base64String Base64 encoded certificate chain data
     * @param crl          The certificate revocation list, or null to skip the revocation check.
     */
    public CertificateChain(String base64String, CertificateRevocationList crl) {
        this(base64Decode(base64String), crl);
    }

    /**
     * Constructor to create the CertificateChain class from a Base64 string value.
     *
     * @param base64String Base64 encoded certificate chain data
     */
    public CertificateChain(String base64String) {
        this(base64Decode(base64String), null);
    }

    /**
     * Constructor to create the CertificateChain class from a byte array.
     *
     * @param binaryCertChain certificate chain data in binary form
     */
    public CertificateChain(byte[] binaryCertChain) {
        this(binaryCertChain, null);
    }

    /**
     * Reads certificate details from the Nth certificate of the chain.
     * @param certIndex The certificate index in the chain
     * @return A {@link Certificate} object that represents certificate and properties
     */
    public Certificate getCertificateFromChain(int certIndex) throws PRExceptions.RMServerException {
        // Each call builds a new Certificate object over the same parsed data.
        return Certificate.createInstance(certData, rmsdkCertChain, certIndex);
    }

    /**
     * Reads certificate details from the Leaf certificate of the chain.
     * @return A {@link Certificate} object that represents certificate and properties
     */
    public Certificate getLeafCertificate() throws PRExceptions.RMServerException {
        // Index 0 is the leaf.
        return  getCertificateFromChain(0);
    }

    /**
     * The Number of Certs in the chain.
     *
     * @return Returns the length of the certificate chain.
     */
    public int getNumberOfCertificates() {
        return certData.cCerts;
    }

    /**
     * Gets whether the certificate chain is expired.
     *
     * @return A value indicating whether the chain is expired or not.
     */
    public boolean getExpired() {
        return certData.expired;
    }

    /**
     * Indicates if any revocable certificate in the chain has been revoked. A null CRL will always
     * return as not revoked.
     *
     * @return True if any certificate in the chain has been revoked by this CRL.
     */
    public boolean getRevoked() {
        return certInChainRevoked;
    }

    /**
     * Indicates if any revocable certificate in the chain has been allow-listed. A null CRL will always
     * return as not allow-listed.
     *
     * @return True if the certificate chain contains any revoked certificate that was present in the allowlist.
     */
    public boolean getAllowListed() {
        return certChainAllowListed;
    }

    /**
     * Parses the certificates in the chain from the given binary data.
     */
    private void parseCertificates(byte[] certCollection) {
        if (certCollection == null)
            throw new NullPointerException("certCollection");

        rmsdkCertChain = new CertificateChainRmsdk(certCollection);
        // init runs before getIssuerData and parse are called.
        rmsdkCertChain.init();

        // The cache is keyed by the Base64 text of the issuer data.
        String b64issuerHash = Base64.getEncoder().encodeToString(rmsdkCertChain.getIssuerData());
        boolean cacheHit = CertChainCacheManager.getInstance().contains(b64issuerHash);

        // Tells parse whether this issuer data has been seen before.
        certData = rmsdkCertChain.parse(cacheHit);

        // Recorded only after parse returns, so a parse that throws leaves the cache unchanged.
        if (!cacheHit)
            CertChainCacheManager.getInstance().addHash(b64issuerHash);

    }

    /**
     * Tries the standard Base64 alphabet, then the URL-safe one. If both reject the input, the URL
     * decoder's exception propagates.
     */
    private static byte[] base64Decode(String base64String) {
        byte[] decodedBytes = null;
        try {
            decodedBytes = Base64.getDecoder().decode(base64String);
        } catch (Exception e) {
            decodedBytes = Base64.getUrlDecoder().decode(base64String);
        }
        return decodedBytes;
    }
}
