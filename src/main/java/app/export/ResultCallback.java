package app.export;

/**
 * Receives the end of a media job: the saved file's uri, a second text (a thumbnail, or the
 * message when it failed) and whether it succeeded.
 */
public interface ResultCallback {
    void onFinished(String uri, String thumb, boolean success);
}
