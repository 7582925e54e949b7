/*
 * Wraps the rmsdk ECC engine for P-256 keys. ECCKey holds one ECC instance, plus flags that record
 * which halves of the pair are present and whether private operations use server-side data; it
 * also reads two XML key layouts and writes one of them. ECDsaPlayready holds a single ECCKey and
 * hands encrypt, decrypt, sign and verify to its ECC instance after checking argument sizes and
 * that the needed key half is available. A key comes from fresh generation, raw byte blobs or XML,
 * and the XML writer emits the ECCKeyValue layout with a Curve element.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.exceptions.PRExceptions.ArgumentException;
import com.google.video.widevine.playready.exceptions.PRExceptions.ArgumentNullException;
import com.google.video.widevine.playready.exceptions.PRExceptions.CryptographicException;
import com.google.video.widevine.playready.exceptions.PRExceptions.RMServerException;
import com.google.video.widevine.playready.rmsdk.ECC;

import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ECC256 {
  /**
   * Maps curve identifiers to numeric codes; when parsing, only ECC_P256's code is accepted, and
   * it equals the Curve text the serializer writes.
   */
  public static enum EccCurveType {
    MS_ECC_160(0),
    ECC_P256(1);

    private final long value;

    private EccCurveType(long value) {
      this.value = value;
    }

    /**
     * Linear search over the constants; an int with no matching code, such as 5, yields null
     * rather than throwing, so callers must check the result.
     */
    public static EccCurveType getValue(int value) {
      for (EccCurveType e : EccCurveType.values()) {
        if (e.value == value) {
          return e;
        }
      }
      return null;
    }
  }

  /**
   * ECCKey Class. This class internally points to rmsdk::ECC class in which
   * practical implementation exists. This is just a thin skin for using it.
   */

  public static class ECCKey {
    /**
     * Element names for the two accepted XML layouts: KEYPAIR with PUBKEY and PRIVKEY children,
     * and ECCKeyValue with PrivateKey, PublicKey and Curve children.
     */
    private static final String XML_KEY_PAIR = "KEYPAIR";
    private static final String XML_KEY_PAIR_PUB_KEY = "PUBKEY";
    private static final String XML_KEY_PAIR_PRIV_KEY = "PRIVKEY";
    private static final String XML_ECCKEY_VALUE = "ECCKeyValue";
    private static final String XML_PRIV_KEY = "PrivateKey";
    private static final String XML_PUB_KEY = "PublicKey";
    private static final String XML_CURVE = "Curve";
    private static final String XML_CURVE_VALUE = "1";
    private static final String PROTOCOL_NAMESPACE = "http://schemas.microsoft.com/DRM/2007/03/protocols";
    /**
     * When set, private-key export and private XML output are refused, while decrypt and sign pass
     * the flag to ECC so they can run without a local private half.
     */
    private boolean useServerPData;
    /**
     * These two flags record which halves were supplied; every public operation checks them before
     * using eccKeys.
     */
    private boolean hasPrivKey;
    private boolean hasPubKey;
    private ECC eccKeys;

    /**
     * ECC builds the pair itself here, so both halves are marked present.
     */
    public ECCKey() {
      eccKeys = new ECC();
      hasPrivKey = true;
      hasPubKey = true;
    }

    /**
     * Parses the XML and sets eccKeys and both presence flags; useServerPData keeps its default of
     * false.
     */
    public ECCKey(String xmlString) throws RMServerException {
      internalFromXmlString(xmlString);
    }

    /**
     * To be used internally only
     * 
     * @param key
     */
    public ECCKey(ECCKey key) {
      // Assigns the same ECC reference rather than a copy, so clone() and
      // ECDsaPlayready.getKey/setKey produce keys backed by one engine object while the flags are
      // copied.
      setECCKeys(key.eccKeys);
      hasPrivKey = key.hasPrivKey();
      hasPubKey = key.hasPubKey();
      setUseServerPData(key.useServerPData());
    }

    public ECCKey(byte[] publicKey, byte[] privateKey) throws ArgumentException,
        CryptographicException {
      // Lengths are checked before the both-null check, so a wrong-length key fails with
      // CryptographicException even when the other argument is null.
      if ((null != privateKey) && (privateKey.length != Constants.ECC_P256_PRIVATE_KEY_LEN))
        throw new CryptographicException("Invalid Private Key Len");
      if ((null != publicKey) && (publicKey.length != Constants.ECC_P256_PUBLIC_KEY_LEN))
        throw new CryptographicException("Invalid Public Key Len");

      if ((null == privateKey) && (null == publicKey))
        throw new ArgumentException("Pub Private Keys Null");

      // Either argument may be null; the flags then mark the key as public-only or private-only.
      eccKeys = new ECC(publicKey, privateKey);
      hasPrivKey = (null != privateKey);
      hasPubKey = (null != publicKey);
    }

    public void dispose() {
    }

    public boolean hasPubKey() {
      return hasPubKey;
    }

    public boolean hasPrivKey() {
      return hasPrivKey;
    }

    public ECCKey clone() {
      return new ECCKey(this);
    }

    public boolean useServerPData() {
      return useServerPData;
    }

    public ECC getKeys() {
      return eccKeys;
    }

    public void setECCKeys(ECC eccKeys) {
      this.eccKeys = eccKeys;
    }

    public void setUseServerPData(boolean useServerPData) {
      this.useServerPData = useServerPData;
    }

    public byte[] exportPublicKey() throws CryptographicException {
      if (!hasPubKey)
        throw new CryptographicException("Public Key Availability");
      return eccKeys.exportPublicKey();
    }

    public byte[] exportPrivateKey() throws CryptographicException {
      // Refused both when no private half was loaded and in server-data mode, even if a private
      // half exists.
      if (!hasPrivKey || useServerPData)
        throw new CryptographicException("Private Key Availability");
      return eccKeys.exportPrivateKey();
    }

    /**
     * Checks only that the input has the AES-128 key size, and leaves the derivation to
     * ECC.generateHMACKey.
     */
    public static byte[] convertKeyToEccPlainText(byte[] aesKey) throws ArgumentException {
      if ((null == aesKey) || (aesKey.length != Constants.AES_128_KEY_SIZE))
        throw new ArgumentException("AesKey");

      return ECC.generateHMACKey(aesKey);
    }

    public static byte[] convertEccPlainTextToKey(byte[] eccPlainText) throws ArgumentException {
      if ((eccPlainText == null) || (eccPlainText.length != Constants.ECC_P256_PLAINTEXT_LEN)) {
        throw new ArgumentException("eccPlainText");
      }
      // Returns the 16 bytes at offsets 16 to 31, while convertEccPlainTextToIntegrityKey takes
      // offsets 0 to 15, so the two split the block's first 32 bytes between them.
      return Arrays.copyOfRange(eccPlainText, 16, 16 + 16);
    }

    public static byte[] convertEccPlainTextToIntegrityKey(byte[] eccPlainText)
        throws ArgumentException {
      if (eccPlainText == null || eccPlainText.length != Constants.ECC_P256_PLAINTEXT_LEN) {
        throw new ArgumentException("eccPlainText");
      }

      // Input must have exactly the plaintext length, as in the sibling method; the result is the
      // leading 16 bytes.
      return Arrays.copyOf(eccPlainText, 16);
    }

    @SuppressWarnings("unused")
    private void internalFromXmlString(String xmlString) throws RMServerException {
      if (xmlString != null) {
        // The engine reference is cleared first, so if parsing throws, this key is left without an
        // ECC instance.
        eccKeys = null;
        byte[] privateKey = null;
        byte[] publicKey = null;

        Document doc = Helpers.loadXmlFromString(xmlString);

        // The name of the document's first child selects the layout; any other root falls through
        // to the final else and is rejected.
        if (doc.hasChildNodes()
            && doc.getFirstChild().getNodeName().equals(ECCKey.XML_ECCKEY_VALUE)) {
          Element eccKeyValueNode = (Element) doc.getElementsByTagName(ECCKey.XML_ECCKEY_VALUE)
              .item(0);

          Element curveNode = null;
          // Curve must occur exactly once among the descendants; zero or duplicate matches leave
          // curveNode null and fail below.
          if (eccKeyValueNode.getElementsByTagName(ECCKey.XML_CURVE).getLength() == 1)
            curveNode = (Element) eccKeyValueNode.getElementsByTagName(ECCKey.XML_CURVE).item(0);

          if (curveNode == null)
            throw new CryptographicException("Invalid Key Representation");
          // Non-numeric text makes Integer.parseInt throw NumberFormatException, not
          // CryptographicException.
          int curveValue = Integer.parseInt(curveNode.getTextContent());
          if (curveValue != EccCurveType.ECC_P256.value) {
            throw new CryptographicException("Invalid Curve Type");
          }

          Element privateKeyNode = null;
          // Key elements are optional, and a count other than one is treated as absent rather than
          // as an error.
          if (eccKeyValueNode.getElementsByTagName(ECCKey.XML_PRIV_KEY).getLength() == 1)
            privateKeyNode = (Element) eccKeyValueNode.getElementsByTagName(ECCKey.XML_PRIV_KEY)
                .item(0);

          if (privateKeyNode != null) {
            // Invalid Base64 makes the decoder throw IllegalArgumentException; valid input must
            // still decode to exactly the P-256 private-key length.
            privateKey = Base64.getDecoder().decode(privateKeyNode.getTextContent());
            if (privateKey.length != Constants.ECC_P256_PRIVATE_KEY_LEN)
              throw new CryptographicException("Invalid Private Key Len");
          }

          Element publicKeyNode = null;
          if (eccKeyValueNode.getElementsByTagName(ECCKey.XML_PUB_KEY).getLength() == 1)
            publicKeyNode = (Element) eccKeyValueNode.getElementsByTagName(ECCKey.XML_PUB_KEY)
                .item(0);

          if (publicKeyNode != null) {
            publicKey = Base64.getDecoder().decode(publicKeyNode.getTextContent());
            if (publicKey.length != Constants.ECC_P256_PUBLIC_KEY_LEN)
              throw new CryptographicException("Invalid Public Key Len");
          }
        } else if (doc.hasChildNodes()
            && doc.getFirstChild().getNodeName().equals(ECCKey.XML_KEY_PAIR)) {
          // The KEYPAIR layout carries no curve element, so no curve check is made on this path.
          Element keyPairNode = (Element) doc.getElementsByTagName(ECCKey.XML_KEY_PAIR).item(0);

          Node privateKeyNode = null;
          if (keyPairNode.getElementsByTagName(ECCKey.XML_KEY_PAIR_PRIV_KEY).getLength() == 1)
            privateKeyNode = keyPairNode.getElementsByTagName(ECCKey.XML_KEY_PAIR_PRIV_KEY).item(0);

          if (privateKeyNode != null) {
            privateKey = Base64.getDecoder().decode(privateKeyNode.getTextContent());
            if (privateKey.length != Constants.ECC_P256_PRIVATE_KEY_LEN)
              throw new CryptographicException("Invalid private key length.");
          }

          Node publicKeyNode = null;
          if (keyPairNode.getElementsByTagName(ECCKey.XML_KEY_PAIR_PUB_KEY).getLength() == 1)
            publicKeyNode = keyPairNode.getElementsByTagName(ECCKey.XML_KEY_PAIR_PUB_KEY).item(0);

          if (publicKeyNode != null) {
            publicKey = Base64.getDecoder().decode(publicKeyNode.getTextContent());
            if (publicKey.length != Constants.ECC_P256_PUBLIC_KEY_LEN)
              throw new CryptographicException("Invalid Key Representation");
          }
        } else {
          throw new CryptographicException("Invalid Key Representation");
        }

        // Either layout must yield at least one half; a root holding neither key element is
        // rejected here.
        if ((publicKey == null) && (privateKey == null))
          throw new CryptographicException("Invalid key representation.");
        eccKeys = new ECC(publicKey, privateKey);
        hasPrivKey = (null != privateKey);
        hasPubKey = (null != publicKey);
      } else
        throw new ArgumentNullException("xmlString");
    }

    private String internalToXmlString(boolean includePrivateParameters)
        throws CryptographicException {
      // Asking for private output in server-data mode fails up front; otherwise the private
      // element is written only when a private half exists, and is left out without error if it
      // does not.
      if (includePrivateParameters && useServerPData)
        throw new CryptographicException("Private Key Availability");

      Document doc = null;

      try {
        DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();

        DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();

        doc = documentBuilder.newDocument();
      } catch (ParserConfigurationException e) {
        throw new IllegalStateException(e);
      }

      // Child order is PrivateKey, PublicKey, Curve, and all three use the protocol namespace.
      Element eccKeyValueNode = doc.createElementNS(PROTOCOL_NAMESPACE, XML_ECCKEY_VALUE);
      doc.appendChild(eccKeyValueNode);

      if (hasPrivKey && includePrivateParameters) {
        Element privateKeyNode = doc.createElementNS(PROTOCOL_NAMESPACE, XML_PRIV_KEY);
        eccKeyValueNode.appendChild(privateKeyNode);
        privateKeyNode
            .appendChild(doc.createTextNode(new String(Base64.getEncoder()
                .encode(exportPrivateKey()), StandardCharsets.UTF_8)));
      }

      if (hasPubKey) {
        Element publicKeyNode = doc.createElementNS(PROTOCOL_NAMESPACE, XML_PUB_KEY);
        eccKeyValueNode.appendChild(publicKeyNode);
        publicKeyNode.appendChild(doc.createTextNode(new String(Base64.getEncoder().encode(
            exportPublicKey()), Charset.defaultCharset())));
      }

      Element curveNode = doc.createElementNS(PROTOCOL_NAMESPACE, XML_CURVE);

      eccKeyValueNode.appendChild(curveNode);
      // The text is the code that internalFromXmlString requires for ECC_P256.
      curveNode.setTextContent(XML_CURVE_VALUE);


      StringWriter writer = new StringWriter();

      try {
        // Output has no XML declaration and is indented; parser and transformer configuration
        // failures are rethrown unchecked as IllegalStateException.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(writer));
      } catch (TransformerException e) {
        throw new IllegalStateException(e);
      }

      return writer.toString();
    }

    /**
     * Generate a new keypair for ECC usage
     * 
     * @return ECCKey
     */
    public static ECCKey newKeyPair() {
      return new ECCKey();
    }

    /**
     * Initialize ECCKey from its raw binary representation
     * 
     * @param pubkey Public Key raw bytes
     * @param privkey Private Key raw bytes
     * @return ECCKey
     * @throws ArgumentException if input is null
     * @throws CryptographicException if error
     */
    public static ECCKey fromBlobs(byte[] pubkey, byte[] privkey) throws ArgumentException,
        CryptographicException {
      return new ECCKey(pubkey, privkey);
    }

    /**
     * Initialize ECCKey from XML representation
     * 
     * @param xmlString XML key representation
     * @return ECCKey
     * @throws RMServerException if error
     */
    public static ECCKey fromXmlString(String xmlString) throws RMServerException {
      return new ECCKey(xmlString);
    }

    /**
     * Get XML representation of key
     * 
     * @param key the ECCKey
     * @param includePrivateParameters indicates whether private/public key parameter
     * @return XML representation
     * @throws CryptographicException if error
     */
    public static String toXmlString(ECCKey key, boolean includePrivateParameters)
        throws CryptographicException {
      return key.internalToXmlString(includePrivateParameters);
    }
  }

  /**
   * Holds one ECCKey; an instance from create() with no argument has none, so fromXmlString or
   * setKey must be called before any key operation or XML output.
   */
  public static class ECDsaPlayready {
    private ECCKey eccKey;

    /**
     * init always replaces this with the P-256 bit size, so a new instance never reports 0.
     */
    private int keySizeValue = 0;

    private ECDsaPlayready() throws RMServerException {
      init(null);
    }

    private ECDsaPlayready(String xmlString) throws RMServerException {
      init(xmlString);
    }

    private ECDsaPlayready(ECCKey value) throws RMServerException {
      init(null);
      // init clears eccKey, so the supplied key is assigned afterwards; it is stored as given, not
      // cloned as setKey does.
      eccKey = value;
    }

    private void init(String xmlString) throws RMServerException {
      eccKey = null;
      keySizeValue = Constants.ECC_P256_KEYSIZE_IN_BITS;
      if (xmlString != null) {
        eccKey = ECCKey.fromXmlString(xmlString);
      }
    }

    public static ECDsaPlayready create() throws RMServerException {
      return new ECDsaPlayready();
    }

    public static ECDsaPlayready create(String xmlString) throws RMServerException {
      return new ECDsaPlayready(xmlString);
    }

    public static ECDsaPlayready create(ECCKey value) throws RMServerException {
      return new ECDsaPlayready(value);
    }

    public int[] getLegalKeySizes() {
      return new int[] {64, 64, 0};
    }

    public int getKeySize() {
      return keySizeValue;
    }

    /**
     * Only a value listed in getLegalKeySizes is accepted; any other value throws and keeps the
     * current size.
     */
    public void setKeySize(int value) throws CryptographicException {
      int[] LegalKeySizes = getLegalKeySizes();
      for (int i = 0; i < LegalKeySizes.length; i++) {
        if (LegalKeySizes[i] == value) {
          keySizeValue = value;
          return;
        }
      }
      throw new CryptographicException("Invalid key size.");
    }

    public void fromXmlString(String xmlString) throws RMServerException {
      setKey(ECCKey.fromXmlString(xmlString));
    }

    /**
     * Passes the held key on unchanged, so the server-data and private-half rules of
     * internalToXmlString apply.
     */
    public String toXmlString(boolean includePrivateParameters) throws CryptographicException {
      return ECCKey.toXmlString(eccKey, includePrivateParameters);
    }

    public String getSignatureAlgorithm() {
      return "http://schemas.microsoft.com/DRM/2007/03/protocols#ecdsa-sha256";
    }

    ECCKey getKey() {
      // Both getKey and setKey go through clone, which copies the flags but shares the ECC engine.
      return eccKey.clone();
    }

    void setKey(ECCKey value) {
      eccKey = value.clone();
    }

    public byte[] generateTeeSigningPublicKey() throws CryptographicException {
      if (!eccKey.hasPubKey()) {
        throw new CryptographicException("Public Key Availability");
      }
      return eccKey.getKeys().generateTeeSigningPublicKey();
    }

    /**
     * Public Key Encryption. plainText is at most 32 bytes
     * @throws CryptographicException if error
     * @throws ArgumentNullException if error
     */
    public byte[] encrypt(byte[] plainText) throws ArgumentNullException, CryptographicException {
      if (plainText == null) {
        throw new ArgumentNullException("plainText");
      }

      // Empty input passes; only lengths above the limit are rejected.
      if (plainText.length > Constants.ECC_P256_PLAINTEXT_LEN)
        throw new CryptographicException("plainText too long");

      // Has no private or public key set
      if (!eccKey.hasPubKey()) {
        throw new CryptographicException("Public Key Availability");
      }

      return eccKey.getKeys().encrypt(plainText);
    }

    /**
     * Private Key Decryption. size is 128 bytes
     * 
     * @throws CryptographicException if error
     * @throws ArgumentNullException if error
     */
    public byte[] decrypt(byte[] cipherText) throws ArgumentNullException, CryptographicException {
      if (cipherText == null) {
        throw new ArgumentNullException("cipherText");
      }

      // Ciphertext length must match exactly; shorter and longer input are both refused.
      if (cipherText.length != Constants.ECC_P256_CIPHERTEXT_LEN)
        throw new CryptographicException("Incorrect Cipher Text Size");

      // Has no private or public key set
      if (!eccKey.hasPrivKey() && !eccKey.useServerPData())
        throw new CryptographicException("Private Key Availability");

      // In server-data mode decryption goes ahead with no local private half, because the flag is
      // handed to ECC.
      return eccKey.getKeys().decrypt(cipherText, eccKey.useServerPData);
    }

    /**
     * Sign a message using the ECC Private Key
     * 
     * @throws CryptographicException if error
     * @throws ArgumentNullException if error
     */
    public byte[] sign(byte[] message) throws ArgumentNullException, CryptographicException {
      if (message == null) {
        throw new ArgumentNullException("message");
      }

      // Has no private or public key set
      if (!eccKey.hasPrivKey() && !eccKey.useServerPData())
        throw new CryptographicException("Private Key Availability");

      // Same availability rule as decrypt: either a private half or server-data mode lets signing
      // proceed.
      return eccKey.getKeys().sign(message, eccKey.useServerPData());
    }

    /**
     * Verify a previous signed message using the ECC Public Key
     * 
     * @throws CryptographicException if error
     * @throws ArgumentNullException if error
     */
    public boolean verify(byte[] message, byte[] signature) throws ArgumentNullException,
        CryptographicException {
      if (message == null) {
        throw new ArgumentNullException("message");
      }

      if (signature == null) {
        throw new ArgumentNullException("signature");
      }

      // The signature length is checked before key availability, so a malformed signature fails
      // even on a key with no public half.
      if (signature.length != Constants.ECC_P256_SIGNATURE_LEN) {
        throw new CryptographicException("Incorrect Signature Size");
      }

      // Has no private or public key set
      if (!eccKey.hasPubKey())
        throw new CryptographicException("Public Key Availability");

      // Returns the engine's boolean verdict; a mismatch is reported as false here, not as an
      // exception.
      return eccKey.getKeys().verify(message, signature);
    }
  }
}
