/*
 * Exercises the XML helpers a license server uses to read challenges, convert GUID byte order to
 * and from UUIDs, and write responses. challenge() wraps a WRMHEADER in an indented, namespaced
 * Challenge/LA/ContentHeader skeleton. header() parses that text and pulls the header out by XPath
 * into a PlayReadyHeader. The remaining tests round-trip nonces, an encrypted Data element and a
 * SOAP response, comparing serialized elements string for string, because a signature only holds
 * if those exact bytes survive.
 */
package com.google.video.widevine.playready;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.video.widevine.externallicense.ExternalLicenseCustomData;
import com.google.video.widevine.playready.common.SdkUtils;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.packaging.PlayReadyHeader;
import com.google.video.widevine.protos.LicenseProtocol.LicenseIdentification;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Challenge XML as the parsers read it, GUID byte order, and the response as clients read it. */
class ChallengeXmlTest {
  /**
   * Namespace for challenge and response elements; the outer Response uses this value plus
   * "/messages".
   */
  private static final String PROTOCOLS = "urn:protocols";
  private static final String HEADER_START =
      "<WRMHEADER xmlns=\"http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader\" version=";
  /** GUID-order bytes of 01020304-0506-0708-090a-0b0c0d0e0f10. */
  private static final byte[] GUID = {4, 3, 2, 1, 6, 5, 8, 7, 9, 10, 11, 12, 13, 14, 15, 16};
  /**
   * UUID form of GUID: the first three fields are byte-reversed (4, 2 and 2 bytes) and the last
   * eight bytes keep their order.
   */
  private static final UUID ID = UUID.fromString("01020304-0506-0708-090a-0b0c0d0e0f10");

  private static String challenge(String header) {
    // Newlines and indentation are kept on purpose, so the parsers see indented input; Data
    // carries one AESCBC feature.
    return "<Challenge xmlns=\"" + PROTOCOLS + "\">\n  <LA>\n    <ContentHeader>\n" + header
        + "\n    </ContentHeader>\n    <Data><Features><Feature Name=\"AESCBC\"/></Features></Data>"
        + "\n  </LA>\n</Challenge>";
  }

  private static PlayReadyHeader header(String header) throws PRExceptions.RMServerException {
    Document document = Helpers.loadXmlFromString(challenge(header));
    return PlayReadyHeader.fromXmlNode(
        Helpers.getSingleElementXPath(document, "//Challenge/LA/ContentHeader/WRMHEADER"));
  }

  @Test
  void indentedChallengeHeadersParse() throws Exception {
    String b64 = Base64.getEncoder().encodeToString(GUID);
    PlayReadyHeader regular = header(
        HEADER_START + "\"4.0.0.0\">\n  <DATA>\n    <PROTECTINFO>\n      <KEYLEN>16</KEYLEN>\n"
        + "      <ALGID>AESCTR</ALGID>\n    </PROTECTINFO>\n    <KID>" + b64 + "</KID>\n"
        + "    <CHECKSUM>AAECAwQFBgc=</CHECKSUM>\n    <LA_URL>https://la.example/la</LA_URL>\n"
        + "    <!-- key id and URL above -->\n  </DATA>\n</WRMHEADER>");
    assertEquals(PlayReadyHeader.PlayReadyHeaderType.REGULAR, regular.getHeaderType());
    assertEquals(ID, regular.getEncryptionKeyInfos().get(0).getKeyId());
    assertEquals(ContentKeyType.AES128BIT_CTR,
        regular.getEncryptionKeyInfos().get(0).getEncryptionType());
    assertEquals(new URI("https://la.example/la"), regular.getLicenseAcquisitionUrl());
    // toString must equal toByteArray decoded as UTF-16LE.
    assertEquals(regular.toString(), new String(regular.toByteArray(), StandardCharsets.UTF_16LE));

    PlayReadyHeader scalable = header(
        HEADER_START + "\"4.2.0.0\"><DATA><PROTECTINFO><KIDS>\n<KID ALGID=\"AESCTR\" VALUE=\"AAAA"
        + "AAAAAAAAAAAAAAAAAA==\"/>\n<KID ALGID=\"AESCBC\" VALUE=\"" + b64 + "\"/></KIDS></PROTECTINFO>"
        + "<DECRYPTORSETUP>ONDEMAND</DECRYPTORSETUP></DATA></WRMHEADER>");
    assertEquals(2, scalable.getEncryptionKeyInfos().size());
    assertEquals(ID, scalable.getEncryptionKeyInfos().get(1).getKeyId());
    assertEquals(ContentKeyType.AES128BIT_CBC,
        scalable.getEncryptionKeyInfos().get(1).getEncryptionType());
    assertEquals(PlayReadyHeader.DecryptorSetup.ON_DEMAND, scalable.getDecryptorSetting());
    assertEquals(ID, header(HEADER_START + "\"4.1.0.0\"><DATA><PROTECTINFO><KID ALGID=\"COCKTAIL\" "
        + "VALUE=\"" + b64 + "\"/></PROTECTINFO></DATA></WRMHEADER>").getEncryptionKeyInfos().get(0)
        .getKeyId());

    // VALUE "a" does not decode to a 16-byte key ID, so parsing must throw RMServerException.
    assertThrows(PRExceptions.RMServerException.class, () -> header(
        HEADER_START + "\"4.2.0.0\"><DATA><PROTECTINFO><KID ALGID=\"AESCTR\" VALUE=\"a\"/>"
        + "</PROTECTINFO></DATA></WRMHEADER>"));
    // A missing element yields null rather than an exception; getNodesXPath finds the one Feature.
    assertNull(Helpers.getSingleElementXPath(
        Helpers.loadXmlFromString(challenge("<X/>")), "//Challenge/LA/LicenseNonce"));
    assertEquals(1, Helpers.getNodesXPath(Helpers.loadXmlFromString(challenge("<X/>")),
        "//Challenge/LA/Data/Features/Feature").getLength());
  }

