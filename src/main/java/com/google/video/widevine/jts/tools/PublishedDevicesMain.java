/*
 * Reads base64-encoded published-devices or device-security-profile files and either diffs two of
 * them or answers lookups on one. main chooses the path from the flags. With both file paths set,
 * it builds a delta wrapper and passes it to the matching parseDeltaInfo overload. With only
 * -query set, it loads one file into a wrapper and looks up system ids, owners or profiles. Every
 * path loads through getPublishedDevicesOrDspFileAsBytes, and results go to standard output while
 * failures are logged.
 */
package com.google.video.widevine.jts.tools;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableList;
import com.google.common.io.BaseEncoding;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos;
import com.google.video.widevine.protos.DeviceSecurityProfilesDeltaProtos;
import com.google.video.widevine.protos.PublishedDevicesDeltaProtos;
import com.google.video.widevine.protos.SecurityProfileProtos;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command-line tool to assist content providers with
 * parsing “PublishedDevices” and “DeviceSecurityProfiles” from
 * input files.
 *
 * “PublishedDevices” stores lists of devices with their
 * certificate status.
 *
 * “DeviceSecurityProfiles” stores security profiles per
 * content owner.
 */
public class PublishedDevicesMain {

  private static final Logger logger = Logger.getLogger(PublishedDevicesMain.class.getName());

  /**
   * Zero doubles as the "not set" value for -system_id, so system-id lookups run only when the
   * flag holds a nonzero id.
   */
  private static final int ZERO_SYSTEM_ID = 0;

  // Key of the signed list in the JSON input file
  private static final String JSON_NAME = "signedList";

  /**
   * Accepted -data_type values, matched with equals, so they must be given exactly in this upper
   * case.
   */
  private static final String PUBLISHED_DEVICES = "PUBLISHED_DEVICES";

  private static final String DSP = "DSP";

  /**
   * main and getPublishedDevicesOrDspFileAsBytes both check membership in this list; for a type
   * outside it the loader returns null.
   */
  private static final ImmutableList<String> DATA_TYPE_LIST =
      ImmutableList.of(PUBLISHED_DEVICES, DSP);

  // In DSP delta, company could get all added lists of DSPs by using
  // this key word
  private static final String ADDED_FIELD_IN_DSP_DELTA = "added";

  // In DSP delta, company could get all modified lists of DSPs by using
  // this key word
  private static final String MODIFIED_FIELD_IN_DSP_DELTA = "modified";

  // In DSP delta, company could get all removed lists of DSPs by using
  // this key word
  private static final String REMOVED_FIELD_IN_DSP_DELTA = "removed";

  // Command-line flags
  static class Flags {
    /**
     * Only main creates an instance, which JCommander then fills from the command-line arguments.
     */
    private Flags() {}

    /**
     * The default selects published devices when the flag is omitted.
     */
    @Parameter(
        names = "-data_type",
        description = "Set parsed data type. Must be \"PUBLISHED_DEVICES\" " + "or \"DSP\".")
    private String dataType = PUBLISHED_DEVICES;

    /**
     * Delta mode needs this and -new_file_path together; if only one of the two is given, main
     * falls back to -query.
     */
    @Parameter(
        names = "-original_file_path",
        description =
            "Path to original file. "
                + "Could be the original file for either PublishedDevices "
                + "or DeviceSecurityProfiles.")
    private String originalFilePath = null;

    @Parameter(
        names = "-new_file_path",
        description =
            "Path to new file. "
                + "Could be the new file for either PublishedDevices "
                + "or DeviceSecurityProfiles.")
    private String newFilePath = null;

    /**
     * When set, the whole delta proto is printed before any filtered output from parseDeltaInfo.
     */
    @Parameter(
        names = "-print",
        description = "Setting to true, " + "if content provider wants to print the delta in String.")
    private boolean print = false;

    /**
     * Path of a single file to look up in, used only when the two delta paths are not both set.
     */
    @Parameter(names = "-query", description = "Parse the input file.")
    private String query = null;

