/*
 * Maps integer platform codes to constants, but some codes, such as 3, 4 or 50, have no constant.
 */
package com.google.video.widevine.playready.enums;

public enum PlatformIdentifier {
    UNSPECIFIED(-1),
    OEM(-1),
    WINDOWS(0),
    MAC_OS(1),
    WINDOWS_ON_ARM(2),
    WINDOWS_PHONE7(5),
    IOS_ON_ARM(6),
    XBOX_ON_PPC(7),
    WP8ON_ARM(8),
    WP8ON_X86(9),
    XBOX_ONE(10),
    ANDROID_ON_ARM(11),
    WP81ON_ARM(12),
    WP81ON_X86(13),
    WIN_INTEL_HDRM(100),
    WIN_QC_HDRM(101),
    WIN_SL150_HDRM(102);
    
    public final int value;

    PlatformIdentifier(int value) {
        this.value = value;
    }

    /**
     * Returns the first match in declaration order, so -1, which UNSPECIFIED and OEM share, always
     * gives UNSPECIFIED; codes with no match give null.
     */
    public static PlatformIdentifier getValue(int value) {
        for (PlatformIdentifier e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
