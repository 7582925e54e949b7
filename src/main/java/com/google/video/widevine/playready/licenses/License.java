/*
 * Builds one XMR license and returns it in Base64. getXmrLicenseAsString checks that a binding key
 * and a content key are set and lets the subclass validate. It then writes the rights and the
 * subclass's data into an XMR builder, encrypts the key payload for the binding key, and finishes
 * the license with the integrity key. The setters are read only at build time, so all of them must
 * run before the build. Each build draws a new integrity key, so two builds of the same object
 * give different bytes.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.ContentKey;
import com.google.video.widevine.playready.CryptoHelper;
import com.google.video.widevine.playready.ECC256;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.Right;
import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.BindingKey;
import com.google.video.widevine.playready.rmsdk.XMR;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Base of the licenses of a response: rights, the key the license is bound to, the content key,
 * license id, minimum client security level and RIV version, built into an XMR license.
 *
 * <p>The license carries a fresh 16-byte integrity key followed by the content key bytes,
 * encrypted for the binding key. A certificate (binding type 3) takes them ECC256-encrypted to
 * its ENCRYPT_KEY public key. A content aux key set (type 2, a leaf of a scalable license) takes
 * them AES-ECB-encrypted with the XOR of its derived keys, added as uplinkX with the derived
 * locations and, as checksum, the first 8 bytes of AES-ECB of the uplink key id with that key. A
 * client key set as content key (a root license) hands over its keyX instead of key bytes, and its
 * derived keys, AES-ECB-encrypted with keyX, are added as aux keys.
 */
public abstract class License {
  /**
   * Shared with callers: getRights returns this list itself, so a right a caller adds to it is
   * built into the license like one from addRightInternal, and rights are written in list order.
   */
  private final List<Right> rights = new ArrayList<>();
  private BindingKey bindingKey;
  private ContentKey contentEncryptionKey;
  /**
   * Drawn once when the object is made, so every build of the same object carries the same id
   * unless setLicenseId changes it.
   */
  private UUID licenseId = UUID.randomUUID();
  /**
   * Read only for a certificate binding: while false, the default, the certificate's encryption
   * public key is also added as the device key.
   */
  private boolean doNotAddClientPublicKey;
  private int minimumSecurityLevel;
  private int rivVersion;

  /**
   * Returns the rights of the license.
   */
  public List<Right> getRights() {
    return rights;
  }

  protected void addRightInternal(Right right) {
    rights.add(right);
  }

  /**
   * Returns the key the license is bound to.
   */
  public BindingKey getBindingKey() {
    return bindingKey;
  }

  /**
   * Binds the license to a client certificate or a content aux key set.
   */
  public void setBindingKey(BindingKey value) {
    bindingKey = value;
  }

  /**
   * Returns the content key the license carries.
   */
  public ContentKey getContentEncryptionKey() {
    return contentEncryptionKey;
  }

  /**
   * Sets the content key the license carries.
   */
  public void setContentEncryptionKey(ContentKey value) {
    contentEncryptionKey = value;
  }

  /**
   * Returns whether the binding key names an uplink key id.
   */
  public boolean hasUplinkKid() {
    return bindingKey != null && bindingKey.getUplinkKeyId() != null;
  }

  protected void setDoNotAddClientPublicKey(boolean value) {
    doNotAddClientPublicKey = value;
  }

  /**
   * Returns the license id, random unless set.
   */
  public UUID getLicenseId() {
    return licenseId;
  }

  /**
   * Sets the license id.
   */
  public void setLicenseId(UUID value) {
    licenseId = value;
  }

  /**
   * Returns the minimum security level a client needs for this license, 0 unless set.
   */
  public int getMinimumSecurityLevel() {
    return minimumSecurityLevel;
  }

  /**
   * Sets the minimum security level a client needs for this license.
   */
  public void setMinimumSecurityLevel(int value) {
    minimumSecurityLevel = value;
  }

  /**
   * Sets the revocation information version the license carries.
   */
  public void setRIVVersion(int value) {
    rivVersion = value;
  }

  protected abstract void validateNonPersistentLicense()
      throws PRExceptions.LicenseGenerationFailureException;

  /**
   * Adds the data of the license type to the XMR license.
   */
  public abstract void addToContext(XMR xmr, byte[] integrityKey)
      throws PRExceptions.RMServerException;

