/*
 * Contract that returns a server authorization key pair and certificate, each as a string.
 */
package com.google.video.widevine.playready.interfaces;

public interface ServerAuthorization {

    public String getServerAuthorizationKeyPair();

    public String getServerAuthorizationCertificate();
}
