package unnamed;

/**
 * Sizes and places the items of a panel, relative to the panel.
 */
public abstract class Layout {

    /**
     * Sets each item's x, y, width and height within the panel's current size.
     */
    public abstract void layoutChildren(Panel container);

    public abstract Size preferredSize(Panel container);
}
