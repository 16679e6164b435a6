/*
 * Lays a panel out in two bands. The item added as "North" spans the full width at its preferred
 * height. The item added as "Center" takes the full width and the height left below it. Items with
 * any other place are measured but never positioned.
 */
package unnamed;

/**
 * Places the "North" item across the top at its preferred height and the "Center" item in the
 * space left below it.
 */
public class BorderLayout extends Layout {

    /**
     * Returns the first item whose place matches, or null when none does. A second item with the
     * same place is never laid out.
     */
    private static Element find(Panel container, String place) {
        for (int i = 0; i < container.size(); i++) {
            if (place.equals(container.getItem(i).place)) {
                return container.getItem(i);
            }
        }
        return null;
    }

    public void layoutChildren(Panel container) {
        Element north = find(container, "North");
        Element center = find(container, "Center");
        int top = 0;
        if (north != null) {
            north.setWidth(container.getWidth());
            top = north.getPreferredHeight();
            north.setHeight(top);
            north.setX(0);
            north.setY(0);
        }
        if (center != null) {
            center.setX(0);
            center.setY(top);
            center.setWidth(container.getWidth());
            // Clamped at zero, so a North item taller than the panel leaves Center with an empty
            // height rather than a negative one.
            center.setHeight(Math.max(0, container.getHeight() - top));
        }
    }

    public Size preferredSize(Panel container) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < container.size(); i++) {
            // Every item counts, placed or not: the widest width and the summed heights. For
            // example, items 20 and 50 high give 70.
            width = Math.max(width, container.getItem(i).getPreferredWidth());
            height += container.getItem(i).getPreferredHeight();
        }
        return new Size(width, height);
    }
}
