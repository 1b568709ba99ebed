// Stand-in for the device ID service's binder interface.
package openid;

public interface OpenIdService {
}
