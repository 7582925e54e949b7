/*
 * Holds a license's media-specific policy and writes it into an XMR builder. Setters store values
 * without checks; the checks run later. validateNonPersistentLicense covers the non-persistent
 * type, while addToContext calls validatePersistentLicense for every other type before it writes
 * the issue date, metering, domain, grace period, removal date and restriction fields. After that,
 * for any type, addToContext writes the date window, source id, real-time flag and secure stop
 * data. setType also sets the base class's client-public-key flag, and the restriction list is
 * created only when the first restriction is added.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.CryptoHelper;
import com.google.video.widevine.playready.ExtendedRestriction;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.Right;
import com.google.video.widevine.playready.SecureStop2AesKey;
import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.DomainCertificate;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.enums.LicenseGenerationErrorCode;
import com.google.video.widevine.playready.enums.LicenseType;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.XMR;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Class for mediaLicense.
 */
public class MediaLicense extends License {

    /**
     * Upper bound of the XMR expiration window, written as UTC epoch seconds; exposed through the
     * ExpirationDate accessors.
     */
    private LocalDateTime endDate;
    /**
     * Starts at zero; a non-zero value is written only for persistent licenses and is rejected for
     * non-persistent ones; both paths call isZero on it, so it must be non-null there.
     */
    private Duration gracePeriod;
    private LocalDateTime beginDate;
    private UUID meteringId;
    /**
     * Rejected on persistent licenses, and required before secureStop2AesKey can be written.
     */
    private UUID secureStopPublisherId;
    private SecureStop2AesKey secureStop2AesKey = null;
    /**
     * Null until setType; any value other than NON_PERSISTENT, null included, takes the persistent
     * branch of addToContext.
     */
    private LicenseType type;
    private LicenseSourceId sourceId;
    /**
     * When set, a persistent license may not also carry a metering id, begin or end date,
     * first-play expiration or a changed copy count.
     */
    private LocalDateTime removalDate;
    private boolean realTimeExpiration;
    /**
     * Null until addExtendedRestriction is first called.
     */
    private List<ExtendedRestriction> mediaLicenseRestrictions;

    /**
     * Returns true at the first PlayRight with a non-zero first-play expiration; other right types
     * are ignored, and no rights gives false.
     */
    private boolean isFirstPlayExpirationSet() {
        boolean firstPlayExpSet = false;

        for (final Right right : getRights()) {
            if (!(right instanceof PlayRight)) {
                continue;
            }
            final PlayRight playright = (PlayRight) right;
            if (!playright.getFirstPlayExpiration().isZero()) {
                firstPlayExpSet = true;
                break;
            }
        }
        return firstPlayExpSet;
    }

    private void validatePersistentLicense() throws PRExceptions.LicenseGenerationFailureException {
        // addToContext reaches this for every type except NON_PERSISTENT, so a null or any other
        // type fails here.
        if (this.type != LicenseType.PERSISTENT) {
            throw new PRExceptions.LicenseGenerationFailureException("Should be a persistent license.");
        }

        if (this.secureStopPublisherId != null) {
            throw new PRExceptions.LicenseGenerationFailureException("SecureStopPublisherId cannot be set on persistent licenses.");
        }

        if (this.removalDate != null) {
            if (this.meteringId != null) {
                throw new PRExceptions.LicenseGenerationFailureException("MeteringId cannot be set if RemovalDate is set in the license.");
            }
            if ((this.endDate != null) || (this.beginDate != null)) {
                throw new PRExceptions.LicenseGenerationFailureException("Neither BeginDate nor ExpirationDate can be set if RemovalDate is set in the license.");
            }
            for (Right right : getRights()) {
                if (right instanceof PlayRight) {
                    PlayRight playright = (PlayRight) right;
                    if (!playright.getFirstPlayExpiration().isZero()) {
                        throw new PRExceptions.LicenseGenerationFailureException("FirstPlayExpiration cannot be set if RemovalDate is set in the license.");
                    }
                }
                if (right instanceof CopyRight) {
                    CopyRight copyright = (CopyRight) right;
                    if (copyright.getCopyCount() != Integer.MAX_VALUE) {
                        throw new PRExceptions.LicenseGenerationFailureException("CopyCount cannot be set if RemovalDate is set in the license.");
                    }
                }
            }
        }

        // A client key set as content key or a content aux key set as binding key marks a scalable
        // license, which may not hold extended rights of the Execute or Read policy container
        // types.
        if ((this.getContentEncryptionKey() instanceof ClientKeySet) || (this.getBindingKey() instanceof ContentAuxKeySet)) {
            for (Right right : this.getRights()) {
                if (right instanceof ExtendedRight) {
                    ExtendedRight extendedRight = (ExtendedRight) right;
                    // Right types of the Read and Execute rights
                    if ((extendedRight.getRightType() == ClonedPKConstants.XMR_OBJECT_TYPE_EXECUTE_POLICY_CONTAINER)
                            || (extendedRight.getRightType() == ClonedPKConstants.XMR_OBJECT_TYPE_READ_POLICY_CONTAINER)) {
                        throw new PRExceptions.LicenseGenerationFailureException("Execute right and Read right are not allowed in scalable licenses.");
                    }
                }
            }
        }
    }

