package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A component that a panel lays out. A selectable element can take the focus of its page; the
 * fire key on it reaches its listener.
 */
public abstract class Element extends UiComponent {

    private final Margins margins = new Margins();

    /**
     * False by default. Only selectable elements take the page's focus.
     */
    private boolean selectable;

    private ActionListener listener;

    /** Where the element was added in its panel, such as "North", for the layout. */
    String place;

    public Margins getMargins() {
        return margins;
    }

    /** Elements are laid out left to right. */
    public boolean isReversed() {
        return false;
    }

    /** Width wanted, padding included. */
    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();

    boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** Handles a game action while the element has the focus; true when it was used. */
    boolean keyPressed(int action) {
        // Only FIRE with a listener set is used. Other actions return false and go on to the page.
        if (action != Canvas.FIRE || listener == null) {
            return false;
        }
        listener.actionPerformed(new ActionEvent(this));
        return true;
    }

    /** The part of the element that must be in view while it has the focus. */
    int getFocusY() {
        return 0;
    }

    int getFocusHeight() {
        return getHeight();
    }
}
