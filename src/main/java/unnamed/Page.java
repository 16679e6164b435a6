package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A whole screen: a title bar, the items below it, the commands on the soft keys, and the
 * transition that brings it in. Its listeners receive the commands chosen on it. Up and down
 * go to the focused item first, then move the focus among the selectable items, then scroll.
 */
public class Page extends Panel {

    final String title;

    private final Vector commands = new Vector();

    private final Vector listeners = new Vector();

    private Transition transition;

    /**
     * An index into the selectable items, not into all items.
     */
    private int focus;

    /**
     * Pixels the content is scrolled up, kept from 0 to the content bottom less the view height.
     */
    private int scrollY;

    public Page() {
        this(null);
    }

    public Page(String title) {
        super(new BorderLayout());
        this.title = title;
    }

    /** A page showing body across its top. */
    Page(String title, TextArea body) {
        this(title);
        // As North, BorderLayout gives the body its preferred height.
        add("North", body);
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }

    Vector getCommands() {
        return commands;
    }

    public void addListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    /** Makes listener the only one that receives the page's commands. */
    public void setListener(ActionListener listener) {
        listeners.removeAllElements();
        listeners.addElement(listener);
    }

    void commandChosen(Command command) {
        ActionEvent event = new ActionEvent(command);
        // size is read on every pass, so listeners added while handling also run.
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
        }
    }

    public void setTransition(Transition transition) {
        this.transition = transition;
    }

    Transition getTransition() {
        return transition;
    }

    /** Makes this the page on the screen. Any thread may call it. */
    public void show() {
        DeviceConfig.getInstance().show(this);
    }

    private int titleHeight() {
        // 2 pixels above and below the text. No title means no bar.
        return title == null ? 0 : Font.getDefaultFont().getHeight() + 4;
    }

    int contentTop() {
        return titleHeight() - scrollY;
    }

    /** Lays the items out in the space below the title. */
    public void layout() {
        // The height shrinks only for the layout and is then set back, so the page still fills the
        // screen.
        int height = getHeight();
        setHeight(height - titleHeight());
        super.layout();
        setHeight(height);
    }

    private Vector selectableItems() {
        Vector selectable = new Vector();
        for (int i = 0; i < size(); i++) {
            if (getItem(i).isSelectable()) {
                selectable.addElement(getItem(i));
            }
        }
        return selectable;
    }

    private Element focused(Vector selectable) {
        // Null when nothing is selectable or focus is past the selectable items.
        return focus < selectable.size() ? (Element) selectable.elementAt(focus) : null;
    }

    void keyPressed(Canvas canvas, int keyCode) {
        int action = canvas.getGameAction(keyCode);
        Vector selectable = selectableItems();
        Element focused = focused(selectable);
        int step = action == Canvas.UP ? -1 : action == Canvas.DOWN ? 1 : 0;
        int viewHeight = getHeight() - titleHeight();
        // The focused item gets the key first. The page is laid out again because the item may
        // have changed size.
        if (focused != null && focused.keyPressed(action)) {
            layout();
        } else if (step != 0 && focus + step >= 0 && focus + step < selectable.size()) {
            focus += step;
            focused = focused(selectable);
        } else {
            // With nothing to focus, each key scrolls a quarter of the view: 50 pixels for a 200
            // pixel view.
            scrollY += step * viewHeight / 4;
            focused = null;
        }
        if (focused != null) {
            int top = focused.getY() + focused.getFocusY();
            // Scrolls just enough to show the focus band. When the band is taller than the view,
            // its top wins.
            scrollY = Math.min(Math.max(scrollY, top + focused.getFocusHeight() - viewHeight), top);
        }
        int bottom = 0;
        for (int i = 0; i < size(); i++) {
            bottom = Math.max(bottom, getItem(i).getY() + getItem(i).getHeight());
        }
        // Clamped last, so the view never goes past the content bottom or above 0. Content shorter
        // than the view gives 0.
        scrollY = Math.max(0, Math.min(scrollY, bottom - viewHeight));
    }

    public void paintComponent(GraphicsContext g, boolean background) {
        super.paintComponent(g, background);
        Graphics graphics = g.g;
        Element focused = focused(selectableItems());
        // An ItemList shows focus with its highlighted row, so it gets no frame.
        if (focused != null && !(focused instanceof ItemList)) {
            graphics.setColor(getStyle().titleBgColor);
            // Item positions are relative to the content, which sits contentTop below the page
            // top.
            graphics.drawRect(getX() + focused.getX(), getY() + contentTop() + focused.getY(),
                    focused.getWidth() - 1, focused.getHeight() - 1);
        }
        if (title != null) {
            graphics.setColor(getStyle().titleBgColor);
            graphics.fillRect(getX(), getY(), getWidth(), titleHeight());
            graphics.setFont(Font.getDefaultFont());
            // Centred. A title wider than the page starts left of the page's edge.
            drawText(graphics, getStyle().titleFgColor, title,
                    getX() + (getWidth() - Font.getDefaultFont().stringWidth(title)) / 2, getY() + 2);
        }
    }
}