    /**
     * Validate a non-persistent license.
     */
    @Override
    protected void validateNonPersistentLicense() throws PRExceptions.LicenseGenerationFailureException {
        // Every other type passes through without checks.
        if (type == LicenseType.NON_PERSISTENT) {
            // Binding key type 3 is a certificate
            if (3 == this.getBindingKey().getBindingKeyType()) {
                // The cast relies on binding key type 3 always being a Certificate.
                Certificate cert = (Certificate) this.getBindingKey();
                if (cert.getType() == CertificateType.DOMAIN) {
                    throw new PRExceptions.LicenseGenerationFailureException(
                            "Non Persistent license cannot be domain bound.",
                            LicenseGenerationErrorCode.SIMPLE_NON_PERSISTENT_LICENSE_CANNOT_BE_DOMAIN_BOUND);
                }
            }

            // An empty rights list fails here, and the loop below rejects any right that is not a
            // PlayRight.
            if (this.getRights().isEmpty()) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "Non Persistent license contains no right, should have PlayRight.",
                        LicenseGenerationErrorCode.SIMPLE_NON_PERSISTENT_LICENSE_MUST_SUPPORT_PLAY_RIGHT);
            }

            for (Right right : this.getRights()) {
                if (!(right instanceof PlayRight)) {
                    throw new PRExceptions.LicenseGenerationFailureException(
                            "Non Persistent license can not have rights other than PlayRight.",
                            LicenseGenerationErrorCode.SIMPLE_NON_PERSISTENT_LICENSE_ONLY_SUPPORT_PLAY_RIGHT);
                }
            }

