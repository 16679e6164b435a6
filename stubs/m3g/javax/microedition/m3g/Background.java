// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class Background {
    boolean colorClear, depthClear;
    int color;
    Image2D image;

    public void setColorClearEnable(boolean b) {
        colorClear = b;
    }

    public void setDepthClearEnable(boolean b) {
        depthClear = b;
    }

    public void setColor(int c) {
        color = c;
    }

    /**
     * Any image is kept; real M3G accepts only RGB or RGBA formats.
     */
    public void setImage(Image2D i) {
        image = i;
    }
}