  /**
   * Builds the XMR license.
   *
   * @return the license bytes in Base64
   */
  public String getXmrLicenseAsString() throws PRExceptions.RMServerException {
    // Checked first, so neither the subclass validation nor any XMR building runs for an
    // incomplete license.
    if (bindingKey == null || contentEncryptionKey == null) {
      throw new PRExceptions.LicenseGenerationFailureException(
          "License: binding key and content key are required.");
    }
    validateNonPersistentLicense();
    // One random 16-byte key per build. The same array goes to addToContext, into the encrypted
    // payload and into getLicenseWithIntegrityKey, so all three see identical bytes.
    byte[] integrityKey = new byte[ClonedPKConstants.DRM_AES_KEYSIZE_128];
    new SecureRandom().nextBytes(integrityKey);
    XMR xmr = new XMR(Helpers.getBytesFromUUID(licenseId));
    for (Right right : rights) {
      right.addToContext(xmr);
    }
    addToContext(xmr, integrityKey);

    byte[] keyData = contentEncryptionKey.getKeyData();
    // For a root license the payload carries keyX in place of the key data. keyData must be
    // replaced before the loop, because the loop encrypts each aux key with it.
    if (contentEncryptionKey instanceof ClientKeySet) {
      ClientKeySet clientKeySet = (ClientKeySet) contentEncryptionKey;
      keyData = clientKeySet.getKeyX();
      List<DerivedKey> auxKeys = clientKeySet.getKeys();
      // Holds exactly 16 bytes per aux key, so 3 derived keys give 48 bytes; each encryption must
      // return 16 bytes or put throws BufferOverflowException.
      ByteBuffer buffer =
          ByteBuffer.allocate(ClonedPKConstants.DRM_AES_KEYSIZE_128 * auxKeys.size());
      for (DerivedKey auxKey : auxKeys) {
        buffer.put(CryptoHelper.encryptWithAesECB(keyData, auxKey.getKeyData()));
      }
      // The locations array follows the same order as the encrypted keys in the buffer, so entry i
      // of each belongs to the same derived key.
      xmr.addAuxKey(buffer.array(), locations(auxKeys));
    }
    // The integrity key comes first, then the key bytes, so a 16-byte content key gives a 32-byte
    // payload.
    byte[] keys = ByteBuffer.allocate(integrityKey.length + keyData.length).put(integrityKey)
        .put(keyData).array();

    int keyEncryptionType;
    byte[] encryptedKeys;
    if (bindingKey.getBindingKeyType() == 3) {
      // The cast holds because type 3 is the certificate binding. The same public key encrypts the
      // payload and, unless suppressed, is added as the device key.
      byte[] clientKey = ((Certificate) bindingKey).getPublicKey(KeyUsage.ENCRYPT_KEY);
      encryptedKeys = ECC256.ECDsaPlayready.create(ECC256.ECCKey.fromBlobs(clientKey, null))
          .encrypt(keys);
      keyEncryptionType = ClonedPKConstants.XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256;
      if (!doNotAddClientPublicKey) {
        xmr.addDeviceKey(clientKey);
      }
    } else if (bindingKey.getBindingKeyType() == 2) {
      List<DerivedKey> uplinkKeys = ((ContentAuxKeySet) bindingKey).getKeys();
      byte[] uplinkKey = new byte[ClonedPKConstants.DRM_AES_KEYSIZE_128];
      // XOR of the first 16 bytes of every derived key: with keys A and B, byte i is A[i] ^ B[i],
      // whatever their order. Each derived key must have at least 16 bytes.
      for (DerivedKey derivedKey : uplinkKeys) {
        for (int i = 0; i < uplinkKey.length; i++) {
          uplinkKey[i] ^= derivedKey.getKeyData()[i];
        }
      }
      encryptedKeys = CryptoHelper.encryptWithAesECB(uplinkKey, keys);
      // The Base64 decoder throws IllegalArgumentException when the uplink key id is not valid
      // Base64.
      byte[] uplinkKid = Base64.getDecoder().decode(bindingKey.getUplinkKeyId());
      xmr.addUplinkX(uplinkKid,
          Arrays.copyOf(CryptoHelper.encryptWithAesECB(uplinkKey, uplinkKid),
              ClonedPKConstants.DRM_AES_CK_CHECKSUM_LENGTH),
          locations(uplinkKeys));
      keyEncryptionType = ClonedPKConstants.XMR_ASYMMETRIC_ENCRYPTION_TYPE_CHAINED_LICENSE;
    } else {
      throw new PRExceptions.LicenseGenerationFailureException("License: unknown binding key.");
    }

    // Key id and key type come from the content key even for a root license, whose payload holds
    // keyX.
    xmr.setMandatoryObjects(Helpers.getBytesFromUUID(contentEncryptionKey.getKeyId()),
        keyEncryptionType, encryptedKeys, (int) contentEncryptionKey.getKeyType().value,
        ClonedPKConstants.XMR_EMBEDDING_BEHAVIOR_IGNORE, 0, rivVersion);
    return Base64.getEncoder().encodeToString(xmr.getLicenseWithIntegrityKey(integrityKey));
  }

  private static long[] locations(List<DerivedKey> keys) {
    return keys.stream().mapToLong(DerivedKey::getLocation).toArray();
  }
}