    /**
     * Left at zero, no system-id lookup happens in either the delta or the query path.
     */
    @Parameter(
        names = "-system_id",
        description = "Device system-id shown in " + "PublishedDevicesList.")
    private int systemId = ZERO_SYSTEM_ID;

    /**
     * Read only in the published-devices delta path, and independent of -system_id, so both
     * outputs can appear in one run.
     */
    @Parameter(
        names = "-get_system_ids",
        description =
            "Boolean to get list of system_ids in added/removed/modified " + "PublishedDevicesList.")
    private boolean getSystemIdsList = false;

    /**
     * In a DSP delta this selects that owner's DspDelta; in a DSP query it selects the owner's
     * profiles, alone or narrowed by -profile_name.
     */
    @Parameter(
        names = "-content_owner",
        description =
            "Content owner name to retrieve corresponding " + "DeviceSecurityProfiles."
    )
    private String contentOwner = null;

    /**
     * Matched case-insensitively against added, modified and removed; any other value is logged as
     * invalid.
     */
    @Parameter(
        names = "-get_specific_field_in_dsp_delta",
        description =
            "Optional. Obtain one specific field (added, removed or modified) in dsp delta. "
                + "Returned list covers all content owners."
    )
    private String getSpecificFieldInDspDelta = null;

    /**
     * Read only in DSP query mode, and it runs in addition to any owner lookup in the same call.
     */
    @Parameter(
        names = "-get_owners",
        description = "Obtain owner list from one " + "DeviceSecurityProfilesList.")
    private boolean getOwners = false;

    /**
     * Has effect only together with -content_owner in a DSP query.
     */
    @Parameter(
        names = "-profile_name",
        description =
            "device security profile name."
    )
    private String profileName = null;
  }

  /**
   * Parse published devices or device security profiles in JSON file, provide published devices
   * delta or device security profiles delta and support query options.
   */
  public static void main(String[] args) {

    Flags flags = new Flags();

    // Parse command-line flags.
    new JCommander(flags).parse(args);

    // An unknown data type is only reported. Because it then equals neither value below, no branch
    // runs and main returns.
    if (!DATA_TYPE_LIST.contains(flags.dataType)) {
      System.out.println("Data type should be selected from:" + DATA_TYPE_LIST);
      logger.log(Level.SEVERE, "Data type should match with PUBLISHED_DEVICES or DSP.");
    }

    // Delta mode wins when both file paths are set, even if -query is also given. If neither
    // applies, nothing is done.
    if (flags.dataType.equals(PUBLISHED_DEVICES)) {
      if (flags.newFilePath != null && flags.originalFilePath != null) {
        parsePublishedDevicesDelta(flags);
      } else if (flags.query != null) {
        queryPublishedDevices(flags);
      }
    } else if (flags.dataType.equals(DSP)) {
      if (flags.newFilePath != null && flags.originalFilePath != null) {
        parseDeviceSecurityProfilesDelta(flags);
      } else if (flags.query != null) {
        queryDeviceSecurityProfiles(flags);
      }
    }
  }

  /**
   * Loads both files as published devices, builds the delta between them, optionally prints it,
   * then runs the system-id filters of parseDeltaInfo. An IOException from reading either file is
   * logged, and the method returns with no output.
   */
  private static void parsePublishedDevicesDelta(Flags flags) {
    try {
      byte[] originalPublishedDevices =
          getPublishedDevicesOrDspFileAsBytes(flags.originalFilePath, flags.dataType);
      byte[] newPublishedDevices =
          getPublishedDevicesOrDspFileAsBytes(flags.newFilePath, flags.dataType);

      // Both loads happen before these checks, so a read failure jumps to the catch first. A null
      // result, which the loader returns for an unknown data type, ends the process with status 1.
      checkLoadFileResult(flags.originalFilePath, originalPublishedDevices);
      checkLoadFileResult(flags.newFilePath, newPublishedDevices);

      PublishedDevicesDeltaWrapper deltaWrapper =
          new PublishedDevicesDeltaWrapper(originalPublishedDevices, newPublishedDevices);
      PublishedDevicesDeltaProtos.PublishedDevicesDelta delta = deltaWrapper.getDelta();
      if (flags.print) {
        System.out.println(delta);
      }
      parseDeltaInfo(deltaWrapper, flags);
    } catch (IOException e) {
      logger.log(
          Level.SEVERE,
          "IOException encountered trying to open "
              + "published devices files: "
              + e);
    }
  }


