/*
 * Holds four key-use permissions (encrypt, decrypt, sign and signature verify), each as a value
 * plus a has-flag that its setter turns on. WvPLKey reads this object's peer handle, which
 * initializePeer creates by passing all eight booleans to native code; destroyPeer frees it.
 */
package com.google.video.widevine.sdk.wvpl;

public final class WvPLOperatorSessionKeyPermissions extends WvPLClass {
  private boolean allowEncrypt_;
  /**
   * Stays false until setAllowEncrypt runs, even if the value set is false, so an explicit false
   * can be told apart from never set.
   */
  private boolean hasAllowEncrypt_;
  private boolean allowDecrypt_;
  private boolean hasAllowDecrypt_;
  private boolean allowSign_;
  private boolean hasAllowSign_;
  private boolean allowSignatureVerify_;
  private boolean hasAllowSignatureVerify_;

  public void setAllowEncrypt(boolean allowEncrypt) {
    this.allowEncrypt_ = allowEncrypt;
    this.hasAllowEncrypt_ = true;
  }

  public boolean getAllowEncrypt() {
    return this.allowEncrypt_;
  }

  public boolean hasAllowEncrypt() {
    return this.hasAllowEncrypt_;
  }

  public void setAllowDecrypt(boolean allowDecrypt) {
    this.allowDecrypt_ = allowDecrypt;
    this.hasAllowDecrypt_ = true;
  }

  public boolean getAllowDecrypt() {
    return this.allowDecrypt_;
  }

  public boolean hasAllowDecrypt() {
    return this.hasAllowDecrypt_;
  }

  public void setAllowSign(boolean allowSign) {
    this.allowSign_ = allowSign;
    this.hasAllowSign_ = true;
  }

  public boolean getAllowSign() {
    return this.allowSign_;
  }

  public boolean hasAllowSign() {
    return this.hasAllowSign_;
  }

  public void setAllowSignatureVerify(boolean allowSignatureVerify) {
    this.allowSignatureVerify_ = allowSignatureVerify;
    this.hasAllowSignatureVerify_ = true;
  }

  public boolean getAllowSignatureVerify() {
    return this.allowSignatureVerify_;
  }

  public boolean hasAllowSignatureVerify() {
    return this.hasAllowSignatureVerify_;
  }

  /**
   * Sends values and has-flags interleaved in the order the native signature declares; swapping
   * two arguments would still compile since all are boolean.
   */
  @Override
  protected void initializePeer() {
    this.peer = this.nativeInitializePeer(
      this.allowEncrypt_,
      this.hasAllowEncrypt_,
      this.allowDecrypt_,
      this.hasAllowDecrypt_,
      this.allowSign_,
      this.hasAllowSign_,
      this.allowSignatureVerify_,
      this.hasAllowSignatureVerify_);
  }

  /**
   * Frees the native object created by initializePeer, using the handle kept in peer.
   */
  @Override
  protected void destroyPeer() {
    this.nativeDestroyPeer(this.peer);
  }

  /**
   * Resets every field to false, matching Java's default for boolean fields, so a new object
   * reports no permission as set.
   */
  public WvPLOperatorSessionKeyPermissions() {
    this.allowEncrypt_ = false;
    this.hasAllowEncrypt_ = false;
    this.allowDecrypt_ = false;
    this.hasAllowDecrypt_ = false;
    this.allowSign_ = false;
    this.hasAllowSign_ = false;
    this.allowSignatureVerify_ = false;
    this.hasAllowSignatureVerify_ = false;
  }

  /**
   * Lists every value and has-flag; for a new object each of the eight reads false, e.g.
   * "[AllowEncrypt=false, HasAllowEncrypt=false, ...]".
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append("[");
    objString.append("AllowEncrypt=").append(this.allowEncrypt_).append(", ");
    objString.append("HasAllowEncrypt=").append(this.hasAllowEncrypt_)
        .append(", ");
    objString.append("AllowDecrypt=").append(this.allowDecrypt_).append(", ");
    objString.append("HasAllowDecrypt=").append(this.hasAllowDecrypt_)
        .append(", ");
    objString.append("AllowSign=").append(this.allowSign_).append(", ");
    objString.append("HasAllowSign=").append(this.hasAllowSign_).append(", ");
    objString.append("AllowSignatureVerify=").append(this.allowSignatureVerify_)
        .append(", ");
    objString.append("HasAllowSignatureVerify=").append(
        this.hasAllowSignatureVerify_);
    objString.append("]");
    return objString.toString();
  }

  private native long nativeInitializePeer(
      boolean allowEncrypt,
      boolean hasAllowEncrypt,
      boolean allowDecrypt,
      boolean hasAllowDecrypt,
      boolean allowSign,
      boolean hasAllowSign,
      boolean allowSignatureVerify,
      boolean hasAllowSignatureVerify
      );

  private native void nativeDestroyPeer(long peer);
}
