// Stand-in for the ad/consent SDK's FkConfigApi: the Retrofit service of its config server, no calls.
package com.xiaozhou.gremorelib.respository.api;

public interface FkConfigApi {
}
