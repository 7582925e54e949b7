/*
 * Encrypts, decrypts, signs and verifies elements of DOM documents in place. Every operation
 * serializes the element with Helpers.elementNodeToString and works on its UTF-8 bytes, so
 * encryption and signatures depend on that serialized form staying stable. Decryption reparses the
 * plaintext with Helpers.loadXmlFromString and imports the result into the target document. All
 * AES work goes through one private aes routine, which turns any GeneralSecurityException into
 * CryptographicException. New elements are built through createBeside so they match the namespace
 * mode of their neighbour, and no state is kept between calls.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.exceptions.PRExceptions;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Encryption and signature of XML messages, on ECC256 keys and AES.
 *
 * <p>Encryption replaces an element by
 * {@code <EncryptedData KeyName="name"><EncryptedKey>K</EncryptedKey><CipherValue>C</CipherValue>
 * </EncryptedData>}: C is Base64 of a 16-byte IV followed by AES-128-CBC (PKCS#5 padding) of the
 * UTF-8 outer XML of the element ({@link Helpers#elementNodeToString}). K is Base64 of the
 * 16-byte AES key encrypted with the ECC256 public key named by KeyName; it is left out when both
 * sides already hold the AES key under that name. Decryption puts the element back in place.
 *
 * <p>A signature is {@code <Signature><SignatureValue>S</SignatureValue></Signature>}, placed as
 * the next sibling of the signed element: S is Base64 of the 64-byte ECC256 signature (r, s) of
 * the UTF-8 outer XML of that element. Other children of Signature are kept and not checked.
 *
 * <p>New elements take the namespace of the element they sit beside. Signed bytes stay the same
 * after the message is sent and parsed when the signed element comes from a parsed document, or
 * carries no attributes (serialized alone, an element built with a namespace writes its
 * namespace declaration after its attributes). In every method, optional lets a missing key or
 * missing data pass unprocessed instead of failing.
 */
public final class CryptoHelper {
  private static final String ENCRYPTED_DATA = "EncryptedData";
  private static final String ENCRYPTED_KEY = "EncryptedKey";
  private static final String CIPHER_VALUE = "CipherValue";
  private static final String KEY_NAME = "KeyName";
  private static final String SIGNATURE = "Signature";
  private static final String SIGNATURE_VALUE = "SignatureValue";
  /**
   * Serves both as the AES-128 key length and as the IV length, because the AES block is also 16
   * bytes; encrypt and decrypt rely on the IV being exactly this long at the front of CipherValue.
   */
  private static final int AES_KEY_SIZE = 16;

  private CryptoHelper() {}

  /**
   * Decrypts, in place, the data encrypted to the server key pair of
   * {@link ServerAuthorizationHelper} under the given key name.
   */
  public static void decryptWithServerKey(Document document, String keyName)
      throws PRExceptions.RMServerException {
    // The key-pair XML is read from the server authorization on every call, and
    // ServerAuthorizationHelper throws RMServerException when none was set. Because optional is
    // false, a document holding no data under keyName is rejected.
    decrypt(document, ECC256.ECCKey.fromXmlString(
        ServerAuthorizationHelper.getServerCertificateKeyPair()), keyName, false);
  }

  /**
   * Decrypts, in place, every EncryptedData of the key name, recovering its AES key with the
   * private key.
   *
   * @return the AES key of the data, or null when optional and there is none
   */
  public static SecretKey decrypt(Document document, ECC256.ECCKey privateKey, String keyName,
      boolean optional) throws PRExceptions.RMServerException {
    // With optional, a null key returns before any EncryptedData is looked up, so the document
    // stays unchanged.
    if (privateKey == null) {
      if (optional) {
        return null;
      }
      throw new PRExceptions.ArgumentNullException("privateKey");
    }
    // Holds the key of the last EncryptedData processed. When several elements share the key name,
    // each is decrypted with its own EncryptedKey, but only the last AES key is returned.
    SecretKey key = null;
    // The helper returns a copied list, so replacing elements inside this loop does not disturb
    // the iteration the way a live NodeList would.
    for (Element encryptedData : encryptedData(document, keyName)) {
      // The first EncryptedKey anywhere below this EncryptedData is used. Without one, the data
      // cannot be decrypted here, even when optional is true.
      Element encryptedKey = (Element) encryptedData.getElementsByTagName(ENCRYPTED_KEY).item(0);
      if (encryptedKey == null) {
        throw new PRExceptions.InvalidChallengeException("Encrypted Key Missing");
      }
      byte[] keyBytes = ECC256.ECDsaPlayready.create(privateKey)
          .decrypt(Base64.getDecoder().decode(encryptedKey.getTextContent()));
      // Any recovered key other than 16 bytes is refused, which fixes the cipher at AES-128.
      if (keyBytes.length != AES_KEY_SIZE) {
        throw new PRExceptions.CryptographicException("Invalid Encrypted Key");
      }
      key = new SecretKeySpec(keyBytes, "AES");
      // The decoded CipherValue is split into the IV (its first 16 bytes) and the ciphertext (the
      // rest). For example, 48 decoded bytes give a 16-byte IV and 32 bytes, or two CBC blocks, of
      // ciphertext.
      byte[] cipherValue = Base64.getDecoder().decode(
          encryptedData.getElementsByTagName(CIPHER_VALUE).item(0).getTextContent());
      byte[] plainText = aes(Cipher.DECRYPT_MODE, "AES/CBC/PKCS5Padding", keyBytes,
          Arrays.copyOf(cipherValue, AES_KEY_SIZE),
          Arrays.copyOfRange(cipherValue, AES_KEY_SIZE, cipherValue.length));
      // The plaintext is one complete XML element, so it is parsed as its own document with
      // whitespace-only text dropped. importNode then deep-copies it into this document, because
      // nodes cannot move between documents.
      Node element = document.importNode(Helpers.loadXmlFromString(
          new String(plainText, StandardCharsets.UTF_8)).getDocumentElement(), true);
      // Putting the element at the exact position of EncryptedData keeps sibling order, which
      // verify needs because it matches a Signature to its previous sibling.
      encryptedData.getParentNode().replaceChild(element, encryptedData);
    }
    // key stays null only when no EncryptedData carried the key name, so this is the not-found
    // case.
    if (key == null && !optional) {
      throw new PRExceptions.InvalidChallengeException("Encrypted Data Missing: " + keyName);
    }
    return key;
  }

