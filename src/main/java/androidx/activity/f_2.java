package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.b_2;

public abstract class f_2 {

    public static OnBackInvokedCallback g(Object casted) {
        return (OnBackInvokedCallback) casted;
    }

    /**
     * Priority 1000000 is above the default of 0, so this callback gets back events before
     * default-priority callbacks.
     */
    public static void o(OnBackInvokedDispatcher dispatcher, b_2 callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

}
