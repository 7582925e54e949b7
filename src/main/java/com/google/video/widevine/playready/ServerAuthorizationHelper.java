/*
 * Keeps two process-wide values that the host sets and package classes read while handling
 * requests. Every access is synchronized on the class, so readers see the latest value set.
 * Reading the certificate or key pair before setServerAuthorization fails with RMServerException,
 * while the revocation getters fall back to null or 0.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.certificates.CertificateRevocationList;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.ServerAuthorization;

import java.util.List;

/**
 * The server's own authorization and revocation data, set once by the host. The ServerAuthorization
 * gives the server certificate chain (Base64) and its ECCKeyValue key pair XML, whose private key
 * decrypts challenges and signs responses. The RevocationData gives the server CRL, the
 * revocation lists sent to clients and the RIV version; without it no CRL is checked, no lists are
 * sent and the RIV version is 0.
 */
public final class ServerAuthorizationHelper {
  /**
   * Shared by all requests; replacing it affects every later call.
   */
  private static ServerAuthorization serverAuthorization;
  private static RevocationData revocationData;

  private ServerAuthorizationHelper() {}

  /**
   * Sets the server certificate chain and key pair.
   */
  public static synchronized void setServerAuthorization(ServerAuthorization value) {
    serverAuthorization = value;
  }

  /**
   * Sets the server revocation data, or null for none.
   */
  public static synchronized void setRevocationData(RevocationData value) {
    revocationData = value;
  }

  static synchronized String getServerCertificate() throws PRExceptions.RMServerException {
    return serverAuthorization().getServerAuthorizationCertificate();
  }

  static synchronized String getServerCertificateKeyPair() throws PRExceptions.RMServerException {
    return serverAuthorization().getServerAuthorizationKeyPair();
  }

  /**
   * Called only from synchronized methods, which already hold the class lock.
   */
  private static ServerAuthorization serverAuthorization() throws PRExceptions.RMServerException {
    if (serverAuthorization == null) {
      throw new PRExceptions.RMServerException("Server Authorization Not Set");
    }
    return serverAuthorization;
  }

  static synchronized CertificateRevocationList getServerCrl() {
    return revocationData == null ? null : revocationData.getServerCrl();
  }

  static synchronized List<CertificateRevocationList.RevocationList> getServerRevocationList() {
    return revocationData == null ? null : revocationData.getLoadedRevocationLists();
  }

  static synchronized int getServerRevInfoVersion() {
    return revocationData == null ? 0 : revocationData.getServerRevInfoVersion();
  }
}
