/*
 * Casts an untyped object to OnBackInvokedCallback, a platform type that exists only from API 33.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class Api33Impl {

    public static OnBackInvokedCallback castToOnBackInvokedCallback(Object casted) {
        // Null passes through unchanged; an object of any other type throws ClassCastException.
        return (OnBackInvokedCallback) casted;
    }


}
