/*
 * Callback that receives a media type as a string.
 */
package app.dialog;

public interface MediaTypeListener {
    void onMediaType(String mediaType);
}