  /**
   * Same sequence as parsePublishedDevicesDelta, but for device security profiles, ending in the
   * DSP overload of parseDeltaInfo.
   */
  private static void parseDeviceSecurityProfilesDelta(Flags flags) {
    try {
      byte[] originalDeviceSecurityProfiles =
          getPublishedDevicesOrDspFileAsBytes(flags.originalFilePath, flags.dataType);
      byte[] newDeviceSecurityProfiles =
          getPublishedDevicesOrDspFileAsBytes(flags.newFilePath, flags.dataType);

      checkLoadFileResult(flags.originalFilePath, originalDeviceSecurityProfiles);
      checkLoadFileResult(flags.newFilePath, newDeviceSecurityProfiles);

      DeviceSecurityProfilesDeltaWrapper dspDeltaWrapper =
          new DeviceSecurityProfilesDeltaWrapper(
              originalDeviceSecurityProfiles, newDeviceSecurityProfiles);
      DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta delta =
          dspDeltaWrapper.getDelta();
      if (flags.print) {
        System.out.println(delta);
      }
      parseDeltaInfo(dspDeltaWrapper, flags);
    } catch (IOException e) {
      logger.log(
          Level.SEVERE,
          "IOException encountered trying to open device"
              + " security profiles files: "
              + e);
    }
  }

  /**
   * Checks the id in added, then removed, then modified, and prints only the first field where it
   * is found. An id present in several fields is therefore reported once, under the earliest of
   * these.
   */
  private static void parseDeltaInfo(
      PublishedDevicesDeltaWrapper publishedDevicesDelta, Flags flags) {

    if (flags.systemId != ZERO_SYSTEM_ID) {
      if (publishedDevicesDelta.getAddedDeviceCertificateStatus(flags.systemId) != null) {
        System.out.println(
            flags.systemId + " system-id is found in added field of published devices delta.");
        System.out.println(publishedDevicesDelta.getAddedDeviceCertificateStatus(flags.systemId));
      } else if (publishedDevicesDelta.getRemovedDeviceCertificateStatus(flags.systemId) != null) {
        System.out.println(
            flags.systemId + " system-id is found in removed field of published devices delta.");
        System.out.println(publishedDevicesDelta.getRemovedDeviceCertificateStatus(flags.systemId));
      } else if (publishedDevicesDelta.getModifiedDeviceCertificateStatus(flags.systemId)
          != null) {
        System.out.println(
            flags.systemId + " system-id is found in modified field of published devices delta.");
        System.out.println(publishedDevicesDelta.getModifiedDeviceCertificateStatus(flags.systemId));
      } else {
        // An id found in none of the three fields is only logged, and the id-list output below
        // still runs.
        logger.log(Level.SEVERE, flags.systemId + "was not found in the PublishedDevicesDelta.");
      }
    }
    if (flags.getSystemIdsList) {
      System.out.println(
          "List of system_id for added published devices in published "
              + "devices delta: "
              + publishedDevicesDelta.getAddedDevices());
      System.out.println(
          "List of system_id for removed published devices in published "
              + "devices delta: "
              + publishedDevicesDelta.getRemovedDevices());
      System.out.println(
          "List of system_id for modified published devices in published "
              + "devices delta: "
              + publishedDevicesDelta.getModifiedDevices());
    }
  }

