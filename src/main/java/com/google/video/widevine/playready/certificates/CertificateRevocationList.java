package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.rmsdk.CertificateChainRmsdk;
import com.google.video.widevine.playready.rmsdk.CertificateRevocationListRmsdk;

import java.util.Base64;
import java.util.UUID;

/**
 * Wraps a parsed CRL and an optional revocation allowlist for checking certificate chains.
 */
public final class CertificateRevocationList {
    private CertificateRevocationListRmsdk rmsdkCrl;

    /**
     * Structure to represent a single Certificate Revocation List.
     */
    public static class RevocationList {

        /**
         * The Id of the revocation list
         */
        public UUID listId;
        /**
         * The version of the revocation list
         */

        public long version;

        /**
         * The contents of the revocation list
         */
        public String listData;

    }

    /**
     * Loads a Base64 encoded Certificate Revocation List (CRL) to be used during the validation
     * phase and initializes its data structures.
     *
     * @param b64Crl              The Base64 encoded data of the CRL.
     * @param revocationAllowList The data of the revocation allowlist.
     */
    public CertificateRevocationList(String b64Crl, byte[] revocationAllowList) {

        // A null string is rejected before decoding.
        if (b64Crl == null)
            throw new IllegalArgumentException("b64Crl is null");

        // Standard Base64 only; unlike CertificateChain, there is no URL-safe fallback here.
        rmsdkCrl = new CertificateRevocationListRmsdk(Base64.getDecoder().decode(b64Crl), revocationAllowList);
        // init runs before the CRL is queried.
        rmsdkCrl.init();
    }

    public CertificateRevocationList(String b64Crl) {

        // An empty allowlist.
        this(b64Crl, new byte[0]);
    }

    public CertificateChainRmsdk.RevokedResult isAnyCertificateInChainRevoked(CertificateChainRmsdk certificateChain) {
        return certificateChain.checkForRevocation(rmsdkCrl);
    }

    public UUID getListId() {
        // A name-based UUID from the CRL info data, so the same data always gives the same ID.
        return UUID.nameUUIDFromBytes(rmsdkCrl.getCRLInfo().getData());
    }

    public long getVersion() {
        return rmsdkCrl.getCRLInfo().getVersion();
    }

    public long getNumberOfRevocationEntries() {
        return rmsdkCrl.getCRLInfo().getTotalEntries();
    }

    byte[] getEntryDigestValue(int index) {
        return rmsdkCrl.getEntryDigestValue(index);
    }
}
