package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class f_2 {

    public static OnBackInvokedCallback g(Object casted) {
        return (OnBackInvokedCallback) casted;
    }


}
