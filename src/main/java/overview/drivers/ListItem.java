package overview.drivers;

/**
 * A page of a score card's pager: the score, NPS or participation (see PageTypeLayoutBinder).
 */
public interface ListItem {
}