  /**
   * Collects the EncryptedData elements, anywhere in the document, whose KeyName equals keyName
   * exactly. A null keyName fails with NullPointerException.
   */
  private static List<Element> encryptedData(Document document, String keyName) {
    List<Element> found = new ArrayList<>();
    NodeList nodes = document.getElementsByTagName(ENCRYPTED_DATA);
    for (int i = 0; i < nodes.getLength(); i++) {
      if (keyName.equals(((Element) nodes.item(i)).getAttribute(KEY_NAME))) {
        found.add((Element) nodes.item(i));
      }
    }
    return found;
  }

  /**
   * Replaces the element by its encryption under the AES key, which the receiver holds under the
   * key name.
   *
   * @return the document
   */
  public static Document encrypt(Document document, Element element, SecretKey key,
      String keyName, boolean optional) throws PRExceptions.RMServerException {
    // With optional, a null key leaves the element in clear text and returns the document
    // unchanged.
    if (key == null) {
      if (optional) {
        return document;
      }
      throw new PRExceptions.ArgumentNullException("key");
    }
    // A fresh random IV is made on every call and stored in clear in front of the ciphertext, so
    // decrypt can recover it.
    byte[] iv = new byte[AES_KEY_SIZE];
    new SecureRandom().nextBytes(iv);
    // key.getEncoded() must be 16 bytes to fit the layout decrypt accepts. PKCS#5 padding allows
    // any plaintext length: for example, 20 bytes of XML become 32 bytes of ciphertext, or 48
    // bytes with the IV.
    byte[] cipherText = aes(Cipher.ENCRYPT_MODE, "AES/CBC/PKCS5Padding", key.getEncoded(), iv,
        Helpers.elementNodeToString(element).getBytes(StandardCharsets.UTF_8));
    // Both new elements follow the namespace mode of the element being replaced, so built and
    // parsed documents serialize alike.
    Element encryptedData = createBeside(document, element, ENCRYPTED_DATA);
    encryptedData.setAttribute(KEY_NAME, keyName);
    Element cipherValue = createBeside(document, element, CIPHER_VALUE);
    cipherValue.setTextContent(Base64.getEncoder().encodeToString(
        ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array()));
    encryptedData.appendChild(cipherValue);
    // The encrypted form takes the exact place of the original element, which decrypt later
    // reverses with its own replaceChild.
    element.getParentNode().replaceChild(encryptedData, element);
    return document;
  }

  /**
   * Creates an element in the namespace of the given one. Elements of a parsed document have no
   * namespace (no local name), and new ones match them, so no empty namespace declaration is
   * written out.
   */
  private static Element createBeside(Document document, Element element, String name) {
    // getLocalName is null for nodes made by DOM level-1 calls, such as those from a parse that is
    // not namespace-aware; in that case a level-1 element is created too.
    return element.getLocalName() == null
        ? document.createElement(name) : document.createElementNS(element.getNamespaceURI(), name);
  }

  /**
   * AES-128-CBC without padding, so data is a whole number of 16-byte blocks.
   */
  public static byte[] encryptWithAES(byte[] key, byte[] iv, byte[] data)
      throws PRExceptions.RMServerException {
    // The 16-byte key selects AES-128. Data that is not a multiple of 16 bytes makes doFinal fail,
    // and that failure surfaces as CryptographicException.
    return aes(Cipher.ENCRYPT_MODE, "AES/CBC/NoPadding", key, iv, data);
  }

