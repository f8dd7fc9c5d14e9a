package ordering;

/**
 * Something placed in an order: its position, lowest first.
 */
public class ViewOrderHolder {
    /**
     * ViewComparator kind 1 puts a smaller order first.
     */
    public int order;
}
