/*
 * Tests two configuration pieces: revenue tracking setters that reject sizes below a floor, and a
 * robustness-version lookup that reads an XML file whose path is a static field of RMSDKConfig.
 * The second test points that static path at a temporary file and restores it in a finally block,
 * so later tests see the setting they started with.
 */
package com.google.video.widevine.playready.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.video.widevine.playready.RobustnessVersionConfig.RobustnessVersionConfigurations;
import com.google.video.widevine.playready.enums.CertificateType;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Settings of the second license system: revenue tracking and robustness versions. */
class LicenseSystemConfigTest {
  /**
   * JUnit creates a fresh temporary directory for each test, so the written XML file never
   * outlives the test.
   */
  @TempDir Path dir;

  @Test
  void revenueTrackingSettersCheckTheNewValue() {
    RevenueTrackingConfig config = new RevenueTrackingConfig();
    // The rejected values are 20479 for the log size and 2047 for the buffer. The calls below show
    // that 20480 itself passes, so the log-size floor is exactly 20480.
    assertThrows(IllegalArgumentException.class, () -> config.setMaxLogSize(20479));
    assertThrows(IllegalArgumentException.class, () -> config.setBufferSize(2047));
    config.setBufferSize(4096);
    config.setMaxLogSize(20480);
    assertEquals(4096, config.getBufferSize());
    assertEquals(20480, config.getMaxLogSize());
  }

  @Test
  void robustnessVersionOfHighestCoveringEntry() throws Exception {
    RobustnessVersionConfigurations none = new RobustnessVersionConfigurations();
    // This instance is built before the path is swapped, so it uses the file setting in force at
    // the start. The test expects 0 when no entry covers the client.
    assertEquals(0, none.getMinimumRobustnessVersion(CertificateType.PC, "10.0.0.0"));

    Path file = dir.resolve("RobustnessVersions.xml");
    Files.writeString(file, "<RobustnessVersions>\n"
        + "  <Client Type=\"PC\" Version=\"10\" MinimumRobustnessVersion=\"5\"/>\n"
        + "  <Client Type=\"PC\" Version=\"1.0\" MinimumRobustnessVersion=\"2\"/>\n"
        + "  <Client Type=\"SILVERLIGHT\" Version=\"0\" MinimumRobustnessVersion=\"1\"/>\n"
        + "</RobustnessVersions>");
    // The path is a mutable static that is read when a configuration is constructed. It must be
    // set before the constructor runs, and it is saved first so the finally block can put it back.
    String savedFile = RMSDKConfig.ROBUSTNESS_VERSIONS_DATA_FILE;
    RMSDKConfig.ROBUSTNESS_VERSIONS_DATA_FILE = file.toString();
    try {
      RobustnessVersionConfigurations config = new RobustnessVersionConfigurations();
      assertEquals(5, config.getMinimumRobustnessVersion(CertificateType.PC, "10.0.1.0"));
      assertEquals(2, config.getMinimumRobustnessVersion(CertificateType.PC, "9.9"));
      assertEquals(0, config.getMinimumRobustnessVersion(CertificateType.PC, "0.9"));
      // SILVERLIGHT has its own entry at version 0, so version 3 gets 1 and the PC entries play no
      // part.
      assertEquals(1, config.getMinimumRobustnessVersion(CertificateType.SILVERLIGHT, "3"));
    } finally {
      RMSDKConfig.ROBUSTNESS_VERSIONS_DATA_FILE = savedFile;
    }
  }
}
