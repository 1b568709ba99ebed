package util;

/**
 * Receives the outcome of a permission request: true when every asked permission was granted.
 */
public interface ActivityResultHandler {
    void onResult(boolean granted);
}
