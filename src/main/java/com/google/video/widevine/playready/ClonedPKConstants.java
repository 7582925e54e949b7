/*
 * Gathers integer codes for security-version platforms, certificate features, key usages,
 * certificate types, XMR encryption types, embedding behaviors, XMR object types and flags, plus
 * AES sizes. The same number recurs across groups: 1 is both a PC certificate type and a sign key
 * usage, so a value only has meaning within its group. The unspecified and OEM platforms share -1
 * and cannot be told apart by value. The XMR flags are separate bits, so 0x0001 | 0x0002 gives
 * 0x0003. The AES key size of 16 bytes is 128 bits.
 */
package com.google.video.widevine.playready;

/**
 * Definitions of constants used in Java implementation of PlayReady Essential SDK
 *
 */
public final class ClonedPKConstants {

	/**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_UNSPECIFIED
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_UNSPECIFIED = -1;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_OEM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_OEM = -1;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS = 0;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_OSX
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_OSX = 1;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_ARM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_ARM = 2;

  	  	/**
    *DRM_BCERT_SECURITY_VERSION_PLATFORM_WM_7
 	*/
	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WM_7 = 5;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_IOS_ARM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_IOS_ARM = 6;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_XBOX_PPC
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_XBOX_PPC = 7;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_ARM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_ARM = 8;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_X86
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_X86 = 9;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_XBOX_ONE
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_XBOX_ONE = 10;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_ANDROID_ARM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_ANDROID_ARM = 11;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_1_ARM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_1_ARM = 12;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_1_X86
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WP8_1_X86 = 13;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_INTEL_HWDRM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_INTEL_HWDRM = 100;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_QUALCOMM_HWDRM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_QUALCOMM_HWDRM = 101;

    /**
   	 * DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_SL150_HWDRM
   	 */
  	public static final int DRM_BCERT_SECURITY_VERSION_PLATFORM_WINDOWS_SL150_HWDRM = 102;
	/**
	 * DRM_BCERT_FEATURE_TRANSMITTER
	 */
	public static final int DRM_BCERT_FEATURE_TRANSMITTER = 1;

	/**
	 * DRM_BCERT_FEATURE_RECEIVER
	 */
	public static final int DRM_BCERT_FEATURE_RECEIVER = 2;

	/**
	 * DRM_BCERT_FEATURE_SHARED_CERTIFICATE
	 */
	public static final int DRM_BCERT_FEATURE_SHARED_CERTIFICATE = 3;

	/**
	 * DRM_BCERT_FEATURE_SECURE_CLOCK
	 */
	public static final int DRM_BCERT_FEATURE_SECURE_CLOCK = 4;

	/**
	 * DRM_BCERT_FEATURE_ANTIROLLBACK_CLOCK
	 */
	public static final int DRM_BCERT_FEATURE_ANTIROLLBACK_CLOCK = 5;

	/**
	 * DRM_BCERT_FEATURE_SUPPORTS_CRLS
	 */
	public static final int DRM_BCERT_FEATURE_SUPPORTS_CRLS = 9;

	/**
	 * DRM_BCERT_FEATURE_SERVER_BASIC_EDITION
	 */
	public static final int DRM_BCERT_FEATURE_SERVER_BASIC_EDITION = 10;

	/**
	 * DRM_BCERT_FEATURE_SERVER_STANDARD_EDITION
	 */
	public static final int DRM_BCERT_FEATURE_SERVER_STANDARD_EDITION = 11;

	/**
	 * DRM_BCERT_FEATURE_SERVER_PREMIUM_EDITION
	 */
	public static final int DRM_BCERT_FEATURE_SERVER_PREMIUM_EDITION = 12;

	/**
	 * DRM_BCERT_FEATURE_SUPPORTS_PR3_FEATURES
	 */
	public static final int DRM_BCERT_FEATURE_SUPPORTS_PR3_FEATURES = 13;

    /**
	 * DRM_BCERT_KEYUSAGE_SIGN
	 */
	public static final int DRM_BCERT_KEYUSAGE_SIGN = 1;

	/**
	 * DRM_BCERT_KEYUSAGE_ENCRYPT_KEY
	 */
	public static final int DRM_BCERT_KEYUSAGE_ENCRYPT_KEY = 2;

