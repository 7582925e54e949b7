/*
 * A copy enabler whose technology ID is fixed to one constant UUID.
 */
package com.google.video.widevine.playready;

import java.util.UUID;

public class CopyToDeviceEnabler extends CopyEnabler {

    public CopyToDeviceEnabler() {
        technologyId = UUID.fromString("6848955D-516B-4eb0-90E8-8F6D5A77B85F");
    }
}
