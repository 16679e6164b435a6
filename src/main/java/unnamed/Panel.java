package unnamed;

import java.util.Vector;

/**
 * An element holding other elements, placed by its layout.
 */
public class Panel extends Element {

    private final Vector items = new Vector();

    private Layout layout;

    public Panel(Layout layout) {
        this.layout = layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void append(Element item) {
        add(null, item);
    }

    /** Adds item at a place of the layout, such as BorderLayout's "North". */
    public void add(String place, Element item) {
        item.place = place;
        items.addElement(item);
    }

    /** Space kept free beside the items, such as for a scroll bar; none here. */
    public int getInset() {
        return 0;
    }

    public int size() {
        return items.size();
    }

    public Element getItem(int index) {
        return (Element) items.elementAt(index);
    }

    /** Sizes and places the items, then lays out the panels among them. */
    public void layout() {
        // The layout sizes the items first; nested panels then place their own items within the
        // sizes just given.
        layout.layoutChildren(this);
        for (int i = 0; i < size(); i++) {
            if (getItem(i) instanceof Panel) {
                ((Panel) getItem(i)).layout();
            }
        }
    }

    public int getPreferredWidth() {
        return layout.preferredSize(this).width;
    }

    public int getPreferredHeight() {
        return layout.preferredSize(this).height;
    }

    /** Where the items' origin lies below the panel's top. */
    int contentTop() {
        return 0;
    }

    public void paintComponent(GraphicsContext g, boolean background) {
        super.paintComponent(g, background);
        // Item bounds are relative to the panel, so the origin moves to the panel's content
        // top-left while they paint.
        g.translate(getX(), getY() + contentTop());
        for (int i = 0; i < size(); i++) {
            getItem(i).paint(g);
        }
        // This must undo the translation exactly, or siblings painted after this panel land out of
        // place.
        g.translate(-getX(), -getY() - contentTop());
    }
}
