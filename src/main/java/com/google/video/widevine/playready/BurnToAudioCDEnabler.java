/*
 * Copy enabler that sets its technology id to one fixed UUID on construction.
 */
package com.google.video.widevine.playready;

import java.util.UUID;

public class BurnToAudioCDEnabler extends CopyEnabler
{
    public BurnToAudioCDEnabler()
    {
        technologyId = UUID.fromString("EC930B7D-1F2D-4682-A38B-8AB977721D0D");
    }

}
