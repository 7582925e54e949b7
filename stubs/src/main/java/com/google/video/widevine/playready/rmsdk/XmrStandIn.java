/*
 * Stand-in for part of the native library playready_rmsdk, which cannot be had: the natives of
 * rmsdk.XMR, which build a license. stubs/native/playready_rmsdk.c forwards each of them here.
 * The license format is the stand-in's own; all integers are big-endian:
 *
 * license = "XMR1" | u32 n | license id (n) | object* | integrity object
 * object  = u16 type | u32 length | the call's arguments after the handle, in order
 *           (int u32, long u64, boolean u8, byte[] u32 length | bytes (null: length 0),
 *           long[] u32 count | u64 * count)
 *
 * Each add/set call appends one object, in call order; its type is the position of the call in
 * TYPES (addAuxKey = 1 ... setOptimizedContentKey2 = 26). The integrity object (type 27) holds the
 * 16-byte OMAC1 (AES-CMAC) over all bytes before it, keyed with the integrity key given to
 * finishLicense. A license needs its mandatory objects (setMandatoryObjects).
 */
package com.google.video.widevine.playready.rmsdk;

import com.google.video.widevine.playready.Constants;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import stubs.Handles;

final class XmrStandIn {
  private static final List<String> TYPES = List.of("addAuxKey", "addUplinkX", "addUplinkKid2",
      "addDeviceKey", "setIssueDate", "setMeteringId", "setSecureStopPublisherId",
      "setSecureStop2", "setExpirationDate", "setRemovalDate", "setSourceId",
      "setRealTimeExpiration", "setGracePeriod", "setDomainId", "setMandatoryObjects",
      "setCannotPersist", "addExtendedRestriction", "addUnknownObject", "setExpireAfterFirstPlay",
      "enablePlayBackPolicy", "addPlayOPLs", "addAnalogVideoOutputConfigRestriction",
      "addDigitalAudioOutputConfigRestriction", "addDigitalVideoOutputConfigRestriction",
      "addCopyRight", "setOptimizedContentKey2");
  private static final int INTEGRITY = TYPES.size() + 1;

  /** A license being built: its bytes so far and whether the mandatory objects were set. */
  private static final class License {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final DataOutputStream out = new DataOutputStream(bytes);
    boolean hasMandatoryObjects;
  }

  private XmrStandIn() {}

  private static void write(DataOutputStream out, Object value) throws IOException {
    if (value instanceof Integer i) {
      out.writeInt(i);
    } else if (value instanceof Long l) {
      out.writeLong(l);
    } else if (value instanceof Boolean b) {
      out.writeBoolean(b);
    } else if (value instanceof long[] longs) {
      out.writeInt(longs.length);
      for (long l : longs) {
        out.writeLong(l);
      }
    } else {
      byte[] bytes = value == null ? new byte[0] : (byte[]) value;
      out.writeInt(bytes.length);
      out.write(bytes);
    }
  }

