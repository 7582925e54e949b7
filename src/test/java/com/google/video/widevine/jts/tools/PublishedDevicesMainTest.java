/*
 * Tests PublishedDevicesMain by building protobuf payloads in memory, writing them as base64,
 * base64url or JSON text into a per-test temporary directory, and running main with its output
 * captured. The helpers build two device snapshots, with creation times 100 and 200, and two DSP
 * lists; the differences between each pair drive the delta assertions. Other tests call
 * DeviceSecurityProfilesDeltaWrapper and getPublishedDevicesOrDspFileAsBytes directly, to pin down
 * how deltas are keyed and which input formats are accepted. run is package-private because
 * PublishedDevicesCliTest reuses it.
 */
package com.google.video.widevine.jts.tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.PublishedDevicesList;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The four jobs of PublishedDevicesMain and the rules they rest on. */
class PublishedDevicesMainTest {
  /**
   * An instance field, so each test gets a fresh directory and the fixed file names the helpers
   * write never collide across tests.
   */
  @TempDir Path dir;

  private static DeviceCertificateStatus device(int systemId, DeviceState state) {
    // Only system id and device state are set; the delta and query tests key on the system id and
    // look for state changes.
    return DeviceCertificateStatus.newBuilder()
        .setDeviceInfo(ProvisionedDeviceInfo.newBuilder().setSystemId(systemId).setDeviceState(state))
        .build();
  }

  private static byte[] publishedDevices(long creationTime, DeviceCertificateStatus... devices) {
    // The device list is serialized into the published_devices bytes, and the outer message with
    // its signature is returned serialized as well.
    return PublishedDevices.newBuilder()
        .setPublishedDevices(PublishedDevicesList.newBuilder()
            .setCreationTimeSeconds(creationTime)
            .addAllDeviceCertificateStatus(List.of(devices))
            .build().toByteString())
        // Signature bytes whose base64 differs from base64url ("+/+/" against "-_-_").
        .setSignature(ByteString.copyFrom(new byte[] {-5, -1, -65}))
        .build().toByteArray();
  }

  private static SecurityProfile profile(String owner, String name, long start, long end) {
    // An end time of 0 is used for unchanged profiles and 99 for the one changed profile, so the
    // changed end time is what marks a modification.
    return SecurityProfile.newBuilder().setOwner(owner).setName(name)
        .setControlTime(SecurityProfile.ControlTime.newBuilder()
            .setStartTimeSeconds(start).setEndTimeSeconds(end))
        .build();
  }

  private static byte[] profiles(long creationTime, SecurityProfile... profiles) {
    // Unlike publishedDevices, this sets no signature.
    return SignedDeviceSecurityProfiles.newBuilder()
        .setDeviceSecurityProfiles(DeviceSecurityProfileList.newBuilder()
            .setCreationTimeSeconds(creationTime)
            .addAllDeviceSecurityProfiles(List.of(profiles))
            .build().toByteString())
        .build().toByteArray();
  }

  private String write(String name, String text) throws Exception {
    return Files.writeString(dir.resolve(name), text).toString();
  }

  /**
   * Swaps System.out for an in-memory buffer and restores it in finally, even when main throws;
   * anything written to System.err is not captured.
   */
  static String run(String... args) {
    PrintStream out = System.out;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setOut(new PrintStream(captured, true));
    try {
      PublishedDevicesMain.main(args);
    } finally {
      System.setOut(out);
    }
    return captured.toString();
  }

  private String oldDevices() throws Exception {
    // Old snapshot at time 100: systems 1 and 2 released, system 3 in testing, written as plain
    // base64.
    return write("old.txt", Base64.getEncoder().encodeToString(publishedDevices(100,
        device(1, DeviceState.RELEASED), device(2, DeviceState.RELEASED),
        device(3, DeviceState.IN_TESTING))));
  }

  private String newDevices() throws Exception {
    // New snapshot at time 200, wrapped in JSON under signedList: 1 unchanged, 2 now revoked, 3
    // gone and 4 new.
    return write("new.json", "{\"signedList\": \"" + Base64.getEncoder().encodeToString(
        publishedDevices(200, device(1, DeviceState.RELEASED), device(2, DeviceState.REVOKED),
            device(4, DeviceState.RELEASED))) + "\"}");
  }

  private String oldProfiles() throws Exception {
    // Old DSPs at time 100: owner a has hd and uhd, owner b has sd, all starting at 10 with end 0.
    return write("dsp-old.txt", Base64.getEncoder().encodeToString(profiles(100,
        profile("a", "hd", 10, 0), profile("a", "uhd", 10, 0), profile("b", "sd", 10, 0))));
  }

  private String newProfiles() throws Exception {
    // New DSPs in base64url: hd is unchanged, uhd now ends at 99, a second hd starts at 20 and c's
    // basic is added, while b's sd is gone.
    return write("dsp-new.txt", Base64.getUrlEncoder().encodeToString(profiles(200,
        profile("a", "hd", 10, 0), profile("a", "uhd", 10, 99), profile("a", "hd", 20, 0),
        profile("c", "basic", 20, 0))));
  }

  @Test
  void publishedDevicesDeltaReportsAddedRemovedAndModified() throws Exception {
    // The newer snapshot is passed as the original and the older as the new. The assertions still
    // expect 4 added and 3 removed, the direction from creation time 100 to 200.
    String out = run("-original_file_path", newDevices(), "-new_file_path", oldDevices(),
        "-system_id", "2", "-get_system_ids");
    // System 2 went from RELEASED to REVOKED with the same id, so it is reported in the modified
    // field.
    assertTrue(out.contains("2 system-id is found in modified field"), out);
    assertTrue(out.contains("added published devices in published devices delta: [4]"), out);
    assertTrue(out.contains("removed published devices in published devices delta: [3]"), out);
    assertTrue(out.contains("modified published devices in published devices delta: [2]"), out);
  }

