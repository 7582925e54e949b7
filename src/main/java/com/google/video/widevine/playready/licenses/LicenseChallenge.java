/*
 * Holds the data of a client license challenge: content header, client and domain certificates,
 * nonce, custom data, client time, client features, revocation lists and REE/TEE feature data. The
 * constructor requires contentHeader, clientCertificate, clientInfo and reeAndTeeFeatureData. It
 * turns a null customData into an empty string and stores every other argument as passed, so those
 * may be null. There are no setters. Most getters return the stored objects, while the TEE and REE
 * feature getters return fresh HashSet copies.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClientInfo;
import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.CertificateInfo;
import com.google.video.widevine.playready.certificates.CertificateRevocationList;
import com.google.video.widevine.playready.certificates.DomainCertificate;
import com.google.video.widevine.playready.enums.LicenseChallengeEnums;
import com.google.video.widevine.playready.packaging.PlayReadyHeader;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class LicenseChallenge extends ProtocolChallenge {

    /**
     * Header for the content for which a license is requested.
     */
    private PlayReadyHeader contentHeader;

    /**
     * Client Certificate being presented by client.
     */
    private Certificate clientCertificate;

    /**
     * Client domain certificates being presented by the client.
     */
    private DomainCertificate[] domainCertificates;

    /**
     * Invalid Domain certificates.
     */
    private DomainCertificate[] invalidDomainCertificates;

    /**
     * Nonce passed in the XML.
     */
    private UUID licenseNonce;

    /**
     * List of client features sent by the client.
     */
    private Collection<LicenseChallengeEnums.ClientFeature> clientFeatureList;

    /**
     * Custom data passed by the application.
     */
    private String customData;

    /**
     * Client Time.
     */
    private final LocalDateTime clientTime;

    /**
     * Revocation List Data being sent by the client.
     */
    private List<CertificateRevocationList.RevocationList> revocationData;

    /**
     * Other REE and TEE features data being sent by the client.
     */
    private ReeAndTeeFeatures reeAndTeeFeatureData;

    /**
     * Storage class for REE and TEE features Data.
     */
    public static class ReeAndTeeFeatures {

        /**
         * There are no setters, and the collections are stored as passed, so whoever built them
         * still holds the same objects.
         */
        private Collection<LicenseChallengeEnums.TeeProperties> teePropertyList;
        private Collection<LicenseChallengeEnums.TeeAPIs> teeApiList;
        private Collection<LicenseChallengeEnums.ReeFeatures> reeFeatureList;
        private String teeRawXML;
        private String reeRawXML;

        /**
         * Defaults to three empty HashSets and two empty strings, which meets the non-null rule of
         * the other constructor.
         */
        public ReeAndTeeFeatures() {
            this(new HashSet<>(), new HashSet<>(), new HashSet<>(), "", "");
        }

        /**
         * Every argument must be non-null; empty collections and empty strings are accepted.
         */
        public ReeAndTeeFeatures(
                Collection<LicenseChallengeEnums.TeeProperties> teePropertyList,
                Collection<LicenseChallengeEnums.TeeAPIs> teeApiList,
                Collection<LicenseChallengeEnums.ReeFeatures> reeFeatureList,
                String teeRawXML, String reeRawXML) {
            if (teePropertyList == null) {
                throw new IllegalArgumentException("teePropertyList = null");
            }

            if (teeApiList == null) {
                throw new IllegalArgumentException("teeApiList = null");
            }

            if (reeFeatureList == null) {
                throw new IllegalArgumentException("reeFeatureList = null");
            }

            if (teeRawXML == null) {
                throw new IllegalArgumentException("teeRawXML = null");
            }

            if (reeRawXML == null) {
                throw new IllegalArgumentException("reeRawXML = null");
            }

            this.teePropertyList = teePropertyList;
            this.teeApiList = teeApiList;
            this.reeFeatureList = reeFeatureList;
            this.teeRawXML = teeRawXML;
            this.reeRawXML = reeRawXML;
        }

        public Collection<LicenseChallengeEnums.TeeProperties> getTeePropertyList() {
            return teePropertyList;
        }

        public Collection<LicenseChallengeEnums.TeeAPIs> getTeeApiList() {
            return teeApiList;
        }

        public Collection<LicenseChallengeEnums.ReeFeatures> getReeFeatureList() {
            return reeFeatureList;
        }

        public String getTeeRawXML() {
            return teeRawXML;
        }

        public String getReeRawXML() {
            return reeRawXML;
        }

    }

    public LicenseChallenge(PlayReadyHeader contentHeader,
            Certificate clientCertificate, DomainCertificate[] domainCertificates,
            DomainCertificate[] invalidDomainCertificates, String customData,
            ClientInfo clientInfo, UUID licenseNonce,
            LocalDateTime clientTime,
            Collection<LicenseChallengeEnums.ClientFeature> clientFeatureList,
            ReeAndTeeFeatures reeAndTeeFeatureData,
            List<CertificateRevocationList.RevocationList> revocationData) {

        // Java requires the super call first, so ProtocolChallenge receives clientInfo before the
        // null check below runs.
        super(clientInfo);

        // Required arguments are checked in this order, and the first null one decides the
        // exception message.
        if (contentHeader == null) {
            throw new IllegalArgumentException("contentHeader = null");
        }

        if (clientCertificate == null) {
            throw new IllegalArgumentException("clientCert = null");
        }

        if (clientInfo == null) {
            throw new IllegalArgumentException("clientInfo = null");
        }

        if (reeAndTeeFeatureData == null) {
            throw new IllegalArgumentException("reeAndTeeFeatureData = null");
        }

        this.contentHeader = contentHeader;
        this.clientCertificate = clientCertificate;
        // The domain certificate arrays, nonce, client time, feature list and revocation data are
        // not checked and may be stored as null.
        this.domainCertificates = domainCertificates;
        this.invalidDomainCertificates = invalidDomainCertificates;
        this.licenseNonce = licenseNonce;
        this.clientTime = clientTime;

        if (reeAndTeeFeatureData == null) {
            this.reeAndTeeFeatureData = new ReeAndTeeFeatures();
        }
        this.reeAndTeeFeatureData = reeAndTeeFeatureData;

        // This keeps getCustomData from ever returning null; an empty string passed in is kept as
        // is.
        if (customData == null) {
            this.customData = "";
        } else {
            this.customData = customData;
        }

        this.clientFeatureList = clientFeatureList;
        this.revocationData = revocationData;
    }

    public PlayReadyHeader getContentHeader() {
        return this.contentHeader;
    }

    /**
     * May be null, because the constructor does not check the nonce.
     */
    public UUID getLicenseNonce() {
        return licenseNonce;
    }

    public Certificate getClientCertificate() {
        return clientCertificate;
    }

    /**
     * Returns the manufacturer, model, robustness and digest values of each certificate of the
     * client chain, leaf first.
     */
    public List<CertificateInfo> getCertificates() {
        // Asks the client certificate on every call; clientCertificate cannot be null after
        // construction.
        return clientCertificate.getCertificateChainInformation();
    }

    public String getCustomData() {
        return customData;
    }

    /**
     * Fixed at construction and may be null.
     */
    public LocalDateTime getClientTime() {
        return clientTime;
    }

    public Collection<LicenseChallengeEnums.TeeProperties> getTeePropertyList() {
        // Each call builds a new HashSet, so callers can change the result without touching the
        // stored collection. Iteration order is not kept, and equal elements collapse to one.
        return new HashSet<>(reeAndTeeFeatureData.getTeePropertyList());
    }

    public Collection<LicenseChallengeEnums.TeeAPIs> getTeeApiList() {
        return new HashSet<>(reeAndTeeFeatureData.getTeeApiList());
    }

    public Collection<LicenseChallengeEnums.ReeFeatures> getReeFeatureList() {
        return new HashSet<>(reeAndTeeFeatureData.getReeFeatureList());
    }

    /**
     * Returns the stored string, which the nested constructor guarantees is non-null but possibly
     * empty.
     */
    public String getTeeRawXML() {
        return reeAndTeeFeatureData.getTeeRawXML();
    }

    public String getReeRawXML() {
        return reeAndTeeFeatureData.getReeRawXML();
    }

    /**
     * Returns the stored array itself, or null if none was passed; changes a caller makes to its
     * elements show up here.
     */
    public DomainCertificate[] getDomainCertificates() {
        return domainCertificates;
    }

    public DomainCertificate[] getInvalidDomainCertificates() {
        return invalidDomainCertificates;
    }

    /**
     * Unlike the TEE and REE getters, this returns the stored collection rather than a copy, and
     * it may be null.
     */
    public Collection<LicenseChallengeEnums.ClientFeature> getClientFeatureList() {
        return clientFeatureList;
    }

    /**
     * @return the revocationData
     */
    public List<CertificateRevocationList.RevocationList> getRevocationDataList() {
        // Null when the constructor received null revocation data.
        return revocationData;
    }
}
