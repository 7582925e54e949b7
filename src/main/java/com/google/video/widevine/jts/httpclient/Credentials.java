package com.google.video.widevine.jts.httpclient;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

// To manage credentials from the service account json file
public class Credentials {

  // AuthScopes required by the PublishedDevices Service.
  private static final List<String> SCOPES =
      Arrays.asList(
          "https://www.googleapis.com/auth/cloud-platform",
          "https://www.googleapis.com/auth/widevine/frontend");

  // Any access token with time remaining below this number will be refreshed
  private static final int MIN_ACCESS_TOKEN_REFRESH_SEC = 20 * 60;

  private static final Logger logger = Logger.getLogger(Credentials.class.getName());

  private String credentialsJsonFile = null;
  private GoogleCredential googleCredential = null;
  private String accessToken = null;

  public Credentials(String credentialsJsonFile) throws IOException {
    this.credentialsJsonFile = credentialsJsonFile;
    activateGoogleCredentials();
  }

  /**
   * Loads the service account file and applies SCOPES. The first refresh here makes an unreadable
   * file or a refused token fail in the constructor rather than on first use.
   */
  private void activateGoogleCredentials() throws IOException {
    googleCredential =
        GoogleCredential.fromStream(new FileInputStream(credentialsJsonFile)).createScoped(SCOPES);
    // Issue an initial refresh of the token
    googleCredential.refreshToken();
  }

  /**
   * Refreshes when no token is cached yet or when 20 * 60 = 1200 seconds or fewer remain, so
   * callers are not handed a token close to expiry. The first call always refreshes again because
   * accessToken starts null.
   */
  public String getAccessToken() throws IOException {
    // Refresh the access token at the minimum refresh duration or next time it is requested
    if ((accessToken == null)
        || (googleCredential.getExpiresInSeconds() <= MIN_ACCESS_TOKEN_REFRESH_SEC)) {
      googleCredential.refreshToken();
      accessToken = googleCredential.getAccessToken();
      logger.log(Level.INFO, "Getting new access token.");
    }
    return accessToken;
  }
}
