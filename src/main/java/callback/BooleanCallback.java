package callback;

/**
 * Receives whether a background step (such as saving a capture) succeeded.
 */
public interface BooleanCallback {
    void a(boolean ok);
}