  /**
   * AES-128-ECB without padding, so data is a whole number of 16-byte blocks.
   */
  public static byte[] encryptWithAesECB(byte[] key, byte[] data)
      throws PRExceptions.RMServerException {
    // No IV is passed, so aes takes the init path without parameters that ECB needs; each 16-byte
    // block is encrypted independently.
    return aes(Cipher.ENCRYPT_MODE, "AES/ECB/NoPadding", key, null, data);
  }

  /**
   * Shared by every cipher call. A null iv selects init without parameters. Checked crypto
   * failures, such as a bad key length, wrong block size or bad padding on decryption, become
   * CryptographicException carrying only the message.
   */
  private static byte[] aes(int mode, String transformation, byte[] key, byte[] iv, byte[] data)
      throws PRExceptions.CryptographicException {
    try {
      Cipher cipher = Cipher.getInstance(transformation);
      SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
      if (iv == null) {
        cipher.init(mode, keySpec);
      } else {
        cipher.init(mode, keySpec, new IvParameterSpec(iv));
      }
      return cipher.doFinal(data);
    } catch (GeneralSecurityException e) {
      throw new PRExceptions.CryptographicException(e.getMessage());
    }
  }

  /**
   * Signs the element with the private key and places the Signature after it.
   *
   * @return the document
   */
  public static Document sign(Document document, Element element, ECC256.ECCKey privateKey,
      boolean optional) throws PRExceptions.RMServerException {
    // With optional, a null key returns the document without adding a Signature.
    if (privateKey == null) {
      if (optional) {
        return document;
      }
      throw new PRExceptions.ArgumentNullException("privateKey");
    }
    // The element is serialized before the Signature is inserted, so the signed bytes never
    // include the signature itself.
    byte[] signature = ECC256.ECDsaPlayready.create(privateKey)
        .sign(Helpers.elementNodeToString(element).getBytes(StandardCharsets.UTF_8));
    Element signatureNode = createBeside(document, element, SIGNATURE);
    Element signatureValue = createBeside(document, element, SIGNATURE_VALUE);
    signatureValue.setTextContent(Base64.getEncoder().encodeToString(signature));
    signatureNode.appendChild(signatureValue);
    // insertBefore with a null next sibling appends, so even a last child gets its Signature
    // directly after it; verify depends on this adjacency.
    element.getParentNode().insertBefore(signatureNode, element.getNextSibling());
    return document;
  }

  /**
   * Verifies every Signature of the document with the public key. The element a Signature follows
   * must be the first element of its name in the document, the one a reader takes.
   *
   * @return true when there is at least one Signature and all verify; when optional, also true
   *     without a key or without a Signature
   */
  public static boolean verify(Document document, ECC256.ECCKey publicKey, boolean optional)
      throws PRExceptions.RMServerException {
    // The list of verified nodes is thrown away.
    return verify(document, publicKey, optional, new ArrayList<>());
  }

  /**
   * Same as {@link #verify(Document, ECC256.ECCKey, boolean)}; each Signature element that
   * verifies is added to verifiedSignatureNodes.
   */
  public static boolean verify(Document document, ECC256.ECCKey publicKey, boolean optional,
      List<Node> verifiedSignatureNodes) throws PRExceptions.RMServerException {
    // Every Signature anywhere in the document is checked, not only those created by sign.
    NodeList signatures = document.getElementsByTagName(SIGNATURE);
    // With a null key or no Signature at all, the result is exactly optional: true when optional,
    // false otherwise.
    if (publicKey == null || signatures.getLength() == 0) {
      return optional;
    }
    for (int i = 0; i < signatures.getLength(); i++) {
      Element signature = (Element) signatures.item(i);
      // Whitespace-only text is dropped when documents are loaded, so the previous sibling is the
      // signed element. A text or comment node in that position fails the check.
      Node signed = signature.getPreviousSibling();
      Node value = signature.getElementsByTagName(SIGNATURE_VALUE).item(0);
      // The first-of-its-name test rejects a signed element whose name already appears earlier in
      // the document, so the element other code reads is the one verified. The first failure
      // returns false at once, and Signatures verified before it stay in verifiedSignatureNodes.
      if (!(signed instanceof Element) || value == null
          || document.getElementsByTagName(signed.getNodeName()).item(0) != signed
          || !ECC256.ECDsaPlayready.create(publicKey).verify(
              Helpers.elementNodeToString(signed).getBytes(StandardCharsets.UTF_8),
              Base64.getDecoder().decode(value.getTextContent()))) {
        return false;
      }
      verifiedSignatureNodes.add(signature);
    }
    return true;
  }
}