  private static void parseDeltaInfo(
      DeviceSecurityProfilesDeltaWrapper dspDeltaWrapper, Flags flags) {

    if (flags.getSpecificFieldInDspDelta != null) {
      // Lowercasing lets values such as ADDED or Added match the lowercase field keys.
      if (Ascii.toLowerCase(flags.getSpecificFieldInDspDelta).equals(ADDED_FIELD_IN_DSP_DELTA)) {
        System.out.println(
            "List of added DSPs in device security profiles delta: "
                + dspDeltaWrapper.getAddedDeviceSecurityProfiles());
      } else if (Ascii.toLowerCase(flags.getSpecificFieldInDspDelta)
          .equals(MODIFIED_FIELD_IN_DSP_DELTA)) {
        System.out.println(
            "List of modified DSPs in device security profiles delta: "
                + dspDeltaWrapper.getModifiedDeviceSecurityProfiles());
      } else if (Ascii.toLowerCase(flags.getSpecificFieldInDspDelta)
          .equals(REMOVED_FIELD_IN_DSP_DELTA)) {
        System.out.println(
            "List of removed DSPs in device security profiles delta: "
                + dspDeltaWrapper.getRemovedDeviceSecurityProfiles());
      } else {
        logger.log(
            Level.SEVERE,
            flags.getSpecificFieldInDspDelta
                + "is not a valid field in DeviceSecurityProfilesDelta.");
      }
    }

    if (flags.contentOwner != null) {
      DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta.DspDelta dspDelta =
          dspDeltaWrapper.getDeviceSecurityProfilesDelta(flags.contentOwner);
      // The owner of the returned DspDelta is compared with the requested one; on a mismatch only
      // a warning is logged.
      if (dspDelta.getOwner().equals(flags.contentOwner)) {
        System.out.println("Obtain the dsp delta for specific content owner: " + dspDelta);
      } else {
        logger.log(
            Level.WARNING,
            flags.contentOwner + "is not shown in DeviceSecurityProfilesDelta.");
      }
    }
  }

  /**
   * Prints the certificate status for -system_id from one published-devices file. With system id
   * zero the file is still loaded and parsed, but nothing is printed.
   */
  private static void queryPublishedDevices(Flags flags) {
    try {
      byte[] publishedDevices =
          getPublishedDevicesOrDspFileAsBytes(flags.query, flags.dataType);
      checkLoadFileResult(flags.query, publishedDevices);

      PublishedDevicesWrapper wrapper = new PublishedDevicesWrapper(publishedDevices);
      if (flags.systemId != ZERO_SYSTEM_ID) {
        DeviceCertificateStatusProtos.DeviceCertificateStatus deviceCertificateStatus =
            wrapper.getDeviceCertificateStatus(flags.systemId);

        if (deviceCertificateStatus == null) {
          logger.log(
              Level.SEVERE,
              flags.systemId
                  + " (system-id) was not found in PublishedDevicesList from "
                  + flags.query);
          // A missing id is a hard failure: the process exits with status 1 instead of returning.
          System.exit(1);
        }
        System.out.println(deviceCertificateStatus);
      }
    } catch (InvalidProtocolBufferException e) {
      logger.log(
          Level.SEVERE,
          "InvalidProtocolBufferException encountered "
              + "to parse device certificate status list or published devices proto:"
              + e);
    } catch (IOException e) {
      logger.log(
          Level.SEVERE,
          "IOException encountered trying to open published "
              + "devices file: "
              + e);
    }
  }

