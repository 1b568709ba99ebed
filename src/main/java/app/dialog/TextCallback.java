/*
 * Callback that receives a single string of text.
 */
package app.dialog;

public interface TextCallback {
    void onText(String text);
}
