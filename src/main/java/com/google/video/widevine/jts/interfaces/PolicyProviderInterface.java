package com.google.video.widevine.jts.interfaces;

import com.google.video.widevine.protos.LicenseProtocol;

/** Provider of Policies */
public interface PolicyProviderInterface {
  // Allows for providing a provider token and session token for propagation to the secrets and
  // to be used with the keyID for any policy purpose.  These are linked only by their sharing the
  // same policy and their keyID is the same for any session token.
  String getPolicyIdForContentId(String contentId);

  /**
   * Returns the policy held under policyId. That is the id getPolicyIdForContentId yields for a
   * content ID, and the id setPolicy writes to.
   */
  LicenseProtocol.License.Policy getPolicy(String policyId);

  /**
   * Returns the "management" session token to be used to propagate policies with.
   */
  String getProviderSessionToken(String providerId);

  /**
   * Sets the named policy.
   *
   * @param[in] policyId Identifies the policy by an opaque id.
   * @param[in] policy the new policy for that id
   * @return true if the policy was updated, false otherwise.
   */
  Boolean setPolicy(String policyId, LicenseProtocol.License.Policy policy);
}
