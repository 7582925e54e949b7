/*
 * Base type for rights that write themselves into an XMR context through addToContext;
 * addExtendedRestriction throws unless a subclass overrides it.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.XMR;

public abstract class Right {
    public void addExtendedRestriction(ExtendedRestriction restrictionToAdd) {
        throw new IllegalArgumentException("AddRestriction is unsupported for this right");
    }

    /**
     * Passes the restriction's type, its two flags and its policy data to the builder under the
     * given parent type.
     */
    public static void addRestrictionToContext(XMR xmrHandle, int parentType, ExtendedRestriction extendedRestriction) {
        xmrHandle.addExtendedRestriction(
                extendedRestriction.getRestrictionType(),
                parentType,
                extendedRestriction.getMustUnderstand(),
                extendedRestriction.getBestEffort(),
                extendedRestriction.getPolicyData());
    }

    public abstract void addToContext(XMR xmrContext) throws PRExceptions.RMServerException;
}
