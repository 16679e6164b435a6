package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The space around an element (margin) and inside its edge (padding), by side: 0 top, 1 left,
 * 2 bottom, 3 right. Padding is given in percent of the font height, so it scales with the
 * phone's font; it is the same on every side.
 */
public final class Margins {

    private final int[] margin = new int[4];

    private int padding;

    public void setPadding(int percent) {
        padding = percent;
    }

    int padding() {
        // Padding 50 with a 16 pixel font gives 8 pixels. The division rounds down.
        return padding * Font.getDefaultFont().getHeight() / 100;
    }

    /** In a reversed (right to left) element the left and right sides swap. */
    public int getMargin(boolean reversed, int side) {
        // When reversed, sides 1 and 3 swap: 4 - 1 = 3 and 4 - 3 = 1.
        return margin[reversed && side % 2 == 1 ? 4 - side : side];
    }

    /** Margin and padding of a side. */
    public int getSpace(boolean reversed, int side) {
        return getMargin(reversed, side) + padding();
    }

    public int sumSpace(int side) {
        return getSpace(false, side);
    }
}
