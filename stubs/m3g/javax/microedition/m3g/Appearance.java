// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class Appearance {
    PolygonMode poly;
    CompositingMode comp;
    Texture2D[] tex = new Texture2D[4];

    public void setPolygonMode(PolygonMode p) {
        poly = p;
    }

    public void setCompositingMode(CompositingMode c) {
        comp = c;
    }

    public void setTexture(int i, Texture2D t) {
        tex[i] = t;
    }
}