  @Test
  void publishedDevicesQueryPrintsTheDevice() throws Exception {
    // Reads the JSON-wrapped file, so query accepts that format as well.
    String out = run("-query", newDevices(), "-system_id", "2");
    assertTrue(out.contains("system_id: 2") && out.contains("REVOKED"), out);
  }

  @Test
  void dspDeltaPrintsTheChosenFieldAndTheOwnersDelta() throws Exception {
    // REVOKED is not used here: REMOVED prints only the removed list, which holds b's sd, and
    // -content_owner c adds the delta restricted to that owner.
    String out = run("-data_type", "DSP", "-original_file_path", oldProfiles(),
        "-new_file_path", newProfiles(), "-get_specific_field_in_dsp_delta", "REMOVED",
        "-content_owner", "c");
    assertTrue(out.contains("List of removed DSPs") && out.contains("name: \"sd\""), out);
    assertTrue(out.contains("dsp delta for specific content owner: owner: \"c\""), out);
  }

  @Test
  void dspQueryPrintsTheProfileAndTheOwners() throws Exception {
    // Owner and profile name pick uhd from the new list with its end time 99. -get_owners prints
    // each owner once, a and c, although a has three profiles.
    String out = run("-data_type", "DSP", "-query", newProfiles(), "-content_owner", "a",
        "-profile_name", "uhd", "-get_owners");
    assertTrue(out.contains("name: \"uhd\"") && out.contains("end_time_seconds: 99"), out);
    assertTrue(out.contains("[a, c]"), out);
  }

  @Test
  void dspDeltaKeysProfilesByNameAndStartTime() throws Exception {
    // Each file is decoded with the same alphabet it was written in: standard base64 for the old
    // file and the URL alphabet for the new.
    DeviceSecurityProfilesDeltaWrapper delta = new DeviceSecurityProfilesDeltaWrapper(
        Base64.getDecoder().decode(Files.readString(Path.of(oldProfiles()))),
        Base64.getUrlDecoder().decode(Files.readString(Path.of(newProfiles()))));
    // Same name and start time: modified. Same name, other start time: added.
    assertEquals("uhd", delta.getModifiedDeviceSecurityProfiles().get(0).getNewDsp().getName());
    // hd starting at 20 is a different key from hd at 10, so it counts as added; the list follows
    // the new file's order.
    assertEquals(List.of(profile("a", "hd", 20, 0), profile("c", "basic", 20, 0)),
        delta.getAddedDeviceSecurityProfiles());
    // Only b's sd is missing from the new list, so it alone is removed.
    assertEquals(List.of(profile("b", "sd", 10, 0)), delta.getRemovedDeviceSecurityProfiles());
    // An owner with no changes still gets a delta object, whose owner is the empty string rather
    // than null.
    assertEquals("", delta.getDeviceSecurityProfilesDelta("nobody").getOwner());
  }

  @Test
  void inputMayBeBase64Base64UrlOrJsonForPublishedDevicesOnly() throws Exception {
    // Two devices make the base64 long enough to split at character 10 below.
    byte[] payload = publishedDevices(100, device(7, DeviceState.RELEASED), device(8,
        DeviceState.RELEASED));
    String plain = Base64.getEncoder().encodeToString(payload);
    String url = Base64.getUrlEncoder().encodeToString(payload);
    // Plain base64, base64url, JSON around base64url, and plain base64 broken by a newline must
    // all decode to the same bytes.
    for (String text : List.of(plain, url, "{\"signedList\": \"" + url + "\"}",
        plain.substring(0, 10) + "\n" + plain.substring(10))) {
      assertArrayEquals(payload, PublishedDevicesMain.getPublishedDevicesOrDspFileAsBytes(
          write("in.txt", text), "PUBLISHED_DEVICES"));
    }
    String json = write("in.json", "{\"signedList\": \"" + plain + "\"}");
    // With type DSP, JSON input throws IllegalArgumentException. The lowercase type dsp matches no
    // type and yields null instead.
    assertThrows(IllegalArgumentException.class,
        () -> PublishedDevicesMain.getPublishedDevicesOrDspFileAsBytes(json, "DSP"));
    assertNull(PublishedDevicesMain.getPublishedDevicesOrDspFileAsBytes(json, "dsp"));
  }

  @Test
  void unknownDataTypeOnlyReportsTheChoice() throws Exception {
    // Lowercase dsp is not a recognized type, so main prints only the list of choices and never
    // reaches -get_owners.
    String out = run("-data_type", "dsp", "-query", oldProfiles(), "-get_owners");
    assertEquals("Data type should be selected from:[PUBLISHED_DEVICES, DSP]", out.trim());
  }

  @Test
  void unknownOwnersAndEmptyListsPrintNothing() throws Exception {
    // A DSP list with creation time 1 and no profiles.
    String empty = write("empty.txt", Base64.getEncoder().encodeToString(profiles(1)));
    // An empty owner list prints nothing, not even brackets, and neither does a delta filtered to
    // an owner that does not exist.
    assertEquals("", run("-data_type", "DSP", "-query", empty, "-get_owners"));
    assertEquals("", run("-data_type", "DSP", "-original_file_path", oldProfiles(),
        "-new_file_path", newProfiles(), "-content_owner", "nobody"));
  }
}
