/*
 * Holds one extended restriction: a non-negative type fixed at construction, two Boolean flags
 * that both start as true, and policy bytes that start as an empty array. addPolicy replaces the
 * stored policy with a copy of its argument, while getPolicyData returns the stored array itself.
 */
package com.google.video.widevine.playready;

import java.util.Arrays;

public class ExtendedRestriction {

  private final int restrictionType;
  private Boolean mustUnderstand;
  private Boolean bestEffort;
  private byte[] policyData;

  public ExtendedRestriction(int restrictionType) {
    // A negative type is rejected with IndexOutOfBoundsException rather than
    // IllegalArgumentException.
    if (restrictionType < 0 || restrictionType > Integer.MAX_VALUE) {
      throw new IndexOutOfBoundsException("restrictionType is out of range.");
    }

    this.restrictionType = restrictionType;
    this.policyData = new byte[] {};
    this.bestEffort = true;
    this.mustUnderstand = true;
  }

  /**
   * The flags are Boolean wrappers, so setters accept null and getters may return it.
   */
  public Boolean getMustUnderstand() {
    return mustUnderstand;
  }

  /**
   * @param mustUnderstand the mustUnderstand to set
   */
  public void setMustUnderstand(Boolean mustUnderstand) {
    this.mustUnderstand = mustUnderstand;
  }

  /**
   * @return the bestEffort
   */
  public Boolean getBestEffort() {
    return bestEffort;
  }

  /**
   * @param bestEffort the bestEffort to set
   */
  public void setBestEffort(Boolean bestEffort) {
    this.bestEffort = bestEffort;
  }

  public void addPolicy(byte[] policyData) {
    if (policyData == null) {
      throw new IllegalArgumentException("policyData argument is invalid.");
    }

    if (policyData.length > Integer.MAX_VALUE) {
      throw new IndexOutOfBoundsException("policyData is out of range.");
    }

    // Copies the input so later changes to the caller's array leave the stored policy unchanged;
    // each call replaces the policy rather than appending to it.
    this.policyData = Arrays.copyOf(policyData, policyData.length);
  }

  /**
   * @return the policyData
   */
  public byte[] getPolicyData() {
    return policyData;
  }

  public int getRestrictionType() {
    return restrictionType;
  }
}
