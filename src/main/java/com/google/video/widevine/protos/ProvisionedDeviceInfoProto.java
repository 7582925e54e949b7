/*
 * Holds a device record as a protocol buffer message with seventeen fields numbered 1 to 17:
 * sixteen singular fields (integers, strings, a boolean, a byte string and enum codes), each with
 * a presence bit, plus one repeated list of DeviceCommon.DeviceModel entries.
 * ProvisionedDeviceInfo is the immutable form and its nested Builder the mutable one, and the two
 * pack their presence bits differently, so buildPartial0 translates between them. Bytes come in
 * through PARSER, which runs Builder.mergeFrom over a CodedInputStream and then buildPartial.
 * Bytes go out through writeTo, which emits set fields in field-number order and then unknown
 * fields. A static block builds the file descriptor from embedded encoded data plus DeviceCommon's
 * descriptor, and the reflection table and both enum descriptors are read from it.
 */
package com.google.video.widevine.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static members and a private constructor, so it acts as a namespace for the message
 * type, its file descriptor and its reflection table; it is never instantiated.
 */
public final class ProvisionedDeviceInfoProto {

    /**
     * Returns the file descriptor assigned once by the static block at the end of this class, so
     * the value is ready as soon as the class has been initialized.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return ProvisionedDeviceInfoProto.descriptor;
    }

    /**
     * Registers nothing: the body is empty, so any registry passed in comes back unchanged; the
     * ExtensionRegistry overload below casts to the lite type and lands here, so both kinds behave
     * the same.
     */
    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private ProvisionedDeviceInfoProto() {
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can accept either one. For
     * each singular field, the has-method reports the presence bit and the getter returns the
     * stored value, or the default when the bit is clear. String fields also expose their raw
     * UTF-8 bytes.
     */
    public interface ProvisionedDeviceInfoOrBuilder extends MessageOrBuilder {
        boolean hasSystemId();
        int getSystemId();

        boolean hasSoc();
        String getSoc();
        ByteString getSocBytes();

        boolean hasManufacturer();
        String getManufacturer();
        ByteString getManufacturerBytes();

        boolean hasModel();
        String getModel();
        ByteString getModelBytes();

        boolean hasDeviceType();
        String getDeviceType();
        ByteString getDeviceTypeBytes();

        boolean hasModelYear();
        int getModelYear();

        boolean hasSecurityLevel();
        ProvisionedDeviceInfo.WvSecurityLevel getSecurityLevel();

        boolean hasTestDevice();
        boolean getTestDevice();

        boolean hasProvisioningMethod();
        ProvisionedDeviceInfo.ProvisioningMethod getProvisioningMethod();

        /**
         * The repeated model list has no has-method; an empty list, with a count of 0, is the only
         * way to tell that no entries were supplied.
         */
        List<DeviceCommon.DeviceModel> getModelInfoList();
        DeviceCommon.DeviceModel getModelInfo(int index);
        int getModelInfoCount();
        List<? extends DeviceCommon.DeviceModelOrBuilder> getModelInfoOrBuilderList();
        DeviceCommon.DeviceModelOrBuilder getModelInfoOrBuilder(int index);

        boolean hasPlatform();
        DeviceCommon.Platform getPlatform();

        boolean hasDeviceState();
        DeviceCommon.DeviceState getDeviceState();

        boolean hasVulnerabilityLevel();
        DeviceCommon.VulnerabilityLevel getVulnerabilityLevel();

        boolean hasVerificationLevel();
        DeviceCommon.VerificationLevel getVerificationLevel();

        boolean hasProviderKeyVersion();
        int getProviderKeyVersion();

        boolean hasPublicKeyEncryptionKey();
        ByteString getPublicKeyEncryptionKey();

        boolean hasCertificateKeyType();
        DeviceCommon.CertificateKeyType getCertificateKeyType();
    }

    /**
     * Immutable message whose fields are filled only by Builder.buildPartial through
     * buildPartialRepeatedFields and buildPartial0; after that, nothing in this class writes to
     * them except the lazy string caches. It memoizes its serialized size and hash code, which is
     * correct only because the field values no longer change.
     */
    public static final class ProvisionedDeviceInfo extends com.google.protobuf.GeneratedMessageV3
            implements ProvisionedDeviceInfoOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used only by Builder.buildPartial; the field values are copied in afterwards by
         * buildPartialRepeatedFields and buildPartial0, so right after this constructor every
         * field still holds its initializer default.
         */
        private ProvisionedDeviceInfo(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Creates the all-default message used for DEFAULT_INSTANCE and newInstance: strings
         * empty, byte key empty, list empty, and every enum code 0, which for the two nested enums
         * is their UNSPECIFIED constant. Every presence bit stays clear, so every has-method
         * returns false.
         */
        private ProvisionedDeviceInfo() {
            soc_ = "";
            manufacturer_ = "";
            model_ = "";
            deviceType_ = "";
            securityLevel_ = 0;
            provisioningMethod_ = 0;
            modelInfo_ = Collections.emptyList();
            platform_ = 0;
            deviceState_ = 0;
            vulnerabilityLevel_ = 0;
            verificationLevel_ = 0;
            publicKeyEncryptionKey_ = ByteString.EMPTY;
            certificateKeyType_ = 0;
        }

        /**
         * Lets the protobuf runtime get a fresh empty instance through the no-argument constructor
         * without using reflection on a private constructor.
         */
        @Override
        protected Object newInstance(
                com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ProvisionedDeviceInfo();
        }

        /**
         * Returns the fields kept from parsing that this type did not recognize, including enum
         * numbers that forNumber rejected; writeTo, getSerializedSize, equals and hashCode all
         * include them.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProvisionedDeviceInfoProto.internal_static_video_widevine_ProvisionedDeviceInfo_descriptor;
        }

        /**
         * The shared table is created in the static block with only field names;
         * ensureFieldAccessorsInitialized resolves those names against this class and Builder by
         * reflection on first use, so the first reflective access pays that cost and later calls
         * reuse it.
         */
        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProvisionedDeviceInfoProto.internal_static_video_widevine_ProvisionedDeviceInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProvisionedDeviceInfo.class, ProvisionedDeviceInfo.Builder.class);
        }

        /**
         * Security level codes 0 to 3, stored in the message as raw ints (securityLevel_) and
         * turned into constants only by the getters; this is nested enum index 0 of the message
         * descriptor.
         */
        public enum WvSecurityLevel implements ProtocolMessageEnum {
            LEVEL_UNSPECIFIED(0),
            LEVEL_1(1),
            LEVEL_2(2),
            LEVEL_3(3),
            ;