	/**
	 * DRM_BCERT_KEYUSAGE_SIGN_CRL
	 */
	public static final int DRM_BCERT_KEYUSAGE_SIGN_CRL = 3;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_ALL
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_ALL = 4;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_INDIV
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_INDIV = 5;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_DEVICE
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_DEVICE = 6;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_LINK
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_LINK = 7;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_DOMAIN
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_DOMAIN = 8;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_SILVERLIGHT
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_SILVERLIGHT = 9;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_APPLICATION
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_APPLICATION = 10;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_CRL
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_CRL = 11;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_METERING
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_METERING = 12;

	/**
	 * DRM_BCERT_KEYUSAGE_ISSUER_SIGN_KEYFILE
	 */
	public static final int DRM_BCERT_KEYUSAGE_ISSUER_SIGN_KEYFILE = 13;

	/**
	 * DRM_BCERT_KEYUSAGE_SIGN_KEYFILE
	 */
	public static final int DRM_BCERT_KEYUSAGE_SIGN_KEYFILE = 14;

    /**
     * DRM_BCERT_KEYUSAGE_ISSUER_SERVER
     */
    public static final int DRM_BCERT_KEYUSAGE_ISSUER_SERVER = 15;

	/**
	 * DRM_BCERT_KEYUSAGE_SIGN_RESPONSE
	 */
	public static final int DRM_BCERT_KEYUSAGE_SIGN_RESPONSE = 20;

	/**
	 * DRM_BCERT_CERTTYPE_PC
	 */
	public static final int DRM_BCERT_CERTTYPE_PC = 1;

	/**
	 * DRM_BCERT_CERTTYPE_DEVICE
	 */
	public static final int DRM_BCERT_CERTTYPE_DEVICE = 2;

	/**
	 * DRM_BCERT_CERTTYPE_DOMAIN
	 */
	public static final int DRM_BCERT_CERTTYPE_DOMAIN = 3;

	/**
	 * DRM_BCERT_CERTTYPE_ISSUER
	 */
	public static final int DRM_BCERT_CERTTYPE_ISSUER = 4;

	/**
	 * DRM_BCERT_CERTTYPE_CRL_SIGNER
	 */
	public static final int DRM_BCERT_CERTTYPE_CRL_SIGNER = 5;

	/**
	 * DRM_BCERT_CERTTYPE_SERVICE
	 */
	public static final int DRM_BCERT_CERTTYPE_SERVICE = 6;

	/**
	 * DRM_BCERT_CERTTYPE_SILVERLIGHT
	 */
	public static final int DRM_BCERT_CERTTYPE_SILVERLIGHT = 7;

    /**
     * DRM_BCERT_CERTTYPE_SERVER
     */
    public static final int DRM_BCERT_CERTTYPE_SERVER = 11;

	/**
	 * XMR_ASYMMETRIC_ENCRYPTION_TYPE_INVALID
	 */
	public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_INVALID = 0;

	/**
	 * XMR_ASYMMETRIC_ENCRYPTION_TYPE_RSA_1024
	 */
	public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_RSA_1024 = 1;

	/**
	 * XMR_ASYMMETRIC_ENCRYPTION_TYPE_CHAINED_LICENSE
	 */
	public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_CHAINED_LICENSE = 2;

	/**
	 * XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256
	 */
	public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256 = 3;

    /**
     * XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256_WITH_KZ
     */
    public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256_WITH_KZ = 4;

	/**
	 * XMR_ASYMMETRIC_ENCRYPTION_TYPE_TEE_TRANSIENT
	 */
	public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_TEE_TRANSIENT = 5;

	/**
     * XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256_VIA_SYMMETRIC
	 */
	public static final int XMR_ASYMMETRIC_ENCRYPTION_TYPE_ECC_256_VIA_SYMMETRIC = 6;

	/**
	 * XMR_SYMMETRIC_ENCRYPTION_TYPE_AES_128_CTR
	 */
	public static final int XMR_SYMMETRIC_ENCRYPTION_TYPE_AES_128_CTR = 1;

	/**
	 * XMR_SYMMETRIC_ENCRYPTION_TYPE_RC4_CIPHER
	 */
	public static final int XMR_SYMMETRIC_ENCRYPTION_TYPE_RC4_CIPHER = 2;

    /**
     * XMR_SYMMETRIC_ENCRYPTION_TYPE_AES_128_ECB
     */
    public static final int XMR_SYMMETRIC_ENCRYPTION_TYPE_AES_128_ECB = 3;

	/**
	 * XMR_SYMMETRIC_ENCRYPTION_TYPE_COCKTAIL
	 */
	public static final int XMR_SYMMETRIC_ENCRYPTION_TYPE_COCKTAIL = 4;