            if (this.meteringId != null) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "MeteringId should not be set on Non Persistent licenses.",
                        LicenseGenerationErrorCode.SIMPLE_NON_PERSISTENT_LICENSE_NOT_SUPPORT_METERING_ID);
            }

            if (!this.gracePeriod.isZero()) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "GracePeriod should not be set on Non Persistent licenses.",
                        LicenseGenerationErrorCode.SIMPLE_NON_PERSISTENT_LICENSE_NOT_SUPPORT_GRACE_PERIOD);
            }

            if (this.removalDate != null) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "RemovalDate should not be set on Non Persistent licenses.",
                        LicenseGenerationErrorCode.SIMPLE_NON_PERSISTENT_LICENSE_NOT_SUPPORT_REMOVAL_DATE);
            }

        }
    }

    /**
     * Constructor for mediaLicense.
     */
    public MediaLicense() {
        super();
        this.endDate = null;
        this.beginDate = null;
        // Grace period starts at zero so the isZero checks pass when it is never set; type stays
        // null until setType.
        this.gracePeriod = Duration.ZERO;
        this.removalDate = null;
        this.realTimeExpiration = false;
    }

    /**
     * Add Right to the mediaLicense.
     */
    public void addRight(Right right) {
        // Delegates to the base class's internal right list, which the validators and
        // isFirstPlayExpirationSet read through getRights.
        super.addRightInternal(right);
    }

    /**
     * @return the end date of the mediaLicense
     */
    public LocalDateTime getExpirationDate() {
        return this.endDate;
    }

    public void setExpirationDate(LocalDateTime value) {
        // Not checked here; the date is validated and converted only in addToContext.
        this.endDate = value;
    }


    /**
     * Get the GracePeriod.
     */
    public Duration getGracePeriod() {
        return this.gracePeriod;
    }


    /**
     * Set the GracePeriod.
     */
    public void setGracePeriod(Duration value) {
        this.gracePeriod = value;
    }

    /**
     * Get the BeginDate.
     */
    public LocalDateTime getBeginDate() {
        return this.beginDate;
    }


    /**
     * Set the BeginDate.
     */
    public void setBeginDate(LocalDateTime value) {
        this.beginDate = value;
    }

    /**
     * Get the meteringId.
     */
    public UUID getMeteringId() {
        return this.meteringId;
    }


    /**
     * Set the meteringId.
     */
    public void setMeteringId(UUID value) {
        this.meteringId = value;
    }


    /**
     * @return the secureStopPublisherId
     */
    public UUID getSecureStopPublisherId() {
        return secureStopPublisherId;
    }

    /**
     * @param value the secureStopPublisherId to set
     */
    public void setSecureStopPublisherId(UUID value) {
        this.secureStopPublisherId = value;
    }

    public LicenseType getType() {
        return type;
    }

    /**
     * Set the type.
     */
    public void setType(LicenseType value) {
        this.type = value;
        // Any type other than NON_PERSISTENT, null included, clears the flag, so this overwrites
        // whatever the flag held before.
        if (this.type == LicenseType.NON_PERSISTENT) {
            this.setDoNotAddClientPublicKey(true);
        } else {
            this.setDoNotAddClientPublicKey(false);
        }
    }

    public LicenseSourceId getSourceId() {
        return sourceId;
    }

    /**
     * @param value the sourceId to set.
     */
    public void setSourceId(LicenseSourceId value) {
        this.sourceId = value;
    }

    public LocalDateTime getRemovalDate() {
        return removalDate;
    }

    /**
     * Set the removal date after which you can remove the license.
     */
    public void setRemovalDate(LocalDateTime value) {
        // Conflicts with other fields are caught only when validatePersistentLicense runs inside
        // addToContext.
        this.removalDate = value;
    }

    public boolean getRealTimeExpiration() {
        return realTimeExpiration;
    }

    /**
     * Set Real Time License Expiration.
     */
    public void setRealTimeExpiration(boolean value) {
        this.realTimeExpiration = value;
    }

    /**
     * @return the secureStop2AesKey
     */
    public SecureStop2AesKey getSecureStop2AesKey() {
        return secureStop2AesKey;
    }

    /**
     * @param value the secureStop2AesKey to set
     */
    public void setSecureStop2AesKey(SecureStop2AesKey value) {
        this.secureStop2AesKey = value;
    }

    /**
     * @return the mediaLicenseRestrictions
     */
    public List<ExtendedRestriction> getMediaLicenseRestrictions() {
        // Returns the live list, or null when no restriction has been added.
        return mediaLicenseRestrictions;
    }

    /**
     * Add MediaLicense specific data to the XMR Context.
     */
    @Override
    public void addToContext(XMR xmr, byte[] integrityKey) throws PRExceptions.RMServerException {

        // Runs before anything is written to xmr; an end date, a begin date or any PlayRight
        // first-play expiration each satisfies it.
        if (this.realTimeExpiration) {
            if ((this.endDate == null) && (this.beginDate == null) && (!this.isFirstPlayExpirationSet())) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "RealTimeExpiration cannot be set without setting either Expiration or FirstPlayExpiration.",
                        LicenseGenerationErrorCode.REAL_TIME_EXPIRATION_CANNOT_BE_SET_WITHOUT_EXPIRATION_STATE);
            }
        }

        if (this.type == LicenseType.NON_PERSISTENT) {
            // Non-persistent licenses only get the cannot-persist flag here; their own rules are
            // checked in validateNonPersistentLicense.
            xmr.setCannotPersist();
        } else {
            // Persistent licenses are validated
            this.validatePersistentLicense();
            // Set the issue date
            xmr.setIssueDate(Instant.now().getEpochSecond());

            if (this.meteringId != null) {
                xmr.setMeteringId(Helpers.getBytesFromUUID(this.meteringId));
            }

            Certificate cert = null;
            // Binding key type 3 is a certificate
            if (3 == this.getBindingKey().getBindingKeyType()) {
                cert = (Certificate) this.getBindingKey();
            }

            // Only a domain certificate binding adds the domain's account id and revision.
            if ((cert != null) && (cert.getType() == CertificateType.DOMAIN)) {
                DomainCertificate domainCert = (DomainCertificate) cert;
                xmr.setDomainId(Helpers.getBytesFromUUID(domainCert.getAccountId()), domainCert.getRevision());
            }

            if (!this.gracePeriod.isZero()) {
                // Duration.getSeconds drops any fraction of a second.
                xmr.setGracePeriod(this.gracePeriod.getSeconds());
            }

            if (this.removalDate != null) {
                xmr.setRemovalDate(this.removalDate.toEpochSecond(ZoneOffset.UTC));
            }

            if (this.mediaLicenseRestrictions != null) {
                for (ExtendedRestriction mediaLicenseRestriction : this.mediaLicenseRestrictions) {
                    // Each restriction goes under the global policy container, in the order it was
                    // added.
                    Right.addRestrictionToContext(xmr, ClonedPKConstants.XMR_OBJECT_TYPE_GLOBAL_POLICY_CONTAINER,
                            mediaLicenseRestriction);
                }
            }
        }

        // A missing bound falls back to 0 for the begin or 2147483647 (the largest signed 32-bit
        // value) for the end. Example: only a begin date set gives its UTC epoch seconds as the
        // start and 2147483647 as the end.
        if ((this.endDate != null) || (this.beginDate != null)) {
            long beginDateSeconds = 0L;
            long endDateSeconds = 2147483647L;
            if (endDate != null) {
                endDateSeconds = endDate.toEpochSecond(ZoneOffset.UTC);
            }
            if (beginDate != null) {
                beginDateSeconds = beginDate.toEpochSecond(ZoneOffset.UTC);
            }
            xmr.setExpirationDate(beginDateSeconds, endDateSeconds);
        }

        if (this.sourceId != null) {
            // A source id whose identifier is 0 or negative is not written.
            if (this.sourceId.getIdentifier() > 0) {
                xmr.setSourceId(sourceId.getIdentifier(), sourceId.getRestricted());
            }
        }

        if (this.realTimeExpiration) {
            xmr.setRealTimeExpiration();
        }

        if (this.secureStopPublisherId != null) {
            // Written before the secure stop key checks below, so if they throw, xmr already holds
            // the publisher id.
            xmr.setSecureStopPublisherId(Helpers.getBytesFromUUID(this.secureStopPublisherId));
        }

        if (this.secureStop2AesKey != null) {
            if (this.secureStopPublisherId == null) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "SecureStop2AESKey cannot be set without setting SecureStopPublisherId.",
                        LicenseGenerationErrorCode.SECURE_STOP2AESKEY_CANNOT_BE_SET_WITHOUT_SECURE_STOP_PUBLISHER_ID);
            }
            // Only simple licenses qualify: no uplink KID, and a content key of type AES128BIT_CTR
            // or AES128BIT_CBC.
            if ((this.hasUplinkKid()) || ((this.getContentEncryptionKey().getKeyType() != ContentKeyType.AES128BIT_CTR) && (this.getContentEncryptionKey().getKeyType() != ContentKeyType.AES128BIT_CBC))) {
                throw new PRExceptions.LicenseGenerationFailureException(
                        "SecureStop2AESKey cannot be set on non-simple licenses.",
                        LicenseGenerationErrorCode.SECURE_STOP2AESKEY_CANNOT_BE_SET_ON_NON_SIMPLE_LICENSES);
            }

            // The secure stop key data is AES-ECB encrypted with the integrity key passed in by
            // the caller before it is placed in the license.
            byte[] encryptedKey = CryptoHelper.encryptWithAesECB(integrityKey, this.secureStop2AesKey.getKeyData());

            xmr.setSecureStop2(encryptedKey);
        }
    }

    /**
     * Adds a extended restriction.
     */
    public void addExtendedRestriction(ExtendedRestriction restrictionToAdd) {
        // Creates the list on first use, so the getters and check methods must handle null until
        // then.
        if (this.mediaLicenseRestrictions == null) {
            this.mediaLicenseRestrictions = new ArrayList<ExtendedRestriction>();
        }
        this.mediaLicenseRestrictions.add(restrictionToAdd);
    }

    /**
     * Checks if the license has a must-understand extended restriction.
     */

    public boolean containsMustUnderstandExtendedRestriction() {
        // False when no restriction has been added; stops at the first must-understand match.
        boolean containsMustUnderstandRestriction = false;
        if (this.mediaLicenseRestrictions != null) {
            for (ExtendedRestriction res : this.mediaLicenseRestrictions) {
                if (res.getMustUnderstand()) {
                    containsMustUnderstandRestriction = true;
                    break;
                }
            }
        }
        return containsMustUnderstandRestriction;
    }

    /**
     * Checks if the license has a best-effort extended restriction.
     */

    public boolean containsBestEffortExtendedRestriction() {
        // False when no restriction has been added; stops at the first best-effort match.
        boolean containsBestEffortRestriction = false;
        if (this.mediaLicenseRestrictions != null) {
            for (ExtendedRestriction res : this.mediaLicenseRestrictions) {
                if (res.getBestEffort()) {
                    containsBestEffortRestriction = true;
                    break;
                }
            }
        }
        return containsBestEffortRestriction;
    }

}