            public static final int LEVEL_UNSPECIFIED_VALUE = 0;
            public static final int LEVEL_1_VALUE = 1;
            public static final int LEVEL_2_VALUE = 2;
            public static final int LEVEL_3_VALUE = 3;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Kept for older callers; it behaves exactly like forNumber, including returning null
             * for an unknown number.
             */
            @Deprecated
            public static WvSecurityLevel valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant and returns null for anything outside 0 to 3; for
             * example, 7 gives null, which the message getters turn into LEVEL_UNSPECIFIED and the
             * parser turns into an unknown field.
             */
            public static WvSecurityLevel forNumber(int value) {
                switch (value) {
                    case 0: return LEVEL_UNSPECIFIED;
                    case 1: return LEVEL_1;
                    case 2: return LEVEL_2;
                    case 3: return LEVEL_3;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<WvSecurityLevel>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup object handed to the runtime so it can resolve numbers through forNumber
             * without reflection; it adds no mapping of its own.
             */
            private static final Internal.EnumLiteMap<WvSecurityLevel>
                    internalValueMap =
                    new Internal.EnumLiteMap<WvSecurityLevel>() {
                        @Override
                        public WvSecurityLevel findValueByNumber(int number) {
                            return WvSecurityLevel.forNumber(number);
                        }
                    };

            /**
             * Indexes the descriptor's value list by ordinal, so the declaration order of the
             * constants must match the order of values in the descriptor; LEVEL_2, at ordinal 2,
             * gets the descriptor value at index 2.
             */
            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Takes nested enum 0 of the message descriptor; ProvisioningMethod takes index 1, so
             * swapping the enum order in the descriptor data would swap their descriptors.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return ProvisionedDeviceInfo.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached because values() allocates a new array on each call, and valueOf(descriptor)
             * needs only read access.
             */
            private static final WvSecurityLevel[] VALUES = values();

            /**
             * Rejects a descriptor from any other enum type by identity comparison, then uses the
             * descriptor's index into VALUES; this relies on the same ordering as
             * getValueDescriptor.
             */
            public static WvSecurityLevel valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * The wire number given in the constant's declaration; getNumber returns it and the
             * Builder setters store it into the raw int field.
             */
            private final int value;

            private WvSecurityLevel(int value) {
                this.value = value;
            }
        }

        /**
         * Provisioning method codes 0 to 12, thirteen constants in all, numbered consecutively so
         * that each number equals its ordinal; stored as the raw int provisioningMethod_.
         */
        public enum ProvisioningMethod implements ProtocolMessageEnum {
            PROVISIONING_METHOD_UNSPECIFIED(0),
            FACTORY_KEYBOX(1),
            FACTORY_OEM_DEVICE_CERTIFICATE(2),
            FACTORY_OEM_GROUP_CERTIFICATE(3),
            FACTORY_DRM_GROUP_CERTIFICATE(4),
            OTA_KEYBOX(5),
            OTA_OEM_DEVICE_CERTIFICATE(6),
            OTA_OEM_GROUP_CERTIFICATE(7),
            OTA_DRM_DEVICE_CERTIFICATE(8),
            OTA_OEM_DEVICE_CERTIFICATE_SIGMA_210(9),
            OTA_ANDROID_ATTESTATION_KEYBOX(10),
            OTA_OEM_DEVICE_CERTIFICATE_PROVISIONING_4(11),
            OTA_DRM_DEVICE_CERTIFICATE_DRM_REPROVISIONING(12),
            ;

            public static final int PROVISIONING_METHOD_UNSPECIFIED_VALUE = 0;
            public static final int FACTORY_KEYBOX_VALUE = 1;
            public static final int FACTORY_OEM_DEVICE_CERTIFICATE_VALUE = 2;
            public static final int FACTORY_OEM_GROUP_CERTIFICATE_VALUE = 3;
            public static final int FACTORY_DRM_GROUP_CERTIFICATE_VALUE = 4;
            public static final int OTA_KEYBOX_VALUE = 5;
            public static final int OTA_OEM_DEVICE_CERTIFICATE_VALUE = 6;
            public static final int OTA_OEM_GROUP_CERTIFICATE_VALUE = 7;
            public static final int OTA_DRM_DEVICE_CERTIFICATE_VALUE = 8;
            public static final int OTA_OEM_DEVICE_CERTIFICATE_SIGMA_210_VALUE = 9;
            public static final int OTA_ANDROID_ATTESTATION_KEYBOX_VALUE = 10;
            public static final int OTA_OEM_DEVICE_CERTIFICATE_PROVISIONING_4_VALUE = 11;
            public static final int OTA_DRM_DEVICE_CERTIFICATE_DRM_REPROVISIONING_VALUE = 12;

            @Override
            public final int getNumber() {
                return value;
            }

            @Deprecated
            public static ProvisioningMethod valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns the constant for 0 to 12 and null otherwise; for example, 12 gives
             * OTA_DRM_DEVICE_CERTIFICATE_DRM_REPROVISIONING and 13 gives null, which the getter
             * turns into PROVISIONING_METHOD_UNSPECIFIED.
             */
            public static ProvisioningMethod forNumber(int value) {
                switch (value) {
                    case 0: return PROVISIONING_METHOD_UNSPECIFIED;
                    case 1: return FACTORY_KEYBOX;
                    case 2: return FACTORY_OEM_DEVICE_CERTIFICATE;
                    case 3: return FACTORY_OEM_GROUP_CERTIFICATE;
                    case 4: return FACTORY_DRM_GROUP_CERTIFICATE;
                    case 5: return OTA_KEYBOX;
                    case 6: return OTA_OEM_DEVICE_CERTIFICATE;
                    case 7: return OTA_OEM_GROUP_CERTIFICATE;
                    case 8: return OTA_DRM_DEVICE_CERTIFICATE;
                    case 9: return OTA_OEM_DEVICE_CERTIFICATE_SIGMA_210;
                    case 10: return OTA_ANDROID_ATTESTATION_KEYBOX;
                    case 11: return OTA_OEM_DEVICE_CERTIFICATE_PROVISIONING_4;
                    case 12: return OTA_DRM_DEVICE_CERTIFICATE_DRM_REPROVISIONING;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ProvisioningMethod>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Same resolver arrangement as the security level map, routed to this enum's
             * forNumber.
             */
            private static final Internal.EnumLiteMap<ProvisioningMethod>
                    internalValueMap =
                    new Internal.EnumLiteMap<ProvisioningMethod>() {
                        @Override
                        public ProvisioningMethod findValueByNumber(int number) {
                            return ProvisioningMethod.forNumber(number);
                        }
                    };

            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Relies on the declaration order of the constants matching the descriptor's value
                // order, just as in WvSecurityLevel.
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return ProvisionedDeviceInfo.getDescriptor().getEnumTypes().get(1);
            }

            private static final ProvisioningMethod[] VALUES = values();

            public static ProvisioningMethod valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Same identity check as WvSecurityLevel: a value descriptor belonging to any
                // other enum throws before the array index is used.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private ProvisioningMethod(int value) {
                this.value = value;
            }
        }

        /**
         * Message presence bits: bit 0 systemId through bit 8 provisioningMethod follow the field
         * order, then bit 9 platform, 10 deviceState, 11 vulnerabilityLevel, 12 verificationLevel,
         * 13 providerKeyVersion, 14 publicKeyEncryptionKey and 15 certificateKeyType. The repeated
         * list needs no bit, so each field from platform onward sits one bit lower here than in
         * the Builder.
         */
        private int bitField0_;
        public static final int SYSTEM_ID_FIELD_NUMBER = 1;
        /**
         * Holds an unsigned 32-bit wire value in a signed int, so values above 2147483647 appear
         * negative; for example, 4000000000 on the wire reads back as -294967296 and is written
         * back out unchanged.
         */
        private int systemId_ = 0;

        @Override
        public boolean hasSystemId() {
            return ((bitField0_ & (1 << 0)) != 0);
        }

        @Override
        public int getSystemId() {
            return systemId_;
        }

        public static final int SOC_FIELD_NUMBER = 2;
        /**
         * Holds either a String or the raw ByteString read by the parser; the getters below
         * convert between the two on demand and cache the result here, and volatile makes the
         * cached reference visible across threads.
         */
        @SuppressWarnings("serial")
        private volatile Object soc_ = "";

        @Override
        public boolean hasSoc() {
            return ((bitField0_ & (1 << 1)) != 0);
        }

        /**
         * Decodes the raw bytes on first use and caches the String only if the bytes are valid
         * UTF-8. Invalid bytes stay stored as the ByteString, so re-serializing keeps them exact,
         * but each call then decodes again and may return replacement characters.
         */
        @Override
        public String getSoc() {
            Object ref = soc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    soc_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String back to UTF-8 and stores the bytes in its place, so repeated
         * serialization or byte access does not re-encode; a later getSoc decodes again if it
         * needs to.
         */
        @Override
        public ByteString getSocBytes() {
            Object ref = soc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                soc_ = b;
                return b;
            } else return (ByteString) ref;
        }

        public static final int MANUFACTURER_FIELD_NUMBER = 3;
        @SuppressWarnings("serial")
        private volatile Object manufacturer_ = "";

        @Override
        public boolean hasManufacturer() {
            return ((bitField0_ & (1 << 2)) != 0);
        }

        @Override
        public String getManufacturer() {
            Object ref = manufacturer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    manufacturer_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getManufacturerBytes() {
            Object ref = manufacturer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                manufacturer_ = b;
                return b;
            } else return (ByteString) ref;
        }

        public static final int MODEL_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private volatile Object model_ = "";

        @Override
        public boolean hasModel() {
            return ((bitField0_ & (1 << 3)) != 0);
        }

        @Override
        public String getModel() {
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    model_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getModelBytes() {
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                model_ = b;
                return b;
            } else return (ByteString) ref;
        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 5;
        @SuppressWarnings("serial")
        private volatile Object deviceType_ = "";

        @Override
        public boolean hasDeviceType() {
            return ((bitField0_ & (1 << 4)) != 0);
        }

        @Override
        public String getDeviceType() {
            Object ref = deviceType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    deviceType_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getDeviceTypeBytes() {
            Object ref = deviceType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                deviceType_ = b;
                return b;
            } else return (ByteString) ref;
        }

        public static final int MODEL_YEAR_FIELD_NUMBER = 6;
        /**
         * Field 6 with message bit 5; it is an unsigned 32-bit wire value in an int, like
         * systemId_.
         */
        private int modelYear_ = 0;

        @Override
        public boolean hasModelYear() {
            return ((bitField0_ & (1 << 5)) != 0);
        }

        @Override
        public int getModelYear() {
            return modelYear_;
        }

        public static final int SECURITY_LEVEL_FIELD_NUMBER = 7;
        /**
         * Raw enum number, field 7 with bit 6. The parser stores only numbers that
         * WvSecurityLevel.forNumber accepts, and Builder setters store only constants, so this
         * normally holds 0 to 3.
         */
        private int securityLevel_ = 0;

        @Override
        public boolean hasSecurityLevel() {
            return ((bitField0_ & (1 << 6)) != 0);
        }

        /**
         * Converts the raw number and falls back to LEVEL_UNSPECIFIED when it is unknown, so this
         * getter never returns null; whether the field was set must be checked with
         * hasSecurityLevel.
         */
        @Override
        public WvSecurityLevel getSecurityLevel() {
            WvSecurityLevel result = WvSecurityLevel.forNumber(securityLevel_);
            return result == null ? WvSecurityLevel.LEVEL_UNSPECIFIED : result;
        }

        public static final int TEST_DEVICE_FIELD_NUMBER = 8;
        /**
         * Field 8 with bit 7; it reads false when unset, so hasTestDevice is the only way to tell
         * an explicit false from an absent value.
         */
        private boolean testDevice_ = false;

        @Override
        public boolean hasTestDevice() {
            return ((bitField0_ & (1 << 7)) != 0);
        }

        @Override
        public boolean getTestDevice() {
            return testDevice_;
        }

        public static final int PROVISIONING_METHOD_FIELD_NUMBER = 9;
        private int provisioningMethod_ = 0;

        @Override
        public boolean hasProvisioningMethod() {
            return ((bitField0_ & (1 << 8)) != 0);
        }

        /**
         * Falls back to PROVISIONING_METHOD_UNSPECIFIED for an unknown raw number, so callers
         * never receive null.
         */
        @Override
        public ProvisioningMethod getProvisioningMethod() {
            ProvisioningMethod result = ProvisioningMethod.forNumber(provisioningMethod_);
            return result == null ? ProvisioningMethod.PROVISIONING_METHOD_UNSPECIFIED : result;
        }

        public static final int MODEL_INFO_FIELD_NUMBER = 10;
        @SuppressWarnings("serial")
        private List<DeviceCommon.DeviceModel> modelInfo_;

        /**
         * Returns the stored list itself without copying, so callers share it with the message; it
         * comes from buildPartialRepeatedFields and is not meant to be changed.
         */
        @Override
        public List<DeviceCommon.DeviceModel> getModelInfoList() {
            return modelInfo_;
        }

        @Override
        public List<? extends DeviceCommon.DeviceModelOrBuilder>
        getModelInfoOrBuilderList() {
            return modelInfo_;
        }

        @Override
        public int getModelInfoCount() {
            return modelInfo_.size();
        }

        @Override
        public DeviceCommon.DeviceModel getModelInfo(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getModelInfoCount() - 1,
            // because the call goes straight to the list.
            return modelInfo_.get(index);
        }

        @Override
        public DeviceCommon.DeviceModelOrBuilder getModelInfoOrBuilder(
                int index) {
            return modelInfo_.get(index);
        }

        public static final int PLATFORM_FIELD_NUMBER = 11;
        /**
         * Field 11, held at message bit 9 although the Builder tracks it at bit 10; buildPartial0
         * performs that shift.
         */
        private int platform_ = 0;

        @Override
        public boolean hasPlatform() {
            return ((bitField0_ & (1 << 9)) != 0);
        }

        @Override
        public DeviceCommon.Platform getPlatform() {
            // An unknown raw number falls back to PLATFORM_UNSPECIFIED, so callers never get null.
            DeviceCommon.Platform result = DeviceCommon.Platform.forNumber(platform_);
            return result == null ? DeviceCommon.Platform.PLATFORM_UNSPECIFIED : result;
        }

        public static final int DEVICE_STATE_FIELD_NUMBER = 12;
        private int deviceState_ = 0;

        @Override
        public boolean hasDeviceState() {
            return ((bitField0_ & (1 << 10)) != 0);
        }

        @Override
        public DeviceCommon.DeviceState getDeviceState() {
            // Falls back to DEVICE_STATE_UNKNOWN rather than an UNSPECIFIED constant when the raw
            // number is not recognized.
            DeviceCommon.DeviceState result = DeviceCommon.DeviceState.forNumber(deviceState_);
            return result == null ? DeviceCommon.DeviceState.DEVICE_STATE_UNKNOWN : result;
        }

        public static final int VULNERABILITY_LEVEL_FIELD_NUMBER = 13;
        private int vulnerabilityLevel_ = 0;

        @Override
        public boolean hasVulnerabilityLevel() {
            return ((bitField0_ & (1 << 11)) != 0);
        }

        @Override
        public DeviceCommon.VulnerabilityLevel getVulnerabilityLevel() {
            // Falls back to VULNERABILITY_LEVEL_UNSPECIFIED when the stored number has no
            // constant.
            DeviceCommon.VulnerabilityLevel result = DeviceCommon.VulnerabilityLevel.forNumber(vulnerabilityLevel_);
            return result == null ? DeviceCommon.VulnerabilityLevel.VULNERABILITY_LEVEL_UNSPECIFIED : result;
        }

        public static final int VERIFICATION_LEVEL_FIELD_NUMBER = 14;
        private int verificationLevel_ = 0;

        @Override
        public boolean hasVerificationLevel() {
            return ((bitField0_ & (1 << 12)) != 0);
        }

        @Override
        public DeviceCommon.VerificationLevel getVerificationLevel() {
            // Falls back to VERIFICATION_LEVEL_UNSPECIFIED when the stored number has no constant.
            DeviceCommon.VerificationLevel result = DeviceCommon.VerificationLevel.forNumber(verificationLevel_);
            return result == null ? DeviceCommon.VerificationLevel.VERIFICATION_LEVEL_UNSPECIFIED : result;
        }

        public static final int PROVIDER_KEY_VERSION_FIELD_NUMBER = 15;
        /**
         * Field 15 with message bit 13; it is an unsigned 32-bit wire value in an int, so large
         * values read back as negative.
         */
        private int providerKeyVersion_ = 0;

        @Override
        public boolean hasProviderKeyVersion() {
            return ((bitField0_ & (1 << 13)) != 0);
        }

        @Override
        public int getProviderKeyVersion() {
            return providerKeyVersion_;
        }

        public static final int PUBLIC_KEY_ENCRYPTION_KEY_FIELD_NUMBER = 16;
        /**
         * Field 16 with bit 14, an opaque byte field with no UTF-8 handling; equals and hashCode
         * compare its bytes.
         */
        private ByteString publicKeyEncryptionKey_ = ByteString.EMPTY;

        @Override
        public boolean hasPublicKeyEncryptionKey() {
            return ((bitField0_ & (1 << 14)) != 0);
        }

        @Override
        public ByteString getPublicKeyEncryptionKey() {
            return publicKeyEncryptionKey_;
        }

        public static final int CERTIFICATE_KEY_TYPE_FIELD_NUMBER = 17;
        private int certificateKeyType_ = 0;

        @Override
        public boolean hasCertificateKeyType() {
            return ((bitField0_ & (1 << 15)) != 0);
        }

        @Override
        public DeviceCommon.CertificateKeyType getCertificateKeyType() {
            // Falls back to CERTIFICATE_KEY_TYPE_UNSPECIFIED for an unknown stored number.
            DeviceCommon.CertificateKeyType result = DeviceCommon.CertificateKeyType.forNumber(certificateKeyType_);
            return result == null ? DeviceCommon.CertificateKeyType.CERTIFICATE_KEY_TYPE_UNSPECIFIED : result;
        }

        /**
         * Caches the initialization check: -1 means not yet computed and 1 means initialized;
         * nothing in this class stores 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Has no field to check, so the first call stores 1 and every call returns true; build()
         * therefore never throws for missing fields.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields whose presence bits are set, in field-number order. It writes
         * each model entry with tag 10 whatever the bits say, and writes unknown fields last. Any
         * change here must be mirrored in getSerializedSize, whose total the output stream relies
         * on.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & (1 << 0)) != 0)) {
                output.writeUInt32(1, systemId_);
            }
            if (((bitField0_ & (1 << 1)) != 0)) {
                GeneratedMessageV3.writeString(output, 2, soc_);
            }
            if (((bitField0_ & (1 << 2)) != 0)) {
                GeneratedMessageV3.writeString(output, 3, manufacturer_);
            }
            if (((bitField0_ & (1 << 3)) != 0)) {
                GeneratedMessageV3.writeString(output, 4, model_);
            }
            if (((bitField0_ & (1 << 4)) != 0)) {
                GeneratedMessageV3.writeString(output, 5, deviceType_);
            }
            if (((bitField0_ & (1 << 5)) != 0)) {
                output.writeUInt32(6, modelYear_);
            }
            if (((bitField0_ & (1 << 6)) != 0)) {
                output.writeEnum(7, securityLevel_);
            }
            if (((bitField0_ & (1 << 7)) != 0)) {
                output.writeBool(8, testDevice_);
            }
            if (((bitField0_ & (1 << 8)) != 0)) {
                output.writeEnum(9, provisioningMethod_);
            }
            // An empty list writes nothing, so an absent list and an empty one serialize the same
            // way.
            for (int i = 0; i < modelInfo_.size(); i++) {
                output.writeMessage(10, modelInfo_.get(i));
            }
            if (((bitField0_ & (1 << 9)) != 0)) {
                output.writeEnum(11, platform_);
            }
            if (((bitField0_ & (1 << 10)) != 0)) {
                output.writeEnum(12, deviceState_);
            }
            if (((bitField0_ & (1 << 11)) != 0)) {
                output.writeEnum(13, vulnerabilityLevel_);
            }
            if (((bitField0_ & (1 << 12)) != 0)) {
                output.writeEnum(14, verificationLevel_);
            }
            if (((bitField0_ & (1 << 13)) != 0)) {
                output.writeUInt32(15, providerKeyVersion_);
            }
            if (((bitField0_ & (1 << 14)) != 0)) {
                output.writeBytes(16, publicKeyEncryptionKey_);
            }
            if (((bitField0_ & (1 << 15)) != 0)) {
                output.writeEnum(17, certificateKeyType_);
            }
            // Unknown fields from parsing, including rejected enum numbers, are appended, so a
            // parse followed by a write keeps data this type did not understand.
            getUnknownFields().writeTo(output);
        }

        /**
         * Returns the cached size after the first call, using -1 as the marker for not yet
         * computed; otherwise it adds each set field's tag-plus-value size exactly as writeTo
         * emits it. For example, with only systemId 5 set, computeUInt32Size gives one tag byte
         * plus one varint byte, so the result is 2 plus the size of any unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & (1 << 0)) != 0)) {
                size += CodedOutputStream.computeUInt32Size(1, systemId_);
            }
            if (((bitField0_ & (1 << 1)) != 0)) {
                size += GeneratedMessageV3.computeStringSize(2, soc_);
            }
            if (((bitField0_ & (1 << 2)) != 0)) {
                size += GeneratedMessageV3.computeStringSize(3, manufacturer_);
            }
            if (((bitField0_ & (1 << 3)) != 0)) {
                size += GeneratedMessageV3.computeStringSize(4, model_);
            }
            if (((bitField0_ & (1 << 4)) != 0)) {
                size += GeneratedMessageV3.computeStringSize(5, deviceType_);
            }
            if (((bitField0_ & (1 << 5)) != 0)) {
                size += CodedOutputStream.computeUInt32Size(6, modelYear_);
            }
            if (((bitField0_ & (1 << 6)) != 0)) {
                size += CodedOutputStream.computeEnumSize(7, securityLevel_);
            }
            if (((bitField0_ & (1 << 7)) != 0)) {
                size += CodedOutputStream.computeBoolSize(8, testDevice_);
            }
            if (((bitField0_ & (1 << 8)) != 0)) {
                size += CodedOutputStream.computeEnumSize(9, provisioningMethod_);
            }
            for (int i = 0; i < modelInfo_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(10, modelInfo_.get(i));
            }
            if (((bitField0_ & (1 << 9)) != 0)) {
                size += CodedOutputStream.computeEnumSize(11, platform_);
            }
            if (((bitField0_ & (1 << 10)) != 0)) {
                size += CodedOutputStream.computeEnumSize(12, deviceState_);
            }
            if (((bitField0_ & (1 << 11)) != 0)) {
                size += CodedOutputStream.computeEnumSize(13, vulnerabilityLevel_);
            }
            if (((bitField0_ & (1 << 12)) != 0)) {
                size += CodedOutputStream.computeEnumSize(14, verificationLevel_);
            }
            if (((bitField0_ & (1 << 13)) != 0)) {
                size += CodedOutputStream.computeUInt32Size(15, providerKeyVersion_);
            }
            if (((bitField0_ & (1 << 14)) != 0)) {
                size += CodedOutputStream.computeBytesSize(16, publicKeyEncryptionKey_);
            }
            if (((bitField0_ & (1 << 15)) != 0)) {
                size += CodedOutputStream.computeEnumSize(17, certificateKeyType_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence bits first and values only for fields both sides have set, so an unset
         * field and an explicitly set default are unequal. Enums are compared by raw number,
         * strings through their decoded getters, and the model list and unknown fields with their
         * own equals. Any other type falls back to the superclass's descriptor-based comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProvisionedDeviceInfo)) {
                return super.equals(obj);
            }
            ProvisionedDeviceInfo other = (ProvisionedDeviceInfo) obj;

            if (hasSystemId() != other.hasSystemId()) return false;
            if (hasSystemId()) {
                if (getSystemId() != other.getSystemId()) return false;
            }
            if (hasSoc() != other.hasSoc()) return false;
            if (hasSoc()) {
                // Uses the decoding getters rather than the raw fields, so one side holding a
                // String and the other a ByteString with the same UTF-8 content still compare
                // equal.
                if (!getSoc()
                        .equals(other.getSoc())) return false;
            }
            if (hasManufacturer() != other.hasManufacturer()) return false;
            if (hasManufacturer()) {
                if (!getManufacturer()
                        .equals(other.getManufacturer())) return false;
            }
            if (hasModel() != other.hasModel()) return false;
            if (hasModel()) {
                if (!getModel()
                        .equals(other.getModel())) return false;
            }
            if (hasDeviceType() != other.hasDeviceType()) return false;
            if (hasDeviceType()) {
                if (!getDeviceType()
                        .equals(other.getDeviceType())) return false;
            }
            if (hasModelYear() != other.hasModelYear()) return false;
            if (hasModelYear()) {
                if (getModelYear()
                        != other.getModelYear()) return false;
            }
            if (hasSecurityLevel() != other.hasSecurityLevel()) return false;
            if (hasSecurityLevel()) {
                if (securityLevel_ != other.securityLevel_) return false;
            }
            if (hasTestDevice() != other.hasTestDevice()) return false;
            if (hasTestDevice()) {
                if (getTestDevice()
                        != other.getTestDevice()) return false;
            }
            if (hasProvisioningMethod() != other.hasProvisioningMethod()) return false;
            if (hasProvisioningMethod()) {
                if (provisioningMethod_ != other.provisioningMethod_) return false;
            }
            // Order matters in the list comparison: the same entries in a different order make the
            // messages unequal.
            if (!getModelInfoList()
                    .equals(other.getModelInfoList())) return false;
            if (hasPlatform() != other.hasPlatform()) return false;
            if (hasPlatform()) {
                if (platform_ != other.platform_) return false;
            }
            if (hasDeviceState() != other.hasDeviceState()) return false;
            if (hasDeviceState()) {
                if (deviceState_ != other.deviceState_) return false;
            }
            if (hasVulnerabilityLevel() != other.hasVulnerabilityLevel()) return false;
            if (hasVulnerabilityLevel()) {
                if (vulnerabilityLevel_ != other.vulnerabilityLevel_) return false;
            }
            if (hasVerificationLevel() != other.hasVerificationLevel()) return false;
            if (hasVerificationLevel()) {
                if (verificationLevel_ != other.verificationLevel_) return false;
            }
            if (hasProviderKeyVersion() != other.hasProviderKeyVersion()) return false;
            if (hasProviderKeyVersion()) {
                if (getProviderKeyVersion()
                        != other.getProviderKeyVersion()) return false;
            }
            if (hasPublicKeyEncryptionKey() != other.hasPublicKeyEncryptionKey()) return false;
            if (hasPublicKeyEncryptionKey()) {
                if (!getPublicKeyEncryptionKey()
                        .equals(other.getPublicKeyEncryptionKey())) return false;
            }
            if (hasCertificateKeyType() != other.hasCertificateKeyType()) return false;
            if (hasCertificateKeyType()) {
                if (certificateKeyType_ != other.certificateKeyType_) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * Caches the hash, using 0 as the marker for not computed, so a hash that really works out
         * to 0 is recomputed on each call. It starts at 41, mixes in the descriptor's hash
         * multiplied by 19, then for each set field adds 37 times the running hash plus the field
         * number and 53 times that plus the value. Unknown fields are mixed in last with a factor
         * of 29, so the same fields that equals checks decide the hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasSystemId()) {
                hash = (37 * hash) + SYSTEM_ID_FIELD_NUMBER;
                hash = (53 * hash) + getSystemId();
            }
            if (hasSoc()) {
                hash = (37 * hash) + SOC_FIELD_NUMBER;
                hash = (53 * hash) + getSoc().hashCode();
            }
            if (hasManufacturer()) {
                hash = (37 * hash) + MANUFACTURER_FIELD_NUMBER;
                hash = (53 * hash) + getManufacturer().hashCode();
            }
            if (hasModel()) {
                hash = (37 * hash) + MODEL_FIELD_NUMBER;
                hash = (53 * hash) + getModel().hashCode();
            }
            if (hasDeviceType()) {
                hash = (37 * hash) + DEVICE_TYPE_FIELD_NUMBER;
                hash = (53 * hash) + getDeviceType().hashCode();
            }
            if (hasModelYear()) {
                hash = (37 * hash) + MODEL_YEAR_FIELD_NUMBER;
                hash = (53 * hash) + getModelYear();
            }
            if (hasSecurityLevel()) {
                hash = (37 * hash) + SECURITY_LEVEL_FIELD_NUMBER;
                hash = (53 * hash) + securityLevel_;
            }
            if (hasTestDevice()) {
                hash = (37 * hash) + TEST_DEVICE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getTestDevice());
            }
            if (hasProvisioningMethod()) {
                hash = (37 * hash) + PROVISIONING_METHOD_FIELD_NUMBER;
                hash = (53 * hash) + provisioningMethod_;
            }
            // The list contributes only when it has entries, which matches equals treating an
            // empty list as the only absent state.
            if (getModelInfoCount() > 0) {
                hash = (37 * hash) + MODEL_INFO_FIELD_NUMBER;
                hash = (53 * hash) + getModelInfoList().hashCode();
            }
            if (hasPlatform()) {
                hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
                hash = (53 * hash) + platform_;
            }
            if (hasDeviceState()) {
                hash = (37 * hash) + DEVICE_STATE_FIELD_NUMBER;
                hash = (53 * hash) + deviceState_;
            }
            if (hasVulnerabilityLevel()) {
                hash = (37 * hash) + VULNERABILITY_LEVEL_FIELD_NUMBER;
                hash = (53 * hash) + vulnerabilityLevel_;
            }
            if (hasVerificationLevel()) {
                hash = (37 * hash) + VERIFICATION_LEVEL_FIELD_NUMBER;
                hash = (53 * hash) + verificationLevel_;
            }
            if (hasProviderKeyVersion()) {
                hash = (37 * hash) + PROVIDER_KEY_VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getProviderKeyVersion();
            }
            if (hasPublicKeyEncryptionKey()) {
                hash = (37 * hash) + PUBLIC_KEY_ENCRYPTION_KEY_FIELD_NUMBER;
                hash = (53 * hash) + getPublicKeyEncryptionKey().hashCode();
            }
            if (hasCertificateKeyType()) {
                hash = (37 * hash) + CERTIFICATE_KEY_TYPE_FIELD_NUMBER;
                hash = (53 * hash) + certificateKeyType_;
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload hands the input to PARSER, so all of them share one parsing
         * path and its error handling.
         */
        public static ProvisionedDeviceInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProvisionedDeviceInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProvisionedDeviceInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProvisionedDeviceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProvisionedDeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProvisionedDeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream forms go through parseWithIOException, so I/O
         * failures reach the caller as plain IOException rather than a wrapped protocol exception.
         */
        public static ProvisionedDeviceInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProvisionedDeviceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then that many bytes as one message, which lets
         * several messages sit back to back in one stream.
         */
        public static ProvisionedDeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ProvisionedDeviceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProvisionedDeviceInfo parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProvisionedDeviceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, whose toBuilder returns a fresh empty Builder without
         * a merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every set field of the prototype into a new Builder through mergeFrom; model
         * entries are appended to an empty list, so the Builder first shares the prototype's list.
         */
        public static Builder newBuilder(
                ProvisionedDeviceInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Skips the merge for the default instance because it has nothing set; any other message
         * is merged into a new Builder, so editing the Builder never changes this message.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a Builder tied to a parent builder so that edits here can notify the parent that
         * it has changed.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of the message. Its presence bits run 0 to 8 for systemId through
         * provisioningMethod; bit 9 is not a presence bit but marks that modelInfo_ is a private,
         * writable list; bits 10 to 16 cover platform through certificateKeyType. The model list
         * lives either in modelInfo_ or, after getModelInfoFieldBuilder runs, in
         * modelInfoBuilder_, never in both.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements ProvisionedDeviceInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProvisionedDeviceInfoProto.internal_static_video_widevine_ProvisionedDeviceInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProvisionedDeviceInfoProto.internal_static_video_widevine_ProvisionedDeviceInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ProvisionedDeviceInfo.class, ProvisionedDeviceInfo.Builder.class);
            }

            private Builder() {

            }

            private Builder(BuilderParent parent) {
                super(parent);

            }

            /**
             * Resets every field to its default and clears all bits, including list ownership, and
             * super.clear() drops unknown fields. In field-builder mode the field builder is
             * emptied and kept while modelInfo_ stays null, so the Builder remains in that mode.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                systemId_ = 0;
                soc_ = "";
                manufacturer_ = "";
                model_ = "";
                deviceType_ = "";
                modelYear_ = 0;
                securityLevel_ = 0;
                testDevice_ = false;
                provisioningMethod_ = 0;
                if (modelInfoBuilder_ == null) {
                    modelInfo_ = Collections.emptyList();
                } else {
                    modelInfo_ = null;
                    modelInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~(1 << 9));
                platform_ = 0;
                deviceState_ = 0;
                vulnerabilityLevel_ = 0;
                verificationLevel_ = 0;
                providerKeyVersion_ = 0;
                publicKeyEncryptionKey_ = ByteString.EMPTY;
                certificateKeyType_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProvisionedDeviceInfoProto.internal_static_video_widevine_ProvisionedDeviceInfo_descriptor;
            }

            @Override
            public ProvisionedDeviceInfo getDefaultInstanceForType() {
                return ProvisionedDeviceInfo.getDefaultInstance();
            }

            /**
             * Calls buildPartial and then the initialization check; since isInitialized on the
             * message always returns true, this never throws for missing fields.
             */
            @Override
            public ProvisionedDeviceInfo build() {
                ProvisionedDeviceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the list before the scalars: buildPartialRepeatedFields clears the ownership
             * bit 9, so bitField0_ != 0 afterwards means some scalar was set, and buildPartial0 is
             * skipped when none was. onBuilt then lets the runtime mark this Builder as clean.
             */
            @Override
            public ProvisionedDeviceInfo buildPartial() {
                ProvisionedDeviceInfo result = new ProvisionedDeviceInfo(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * In list mode the list is wrapped as unmodifiable and the ownership bit cleared
             * before the message gets it. A later edit on this Builder therefore copies the list
             * first; for example, build() and then addModelInfo(x) leaves the built message's list
             * without x.
             */
            private void buildPartialRepeatedFields(ProvisionedDeviceInfo result) {
                if (modelInfoBuilder_ == null) {
                    if (((bitField0_ & (1 << 9)) != 0)) {
                        modelInfo_ = Collections.unmodifiableList(modelInfo_);
                        bitField0_ = (bitField0_ & ~(1 << 9));
                    }
                    result.modelInfo_ = modelInfo_;
                } else {
                    // In field-builder mode the field builder produces the list itself, and the
                    // Builder keeps its own entries for later edits.
                    result.modelInfo_ = modelInfoBuilder_.build();
                }
            }

            /**
             * Copies each set scalar and maps Builder bits to message bits: bits 0 to 8 keep their
             * position, and each bit from 10 to 16 moves down by one because bit 9 belongs to the
             * list. For example, a set platform at Builder bit 10 becomes message bit 9, and
             * certificateKeyType at bit 16 becomes bit 15. String fields are copied as whatever
             * String or ByteString they currently hold.
             */
            private void buildPartial0(ProvisionedDeviceInfo result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & (1 << 0)) != 0)) {
                    result.systemId_ = systemId_;
                    to_bitField0_ |= (1 << 0);
                }
                if (((from_bitField0_ & (1 << 1)) != 0)) {
                    result.soc_ = soc_;
                    to_bitField0_ |= (1 << 1);
                }
                if (((from_bitField0_ & (1 << 2)) != 0)) {
                    result.manufacturer_ = manufacturer_;
                    to_bitField0_ |= (1 << 2);
                }
                if (((from_bitField0_ & (1 << 3)) != 0)) {
                    result.model_ = model_;
                    to_bitField0_ |= (1 << 3);
                }
                if (((from_bitField0_ & (1 << 4)) != 0)) {
                    result.deviceType_ = deviceType_;
                    to_bitField0_ |= (1 << 4);
                }
                if (((from_bitField0_ & (1 << 5)) != 0)) {
                    result.modelYear_ = modelYear_;
                    to_bitField0_ |= (1 << 5);
                }
                if (((from_bitField0_ & (1 << 6)) != 0)) {
                    result.securityLevel_ = securityLevel_;
                    to_bitField0_ |= (1 << 6);
                }
                if (((from_bitField0_ & (1 << 7)) != 0)) {
                    result.testDevice_ = testDevice_;
                    to_bitField0_ |= (1 << 7);
                }
                if (((from_bitField0_ & (1 << 8)) != 0)) {
                    result.provisioningMethod_ = provisioningMethod_;
                    to_bitField0_ |= (1 << 8);
                }
                if (((from_bitField0_ & (1 << 10)) != 0)) {
                    result.platform_ = platform_;
                    to_bitField0_ |= (1 << 9);
                }
                if (((from_bitField0_ & (1 << 11)) != 0)) {
                    result.deviceState_ = deviceState_;
                    to_bitField0_ |= (1 << 10);
                }
                if (((from_bitField0_ & (1 << 12)) != 0)) {
                    result.vulnerabilityLevel_ = vulnerabilityLevel_;
                    to_bitField0_ |= (1 << 11);
                }
                if (((from_bitField0_ & (1 << 13)) != 0)) {
                    result.verificationLevel_ = verificationLevel_;
                    to_bitField0_ |= (1 << 12);
                }
                if (((from_bitField0_ & (1 << 14)) != 0)) {
                    result.providerKeyVersion_ = providerKeyVersion_;
                    to_bitField0_ |= (1 << 13);
                }
                if (((from_bitField0_ & (1 << 15)) != 0)) {
                    result.publicKeyEncryptionKey_ = publicKeyEncryptionKey_;
                    to_bitField0_ |= (1 << 14);
                }
                if (((from_bitField0_ & (1 << 16)) != 0)) {
                    result.certificateKeyType_ = certificateKeyType_;
                    to_bitField0_ |= (1 << 15);
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These overrides only narrow the return type to Builder so calls can be chained; the
             * work is done by the superclass's descriptor-driven implementation.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Takes the field-by-field path for another ProvisionedDeviceInfo and falls back to
             * the superclass's reflective merge for any other message type.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ProvisionedDeviceInfo) {
                    return mergeFrom((ProvisionedDeviceInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Returns at once if other is the default instance, because it has nothing set.
             * Otherwise each set singular field in other overwrites the one here, unset ones leave
             * this Builder alone, model entries are appended after the existing ones, and unknown
             * fields are merged. String fields are copied in their raw String or ByteString form
             * without decoding.
             */
            public Builder mergeFrom(ProvisionedDeviceInfo other) {
                if (other == ProvisionedDeviceInfo.getDefaultInstance())
                    return this;
                if (other.hasSystemId()) {
                    setSystemId(other.getSystemId());
                }
                if (other.hasSoc()) {
                    soc_ = other.soc_;
                    bitField0_ |= (1 << 1);
                    onChanged();
                }
                if (other.hasManufacturer()) {
                    manufacturer_ = other.manufacturer_;
                    bitField0_ |= (1 << 2);
                    onChanged();
                }
                if (other.hasModel()) {
                    model_ = other.model_;
                    bitField0_ |= (1 << 3);
                    onChanged();
                }
                if (other.hasDeviceType()) {
                    deviceType_ = other.deviceType_;
                    bitField0_ |= (1 << 4);
                    onChanged();
                }
                if (other.hasModelYear()) {
                    setModelYear(other.getModelYear());
                }
                if (other.hasSecurityLevel()) {
                    setSecurityLevel(other.getSecurityLevel());
                }
                if (other.hasTestDevice()) {
                    setTestDevice(other.getTestDevice());
                }
                if (other.hasProvisioningMethod()) {
                    setProvisioningMethod(other.getProvisioningMethod());
                }
                // In list mode, an empty list here simply shares other's list with the ownership
                // bit cleared, so the next edit copies it; otherwise the list is made private and
                // other's entries appended. For example, [a] merged with [b, c] gives [a, b, c].
                if (modelInfoBuilder_ == null) {
                    if (!other.modelInfo_.isEmpty()) {
                        if (modelInfo_.isEmpty()) {
                            modelInfo_ = other.modelInfo_;
                            bitField0_ = (bitField0_ & ~(1 << 9));
                        } else {
                            ensureModelInfoIsMutable();
                            modelInfo_.addAll(other.modelInfo_);
                        }
                        onChanged();
                    }
                } else {
                    // In field-builder mode, an empty field builder is discarded and other's list
                    // shared directly, and the field builder is recreated only when the runtime
                    // flag asks for field builders everywhere; a non-empty field builder appends
                    // other's entries instead.
                    if (!other.modelInfo_.isEmpty()) {
                        if (modelInfoBuilder_.isEmpty()) {
                            modelInfoBuilder_.dispose();
                            modelInfoBuilder_ = null;
                            modelInfo_ = other.modelInfo_;
                            bitField0_ = (bitField0_ & ~(1 << 9));
                            modelInfoBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getModelInfoFieldBuilder() : null;
                        } else {
                            modelInfoBuilder_.addAllMessages(other.modelInfo_);
                        }
                    }
                }
                if (other.hasPlatform()) {
                    setPlatform(other.getPlatform());
                }
                if (other.hasDeviceState()) {
                    setDeviceState(other.getDeviceState());
                }
                if (other.hasVulnerabilityLevel()) {
                    setVulnerabilityLevel(other.getVulnerabilityLevel());
                }
                if (other.hasVerificationLevel()) {
                    setVerificationLevel(other.getVerificationLevel());
                }
                if (other.hasProviderKeyVersion()) {
                    setProviderKeyVersion(other.getProviderKeyVersion());
                }
                if (other.hasPublicKeyEncryptionKey()) {
                    setPublicKeyEncryptionKey(other.getPublicKeyEncryptionKey());
                }
                if (other.hasCertificateKeyType()) {
                    setCertificateKeyType(other.getCertificateKeyType());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * Returns true without checking anything, because no field of this type must be set
             * before build().
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until the end of input (tag 0) or an end-group tag. Each tag is the field
             * number shifted left by three plus the wire type: varint fields use type 0 and
             * strings, bytes and nested messages use type 2. Fields seen again overwrite the
             * earlier value, while model entries accumulate.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected up front; callers without extensions pass the empty
                // registry.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with wire type 0, an unsigned varint: 1 << 3 | 0.
                            case 8: {
                                systemId_ = input.readUInt32();
                                bitField0_ |= (1 << 0);
                                break;
                            } // case 8
                            // Tag 18 is field 2 with wire type 2: 2 << 3 | 2. The raw bytes are
                            // stored without a UTF-8 check, so decoding waits until getSoc, which
                            // caches only valid text.
                            case 18: {
                                soc_ = input.readBytes();
                                bitField0_ |= (1 << 1);
                                break;
                            } // case 18
                            case 26: {
                                manufacturer_ = input.readBytes();
                                bitField0_ |= (1 << 2);
                                break;
                            } // case 26
                            case 34: {
                                model_ = input.readBytes();
                                bitField0_ |= (1 << 3);
                                break;
                            } // case 34
                            case 42: {
                                deviceType_ = input.readBytes();
                                bitField0_ |= (1 << 4);
                                break;
                            } // case 42
                            case 48: {
                                modelYear_ = input.readUInt32();
                                bitField0_ |= (1 << 5);
                                break;
                            } // case 48
                            // Tag 56 is field 7 with wire type 0. A number forNumber does not
                            // know, such as 9, goes into unknown fields under field 7 and leaves
                            // the presence bit clear, so hasSecurityLevel stays false but the
                            // number still comes out again on serialization.
                            case 56: {
                                int tmpRaw = input.readEnum();
                                WvSecurityLevel tmpValue =
                                        WvSecurityLevel.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(7, tmpRaw);
                                } else {
                                    securityLevel_ = tmpRaw;
                                    bitField0_ |= (1 << 6);
                                }
                                break;
                            } // case 56
                            case 64: {
                                testDevice_ = input.readBool();
                                bitField0_ |= (1 << 7);
                                break;
                            } // case 64
                            case 72: {
                                int tmpRaw = input.readEnum();
                                ProvisioningMethod tmpValue =
                                        ProvisioningMethod.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(9, tmpRaw);
                                } else {
                                    provisioningMethod_ = tmpRaw;
                                    bitField0_ |= (1 << 8);
                                }
                                break;
                            } // case 72
                            // Tag 82 is field 10 with wire type 2. Each occurrence parses one
                            // nested DeviceModel with the same registry and appends it to
                            // whichever list storage is active.
                            case 82: {
                                DeviceCommon.DeviceModel m =
                                        input.readMessage(
                                                DeviceCommon.DeviceModel.parser(),
                                                extensionRegistry);
                                if (modelInfoBuilder_ == null) {
                                    ensureModelInfoIsMutable();
                                    modelInfo_.add(m);
                                } else {
                                    modelInfoBuilder_.addMessage(m);
                                }
                                break;
                            } // case 82
                            // Tag 88 is field 11 with wire type 0; a recognized value sets Builder
                            // bit 10, which buildPartial0 later moves to message bit 9.
                            case 88: {
                                int tmpRaw = input.readEnum();
                                DeviceCommon.Platform tmpValue =
                                        DeviceCommon.Platform.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(11, tmpRaw);
                                } else {
                                    platform_ = tmpRaw;
                                    bitField0_ |= (1 << 10);
                                }
                                break;
                            } // case 88
                            case 96: {
                                int tmpRaw = input.readEnum();
                                DeviceCommon.DeviceState tmpValue =
                                        DeviceCommon.DeviceState.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(12, tmpRaw);
                                } else {
                                    deviceState_ = tmpRaw;
                                    bitField0_ |= (1 << 11);
                                }
                                break;
                            } // case 96
                            case 104: {
                                int tmpRaw = input.readEnum();
                                DeviceCommon.VulnerabilityLevel tmpValue =
                                        DeviceCommon.VulnerabilityLevel.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(13, tmpRaw);
                                } else {
                                    vulnerabilityLevel_ = tmpRaw;
                                    bitField0_ |= (1 << 12);
                                }
                                break;
                            } // case 104
                            case 112: {
                                int tmpRaw = input.readEnum();
                                DeviceCommon.VerificationLevel tmpValue =
                                        DeviceCommon.VerificationLevel.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(14, tmpRaw);
                                } else {
                                    verificationLevel_ = tmpRaw;
                                    bitField0_ |= (1 << 13);
                                }
                                break;
                            } // case 112
                            // Tag 120 is field 15 with wire type 0: 15 << 3 | 0.
                            case 120: {
                                providerKeyVersion_ = input.readUInt32();
                                bitField0_ |= (1 << 14);
                                break;
                            } // case 120
                            // Tag 130 is field 16 with wire type 2: 16 << 3 | 2, which needs two
                            // bytes on the wire. The key bytes are stored as read.
                            case 130: {
                                publicKeyEncryptionKey_ = input.readBytes();
                                bitField0_ |= (1 << 15);
                                break;
                            } // case 130
                            // Tag 136 is field 17 with wire type 0; a recognized value sets bit
                            // 16, the highest Builder bit.
                            case 136: {
                                int tmpRaw = input.readEnum();
                                DeviceCommon.CertificateKeyType tmpValue =
                                        DeviceCommon.CertificateKeyType.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(17, tmpRaw);
                                } else {
                                    certificateKeyType_ = tmpRaw;
                                    bitField0_ |= (1 << 16);
                                }
                                break;
                            } // case 136
                            // Unrecognized tags are kept as unknown fields; parseUnknownField
                            // returns false only for an end-group tag, which ends this message
                            // when it is nested as a group.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the protocol exception only wraps
                    // one, so stream failures keep their original type.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so fields read before the error stay in the
                    // Builder with their bits set, and PARSER can attach them as the unfinished
                    // message.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Uses the Builder bit layout described on the class: bit 9 marks list ownership and
             * the bits for fields from platform onward sit one higher than in the message.
             */
            private int bitField0_;

