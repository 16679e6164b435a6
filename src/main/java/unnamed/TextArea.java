package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Text wrapped at word ends to the area's width. The area is at least rows lines high and grows
 * with its text. An editable area is selectable, and the fire key edits it in a TextBox.
 */
public class TextArea extends Element {

    private final int rows;

    private final int columns;

    private String text = "";

    private boolean editable = true;

    private final Font font = Font.getDefaultFont();

    public TextArea(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        // Goes through setEditable so the selectable flag matches editable.
        setEditable(true);
        getMargins().setPadding(20);
    }

    /** A read-only area of 10 rows and 20 columns holding text. */
    TextArea(String text) {
        this(10, 20);
        setEditable(false);
        setText(text);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        setSelectable(editable);
    }

    /** Null empties the area. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public int getPreferredWidth() {
        // For example, 20 columns, an 'n' 6 pixels wide and padding 20 give 20 * 6 + 40 = 160.
        return columns * font.charWidth('n') + 2 * getMargins().padding();
    }

    public int getPreferredHeight() {
        // Before layout the width is 0, so wrapping is measured at the preferred width instead.
        int width = getWidth() > 0 ? getWidth() : getPreferredWidth();
        // Never fewer than rows lines: rows 4, 2 lines, font height 12 and padding 20 give 4 * 12
        // + 40 = 88.
        return Math.max(rows, lines(width - 2 * getMargins().padding()).size()) * font.getHeight()
                + 2 * getMargins().padding();
    }

    /** The text's lines: each ends at a line break or at the last space that fits width. */
    private Vector lines(int width) {
        Vector lines = new Vector();
        int length = text.length();
        // Empty text yields no lines, and a trailing line break adds no empty line.
        for (int start = 0; start < length;) {
            int end = start;
            int lastSpace = -1;
            // Stops at a line break, the text's end, or the first character that would pass width.
            for (int lineWidth = 0; end < length && text.charAt(end) != '\n'; end++) {
                lineWidth += font.charWidth(text.charAt(end));
                if (lineWidth > width) {
                    break;
                }
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
            }
            if (end < length && text.charAt(end) != '\n') {
                // a word that doesn't fit goes to the next line; a word longer than a line is cut
                end = lastSpace > start ? lastSpace : Math.max(end, start + 1);
            }
            lines.addElement(text.substring(start, end));
            // The line break or space that the line ended on is dropped, not carried to the next
            // line's start.
            start = end < length && (text.charAt(end) == '\n' || text.charAt(end) == ' ') ? end + 1 : end;
        }
        return lines;
    }

    public void paintComponent(GraphicsContext g, boolean background) {
        super.paintComponent(g, background);
        int padding = getMargins().padding();
        Vector lines = lines(getWidth() - 2 * padding);
        g.g.setFont(font);
        for (int i = 0; i < lines.size(); i++) {
            drawText(g.g, getStyle().fgColor, (String) lines.elementAt(i), getX() + padding,
                    getY() + padding + i * font.getHeight());
        }
        if (editable) {
            g.g.setColor(getStyle().fgColor);
            // Drawing at width - 1 and height - 1 keeps the border inside the bounds.
            g.g.drawRect(getX(), getY(), getWidth() - 1, getHeight() - 1);
        }
    }

    boolean keyPressed(int action) {
        // Only fire on an editable area is taken here; other keys go on to the element.
        if (action != Canvas.FIRE || !editable) {
            return super.keyPressed(action);
        }
        DeviceConfig.getInstance().edit(this);
        return true;
    }
}
