/*
 * Wraps a secure stop data challenge document together with its publisher id, transaction id,
 * custom data, client info, Secure Stop 2.0 key and version. The caller must set the publisher
 * private key before calling getSecureStopData. That call verifies and decrypts the challenge
 * through SecureStopHelper, which reports its results through single-element lists. It then parses
 * the Record elements and, for Secure Stop 2.0 signatures, requires the signed session id to
 * appear among the records. The session key, client certificate and chain, signature type and
 * records are filled in by that call. Until then the getters return null, or throw in the case of
 * getSecureStop2VerifiedSession.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClientInfo;
import com.google.video.widevine.playready.ECC256;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.SecureStop2AesKey;
import com.google.video.widevine.playready.SecureStopHelper;
import com.google.video.widevine.playready.SecureStopRecord;
import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.enums.AdditionalSignature;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.UIntBasedDate;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.crypto.SecretKey;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class SecureStopDataChallenge extends ProtocolChallenge {
  private final UUID publisherId;
  private final UUID transactionId;
  private final Document challenge;
  private final SecureStop2AesKey ssKey;
  private String customData = null;
  private ECC256.ECCKey publisherPrivateKey = null;
  private Collection<SecureStopRecord> secureStopRecords = null;
  private Certificate clientCert = null;
  /**
   * INVALID is a sentinel meaning getSecureStopData has not yet set the signature type.
   */
  private AdditionalSignature additionalSignature = AdditionalSignature.INVALID;
  private UUID additionalSignatureSessionId = null;
  private CertificateChain clientCertChain = null;
  private SecretKey sessionKey = null;
  private int version;

  public SecureStopDataChallenge(
      Document challenge,
      UUID publisherId,
      UUID transactionId,
      String customData,
      ClientInfo clientInfo,
      SecureStop2AesKey ssKey,
      int version) {
    super(clientInfo);
    this.publisherId = publisherId;
    this.transactionId = transactionId;
    this.challenge = challenge;
    this.customData = customData;
    this.ssKey = ssKey;
    this.version = version;
  }

  public UUID getPublisherId() {
    return this.publisherId;
  }

  public UUID getTransactionId() {
    return this.transactionId;
  }

  public String getCustomData() {
    return this.customData;
  }

  public int getVersion() {
    return this.version;
  }

  /**
   * Null until getSecureStopData has run verifyAndDecryptChallenge.
   */
  public Certificate getClientCertificate() {
    return this.clientCert;
  }

  /**
   * Null until getSecureStopData succeeds past the session key check.
   */
  public SecretKey getSessionKey() {
    return this.sessionKey;
  }

  /**
   * Requires a Records element in the document. Record elements are then collected from the whole
   * document, not just from under Records.
   */
  private static Collection<SecureStopRecord> parseSecureStopChallenge(Document challenge)
      throws PRExceptions.RMServerException {
    Collection<SecureStopRecord> secureStopRecords = null;
    Element recordsNode = (Element) challenge.getElementsByTagName("Records").item(0);

    if (recordsNode != null) {
      NodeList recordNodes = challenge.getElementsByTagName("Record");

      if (recordNodes.getLength() == 0) {
        throw new PRExceptions.InvalidChallengeException(
            "Invalid ProcessSecureStopData challenge. No <Record> node found.");
      }

      secureStopRecords = new ArrayList<SecureStopRecord>();

      for (int i = 0; i < recordNodes.getLength(); i++) {
        Element recordNode = (Element) recordNodes.item(i);

        // SessionID is Base64 text holding GUID-ordered bytes, which are reordered into a UUID.
        UUID sessionId = Helpers.uuidFromBytes(
            Helpers.guidToUuidBytes(Base64.getDecoder().decode(recordNode.getAttribute("SessionID"))));

        Element startTimeNode = (Element) recordNode.getElementsByTagName("StartTime").item(0);

        // StartTime and UpdateTime are decimal seconds read with Integer.parseInt. Text that is
        // not a valid int throws NumberFormatException rather than a challenge exception.
        LocalDateTime startTime =
            UIntBasedDate.getLocalDateTimeFromSeconds(Integer.parseInt(startTimeNode.getTextContent()));

        Element updateTimeNode = (Element) recordNode.getElementsByTagName("UpdateTime").item(0);

        LocalDateTime updateTime =
            UIntBasedDate.getLocalDateTimeFromSeconds(Integer.parseInt(updateTimeNode.getTextContent()));

        Element stoppedNode = (Element) recordNode.getElementsByTagName("Stopped").item(0);

        // Boolean.parseBoolean yields true only for "true" in any case. Any other text, including
        // empty text, yields false.
        boolean stopped = Boolean.parseBoolean(stoppedNode.getTextContent());

        secureStopRecords.add(new SecureStopRecord(sessionId, startTime, updateTime, stopped));
      }
    } else {
      throw new PRExceptions.InvalidChallengeException("Invalid ProcessSecureStopData challenge.");
    }

    return secureStopRecords;
  }

  public CertificateChain getClientCertificateChain() {
    return this.clientCertChain;
  }

  public String getPublisherPrivateKey() throws PRExceptions.RMServerException {
    // Serializes the stored key back to XML with ECC256.ECCKey.toXmlString.
    return ECC256.ECCKey.toXmlString(this.publisherPrivateKey, true);
  }

  public void setPublisherPrivateKey(String value) throws PRExceptions.RMServerException {
    // Parses the XML key text. It must be set before getSecureStopData, which throws if it is
    // absent.
    this.publisherPrivateKey = ECC256.ECCKey.fromXmlString(value);
  }

  /**
   * Returns the session id that a Secure Stop 2.0 signature was verified for.
   *
   * @throws PRExceptions.RMServerException if the additional signature type is still unknown
   * @return the verified session id, or null if no Secure Stop 2.0 signature applies
   */
  public UUID getSecureStop2VerifiedSession() throws PRExceptions.RMServerException {
    // INVALID throws. SECURE_STOP2 returns the session id that was matched against the records.
    // Any other signature type returns null.
    if (this.additionalSignature == AdditionalSignature.INVALID) {
      throw new PRExceptions.RMServerException("This property cannot be obtained until GetSecureStopData is called");
    } else if (this.additionalSignature
        == AdditionalSignature.SECURE_STOP2) {
      return this.additionalSignatureSessionId;
    }

    return null;
  }

  public Collection<SecureStopRecord> getSecureStopData() throws PRExceptions.RMServerException {
    // The result is cached after the first success. If an earlier attempt threw after clientCert,
    // sessionKey or additionalSignature were assigned, the next call recomputes everything.
    if (this.secureStopRecords == null) {
      if (this.publisherPrivateKey == null) {
        throw new IllegalArgumentException("PublisherPrivateKey not set");
      }

      // These lists serve as out-parameters filled by verifyAndDecryptChallenge. Each is expected
      // to end up with exactly one element.
      List<SecretKey> sessionKeyContainer = new ArrayList<SecretKey>();
      List<CertificateChain> clientCertChainContainer = new ArrayList<CertificateChain>();
      List<UUID> signatureKidContainer = new ArrayList<UUID>();
      List<UUID> signatureSessionIdContainer = new ArrayList<UUID>();
      List<AdditionalSignature> additionalSignatureContainer = new ArrayList<>();

      this.clientCert =
          SecureStopHelper.verifyAndDecryptChallenge(
              this.challenge,
              this.publisherPrivateKey,
              this.ssKey,
              sessionKeyContainer,
              clientCertChainContainer,
              additionalSignatureContainer,
              signatureKidContainer,
              signatureSessionIdContainer);

      // The size test rejects both an empty list and one with several keys.
      if (sessionKeyContainer.size() != 1) {
        throw new PRExceptions.RMServerException("SessionKey container is empty.");
      }

      this.sessionKey = sessionKeyContainer.get(0);
      this.additionalSignature = additionalSignatureContainer.get(0);

      if (clientCertChainContainer.size() != 1) {
        throw new PRExceptions.RMServerException("ClientCert container is empty.");
      }

      this.clientCertChain = clientCertChainContainer.get(0);
      // Records are parsed only after verification and decryption have succeeded.
      Collection<SecureStopRecord> records = parseSecureStopChallenge(this.challenge);

      // The signature key id and session id checks apply only to Secure Stop 2.0 signatures.
      if (this.additionalSignature == AdditionalSignature.SECURE_STOP2) {
        if (signatureKidContainer.size() != 1) {
          throw new PRExceptions.RMServerException("Signature Kid container is empty.");
        }

        UUID signatureKid = signatureKidContainer.get(0);

        if (signatureSessionIdContainer.size() != 1) {
          throw new PRExceptions.RMServerException("Signature Session Id container is empty.");
        }

        UUID signatureSessionId = signatureSessionIdContainer.get(0);
        if ((signatureKid == null) || (signatureSessionId == null)) {
          throw new PRExceptions.InvalidChallengeException(
              "Challenge Processing: signatureKid or signatureSessionId is null");
        }

        // The SignatureSessionId must match one of the session ids that are listed in the challenge.
        boolean sessionIdFound = false;
        for (SecureStopRecord record : records) {
          // Session ids are compared as UUIDs, after the GUID byte reordering done during parsing.
          if (record.getSessionId().equals(signatureSessionId)) {
            sessionIdFound = true;
            break;
          }
        }
        if (!sessionIdFound) {
          throw new PRExceptions.InvalidChallengeException("Challenge Processing: session id not found");
        }

        // Set only after the session id is confirmed to be present in the records.
        this.additionalSignatureSessionId = signatureSessionId;
      }

      // Assigned last, so the cache is populated only when every check has passed.
      this.secureStopRecords = records;
    }

    return this.secureStopRecords;
  }
}
