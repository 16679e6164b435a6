// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class Image2D {
    public static final int RGB = 6, RGBA = 7;
    int format;
    Object image;

    /**
     * Any object is kept; real M3G requires an Image.
     */
    public Image2D(int f, Object i) {
        format = f;
        image = i;
    }
}