            private int systemId_;

            @Override
            public boolean hasSystemId() {
                return ((bitField0_ & (1 << 0)) != 0);
            }

            @Override
            public int getSystemId() {
                return systemId_;
            }

            /**
             * Accepts any int, including negatives, which stand for unsigned values above
             * 2147483647 on the wire.
             */
            public Builder setSystemId(int value) {

                systemId_ = value;
                bitField0_ |= (1 << 0);
                onChanged();
                return this;
            }

            /**
             * Clears the presence bit and restores 0, so the field is omitted from the next built
             * message.
             */
            public Builder clearSystemId() {
                bitField0_ = (bitField0_ & ~(1 << 0));
                systemId_ = 0;
                onChanged();
                return this;
            }

            /**
             * Unlike the message field, this one is not volatile, so a Builder is meant to be used
             * by one thread at a time.
             */
            private Object soc_ = "";

            @Override
            public boolean hasSoc() {
                return ((bitField0_ & (1 << 1)) != 0);
            }

            /**
             * Same lazy decoding as the message getter: the decoded String replaces the bytes only
             * when they are valid UTF-8.
             */
            @Override
            public String getSoc() {
                Object ref = soc_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        soc_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getSocBytes() {
                Object ref = soc_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    soc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException; any Java String is accepted, since it
             * can always be encoded as UTF-8 when written.
             */
            public Builder setSoc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                soc_ = value;
                bitField0_ |= (1 << 1);
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's value and clears bit 1, so the field is left out of
             * the next build.
             */
            public Builder clearSoc() {
                soc_ = getDefaultInstance().getSoc();
                bitField0_ = (bitField0_ & ~(1 << 1));
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given without a UTF-8 check, so invalid text can be set and is
             * written out as is; getSoc decodes it later and caches only if it is valid.
             */
            public Builder setSocBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                soc_ = value;
                bitField0_ |= (1 << 1);
                onChanged();
                return this;
            }

            /**
             * Field 3 with Builder bit 2, using the same dual storage and setter rules as soc_.
             */
            private Object manufacturer_ = "";

            @Override
            public boolean hasManufacturer() {
                return ((bitField0_ & (1 << 2)) != 0);
            }

            @Override
            public String getManufacturer() {
                Object ref = manufacturer_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        manufacturer_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getManufacturerBytes() {
                Object ref = manufacturer_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    manufacturer_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setManufacturer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                manufacturer_ = value;
                bitField0_ |= (1 << 2);
                onChanged();
                return this;
            }

            public Builder clearManufacturer() {
                manufacturer_ = getDefaultInstance().getManufacturer();
                bitField0_ = (bitField0_ & ~(1 << 2));
                onChanged();
                return this;
            }

            public Builder setManufacturerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                manufacturer_ = value;
                bitField0_ |= (1 << 2);
                onChanged();
                return this;
            }

            /**
             * Field 4 with Builder bit 3, using the same dual storage and setter rules as soc_.
             */
            private Object model_ = "";

            @Override
            public boolean hasModel() {
                return ((bitField0_ & (1 << 3)) != 0);
            }

            @Override
            public String getModel() {
                Object ref = model_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        model_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getModelBytes() {
                Object ref = model_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    model_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setModel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                model_ = value;
                bitField0_ |= (1 << 3);
                onChanged();
                return this;
            }

            public Builder clearModel() {
                model_ = getDefaultInstance().getModel();
                bitField0_ = (bitField0_ & ~(1 << 3));
                onChanged();
                return this;
            }

            public Builder setModelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                model_ = value;
                bitField0_ |= (1 << 3);
                onChanged();
                return this;
            }

            /**
             * Field 5 with Builder bit 4, using the same dual storage and setter rules as soc_.
             */
            private Object deviceType_ = "";

            @Override
            public boolean hasDeviceType() {
                return ((bitField0_ & (1 << 4)) != 0);
            }

            @Override
            public String getDeviceType() {
                Object ref = deviceType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        deviceType_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getDeviceTypeBytes() {
                Object ref = deviceType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    deviceType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDeviceType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceType_ = value;
                bitField0_ |= (1 << 4);
                onChanged();
                return this;
            }

            public Builder clearDeviceType() {
                deviceType_ = getDefaultInstance().getDeviceType();
                bitField0_ = (bitField0_ & ~(1 << 4));
                onChanged();
                return this;
            }

            public Builder setDeviceTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceType_ = value;
                bitField0_ |= (1 << 4);
                onChanged();
                return this;
            }

            private int modelYear_;

            @Override
            public boolean hasModelYear() {
                return ((bitField0_ & (1 << 5)) != 0);
            }

            @Override
            public int getModelYear() {
                return modelYear_;
            }

            /**
             * Accepts any int without range checks; the value is written as an unsigned varint.
             */
            public Builder setModelYear(int value) {

                modelYear_ = value;
                bitField0_ |= (1 << 5);
                onChanged();
                return this;
            }

            public Builder clearModelYear() {
                bitField0_ = (bitField0_ & ~(1 << 5));
                modelYear_ = 0;
                onChanged();
                return this;
            }

            private int securityLevel_ = 0;

            @Override
            public boolean hasSecurityLevel() {
                return ((bitField0_ & (1 << 6)) != 0);
            }

            @Override
            public WvSecurityLevel getSecurityLevel() {
                WvSecurityLevel result = WvSecurityLevel.forNumber(securityLevel_);
                return result == null ? WvSecurityLevel.LEVEL_UNSPECIFIED : result;
            }

            /**
             * Stores the constant's wire number rather than the constant, so the Builder keeps the
             * same raw-int form the parser writes; null is rejected.
             */
            public Builder setSecurityLevel(WvSecurityLevel value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 6);
                securityLevel_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clears bit 6 and restores 0; the next built message then reports no security level,
             * and its getter falls back to LEVEL_UNSPECIFIED.
             */
            public Builder clearSecurityLevel() {
                bitField0_ = (bitField0_ & ~(1 << 6));
                securityLevel_ = 0;
                onChanged();
                return this;
            }

            private boolean testDevice_;

            @Override
            public boolean hasTestDevice() {
                return ((bitField0_ & (1 << 7)) != 0);
            }

            @Override
            public boolean getTestDevice() {
                return testDevice_;
            }

            /**
             * Sets bit 7 even for false, so an explicit false is serialized and hasTestDevice
             * reports true.
             */
            public Builder setTestDevice(boolean value) {

                testDevice_ = value;
                bitField0_ |= (1 << 7);
                onChanged();
                return this;
            }

            public Builder clearTestDevice() {
                bitField0_ = (bitField0_ & ~(1 << 7));
                testDevice_ = false;
                onChanged();
                return this;
            }

            private int provisioningMethod_ = 0;

            @Override
            public boolean hasProvisioningMethod() {
                return ((bitField0_ & (1 << 8)) != 0);
            }

            @Override
            public ProvisioningMethod getProvisioningMethod() {
                ProvisioningMethod result = ProvisioningMethod.forNumber(provisioningMethod_);
                return result == null ? ProvisioningMethod.PROVISIONING_METHOD_UNSPECIFIED : result;
            }

            /**
             * Only a real constant can be stored, so values set this way always pass forNumber;
             * null is rejected.
             */
            public Builder setProvisioningMethod(ProvisioningMethod value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 8);
                provisioningMethod_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearProvisioningMethod() {
                bitField0_ = (bitField0_ & ~(1 << 8));
                provisioningMethod_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list. Bit 9 set means this is a private
             * ArrayList that may be changed in place; bit 9 clear means it may be shared with a
             * message or be the empty list, so it must be copied before any change.
             */
            private List<DeviceCommon.DeviceModel> modelInfo_ =
                    Collections.emptyList();

            /**
             * Copies on write: the first change after a build, a merge that shared another list,
             * or a reset replaces modelInfo_ with a new ArrayList holding the same entries and
             * sets bit 9; later changes skip the copy.
             */
            private void ensureModelInfoIsMutable() {
                if (!((bitField0_ & (1 << 9)) != 0)) {
                    modelInfo_ = new ArrayList<DeviceCommon.DeviceModel>(modelInfo_);
                    bitField0_ |= (1 << 9);
                }
            }

            /**
             * Null while the Builder works in list mode. Once created by getModelInfoFieldBuilder
             * it holds the entries and modelInfo_ is null, so every list method checks this field
             * first to pick its storage.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    DeviceCommon.DeviceModel, DeviceCommon.DeviceModel.Builder, DeviceCommon.DeviceModelOrBuilder> modelInfoBuilder_;

            /**
             * In list mode this returns an unmodifiable view rather than a copy, so callers cannot
             * change the Builder's list through it.
             */
            public List<DeviceCommon.DeviceModel> getModelInfoList() {
                if (modelInfoBuilder_ == null) {
                    return Collections.unmodifiableList(modelInfo_);
                } else {
                    return modelInfoBuilder_.getMessageList();
                }
            }

            public int getModelInfoCount() {
                if (modelInfoBuilder_ == null) {
                    return modelInfo_.size();
                } else {
                    return modelInfoBuilder_.getCount();
                }
            }

            public DeviceCommon.DeviceModel getModelInfo(int index) {
                if (modelInfoBuilder_ == null) {
                    return modelInfo_.get(index);
                } else {
                    return modelInfoBuilder_.getMessage(index);
                }
            }

            /**
             * The index must be from 0 to count - 1, and an index outside that range is rejected
             * by the underlying storage. Null is rejected explicitly in list mode.
             */
            public Builder setModelInfo(
                    int index, DeviceCommon.DeviceModel value) {
                if (modelInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureModelInfoIsMutable();
                    modelInfo_.set(index, value);
                    onChanged();
                } else {
                    modelInfoBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder immediately and stores the result, so later changes to
             * builderForValue do not reach this list.
             */
            public Builder setModelInfo(
                    int index, DeviceCommon.DeviceModel.Builder builderForValue) {
                if (modelInfoBuilder_ == null) {
                    ensureModelInfoIsMutable();
                    modelInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    modelInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addModelInfo(DeviceCommon.DeviceModel value) {
                if (modelInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureModelInfoIsMutable();
                    modelInfo_.add(value);
                    onChanged();
                } else {
                    modelInfoBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index, which may range from 0 to the current count; the entries from
             * index onward shift up by one.
             */
            public Builder addModelInfo(
                    int index, DeviceCommon.DeviceModel value) {
                if (modelInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureModelInfoIsMutable();
                    modelInfo_.add(index, value);
                    onChanged();
                } else {
                    modelInfoBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addModelInfo(
                    DeviceCommon.DeviceModel.Builder builderForValue) {
                if (modelInfoBuilder_ == null) {
                    ensureModelInfoIsMutable();
                    modelInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    modelInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addModelInfo(
                    int index, DeviceCommon.DeviceModel.Builder builderForValue) {
                if (modelInfoBuilder_ == null) {
                    ensureModelInfoIsMutable();
                    modelInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    modelInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Makes the list private first and then appends all values in iteration order; in
             * field-builder mode the field builder appends them instead.
             */
            public Builder addAllModelInfo(
                    Iterable<? extends DeviceCommon.DeviceModel> values) {
                if (modelInfoBuilder_ == null) {
                    ensureModelInfoIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, modelInfo_);
                    onChanged();
                } else {
                    modelInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode this goes back to the shared empty list and clears the ownership bit,
             * so the next add allocates a fresh list; in field-builder mode the entries are
             * cleared and the mode is kept.
             */
            public Builder clearModelInfo() {
                if (modelInfoBuilder_ == null) {
                    modelInfo_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~(1 << 9));
                    onChanged();
                } else {
                    modelInfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies a shared list before removing, so a message built earlier keeps its entry;
             * the entries after index shift down by one.
             */
            public Builder removeModelInfo(int index) {
                if (modelInfoBuilder_ == null) {
                    ensureModelInfoIsMutable();
                    modelInfo_.remove(index);
                    onChanged();
                } else {
                    modelInfoBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches the Builder into field-builder mode for good and returns a live builder for
             * the entry, whose later edits show up in the next build.
             */
            public DeviceCommon.DeviceModel.Builder getModelInfoBuilder(
                    int index) {
                return getModelInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public DeviceCommon.DeviceModelOrBuilder getModelInfoOrBuilder(
                    int index) {
                if (modelInfoBuilder_ == null) {
                    return modelInfo_.get(index);
                } else {
                    return modelInfoBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends DeviceCommon.DeviceModelOrBuilder>
            getModelInfoOrBuilderList() {
                if (modelInfoBuilder_ != null) {
                    return modelInfoBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(modelInfo_);
                }
            }

            /**
             * Appends an entry built from DeviceModel's default instance and returns its live
             * builder, so the caller fills the entry in place.
             */
            public DeviceCommon.DeviceModel.Builder addModelInfoBuilder() {
                return getModelInfoFieldBuilder().addBuilder(
                        DeviceCommon.DeviceModel.getDefaultInstance());
            }

            public DeviceCommon.DeviceModel.Builder addModelInfoBuilder(
                    int index) {
                return getModelInfoFieldBuilder().addBuilder(
                        index, DeviceCommon.DeviceModel.getDefaultInstance());
            }

            public List<DeviceCommon.DeviceModel.Builder>
            getModelInfoBuilderList() {
                return getModelInfoFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder on first need from the current list, passing bit 9 so it
             * knows whether it owns that list, plus the parent for change notices and the current
             * clean state. It then sets modelInfo_ to null, so every later access goes through the
             * field builder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    DeviceCommon.DeviceModel, DeviceCommon.DeviceModel.Builder, DeviceCommon.DeviceModelOrBuilder>
            getModelInfoFieldBuilder() {
                if (modelInfoBuilder_ == null) {
                    modelInfoBuilder_ =
                            new com.google.protobuf.RepeatedFieldBuilderV3<
                                    DeviceCommon.DeviceModel, DeviceCommon.DeviceModel.Builder, DeviceCommon.DeviceModelOrBuilder>(
                                    modelInfo_,
                                    ((bitField0_ & (1 << 9)) != 0),
                                    getParentForChildren(),
                                    isClean());
                    modelInfo_ = null;
                }
                return modelInfoBuilder_;
            }

            private int platform_ = 0;

            @Override
            public boolean hasPlatform() {
                return ((bitField0_ & (1 << 10)) != 0);
            }

            @Override
            public DeviceCommon.Platform getPlatform() {
                DeviceCommon.Platform result = DeviceCommon.Platform.forNumber(platform_);
                return result == null ? DeviceCommon.Platform.PLATFORM_UNSPECIFIED : result;
            }

            /**
             * Stores the wire number and sets Builder bit 10; buildPartial0 moves it to message
             * bit 9.
             */
            public Builder setPlatform(DeviceCommon.Platform value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 10);
                platform_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearPlatform() {
                bitField0_ = (bitField0_ & ~(1 << 10));
                platform_ = 0;
                onChanged();
                return this;
            }

            private int deviceState_ = 0;

            @Override
            public boolean hasDeviceState() {
                return ((bitField0_ & (1 << 11)) != 0);
            }

            @Override
            public DeviceCommon.DeviceState getDeviceState() {
                DeviceCommon.DeviceState result = DeviceCommon.DeviceState.forNumber(deviceState_);
                return result == null ? DeviceCommon.DeviceState.DEVICE_STATE_UNKNOWN : result;
            }

            /**
             * Stores the wire number and sets Builder bit 11, which becomes message bit 10.
             */
            public Builder setDeviceState(DeviceCommon.DeviceState value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 11);
                deviceState_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearDeviceState() {
                bitField0_ = (bitField0_ & ~(1 << 11));
                deviceState_ = 0;
                onChanged();
                return this;
            }

            private int vulnerabilityLevel_ = 0;

            @Override
            public boolean hasVulnerabilityLevel() {
                return ((bitField0_ & (1 << 12)) != 0);
            }

            @Override
            public DeviceCommon.VulnerabilityLevel getVulnerabilityLevel() {
                DeviceCommon.VulnerabilityLevel result = DeviceCommon.VulnerabilityLevel.forNumber(vulnerabilityLevel_);
                return result == null ? DeviceCommon.VulnerabilityLevel.VULNERABILITY_LEVEL_UNSPECIFIED : result;
            }

            /**
             * Stores the wire number and sets Builder bit 12, which becomes message bit 11.
             */
            public Builder setVulnerabilityLevel(DeviceCommon.VulnerabilityLevel value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 12);
                vulnerabilityLevel_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearVulnerabilityLevel() {
                bitField0_ = (bitField0_ & ~(1 << 12));
                vulnerabilityLevel_ = 0;
                onChanged();
                return this;
            }

            private int verificationLevel_ = 0;

            @Override
            public boolean hasVerificationLevel() {
                return ((bitField0_ & (1 << 13)) != 0);
            }

            @Override
            public DeviceCommon.VerificationLevel getVerificationLevel() {
                DeviceCommon.VerificationLevel result = DeviceCommon.VerificationLevel.forNumber(verificationLevel_);
                return result == null ? DeviceCommon.VerificationLevel.VERIFICATION_LEVEL_UNSPECIFIED : result;
            }

            /**
             * Stores the wire number and sets Builder bit 13, which becomes message bit 12.
             */
            public Builder setVerificationLevel(DeviceCommon.VerificationLevel value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 13);
                verificationLevel_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearVerificationLevel() {
                bitField0_ = (bitField0_ & ~(1 << 13));
                verificationLevel_ = 0;
                onChanged();
                return this;
            }

            private int providerKeyVersion_;

            @Override
            public boolean hasProviderKeyVersion() {
                return ((bitField0_ & (1 << 14)) != 0);
            }

            @Override
            public int getProviderKeyVersion() {
                return providerKeyVersion_;
            }

            /**
             * Accepts any int; it sets Builder bit 14, which becomes message bit 13.
             */
            public Builder setProviderKeyVersion(int value) {

                providerKeyVersion_ = value;
                bitField0_ |= (1 << 14);
                onChanged();
                return this;
            }

            public Builder clearProviderKeyVersion() {
                bitField0_ = (bitField0_ & ~(1 << 14));
                providerKeyVersion_ = 0;
                onChanged();
                return this;
            }

            private ByteString publicKeyEncryptionKey_ = ByteString.EMPTY;

            @Override
            public boolean hasPublicKeyEncryptionKey() {
                return ((bitField0_ & (1 << 15)) != 0);
            }

            @Override
            public ByteString getPublicKeyEncryptionKey() {
                return publicKeyEncryptionKey_;
            }

            /**
             * Stores the given ByteString reference after a null check and sets bit 15, which
             * becomes message bit 14.
             */
            public Builder setPublicKeyEncryptionKey(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                publicKeyEncryptionKey_ = value;
                bitField0_ |= (1 << 15);
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's bytes and clears bit 15, so the key is left out of
             * the next build.
             */
            public Builder clearPublicKeyEncryptionKey() {
                bitField0_ = (bitField0_ & ~(1 << 15));
                publicKeyEncryptionKey_ = getDefaultInstance().getPublicKeyEncryptionKey();
                onChanged();
                return this;
            }

            private int certificateKeyType_ = 0;

            @Override
            public boolean hasCertificateKeyType() {
                return ((bitField0_ & (1 << 16)) != 0);
            }

            @Override
            public DeviceCommon.CertificateKeyType getCertificateKeyType() {
                DeviceCommon.CertificateKeyType result = DeviceCommon.CertificateKeyType.forNumber(certificateKeyType_);
                return result == null ? DeviceCommon.CertificateKeyType.CERTIFICATE_KEY_TYPE_UNSPECIFIED : result;
            }

            /**
             * Stores the wire number and sets bit 16, the highest Builder bit, which buildPartial0
             * moves to message bit 15.
             */
            public Builder setCertificateKeyType(DeviceCommon.CertificateKeyType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= (1 << 16);
                certificateKeyType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearCertificateKeyType() {
                bitField0_ = (bitField0_ & ~(1 << 16));
                certificateKeyType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Final overrides that just delegate to the superclass, so subclasses cannot change
             * how unknown fields are replaced or merged.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Single shared all-default message; toBuilder and mergeFrom check for it by identity to
         * skip work, and getDefaultInstanceForType returns it.
         */
        private static final ProvisionedDeviceInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ProvisionedDeviceInfo();
        }

        public static ProvisionedDeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by filling a new Builder and then calling buildPartial. On any failure it
         * attaches whatever was read so far as the unfinished message;
         * UninitializedMessageException and plain IOException are converted to
         * InvalidProtocolBufferException first.
         */
        @Deprecated
        public static final Parser<ProvisionedDeviceInfo>
                PARSER = new AbstractParser<ProvisionedDeviceInfo>() {
            @Override
            public ProvisionedDeviceInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Uses buildPartial rather than build, so this method never runs the
                // initialization check itself.
                return builder.buildPartial();
            }
        };

        /**
         * Public accessor for PARSER, so callers need not touch the deprecated field directly;
         * nested parsing elsewhere can use it the same way DeviceModel.parser() is used above.
         */
        public static Parser<ProvisionedDeviceInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<ProvisionedDeviceInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public ProvisionedDeviceInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Message descriptor and accessor table, both assigned once in the static block below; the
     * message and Builder read them through getDescriptor and internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
            internal_static_video_widevine_ProvisionedDeviceInfo_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_video_widevine_ProvisionedDeviceInfo_fieldAccessorTable;

    /**
     * Assigned once in the static block, before the message descriptor and accessor table are
     * derived from it.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Encoded file descriptor split into string literals and passed as is to the descriptor
        // builder. The enum descriptors and accessor table taken from it are read by position, so
        // its field and enum order must line up with the constants and ordinals declared above.
        String[] descriptorData = {
                "\n+protos/public/provisioned_device_info.proto\022\016video_wid" +
                        "evine\032!protos/public/device_common.proto\"\227\n\n\025ProvisionedDeviceInfo\022\021\n\tsystem_id\030" +
                        "\001 \001(\r\022\013\n\003soc\030\002 \001(\t\022\024\n\014manufacturer\030\003 \001(\t\022\r\n\005" +
                        "model\030\004 \001(\t\022\023\n\013device_type\030\005 \001(\t\022\022\n\nmodel" +
                        "_year\030\006 \001(\r\022`\n\016security_level\030\007 \001(\01625.vid" +
                        "eo_widevine.ProvisionedDeviceInfo.WvSecu" +
                        "rityLevel:\021LEVEL_UNSPECIFIED\022\032\n\013test_dev" +
                        "ice\030\010 \001(\010:\005false\022U\n\023provisioning_method\030" +
                        "\t \001(\0162" +
                        "8.video_widevine.ProvisionedDeviceInfo.Pr" +
                        "ovisioningMethod\022/\n\nmodel_info\030\n \003(\0132\033.v" +
                        "ideo_widevine.DeviceModel\022*\n\010platform\030\013 " +
                        "\001(\0162\030.video_widevine.Platform\0221\n\014device_s" +
                        "tate\030\014 \001(\0162\033.video_widevine.DeviceState\022?" +
                        "\n\023vulnerability_level\030\r \001(\0162\".video_widev" +
                        "ine.VulnerabilityLevel\022=\n\022verification_le" +
                        "vel\030\016 \001(\0162!.video_widevine.VerificationLe" +
                        "vel\022\034\n\024provider_key_version\030\017 \001(\r\022!\n\031publ" +
                        "ic_key_encryption_key\030\020 \001(\014\022@\n\024certifica" +
                        "te_key_type\030\021 \001(\0162\".video_widevine.Certi" +
                        "ficateKeyType\"O\n\017WvSecurityLevel\022\025\n\021LEVE" +
                        "L_UNSPECIFIED\020\000\022\013\n\007LEVEL_1\020\001\022\013\n\007LEVEL_2\020" +
                        "\002\022\013\n\007LEVEL_3\020\003\"\326\003\n\022ProvisioningMethod\022#\n\037" +
                        "PROVISIONING_METHOD_UNSPECIFIED\020\000\022\022\n\016FACT" +
                        "ORY_KEYBOX\020\001\022\"\n\036FACTORY_OEM_DEVICE_CERTI" +
                        "FICATE\020\002\022!\n\035FACTORY_OEM_GROUP_CERTIFICAT" +
                        "E\020\003\022!\n\035FACTORY_DRM_GROUP_CERTIFICATE\020\004\022\016\n" +
                        "\nOTA_KEYBOX\020\005\022\036\n\032OTA_OEM_DEVICE_CERTIFIC" +
                        "ATE\020\006\022\035\n\031OTA_OEM_GROUP_CERTIFICATE\020\007\022\036\n\032O" +
                        "TA_DRM_DEVICE_CERTIFICATE\020\010\022(\n$OTA_OEM_D" +
                        "EVICE_CERTIFICATE_SIGMA_210\020\t\022\"\n\036OTA_AND" +
                        "ROID_ATTESTATION_KEYBOX\020\n\022-\n)OTA_OEM_DEV" +
                        "ICE_CERTIFICATE_PROVISIONING_4\020\013\0221\n-OTA_D" +
                        "RM_DEVICE_CERTIFICATE_DRM_REPROVISIONING" +
                        "\020\014B>\n com.google.video.widevine.protosB\032Pr" +
                        "ovisionedDeviceInfoProto"
        };
        // Builds the file descriptor with DeviceCommon's descriptor as its single dependency, so
        // DeviceCommon must initialize first, since the nested DeviceModel and the shared enums
        // are resolved through it.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                DeviceCommon.getDescriptor(),
                        });
        // The message is message type 0 in this file; both getDescriptor methods on the message
        // and the Builder return this value.
        internal_static_video_widevine_ProvisionedDeviceInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Lists one property name per field in field-number order; ensureFieldAccessorsInitialized
        // later resolves each name to its get, set, has and clear methods by reflection, so a
        // renamed accessor must be renamed here too.
        internal_static_video_widevine_ProvisionedDeviceInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_video_widevine_ProvisionedDeviceInfo_descriptor,
                new String[]{"SystemId", "Soc", "Manufacturer", "Model", "DeviceType", "ModelYear", "SecurityLevel", "TestDevice", "ProvisioningMethod", "ModelInfo", "Platform", "DeviceState", "VulnerabilityLevel", "VerificationLevel", "ProviderKeyVersion", "PublicKeyEncryptionKey", "CertificateKeyType",});
        // Calls DeviceCommon's descriptor getter again and ignores the result, so this line only
        // makes sure that class has been initialized.
        DeviceCommon.getDescriptor();
    }

}
