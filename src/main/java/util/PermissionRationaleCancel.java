package util;

/**
 * The cancel side of the rationale dialog: reports the permission as not granted without asking.
 */
public final class PermissionRationaleCancel implements Runnable {
    public final int code;
    public final ActivityResultHandler handler;

    public PermissionRationaleCancel(ActivityResultHandler handler, int code) {
        this.code = code;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.onResult(false);
    }
}