    /**
     * XMR_EMBEDDING_BEHAVIOR_INVALID;
     */
    public static final int XMR_EMBEDDING_BEHAVIOR_INVALID = 0;

   /**
   	 * XMR_EMBEDDING_BEHAVIOR_IGNORE
   	 */
  	public static final int XMR_EMBEDDING_BEHAVIOR_IGNORE = 1;

    /**
   	 * XMR_EMBEDDING_BEHAVIOR_COPY
   	 */
  	public static final int XMR_EMBEDDING_BEHAVIOR_COPY = 2;

    /**
   	 * XMR_EMBEDDING_BEHAVIOR_MOVE
   	 */
  	public static final int XMR_EMBEDDING_BEHAVIOR_MOVE = 3;

 	/**
   	 * XMR_OBJECT_TYPE_PLAY_ENABLER_CONTAINER
   	 */
  	public static final int XMR_OBJECT_TYPE_PLAY_ENABLER_CONTAINER = 0x36;

 	/**
   	 * XMR_OBJECT_TYPE_GLOBAL_POLICY_CONTAINER
  	 */
  	public static final int XMR_OBJECT_TYPE_GLOBAL_POLICY_CONTAINER = 2;

    /**
     *  XMR_OBJECT_TYPE_PLAYBACK_POLICY_CONTAINER
     */
      public static final int XMR_OBJECT_TYPE_PLAYBACK_POLICY_CONTAINER = 4;

	/**
	 * XMR_OBJECT_TYPE_PLAY_ENABLER_OBJECT
	 */
	public static final int XMR_OBJECT_TYPE_PLAY_ENABLER_OBJECT = 0x39;

	/**
   	 * XMR_OBJECT_TYPE_COPY_ENABLER_OBJECT
	 */
	public static final int XMR_OBJECT_TYPE_COPY_ENABLER_OBJECT = 0x3a;

	/**
   	 * XMR_OBJECT_TYPE_COPY_ENABLER_CONTAINER
  	 */
	public static final int XMR_OBJECT_TYPE_COPY_ENABLER_CONTAINER = 0x38;

	/**
	 * XMR_OBJECT_TYPE_COPY_POLICY_2_CONTAINER
	 */
	public static final int XMR_OBJECT_TYPE_COPY_POLICY_2_CONTAINER = 0x3c;

	/**
   	 * XMR_OBJECT_TYPE_OUTER_CONTAINER
  	 */
  	public static final int XMR_OBJECT_TYPE_OUTER_CONTAINER = 0x01;

    /**
   	 * XMR_OBJECT_TYPE_EXECUTE_POLICY_CONTAINER
   	 */
  	public static final int XMR_OBJECT_TYPE_EXECUTE_POLICY_CONTAINER =  0x3f;

    /**
   	 * XMR_OBJECT_TYPE_EXECUTE_POLICY_OBJECT
   	 */
  	public static final int XMR_OBJECT_TYPE_EXECUTE_POLICY_OBJECT = 0x40;

    /**
   	 * XMR_OBJECT_TYPE_READ_POLICY_CONTAINER
   	 */
  	public static final int XMR_OBJECT_TYPE_READ_POLICY_CONTAINER =  0x41;

    /**
   	 * XMR_FLAGS_MUST_UNDERSTAND
   	 */
  	public static final int XMR_FLAGS_MUST_UNDERSTAND = 0x0001;

    /**
   	 * XMR_FLAGS_CONTAINER
   	 */
  	public static final int XMR_FLAGS_CONTAINER = 0x0002;

    /**
   	 * XMR_FLAGS_ALLOW_EXTERNAL_PARSE
   	 */
  	public static final int XMR_FLAGS_ALLOW_EXTERNAL_PARSE = 0x0004;

    /**
   	 * XMR_FLAGS_BEST_EFFORT
  	 */
  	public static final int XMR_FLAGS_BEST_EFFORT = 0x0008;

    /**
   	 * XMR_FLAGS_HAS_SECURE_STATE
  	 */
  	public static final int XMR_FLAGS_HAS_SECURE_STATE = 0x0010;

    /**
   	 * DRM_AES_KEYSIZE_128
   	 */
  	public static final int DRM_AES_KEYSIZE_128 = 16;

   	/* Constants used for a check sum in DRM_AES_CTR */
	/**
	 * DRM_AES_CK_CHECKSUM_LENGTH
	 */
	public static final int DRM_AES_CK_CHECKSUM_LENGTH = 8;

	/**
	 * The class is final and holds only static constants, so this private constructor means it is
	 * never instantiated.
	 */
	private ClonedPKConstants() { }

}
