package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.Right;
import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.enums.LicenseGenerationErrorCode;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.BindingKey;
import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.UUID;

/**
 * SimpleNonPersistentLicense carries content keys without supporting
 * persistency.
 * It is bound to the license request packet it is constructed from and
 * cannot be domain bound.
 */
public class SimpleNonPersistentLicense extends License {

  LicenseChallenge data;

  /**
   * Constructs a new SimpleNonPersistentLicense object.
   * @param data the license challenge packet received from a client
   */
  public SimpleNonPersistentLicense(LicenseChallenge data) {
    if (data == null)
      throw new IllegalArgumentException("data is null");
    this.data = data;
    setDoNotAddClientPublicKey(true);
    // Binds the license to the requesting client's certificate.
    setBindingKey(data.getClientCertificate());

    // The nonce becomes the license id only when the challenge carries one; otherwise the id set
    // by the base class is kept.
    if (data.getLicenseNonce() != null) {
      setLicenseId(data.getLicenseNonce());
    }
    addRightInternal(new PlayRight());
  }

  /**
   * Marks the license in the XMR context as not persistable. This is
   * only called internally.
   * @param xmrHandle, the xmr context which the license is added to
   * @param integrityKey, encryption key material which is used to embed 
   * content keys in an xmr license
   */
  @Override
  public void addToContext(XMR xmrHandle, byte[] integrityKey) {
    xmrHandle.setCannotPersist();
  }

  @Override
  protected void validateNonPersistentLicense()
      throws PRExceptions.LicenseGenerationFailureException {
    // binding key type 3 is a certificate
    if ((getBindingKey().getBindingKeyType() != 3)
        || (getContentEncryptionKey().getKeyType() != ContentKeyType.AES128BIT_CTR && getContentEncryptionKey().getKeyType() != ContentKeyType.COCKTAIL) ){
      throw new PRExceptions.LicenseGenerationFailureException(
          "SimpleNonPersistentLicense cannot be root or leaf license.",
       LicenseGenerationErrorCode.
           SIMPLE_NON_PERSISTENT_LICENSE_CANNOT_BE_CHAINED_LICENSE
           );
    }
    // The cast relies on the type-3 check above having already passed. Moving this check before it
    // could throw ClassCastException instead of the intended error code.
    if (((Certificate)getBindingKey()).getType() == CertificateType.DOMAIN) {
      throw new PRExceptions.LicenseGenerationFailureException(
          "SimpleNonPersistentLicense cannot be domain bound."
           , LicenseGenerationErrorCode
              .SIMPLE_NON_PERSISTENT_LICENSE_CANNOT_BE_DOMAIN_BOUND
           );
    }

    // Every right must be a PlayRight, including the one the constructor adds; a single other
    // right fails generation.
    for (Right right : getRights()) {
        if(!(right instanceof PlayRight)) {
            throw new PRExceptions.LicenseGenerationFailureException(
                "SimpleNonPersistentLicense can not have rights other than PlayRight."
                , LicenseGenerationErrorCode.
                    SIMPLE_NON_PERSISTENT_LICENSE_ONLY_SUPPORT_PLAY_RIGHT 
                );
        }
    }
  }

  /**
   * Setting binding key is not allowed in SimpleNonPersistentLicense. 
   * Binding to the license request packet is set in the constructor.
   */
  public BindingKey setBindingKey() {
    throw new IllegalArgumentException(
        "SimpleNonPersistentLicense's BindingKey cannot be set.");
  }


  /**
   * Setting LeafContentKeyType is not allowed in SimpleNonPersistentLicense.
   */
  public ContentKeyType setLeafContentKeyType() {
    throw new IllegalArgumentException(
        "SimpleNonPersistentLicense's LeafContentKeyType cannot be set.");
  }

  /**
   *  Gets licenseNonce
   */
   public UUID getLicenseNonce() {
     // Returns the license id: the challenge nonce when one was present, counted up by
     // PlayReady.generateLicense for each earlier non-persistent license of the response.
     return getLicenseId();
  }
 
}
