// Stand-in for the device ID service's binder proxy: holds the remote binder.
package openid;

import android.os.IBinder;

public class OpenIdProxy implements OpenIdService {
    public IBinder remote;
}
