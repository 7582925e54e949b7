/*
 * Writes a play enabler into an XMR license through the handle passed to addToContext: a container
 * under the playback policy container, then an object holding the technology id's bytes, then each
 * extended restriction under that container.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.UUID;

public class PlayEnabler extends ExportEnabler {

  public PlayEnabler(UUID technologyId) {
    this.technologyId = technologyId;
  }

  @Override
  public void addToContext(XMR xmrHandle) {
    // The container is added before the enabler object and the restrictions, because both name
    // the container as their parent.
    xmrHandle.addUnknownObject(ClonedPKConstants.XMR_OBJECT_TYPE_PLAY_ENABLER_CONTAINER, true, 2,
        ClonedPKConstants.XMR_OBJECT_TYPE_PLAYBACK_POLICY_CONTAINER, null);
    xmrHandle.addUnknownObject(ClonedPKConstants.XMR_OBJECT_TYPE_PLAY_ENABLER_OBJECT, true, 0,
        ClonedPKConstants.XMR_OBJECT_TYPE_PLAY_ENABLER_CONTAINER,
        Helpers.getBytesFromUUID(this.technologyId));
    // A null restrictions list is skipped, so only the container and the enabler object are
    // written.
    if (this.restrictionsList != null) {
      for (ExtendedRestriction element : this.restrictionsList) {
        addRestrictionToContext(xmrHandle,
            ClonedPKConstants.XMR_OBJECT_TYPE_PLAY_ENABLER_CONTAINER, element);
      }
    }
  }

}
