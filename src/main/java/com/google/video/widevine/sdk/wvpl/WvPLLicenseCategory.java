/*
 * Numbers license categories 0 to 2, with single content as 0. The outer class has only a private
 * constructor, so callers use just the nested enum and read each code through the package-private
 * getLicenseCategory.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * A class representing the LicenseCategory enum.
 */
public class WvPLLicenseCategory {

    public enum LicenseCategory {
        SINGLE_CONTENT_LICENSE_DEFAULT(0),
        MULTI_CONTENT_LICENSE(1),
        GROUP_LICENSE(2);

        final int licenseCategory;

        private LicenseCategory(int licenseCategory) {
            this.licenseCategory = licenseCategory;
        }

        int getLicenseCategory() {
            return licenseCategory;
        }
    }

    // Private constructor prevents instantiation.
    private WvPLLicenseCategory() {}
}
