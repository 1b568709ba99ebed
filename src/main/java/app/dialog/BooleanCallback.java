/*
 * Callback that takes a yes or no result; ChoiceClickListener sends false for mode 0 and true
 * otherwise.
 */
package app.dialog;

public interface BooleanCallback {
    void onChoice(boolean confirmed);
}
