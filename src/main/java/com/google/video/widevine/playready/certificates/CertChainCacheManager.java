package com.google.video.widevine.playready.certificates;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The CertChainCacheManager class keeps a record of the certificate chain hashes
 * that have been seen before.
 */
public final class CertChainCacheManager {
  /**
   * A single instance is created when the class loads, so every caller shares one cache.
   */
  private static final CertChainCacheManager instance = new CertChainCacheManager();

  private static final int INITIAL_CACHE_CAPACITY = 50;
  private static final int MAXIMUM_CACHE_CAPACITY = 25000;

  /**
   * Shared by all request threads, so every call is synchronized. Past the maximum capacity, the
   * hash added longest ago is evicted.
   */
  private Map<String, Date> chainCache = Collections.synchronizedMap(
      new LinkedHashMap<String, Date>(INITIAL_CACHE_CAPACITY, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Date> eldest) {
          return size() > MAXIMUM_CACHE_CAPACITY;
        }
      });

  /**
   * Private constructor for the CertChainCacheManager service
   */
  private CertChainCacheManager() {}

  /**
   * Returns an instance of the CertChainCacheManager service
   * @return the instance of the Cache Manager service
   */
  public static CertChainCacheManager getInstance() {
    return instance;
  }

  /**
   * Add the hash value for this Certificate Chain to the cache.
   * @param hash the certificate chain hash
   */
  public void addHash(String hash) {
    // Adding a hash already present replaces its stored Date with the current time.
    chainCache.put(hash, new Date());
  }

  /**
   * Check if a certificate chain has previously been added to the cache.
   * @param hash the certificate chain hash
   * @return a boolean value indicating if the certificate chain hash already
   * exists in the cache.
   */
  public boolean contains(String hash) {
    // Only the key is checked. The stored Date plays no part in the result.
    return chainCache.containsKey(hash);
  }
}
