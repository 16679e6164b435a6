package unnamed;

/**
 * The band of an animated image that a frame changes.
 */
final class FrameRegion {

    /**
     * x and y are the band's top left corner. size holds its width and height.
     */
    final int x;

    final int y;

    final Size size;

    FrameRegion(int x, int y, Size size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
