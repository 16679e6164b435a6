// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class Texture2D {
    public static final int FILTER_NEAREST = 10, WRAP_CLAMP = 11, FUNC_REPLACE = 12;
    Image2D image;
    int[] filtering, wrapping;
    int blending;

    /**
     * Any size is accepted; real M3G requires power-of-two image dimensions.
     */
    public Texture2D(Image2D i) {
        image = i;
    }

    public void setFiltering(int level, int img) {
        filtering = new int[] {level, img};
    }

    public void setWrapping(int s, int t) {
        wrapping = new int[] {s, t};
    }

    public void setBlending(int b) {
        blending = b;
    }
}
