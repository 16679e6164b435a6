/*
 * Sizes and places a panel's items one after another along one axis, each at its preferred length
 * and stretched to the container's size across it; preferredSize sums the items' preferred lengths
 * and takes the largest preferred size across.
 */
package unnamed;

/**
 * Places the items in a row, at their preferred sizes: one under the other for side 0 or 2 (top
 * or bottom), else side by side.
 */
public class StackLayout extends Layout {

    private final boolean vertical;

    /**
     * Even sides, negative ones such as -2 included, give a column; odd sides give a row.
     */
    public StackLayout(int side) {
        vertical = side % 2 == 0;
    }

    public void layoutChildren(Panel container) {
        int position = 0;
        for (int i = 0; i < container.size(); i++) {
            Element item = container.getItem(i);
            if (vertical) {
                // The width is set before the preferred height is read, since a TextArea's
                // preferred height wraps its text to its current width.
                item.setWidth(container.getWidth());
                item.setHeight(item.getPreferredHeight());
                item.setX(0);
                item.setY(position);
                position += item.getHeight();
            } else {
                item.setWidth(item.getPreferredWidth());
                item.setHeight(container.getHeight());
                item.setX(position);
                item.setY(0);
                position += item.getWidth();
            }
        }
    }

    /**
     * For example, two items in a column, preferred 40x10 and 60x20, give 60 wide and 30 high.
     */
    public Size preferredSize(Panel container) {
        int along = 0;
        int across = 0;
        for (int i = 0; i < container.size(); i++) {
            Element item = container.getItem(i);
            along += vertical ? item.getPreferredHeight() : item.getPreferredWidth();
            across = Math.max(across, vertical ? item.getPreferredWidth() : item.getPreferredHeight());
        }
        return vertical ? new Size(across, along) : new Size(along, across);
    }
}
