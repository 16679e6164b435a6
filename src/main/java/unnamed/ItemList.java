/*
 * A selectable list element that keeps raw item objects and asks the factory for a fresh row
 * element every time it measures itself, finds its focus band or paints. Nothing is cached, so
 * each of these calls rebuilds every row. Up and down move the selected index within the items;
 * other keys go to Element, where fire reaches the listener.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A list of rows, one under the other, each drawn by the item factory; up and down move the
 * selection. The factory is asked only while the list is measured or painted.
 */
public class ItemList extends Element {

    private final Vector items = new Vector();

    private ItemFactory factory;

    /**
     * Index of the selected item, starting at 0. It stays 0 while the list is empty.
     */
    private int selected;

    public ItemList() {
        setSelectable(true);
    }

    public void setItemFactory(ItemFactory factory) {
        this.factory = factory;
    }

    public void add(Object item) {
        items.addElement(item);
    }

    public int getSelectedIndex() {
        return selected;
    }

    /**
     * An empty list still counts one row, the blank item, so it keeps a height and paints
     * something.
     */
    private int rowCount() {
        return Math.max(1, items.size());
    }

    /**
     * The factory must be set before the list is measured or painted. The selected row is built
     * with selected true, so it can draw itself differently.
     */
    Element row(int index) {
        return items.isEmpty() ? factory.createBlankItem()
                : factory.createItem(items.elementAt(index), index, index == selected);
    }

    public int getPreferredWidth() {
        int width = 0;
        for (int i = 0; i < rowCount(); i++) {
            width = Math.max(width, row(i).getPreferredWidth());
        }
        return width;
    }

    public int getPreferredHeight() {
        return rowTop(rowCount());
    }

    /** The top of a row, relative to the list. */
    private int rowTop(int index) {
        // Sums the preferred heights of the rows above index. For example, rows of 20, 24 and 20
        // put row 2 at 44, and rowTop(3) = 64 is the list's height.
        int top = 0;
        for (int i = 0; i < index; i++) {
            top += row(i).getPreferredHeight();
        }
        return top;
    }

    int getFocusY() {
        return rowTop(selected);
    }

    int getFocusHeight() {
        return row(selected).getPreferredHeight();
    }

    public void paintComponent(GraphicsContext g, boolean background) {
        super.paintComponent(g, background);
        int y = getY();
        for (int i = 0; i < rowCount(); i++) {
            Element row = row(i);
            row.setX(getX());
            row.setY(y);
            row.setWidth(getWidth());
            row.setHeight(row.getPreferredHeight());
            // The highlight is filled before the row paints over it. The blank row of an empty
            // list is never highlighted.
            if (i == selected && !items.isEmpty()) {
                g.g.setColor(getStyle().selectionColor);
                g.g.fillRect(getX(), y, getWidth(), row.getHeight());
            }
            row.paintComponent(g, false);
            y += row.getHeight();
        }
    }

    boolean keyPressed(int action) {
        // Stops at the ends: up at index 0, or down at the last item, falls through to Element.
        // There, fire reaches the listener; otherwise false is returned, so Page moves the focus
        // or scrolls.
        if (action == Canvas.UP && selected > 0) {
            selected--;
        } else if (action == Canvas.DOWN && selected < items.size() - 1) {
            selected++;
        } else {
            return super.keyPressed(action);
        }
        return true;
    }
}
