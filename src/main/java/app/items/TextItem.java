package app.items;

/**
 * A row that shows one text.
 */
public class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
