// The handle table of the native stand-ins: the handles their natives hand out name Java values.
package stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The one handle table of the stand-ins of native libraries (the license SDKs' and
 * playready_rmsdk's): a handle is a long, never 0, that names a Java value until it is freed.
 */
public final class Handles {
  private static final Map<Long, Object> VALUES = new ConcurrentHashMap<>();
  private static final AtomicLong LAST_HANDLE = new AtomicLong();

  private Handles() {}

  /** Returns a new handle to a value. */
  public static long put(Object value) {
    long handle = LAST_HANDLE.incrementAndGet();
    VALUES.put(handle, value);
    return handle;
  }

  /** Returns the value of a handle, null for one that names none or was freed. */
  public static Object get(long handle) {
    return VALUES.get(handle);
  }

  /** Frees a handle. */
  public static void remove(long handle) {
    VALUES.remove(handle);
  }
}
