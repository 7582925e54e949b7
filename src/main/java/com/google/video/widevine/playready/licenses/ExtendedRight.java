/*
 * Models a right identified only by a short type code that carries extended restrictions of other
 * types. addToContext writes the right as an XMR outer container object of that type. It then
 * writes each restriction under it, in insertion order, through the inherited
 * addRestrictionToContext.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.ExtendedRestriction;
import com.google.video.widevine.playready.Right;
import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.ArrayList;
import java.util.List;

public class ExtendedRight extends Right {

    private final short rightType;
    /**
     * Null until the first restriction is added; while it is null, addToContext writes only the
     * container.
     */
    private List<ExtendedRestriction> restrictionsList;

    public ExtendedRight(short rightType) {
        super();
        this.rightType = rightType;
    }

    @Override
    public void addExtendedRestriction(
            ExtendedRestriction restrictionToAdd) {

        // A restriction whose type equals the right's own type is rejected; a null restriction
        // fails here with a NullPointerException.
        if (restrictionToAdd.getRestrictionType() == this.rightType) {
            throw new IllegalArgumentException("Both are of Same type");
        }

        if (this.restrictionsList == null) {
            this.restrictionsList = new ArrayList<>();
        }

        this.restrictionsList.add(restrictionToAdd);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addToContext(XMR xmr) {
        xmr.addUnknownObject(this.rightType, true, 6,
                ClonedPKConstants.XMR_OBJECT_TYPE_OUTER_CONTAINER, null);

        if (this.restrictionsList != null) {
            for (ExtendedRestriction restriction : this.restrictionsList) {
                addRestrictionToContext(xmr, this.rightType, restriction);
            }
        }
    }

    public short getRightType() {
        return this.rightType;
    }
}
