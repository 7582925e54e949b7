package com.google.video.widevine.playready;

import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.enums.AdditionalSignature;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.licenses.SecureStopDataChallenge;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * SecureStopHelper aids in processing some of the SecureStop messages.
 */
public final class SecureStopHelper {

  private SecureStopHelper() {}

  /**
   * Decrypts the challenge, verifies its signature and returns the client certificate. The
   * challenge is decrypted with the publisher private key if one is given, otherwise with the
   * server key.
   *
   * @param challenge The XML message for the challenge
   * @param publisherPrivateKey The publisher private key, or null to use the server key
   * @return the leaf certificate of the client certificate chain
   */
  public static Certificate verifyAndDecryptChallenge(
      Document challenge,
      ECC256.ECCKey publisherPrivateKey,
      SecureStop2AesKey ssdKey,
      List<SecretKey> sessionKeyContainer,
      List<CertificateChain> certChainContainer,
      List<AdditionalSignature> additionalSignatureContainer,
      List<UUID> signatureKidContainer,
      List<UUID> signatureSessionIdContainer)
      throws PRExceptions.RMServerException {
    Certificate clientCert = null;
    // The copy is taken before any decryption because decryption below rewrites `challenge` in
    // place. Signature checking runs on this copy, so it sees the challenge as it was received.
    Document challengeToVerify = (Document) challenge.cloneNode(true);

    if (publisherPrivateKey != null) {
      // Only the publisher-key path yields a session key, and it is handed back through
      // sessionKeyContainer. The server-key path adds nothing to that list.
      SecretKey key = CryptoHelper.decrypt(challenge, publisherPrivateKey, "SecureStop", false);
      sessionKeyContainer.add(key);
    } else {
      // No publisher key: decrypt with the server key
      CryptoHelper.decryptWithServerKey(challenge, "WMRMServer");
    }

    // Get and verify the Cert Chain
    Element certCollectionNode =
        (Element) challenge.getElementsByTagName("CertificateChain").item(0);

    if (certCollectionNode != null) {
      String clientCertChain = certCollectionNode.getTextContent();
      CertificateChain certChain = new CertificateChain(clientCertChain, null);

      // The leaf certificate supplies the signing key that verifies the challenge, and it is also
      // what this method returns.
      clientCert = certChain.getLeafCertificate();

      certChainContainer.add(certChain);

      // Verify the SignValue
      ECC256.ECCKey clientPublicKey =
          ECC256.ECCKey.fromBlobs(clientCert.getPublicKey(KeyUsage.SIGN), null);

      // CryptoHelper.verify is given this list. The nodes it holds afterwards are the only ones
      // searched for a SecureStop2 signature.
      List<Node> verifiedSignatureNodes = new ArrayList<>();
      // A key blob that does not yield a public key is rejected exactly like a bad signature.
      if (clientPublicKey == null
          || !CryptoHelper.verify(
              challengeToVerify, clientPublicKey, false, verifiedSignatureNodes)) {
        throw new PRExceptions.InvalidChallengeException("Challenge Sign Failed");
      }

      // The additional signature is checked only after the main signature has passed, and it uses
      // the same client key.
      additionalSignatureContainer.add(
          locateAndVerifyAdditionalSignature(
              clientPublicKey,
              ssdKey,
              verifiedSignatureNodes,
              signatureKidContainer,
              signatureSessionIdContainer));
    } else {
      throw new PRExceptions.InvalidChallengeException("Cert Chain Missing");
    }

    return clientCert;
  }

