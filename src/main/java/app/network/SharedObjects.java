/*
 * Process-wide concurrent map of shared objects; ApiServiceLocator keeps Retrofit instances here
 * keyed by base URL.
 */
package app.network;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedObjects {
    public static final ConcurrentHashMap objects = new ConcurrentHashMap();
}