  /**
   * Runs up to three lookups on one DSP file. When owner and profile name are both set, it prints
   * a single profile. When only the owner is set, it prints all of that owner's profiles. With
   * -get_owners, it also prints the owner list.
   */
  private static void queryDeviceSecurityProfiles(Flags flags) {
    try {
      byte[] deviceSecurityProfiles =
          getPublishedDevicesOrDspFileAsBytes(flags.query, flags.dataType);
      checkLoadFileResult(flags.query, deviceSecurityProfiles);

      DeviceSecurityProfilesWrapper dspWrapper =
          new DeviceSecurityProfilesWrapper(deviceSecurityProfiles);
      if (flags.contentOwner != null && flags.profileName != null) {
        SecurityProfileProtos.SecurityProfile securityProfile =
            dspWrapper.getDeviceSecurityProfile(flags.contentOwner, flags.profileName);
        if (securityProfile == null) {
          logger.log(
              Level.WARNING,
              flags.contentOwner
                  + " (content owner) and"
                  + flags.profileName
                  + " (profile name) were not found in DeviceSecurityProfiles from "
                  + flags.query);
        } else {
          System.out.println(securityProfile);
        }
      } else if (flags.contentOwner != null) {
        List<SecurityProfileProtos.SecurityProfile> securityProfiles =
            dspWrapper.getDeviceSecurityProfiles(flags.contentOwner);
        // Null and empty are both treated as "not found" and only warned about, unlike the
        // published-devices query, which exits.
        if (securityProfiles == null || securityProfiles.isEmpty()) {
          logger.log(
              Level.WARNING,
              flags.contentOwner
                  + " (content owner) was not found in DeviceSecurityProfiles from "
                  + flags.query);
        } else {
          // Converted to an array so each profile is printed through its own toString inside one
          // bracketed line.
          System.out.println(Arrays.toString(securityProfiles.toArray()));
        }
      }

      if (flags.getOwners) {
        List<String> ownerList = dspWrapper.getOwners();
        if (ownerList == null || ownerList.isEmpty()) {
          logger.log(
              Level.WARNING,
              " owner list was not found in DeviceSecurityProfiles from " + flags.query);
        } else {
          System.out.println(Arrays.toString(ownerList.toArray()));
        }
      }
    } catch (InvalidProtocolBufferException e) {
      logger.log(
          Level.SEVERE,
          "InvalidProtocolBufferException encountered while "
          + "parsing device security profile list or device security profiles proto:"
          + e);
    } catch (IOException e) {
      logger.log(
          Level.SEVERE,
          "IOException encountered trying to open device "
              + "security profiles file: "
              + e);
    }
  }

  /**
   * Exits with status 1 on null rather than throwing, so callers can use the bytes without a null
   * check of their own.
   */
  private static void checkLoadFileResult(String filePath, byte[] result) {
    if (result == null) {
      logger.log(Level.SEVERE, "Fail to load the file:" + filePath);
      System.exit(1);
    }
  }

  /**
   * Returns null only when dataType is not one of the two accepted types, since loadFile never
   * returns null. Published-devices text is first read as a JSON object whose signedList string
   * holds the base64 data. DSP text is always decoded directly.
   */
  public static byte[] getPublishedDevicesOrDspFileAsBytes(
      String filePath, String dataType) throws IOException {
    String result = loadFile(filePath);
    if (DATA_TYPE_LIST.contains(dataType) && result != null) {
      byte[] serializedList;
      if (dataType.equals(PUBLISHED_DEVICES)) {
        String encodedList = "";
        try {
          encodedList = new JSONObject(result).getString(PublishedDevicesMain.JSON_NAME);
        } catch (JSONException e) {
          // Text that is not a JSON object, or lacks the signedList key, is taken to be the base64
          // data itself.
          encodedList = result;
        }
        serializedList = base64Decode(encodedList);
      } else {
        serializedList = base64Decode(result);
      }
      return serializedList;
    }
    return null;
  }

  public static String loadFile(String filePath) throws IOException {
    StringBuilder result = new StringBuilder();
    // Lines are appended with no separator, so a value wrapped over several lines comes back as
    // one string, e.g. lines "ab" and "cd" give "abcd". A missing or unreadable file raises
    // IOException.
    for (String element : Files.readAllLines(Path.of(filePath))) {
      result.append(element);
    }
    return result.toString();
  }

  /**
   * Tries the standard base64 alphabet first and falls back to the URL-safe one, which uses - and
   * _ in place of + and /. If that also fails, its IllegalArgumentException propagates to the
   * caller.
   */
  public static byte[] base64Decode(String base64EncodedData) {
    try {
      return BaseEncoding.base64().decode(base64EncodedData);
    } catch (IllegalArgumentException e) {
      return BaseEncoding.base64Url().decode(base64EncodedData);
    }
  }

  /**
   * Holds only static members, so it is never instantiated.
   */
  private PublishedDevicesMain() {}
}
