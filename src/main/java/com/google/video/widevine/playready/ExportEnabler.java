/*
 * Base for export enablers: a subclass sets technologyId, collects ExtendedRestriction objects
 * through addExtendedRestriction, and writes itself into an XMR context in addToContext, where
 * addRestrictionToContext forwards to Right.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class ExportEnabler {

  protected UUID technologyId;
  protected List<ExtendedRestriction> restrictionsList;


  protected void addExtendedRestriction(ExtendedRestriction restrictionToAdd) {
    // Created on first use, so restrictionsList stays null until a restriction is added.
    if (restrictionsList == null) {
      restrictionsList = new ArrayList<ExtendedRestriction>();
    }

    restrictionsList.add(restrictionToAdd);
  }

  protected static void addRestrictionToContext(XMR xmrHandle, int parentType,
      ExtendedRestriction extendedRestriction) {
    Right.addRestrictionToContext(xmrHandle, parentType, extendedRestriction);
  }

  protected abstract void addToContext(XMR xmrHandle);


  public UUID getTechnologyId() {
    return technologyId;
  }
}
