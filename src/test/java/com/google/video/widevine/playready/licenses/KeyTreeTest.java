/*
 * Tests the key tree sets. A master set yields derived keys at numbered tree locations. A client
 * set picks the keys for its services and region membership. An aux set picks the keys that
 * content needs, and a restricted region drops keys from it. Only locations and key bytes are
 * compared, so client and aux sets built from the same master must give equal bytes at equal
 * locations.
 */
package com.google.video.widevine.playready.licenses;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;

/** Keys of the scalable key tree: a client holds a leaf license's keys only outside its region. */
class KeyTreeTest {
  /**
   * A fresh random id is used each run, and no assertion depends on its value.
   */
  private static final UUID ID = UUID.randomUUID();
  private static final byte[] MASTER = new byte[16];
  /**
   * The first test expects the key at location 1 to equal the AES-ECB encryption of this block
   * under MASTER.
   */
  private static final byte[] LEFT = {
      (byte) 0xf0, 0x61, 0x4d, (byte) 0xb6, 0x0f, (byte) 0xca, 0x3f, (byte) 0xbb,
      0x0f, 0x0d, 0x20, (byte) 0xf5, 0x61, (byte) 0xad, (byte) 0xec, (byte) 0x81};

  /**
   * The set has 2 services and one region set of 4 regions. Its index 0 is what getRegionSet(0)
   * and addRegionMembership(0, ...) refer to.
   */
  private static MasterKeySet masterKeySet() throws Exception {
    // Services 0 and 1 are leaves 0 and 1, regions 0 to 3 are leaves 2 to 5.
    return new MasterKeySet(ID, MASTER, 2, List.of(new RegionSet(0, 4)));
  }

  private static List<Integer> locations(List<DerivedKey> keys) {
    return keys.stream().map(DerivedKey::getLocation).collect(Collectors.toList());
  }

  /**
   * The client is subscribed to service 0 and is a member of the given region of region set 0. Its
   * key locations show which leaves the client can reach.
   */
  private static List<DerivedKey> clientKeys(int region) throws Exception {
    ClientKeySet client = new ClientKeySet(masterKeySet());
    client.addRegionMembership(0, region);
    client.addService(0);
    return client.getKeys();
  }

  @Test
  void minimalSetDerivesLeftChildOfMaster() throws Exception {
    Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MASTER, "AES"));
    List<DerivedKey> keys = ClientKeySet.createMinimalClientKeySet(
        MasterKeySet.createMinimalMasterKeySet(ID, MASTER)).getKeys();
    // The minimal client set holds one key at location 1. The minimal aux set of the same master
    // must hold the same bytes there.
    assertEquals(List.of(1), locations(keys));
    assertArrayEquals(aes.doFinal(LEFT), keys.get(0).getKeyData());
    assertArrayEquals(keys.get(0).getKeyData(), ContentAuxKeySet.createMinimalAuxKeySet(
        MasterKeySet.createMinimalMasterKeySet(ID, MASTER)).getKeys().get(0).getKeyData());
  }

  @Test
  void restrictedRegionLacksLeafLicenseKeys() throws Exception {
    MasterKeySet masterKeySet = masterKeySet();
    ContentAuxKeySet aux = new ContentAuxKeySet(masterKeySet, 0);
    RegionRestrictedSet restricted =
        new RegionRestrictedSet(masterKeySet.getRegionSet(0));
    restricted.disallowRegion(1);
    aux.setRestrictedRegions(restricted);
    List<DerivedKey> auxKeys = aux.getKeys();
    // With region 1 disallowed, content keeps only locations 1 and 7.
    assertEquals(List.of(1, 7), locations(auxKeys));

    List<DerivedKey> allowed = clientKeys(0);
    assertEquals(List.of(1, 7, 10), locations(allowed));
    // Comparing by index works because the region 0 client's first two locations, 1 and 7, match
    // the aux list in the same order, as asserted just above.
    for (int i = 0; i < auxKeys.size(); i++) {
      assertArrayEquals(auxKeys.get(i).getKeyData(), allowed.get(i).getKeyData());
    }
    // Leaves 0, 2, 4, 5: nothing at or above location 7 (leaf 3).
    assertEquals(List.of(1, 5, 10), locations(clientKeys(1)));
  }
}
