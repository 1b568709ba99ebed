package app.network;

import java.util.HashMap;

/**
 * Shared map; the locator keys Retrofit instances here by base URL.
 */
public abstract class SharedObjects {
    public static final HashMap objects = new HashMap();
}
