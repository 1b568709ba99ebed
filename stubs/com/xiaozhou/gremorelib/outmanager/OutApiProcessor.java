// Stand-in for the ad/consent SDK's OutApiProcessor: no server; feedback is only logged.
package com.xiaozhou.gremorelib.outmanager;

import com.xiaozhou.gremorelib.oututils.DebugPrint;

public final class OutApiProcessor {
    private OutApiProcessor() {
    }

    public static void feedback(String description, String contact) {
        DebugPrint.d("OutApiProcessor", "feedback not sent: no server");
    }
}
