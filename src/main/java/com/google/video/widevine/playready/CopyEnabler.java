/*
 * Writes a copy enabler into an XMR context in three steps: a container under the copy policy 2
 * container, then an object holding the technology ID inside that container, then each inherited
 * restriction under the same container.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.UUID;

public class CopyEnabler extends ExportEnabler {

    public CopyEnabler(UUID technologyId) {
        this.technologyId = technologyId;
    }

    /**
     * Leaves technologyId unset so that a subclass such as CopyToDeviceEnabler can assign it in
     * its own constructor.
     */
    public CopyEnabler() {

    }

    public void addToContext(XMR xmrHandle) {

        // Container object, followed by the technology id object inside it
        xmrHandle.addUnknownObject(ClonedPKConstants.XMR_OBJECT_TYPE_COPY_ENABLER_CONTAINER, true,
                2, ClonedPKConstants.XMR_OBJECT_TYPE_COPY_POLICY_2_CONTAINER, null);

        // The object is added after its container and names that container's type as its parent;
        // technologyId must be set before this call so its bytes can be written.
        xmrHandle.addUnknownObject(ClonedPKConstants.XMR_OBJECT_TYPE_COPY_ENABLER_OBJECT, true, 0,
                ClonedPKConstants.XMR_OBJECT_TYPE_COPY_ENABLER_CONTAINER,
                Helpers.getBytesFromUUID(technologyId));

        // A null restrictions list adds nothing beyond the two objects above.
        if (restrictionsList != null) {

            for (int i = 0; i < restrictionsList.size(); i++) {
                addRestrictionToContext(xmrHandle,
                        ClonedPKConstants.XMR_OBJECT_TYPE_COPY_ENABLER_CONTAINER,
                        restrictionsList.get(i));
            }
        }
    }
}
