package app.dialog;

/**
 * One row of a bottom-sheet list: the title shown, the value handed back, an optional subtitle.
 */
public class OptionItem {
    public final String title;
    public final String value;
    public final String subtitle;

    public OptionItem(String title, String value, String subtitle) {
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
    }
}
