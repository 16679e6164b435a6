/*
 * Holds a width and a height, as a layout's preferredSize returns them.
 */
package unnamed;

public final class Size {

    final int width;

    final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
