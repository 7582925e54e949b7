/*
 * Gives each device platform constant a fixed integer code and maps codes back to constants; the
 * outer class just holds one chosen constant.
 */
package com.google.video.widevine.sdk.wvpl;

/** Device platform. */
public class WvPLDevicePlatform {
    /** Platform information */
    public enum Platform {
        /**
         * Codes run from 0 to 19 in declaration order, each used once, so a lookup matches at most
         * one constant.
         */
        PLATFORM_UNSPECIFIED(0),
        PLATFORM_CHROMECAST(1),
        PLATFORM_FUCHSIA(2),
        PLATFORM_IOS(3),
        PLATFORM_IPAD_OS(4),
        PLATFORM_TV_OS(5),
        PLATFORM_ANDROID(6),
        PLATFORM_WINDOWS(7),
        PLATFORM_CHROME_OS(8),
        PLATFORM_MAC_OS(9),
        PLATFORM_LINUX(10),
        PLATFORM_WEB_OS(11),
        PLATFORM_TIZEN(12),
        PLATFORM_FIRE_OS(13),
        PLATFORM_ROKU(14),
        PLATFORM_PLAYSTATION(15),
        PLATFORM_XBOX(16),
        PLATFORM_KAIOS(17),
        PLATFORM_RDK(18),
        PLATFORM_OTHER(19);

        final int devicePlatform;

        Platform(int devicePlatform) {
            this.devicePlatform = devicePlatform;
        }

        /** Returns the value of the device platform */
        int getDevicePlatform() {
            // This package-private getter returns the numeric code, whereas the outer class's
            // getter of the same name returns the enum.
            return devicePlatform;
        }

        /** finds and matches the device platform */
        static Platform findDevicePlatform(int devicePlatform) {
            // Scans every constant in order; for example, code 6 returns PLATFORM_ANDROID.
            for (Platform d : Platform.values()) {
                if (d.getDevicePlatform() == devicePlatform) {
                    return d;
                }
            }
            // An unmatched code, such as 20 or -1, yields PLATFORM_UNSPECIFIED instead of
            // throwing.
            return PLATFORM_UNSPECIFIED;
        }
    }

    private final Platform devicePlatform;

    /** Constructor for Device Platform */
    public WvPLDevicePlatform(Platform devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    /**
     * Returns the device platform
     *
     * @return Device platform enum
     */
    public Platform getDevicePlatform() {
        return devicePlatform;
    }
}
