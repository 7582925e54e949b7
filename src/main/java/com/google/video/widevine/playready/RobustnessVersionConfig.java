/*
 * Reads the robustness table once, at construction, and answers lookups from the Client elements
 * it keeps. The constructor resolves the file name through RMSDKConfig and stores every Client
 * element of the file. getMinimumRobustnessVersion scans those elements with a numeric
 * dotted-version comparison to pick the entry that applies. The outer class only holds the nested
 * type.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.config.RMSDKConfig;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.exceptions.PRExceptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Minimum robustness versions of client certificates, read from the file
 * {@link RMSDKConfig#robustnessVersionsDataFile()} names, when there is such a file:
 *
 * <pre>
 * &lt;RobustnessVersions&gt;
 *   &lt;Client Type="PC" Version="10.0.0.0" MinimumRobustnessVersion="2"/&gt;
 * &lt;/RobustnessVersions&gt;
 * </pre>
 *
 * Type is a {@link CertificateType} name. A client of that type whose CLIENTVERSION is at least
 * Version needs MinimumRobustnessVersion; of several such entries the one with the highest Version
 * applies. A client no entry covers, or any client when there is no file, needs 0.
 */
public final class RobustnessVersionConfig {

  private RobustnessVersionConfig() {}

  /**
   * The configuration read from the file.
   */
  public static class RobustnessVersionConfigurations {
    private final String configurationFilePath;
    /**
     * Client elements found anywhere in the file, in document order; the list stays empty when
     * there is no file.
     */
    private final List<Element> clients = new ArrayList<>();

    /**
     * Reads the configuration.
     *
     * @throws PRExceptions.RMServerException if the file cannot be read
     */
    public RobustnessVersionConfigurations() throws PRExceptions.RMServerException {
      String fileName = new RMSDKConfig().robustnessVersionsDataFile();
      // A missing file is not an error: the lookup then has no entries and always returns 0.
      if (!new File(fileName).exists()) {
        configurationFilePath = null;
        return;
      }
      configurationFilePath = fileName;
      Document document = Helpers.loadXmlFromFile(fileName);
      NodeList nodes = document.getElementsByTagName("Client");
      for (int i = 0; i < nodes.getLength(); i++) {
        clients.add((Element) nodes.item(i));
      }
    }

    /**
     * Returns the path the configuration was read from, or null when there is no file.
     */
    public String configurationFilePath() {
      return configurationFilePath;
    }

    /**
     * Returns the minimum robustness version a client of this certificate type and version needs.
     */
    public int getMinimumRobustnessVersion(CertificateType type, String clientVersion) {
      int minimum = 0;
      String bestVersion = null;
      for (Element client : clients) {
        String version = client.getAttribute("Version");
        // An entry applies when its type matches the enum name and its Version is not above the
        // client's. Only a strictly higher Version replaces the current pick, so among equal
        // Versions the first in the file wins. Example: entries 10.0 (minimum 2) and 10.1 (minimum
        // 3) with client 10.0.5 give 2.
        if (client.getAttribute("Type").equals(type.name())
            && compareVersions(version, clientVersion) <= 0
            && (bestVersion == null || compareVersions(version, bestVersion) > 0)) {
          bestVersion = version;
          // MinimumRobustnessVersion must be an integer, or parseInt throws NumberFormatException.
          minimum = Integer.parseInt(client.getAttribute("MinimumRobustnessVersion"));
        }
      }
      return minimum;
    }

    /**
     * Compares dotted versions part by part as numbers; missing parts count as 0.
     */
    private static int compareVersions(String a, String b) {
      String[] partsA = a.split("\\.");
      String[] partsB = b.split("\\.");
      for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
        int compared = Integer.compare(i < partsA.length ? Integer.parseInt(partsA[i]) : 0,
            i < partsB.length ? Integer.parseInt(partsB[i]) : 0);
        if (compared != 0) {
          return compared;
        }
      }
      return 0;
    }
  }
}