  private static void add(long handle, String call, Object... arguments) {
    License license = EccStandIn.get(handle, License.class);
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    try {
      for (Object argument : arguments) {
        write(new DataOutputStream(data), argument);
      }
      license.out.writeShort(TYPES.indexOf(call) + 1);
      license.out.writeInt(data.size());
      data.writeTo(license.out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    license.hasMandatoryObjects |= call.equals("setMandatoryObjects");
  }

  static long startLicense(Object self, byte[] licenseId) {
    License license = new License();
    try {
      license.out.write("XMR1".getBytes(StandardCharsets.US_ASCII));
      write(license.out, licenseId);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return Handles.put(license);
  }

  static byte[] finishLicense(Object self, long handle, byte[] integrityKey) {
    License license = EccStandIn.get(handle, License.class);
    if (!license.hasMandatoryObjects) {
      throw new IllegalStateException("The license has no mandatory objects");
    }
    if (integrityKey == null || integrityKey.length != Constants.AES_128_KEY_SIZE) {
      throw new IllegalArgumentException("The integrity key must be 16 bytes");
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    DataOutputStream data = new DataOutputStream(out);
    try {
      license.bytes.writeTo(out);
      byte[] tag = EccStandIn.omac1Sign(out.toByteArray(), integrityKey);
      data.writeShort(INTEGRITY);
      data.writeInt(16);
      data.write(tag);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  static void addAuxKey(Object self, long handle, byte[] buffer, long[] counters) {
    add(handle, "addAuxKey", buffer, counters);
  }

  static void addUplinkX(Object self, long handle, byte[] uplinkKey, byte[] checksum,
      long[] counters) {
    add(handle, "addUplinkX", uplinkKey, checksum, counters);
  }

  static void addUplinkKid2(Object self, long handle, byte[] uplinkKid, byte[] checksum) {
    add(handle, "addUplinkKid2", uplinkKid, checksum);
  }

  static void addDeviceKey(Object self, long handle, byte[] deviceKey) {
    add(handle, "addDeviceKey", deviceKey);
  }

  static void setIssueDate(Object self, long handle, long timestamp) {
    add(handle, "setIssueDate", timestamp);
  }

  static void setMeteringId(Object self, long handle, byte[] meteringId) {
    add(handle, "setMeteringId", meteringId);
  }

  static void setSecureStopPublisherId(Object self, long handle, byte[] publisherId) {
    add(handle, "setSecureStopPublisherId", publisherId);
  }

  static void setSecureStop2(Object self, long handle, byte[] seed) {
    add(handle, "setSecureStop2", seed);
  }

  static void setExpirationDate(Object self, long handle, long beginDate, long endDate) {
    add(handle, "setExpirationDate", beginDate, endDate);
  }

  static void setRemovalDate(Object self, long handle, long removalDate) {
    add(handle, "setRemovalDate", removalDate);
  }

  static void setSourceId(Object self, long handle, long sourceId, boolean isDestination) {
    add(handle, "setSourceId", sourceId, isDestination);
  }

  static void setRealTimeExpiration(Object self, long handle) {
    add(handle, "setRealTimeExpiration");
  }

  static void setGracePeriod(Object self, long handle, long secondsBeforeExpiration) {
    add(handle, "setGracePeriod", secondsBeforeExpiration);
  }

  static void setDomainId(Object self, long handle, byte[] domainId, long revision) {
    add(handle, "setDomainId", domainId, revision);
  }

  static void setMandatoryObjects(Object self, long handle, byte[] keyId, int keyEncryptionType,
      byte[] contentEncryptionKey, int contentEncryptionType, int embeddedLicenseRestrictions,
      int partialKeyLengthPolicy, int rivVersion) {
    add(handle, "setMandatoryObjects", keyId, keyEncryptionType, contentEncryptionKey,
        contentEncryptionType, embeddedLicenseRestrictions, partialKeyLengthPolicy, rivVersion);
  }

  static void setCannotPersist(Object self, long handle) {
    add(handle, "setCannotPersist");
  }

  static void addExtendedRestriction(Object self, long handle, int restrictionType,
      int parentRestrictionType, boolean mustUnderstand, boolean mustUnderstandExtended,
      byte[] extendedData) {
    add(handle, "addExtendedRestriction", restrictionType, parentRestrictionType, mustUnderstand,
        mustUnderstandExtended, extendedData);
  }

  static void addUnknownObject(Object self, long handle, int objectType, boolean mustUnderstand,
      int modificationFlag, int parentRestrictionType, byte[] updatedData) {
    add(handle, "addUnknownObject", objectType, mustUnderstand, modificationFlag,
        parentRestrictionType, updatedData);
  }

  static void setExpireAfterFirstPlay(Object self, long handle, long secondsAfterFirstPlay) {
    add(handle, "setExpireAfterFirstPlay", secondsAfterFirstPlay);
  }

  static void enablePlayBackPolicy(Object self, long handle) {
    add(handle, "enablePlayBackPolicy");
  }

  static void addPlayOPLs(Object self, long handle, int uncompressedDigitalVideo,
      int compressedDigitalVideo, int analogVideo, int compressedDigitalAudio,
      int uncompressedDigitalAudio) {
    add(handle, "addPlayOPLs", uncompressedDigitalVideo, compressedDigitalVideo, analogVideo,
        compressedDigitalAudio, uncompressedDigitalAudio);
  }

  static void addAnalogVideoOutputConfigRestriction(Object self, long handle,
      byte[] imageConstraintGuid, byte[] configData) {
    add(handle, "addAnalogVideoOutputConfigRestriction", imageConstraintGuid, configData);
  }

  static void addDigitalAudioOutputConfigRestriction(Object self, long handle, byte[] outputId,
      byte[] configData) {
    add(handle, "addDigitalAudioOutputConfigRestriction", outputId, configData);
  }

  static void addDigitalVideoOutputConfigRestriction(Object self, long handle, byte[] outputId,
      byte[] configData) {
    add(handle, "addDigitalVideoOutputConfigRestriction", outputId, configData);
  }

  static void addCopyRight(Object self, long handle, int copyCount) {
    add(handle, "addCopyRight", copyCount);
  }

  static void setOptimizedContentKey2(Object self, long handle, byte[] keyId, int keyCipherType,
      byte[] contentKey, int eccConstantEncryptionAlgorithm, byte[] eccConstant) {
    add(handle, "setOptimizedContentKey2", keyId, keyCipherType, contentKey,
        eccConstantEncryptionAlgorithm, eccConstant);
  }
}
