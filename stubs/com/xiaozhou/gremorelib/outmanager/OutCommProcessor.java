// Stand-in for the ad/consent SDK's OutCommProcessor: a session id made once per process.
package com.xiaozhou.gremorelib.outmanager;

import java.util.UUID;

public final class OutCommProcessor {
    private static final String SSID = UUID.randomUUID().toString().substring(0, 8);

    private OutCommProcessor() {
    }

    public static String getSsid() {
        return SSID;
    }
}
