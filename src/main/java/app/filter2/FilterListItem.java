/*
 * Anything placed in the dialog's top-level list, reporting the layout FilterItemBinder binds it
 * with.
 */
package app.filter2;

public interface FilterListItem {
    int getLayoutId();
}
