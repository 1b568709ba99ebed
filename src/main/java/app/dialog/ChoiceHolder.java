package app.dialog;

/**
 * An option row's target: the kind and the values it writes are read from the holder's fields.
 */
public interface ChoiceHolder {
}