  /**
   * Looks for a "SignatureValueSecureStop2" block in the verified signature nodes. If one is found,
   * its KID and SessionID are collected and the additional signature is verified with the client
   * public key over the AES-encrypted original signature value.
   *
   * @param verifiedSignatureNodes the signature nodes already verified on the challenge
   * @param signatureKidContainer receives the KID of the additional signature
   * @param signatureSessionIdContainer receives the session id of the additional signature
   * @return SECURE_STOP2 if an additional signature was verified, NONE if none was present
   */
  static AdditionalSignature locateAndVerifyAdditionalSignature(
      ECC256.ECCKey clientPublicKey,
      SecureStop2AesKey ssdKey,
      List<Node> verifiedSignatureNodes,
      List<UUID> signatureKidContainer,
      List<UUID> signatureSessionIdContainer)
      throws PRExceptions.RMServerException {
    // An empty node list, or nodes with no SignatureValueSecureStop2 element, return NONE.
    AdditionalSignature additionalSignature = AdditionalSignature.NONE;
    if (!verifiedSignatureNodes.isEmpty()) {
      // The loop stops at the first node whose SignatureValueSecureStop2 verifies. A node without
      // that element is skipped. An element that is present but incomplete fails the whole
      // challenge.
      for (Node verifiedSignatureNode : verifiedSignatureNodes) {
        // We need these bytes later, put them in a dedicated array.
        String originalSignatureValueStr =
            ((Element) verifiedSignatureNode)
                .getElementsByTagName("SignatureValue")
                .item(0)
                .getTextContent();
        // The original signature bytes are the plaintext that is AES-encrypted below to rebuild
        // what the client signed.
        byte[] originalSignatureValue = Base64.getDecoder().decode(originalSignatureValueStr);

        Element signatureValueSSDNode =
            (Element)
                ((Element) verifiedSignatureNode)
                    .getElementsByTagName("SignatureValueSecureStop2")
                    .item(0);

        if (signatureValueSSDNode != null) {
          Attr kidAttribute = signatureValueSSDNode.getAttributeNode("KID");
          if (kidAttribute != null) {
            byte[] kidBytes = Base64.getDecoder().decode(kidAttribute.getValue());
            // Exactly 16 bytes is required, and the IV loop below reads 16 bytes from both the KID
            // and the session id.
            if (kidBytes.length != 16 /* GUID size */) {
              throw new PRExceptions.InvalidChallengeException("Challenge Processing");
            }
            UUID kidUUID = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(kidBytes));
            signatureKidContainer.add(kidUUID);

            Attr sessionIDAttribute = signatureValueSSDNode.getAttributeNode("SessionID");
            if (sessionIDAttribute != null) {
              byte[] sessionIDBytes = Base64.getDecoder().decode(sessionIDAttribute.getValue());
              if (sessionIDBytes.length != 16 /* GUID size */) {
                throw new PRExceptions.InvalidChallengeException("Challenge Processing");
              }

              UUID sessionIDUUID = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(sessionIDBytes));
              signatureSessionIdContainer.add(sessionIDUUID);

              if (signatureValueSSDNode.getTextContent() != null) {
                byte[] signatureValueBytes =
                    Base64.getDecoder().decode(signatureValueSSDNode.getTextContent());

                // IV is the KID XOR the session id
                byte[] iv = new byte[16];

                // Example: a KID byte of 0x0F and a session id byte of 0xF0 give an IV byte of
                // 0xFF.
                for (int i = 0; i < iv.length; i++) {
                  iv[i] = (byte) (kidBytes[i] ^ sessionIDBytes[i]);
                }

                // The client signed the AES encryption of the original SignatureValue under the
                // SecureStop2 key. The server recomputes that ciphertext and checks the ECDSA
                // signature against it.
                byte[] encryptedData =
                    CryptoHelper.encryptWithAES(ssdKey.getKeyData(), iv, originalSignatureValue);

                ECC256.ECDsaPlayready eccAlgorithm = ECC256.ECDsaPlayready.create(clientPublicKey);
                if (!eccAlgorithm.verify(encryptedData, signatureValueBytes)) {
                  // Fail the entire challenge if additional signature verification fails
                  throw new PRExceptions.InvalidChallengeException("Challenge Processing");
                }
                additionalSignature = AdditionalSignature.SECURE_STOP2;
                break;
              }
              // Reached when the SignatureValueSecureStop2 element has no text content.
              throw new PRExceptions.InvalidChallengeException("Challenge Processing");
            }
            // Reached when the SessionID attribute is missing.
            throw new PRExceptions.InvalidChallengeException("Challenge Processing");
          }
          // Reached when the KID attribute is missing.
          throw new PRExceptions.InvalidChallengeException("Challenge Processing");
        }
      }
    }
    return additionalSignature;
  }

  /**
   * Returns the SecureStopData part that is inside the challenge.
   *
   * @param challenge The XML challenge message
   * @param clientInfo Contains the client version, OS and processor information
   * @param ssKey Contains the secure stop 2 aes key
   * @return Returns the SecureStopData object
   */
  static SecureStopDataChallenge getSecureStopDataFromChallenge(
      Document challenge, ClientInfo clientInfo, SecureStop2AesKey ssKey)
      throws PRExceptions.RMServerException {

    // These defaults stand when CustomData or Version is absent or empty.
    String customData = "";
    int version = 0;

    Element publisherIdNode =
        Helpers.getSingleElementXPath(challenge, "//Challenge/SecureStopData/PublisherID");

    // PublisherID and TransactionID are both required. If either is missing or empty, the matching
    // exception at the bottom is thrown.
    if (publisherIdNode != null && !publisherIdNode.getTextContent().isEmpty()) {
      byte[] publisherIdBytes = Base64.getDecoder().decode(publisherIdNode.getTextContent());
      UUID publisherId = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(publisherIdBytes));
      Element transactionIdNode =
          Helpers.getSingleElementXPath(challenge, "//Challenge/SecureStopData/TransactionID");
      if (transactionIdNode != null && !transactionIdNode.getTextContent().isEmpty()) {
        byte[] transactionIdBytes =
            Base64.getDecoder().decode(transactionIdNode.getTextContent());

        UUID transactionId = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(transactionIdBytes));
        Element customDataNode =
            Helpers.getSingleElementXPath(challenge, "//Challenge/SecureStopData/CustomData");
        if (customDataNode != null && !customDataNode.getTextContent().isEmpty()) {
          customData = customDataNode.getTextContent();
        }
        Element versionNode =
            Helpers.getSingleElementXPath(challenge, "//Challenge/SecureStopData/Version");
        if (versionNode != null && !versionNode.getTextContent().isEmpty()) {
          // Non-numeric text here throws NumberFormatException from parseInt, not
          // InvalidChallengeException.
          version = Integer.parseInt(versionNode.getTextContent());
        }
        return new SecureStopDataChallenge(
            challenge, publisherId, transactionId, customData, clientInfo, ssKey, version);
      }
      throw new PRExceptions.InvalidChallengeException("Faild to create transactionId Node.");
    }
    throw new PRExceptions.InvalidChallengeException("Faild to create publisherId Node.");
  }

  /**
   * Format the SecureStopData Response
   *
   * @param data The SecureStopData Challenge object populated with the publisher ID, transaction ID
   *     and the list of session ids
   * @param publisherCertificate The publisher certificates (leaf certificate) encoded in the Base64
   * @param customData Publisher-defined custom data if present in the challenge
   * @return The secure stop response XML
   */
  static Document formatSecureStopDataResponse(
      SecureStopDataChallenge data, String publisherCertificate, String customData)
      throws PRExceptions.RMServerException {

    // Create the new response document.
    Document responseXml = null;
    try {
      responseXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new PRExceptions.RMServerException("Internal XML error" + e.getMessage());
    }
    // The root Response element uses the messages namespace. Every element under it uses the
    // protocols namespace.
    Element responseElement =
        responseXml.createElementNS(
            "http://schemas.microsoft.com/DRM/2007/03/protocols/messages", "Response");
    responseXml.appendChild(responseElement);

    // SecureStopResponse
    Element secureStopResponse =
        responseXml.createElementNS(
            "http://schemas.microsoft.com/DRM/2007/03/protocols", "SecureStopResponse");
    responseElement.appendChild(secureStopResponse);

    // Version
    Element versionElement =
        responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "Version");
    versionElement.setTextContent(Integer.toString(data.getVersion()));
    secureStopResponse.appendChild(versionElement);

    // PublisherID
    Element publisherIdNode =
        responseXml.createElementNS(
            "http://schemas.microsoft.com/DRM/2007/03/protocols", "PublisherID");
    publisherIdNode.setTextContent(
        Base64.getEncoder().encodeToString((Helpers.getBytesFromUUID(data.getPublisherId()))));
    secureStopResponse.appendChild(publisherIdNode);

    // TransactionID
    Element transactionIdNode =
        responseXml.createElementNS(
            "http://schemas.microsoft.com/DRM/2007/03/protocols", "TransactionID");
    transactionIdNode.setTextContent(
        Base64.getEncoder().encodeToString((Helpers.getBytesFromUUID(data.getTransactionId()))));
    secureStopResponse.appendChild(transactionIdNode);

    // PublisherCert
    if (publisherCertificate == null || publisherCertificate.isEmpty()) {
      throw new PRExceptions.RMServerException("Publisher Cert is empty");
    }
    Element publisherCertNode =
        responseXml.createElementNS(
            "http://schemas.microsoft.com/DRM/2007/03/protocols", "PublisherCert");
    publisherCertNode.setTextContent(publisherCertificate);
    secureStopResponse.appendChild(publisherCertNode);

    // CustomData
    if (customData != null && !customData.isEmpty()) {
      Element customDataElement =
          responseXml.createElementNS(
              "http://schemas.microsoft.com/DRM/2007/03/protocols", "CustomData");
      customDataElement.setTextContent(customData);
      secureStopResponse.appendChild(customDataElement);
    }

    // Data - NOTE: this section is encrypted
    Element dataNode =
        responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "Data");
    secureStopResponse.appendChild(dataNode);

    // Records
    Element recordsNode =
        responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "Records");
    dataNode.appendChild(recordsNode);

    // Process the sessions and format them
    for (SecureStopRecord secureStopRecord : data.getSecureStopData()) {
      // SessionID
      Element sessionIdNode =
          responseXml.createElementNS(
              "http://schemas.microsoft.com/DRM/2007/03/protocols", "SessionID");
      sessionIdNode.setTextContent(
          Base64.getEncoder()
              .encodeToString((Helpers.getBytesFromUUID(secureStopRecord.getSessionId()))));
      recordsNode.appendChild(sessionIdNode);
    }

    // Data is encrypted with the session key held by the challenge data, and the result of encrypt
    // is what the caller receives.
    return CryptoHelper.encrypt(responseXml, dataNode, data.getSessionKey(), "TIDKey", false);
  }
}
