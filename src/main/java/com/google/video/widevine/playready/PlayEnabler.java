package com.google.video.widevine.playready;

import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.UUID;

public class PlayEnabler extends ExportEnabler {

  public PlayEnabler(UUID technologyId) {
    this.technologyId = technologyId;
  }

  @Override
  public void addToContext(XMR xmrHandle) {
    // Object 54 is added before object 57 and the restrictions, because both name 54 as their
    // parent.
    xmrHandle.addUnknownObject(54, true, 2, 4, null);
    xmrHandle.addUnknownObject(57, true, 0,
        54, Helpers.getBytesFromUUID(this.technologyId));
    if (this.restrictionsList != null) {
      for (ExtendedRestriction element : this.restrictionsList) {
        addRestrictionToContext(xmrHandle, 54, element);
      }
    }
  }

}
