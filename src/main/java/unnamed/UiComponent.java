package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something on the screen: its bounds, relative to the panel that holds it, and its style.
 */
public abstract class UiComponent {

    private int x;

    private int y;

    private int width;

    private int height;

    /**
     * Built with the component, so it holds the theme in force at construction.
     */
    private final Style style = new Style();

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Style getStyle() {
        return style;
    }

    public void paint(GraphicsContext g) {
        paintComponent(g, true);
    }

    /**
     * Paints the component within its bounds; the background is filled only when asked.
     */
    public void paintComponent(GraphicsContext g, boolean background) {
        if (background) {
            g.g.setColor(style.getBgColor());
            // x and y are relative to the parent panel, whose paint has already translated to it.
            g.g.fillRect(x, y, width, height);
        }
    }

    static void drawText(Graphics g, int color, String text, int x, int y) {
        g.setColor(color);
        // TOP | LEFT anchoring makes y the top of the text, not its baseline.
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