  @Test
  void nonceKeepsGuidOrderAndCountsUp() {
    byte[] nonce = GUID.clone();
    // The last two bytes become 01 FF, so incrementing must carry: FF wraps to 00 and 01 becomes
    // 02.
    nonce[14] = 1;
    nonce[15] = (byte) 0xFF;
    // GUID bytes to UUID and back must reproduce the original order.
    UUID parsed = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(nonce));
    assertArrayEquals(nonce, Helpers.getBytesFromUUID(parsed));
    assertArrayEquals(GUID, Helpers.getBytesFromUUID(ID));

    byte[] next = nonce.clone();
    next[14] = 2;
    next[15] = 0;
    assertArrayEquals(next, Helpers.getBytesFromUUID(PlayReady.incrementNonce(parsed)));
  }

  @Test
  void encryptedDataKeepsSignedBytes() throws Exception {
    Document challenge = Helpers.loadXmlFromString("<Challenge><LA xmlns=\"" + PROTOCOLS
        + "\" Id=\"SignedData\"><Data><CertificateChains><CertificateChain>AAAA"
        + "</CertificateChain></CertificateChains></Data></LA></Challenge>");
    Element data = (Element) challenge.getElementsByTagName("Data").item(0);
    String plain = Helpers.elementNodeToString(data);
    byte[] key = new byte[16];
    // Encrypts Data in place under a 16-byte AES key with the key name SecureStop.
    CryptoHelper.encrypt(challenge, data, new SecretKeySpec(key, "AES"), "SecureStop", false);
    String signed = Helpers.elementNodeToString(challenge.getElementsByTagName("LA").item(0));

    // Serializing and reparsing stands for sending and receiving; LA must serialize identically so
    // a signature over it still checks.
    Document received = Helpers.loadXmlFromString(Helpers.elementNodeToString(challenge));
    assertEquals(signed, Helpers.elementNodeToString(received.getElementsByTagName("LA").item(0)));
    Element encrypted = (Element) received.getElementsByTagName("EncryptedData").item(0);
    assertEquals("SecureStop", encrypted.getAttribute("KeyName"));
    // Layout: the first 16 bytes are the IV and the rest is AES-CBC ciphertext with PKCS5 padding,
    // which must decrypt to the serialized plaintext Data.
    byte[] value = Base64.getDecoder().decode(encrypted.getTextContent());
    Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(value, 0, 16));
    assertEquals(plain,
        new String(aes.doFinal(value, 16, value.length - 16), StandardCharsets.UTF_8));
  }

  @Test
  void responseReadsBackAsWritten() throws Exception {
    Document document =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // Built by hand: Response in the messages namespace holding a LicenseResponse with License,
    // CustomData and EncryptedData children.
    Element response = document.createElementNS(PROTOCOLS + "/messages", "Response");
    document.appendChild(response);
    Element licenseResponse = document.createElementNS(PROTOCOLS, "LicenseResponse");
    response.appendChild(licenseResponse);
    Element license = document.createElementNS(PROTOCOLS, "License");
    license.setTextContent("AAEC+/8=");
    licenseResponse.appendChild(license);
    // CustomData is the Base64 of an ExternalLicenseCustomData proto with license ID version 3,
    // read back below from the SOAP text.
    String customData = Base64.getEncoder().encodeToString(ExternalLicenseCustomData.newBuilder()
        .setLicenseId(LicenseIdentification.newBuilder().setVersion(3)).build().toByteArray());
    Element customDataNode = document.createElementNS(PROTOCOLS, "CustomData");
    customDataNode.setTextContent(customData);
    licenseResponse.appendChild(customDataNode);
    Element encrypted = document.createElementNS(PROTOCOLS, "EncryptedData");
    encrypted.setAttribute("KeyName", "TIDKey");
    licenseResponse.appendChild(encrypted);
    String signed = Helpers.elementNodeToString(licenseResponse);

    // The SOAP envelope must leave the serialized LicenseResponse unchanged.
    String soap = Helpers.elementNodeToAcquireLicenseResponse(document);
    Document received = Helpers.loadXmlFromString(soap);
    // A client checks the signature over the same bytes, and the license SDK finds the record.
    assertEquals(signed,
        Helpers.elementNodeToString(received.getElementsByTagName("LicenseResponse").item(0)));
    assertEquals(3, SdkUtils.getExternalLicenseCustomDataProtoFromLicense(soap)
        .getLicenseId().getVersion());

    // A redirect exception turned into a SOAP fault must carry its status code and the redirect
    // target in StatusCode and RedirectUrl.
    Document fault = Helpers.loadXmlFromString(new PRExceptions.ClientRedirectException(
        new URI("https://other.example/la")).getSoapException(new URI("https://la.example/"))
        .buildResponse());
    assertEquals("0x8004C60D", fault.getElementsByTagName("StatusCode").item(0).getTextContent());
    assertEquals("https://other.example/la",
        fault.getElementsByTagName("RedirectUrl").item(0).getTextContent());
  }
}
