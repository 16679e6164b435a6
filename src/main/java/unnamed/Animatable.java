package unnamed;

import javax.microedition.m3g.Graphics3D;

/**
 * A 3D scene that M3GHelper.render3D draws on a bound Graphics3D.
 */
public interface Animatable {

    /**
     * g is bound to the target only for the length of this call.
     */
    void render(Graphics3D g);
}
