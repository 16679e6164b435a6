/*
 * Animates a switch between two UI components as a 3D M3G scene. Snapshots of the source and
 * destination are turned into textured quads or a background image, and these are laid out and
 * given keyframed tracks according to a mode. setUpScene builds the world; until it succeeds, and
 * after release, world is null and update and paint do nothing. update advances the world by the
 * milliseconds elapsed since startTime and marks the transition finished once duration has passed.
 * paint clips to the component area and renders the scene, or paints only the destination once
 * finished. The static maxTextureSize, set in create, caps every texture that captureImage
 * produces.
 */
package unnamed;

import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.AnimationTrack;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.KeyframeSequence;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;
import javax.microedition.m3g.World;

public final class PageTurn3DTransition extends Transition implements Animatable{
    /**
     * Chooses the scene in setUpScene: 1 page turn, 2 zoom and fade, 3 and 6 horizontal and
     * vertical box flips, 4 and 5 flips over a background image with 5 using the hinged variant;
     * any other value throws, which setUpScene catches and answers with release.
     */
    private int mode;
    /**
     * Length of the animation in milliseconds; every keyframe time is derived from it.
     */
    private int duration;
    /**
     * Wall-clock base for update's elapsed time; set at the end of setUpScene and again on the
     * first painted frame.
     */
    private long startTime;
    /**
     * Negates rotation angles and swaps offset signs so the motion runs the other way; copy
     * toggles it for reversed transitions.
     */
    private boolean mirrored;
    private World world;
    private boolean firstFrame;
    /**
     * Set by update once elapsed time reaches duration; from then on update returns false and
     * paint draws only the destination.
     */
    private boolean finished;

    /**
     * Shared by all instances and overwritten by each create call; captureImage uses it as the
     * upper bound for texture sides.
     */
    private static int maxTextureSize = -1;
    private int viewX, viewY, viewWidth, viewHeight;


    /**
     * Defaults to a 1000 ms duration; firstFrame starts true so the first paint restarts the
     * clock.
     */
    private PageTurn3DTransition(final int aMode) {
        this.firstFrame = true;
        this.duration = 1000;
        this.mode = aMode;
    }

    /**
     * The camera and lights are unbound from the shared Graphics3D singleton; any failure there is
     * swallowed so this can run from setUpScene's error path. Resetting firstFrame makes a later
     * paint restart the clock.
     */
    public final void release() {
        super.release();
        this.world = null;
        try {
            Graphics3D.getInstance().setCamera(null, null);
            Graphics3D.getInstance().resetLights();
        } catch (Throwable t) {
        }
        this.firstFrame = true;
    }

    /**
     * On low-memory devices the texture cap drops: a device limit of 256 becomes 128, while a
     * limit of 128 or less becomes 64. The returned transition always uses mode 1, 300 ms and
     * mirrored motion.
     */
    public static PageTurn3DTransition create(int id, boolean isSaveMode) {
        //Config init
        maxTextureSize = M3GHelper.getMaxTextureSize();
        if (DeviceConfig.getInstance().isLowMemory()) {
            if (maxTextureSize > 128) {
                maxTextureSize = 128;
            } else {
                maxTextureSize = 64;
            }
        }

        PageTurn3DTransition trans = new PageTurn3DTransition(1);
        trans.duration = 300;
        trans.mirrored = true;
        return trans;
    }


    /**
     * Only mode, duration and direction carry over; the copy has no world and needs its own
     * setUpScene call.
     */
    public final Transition copy(final boolean isReversed) {

        PageTurn3DTransition trans = new PageTurn3DTransition(
                this.mode);

        trans.duration = duration;
        if (isReversed) {
            trans.mirrored = !mirrored;
        } else {
            trans.mirrored = mirrored;
        }

        return trans;
    }

    /**
     * Returns true while frames remain to be drawn. The world is animated before the finished
     * check, so the final pose still gets applied; on the call where elapsed time first reaches
     * duration this still returns true and sets finished, and the next call returns false.
     */
    public final boolean update() {
        if (this.world == null) return false;

        long now = System.currentTimeMillis();
        // Elapsed milliseconds are narrowed to int; for duration 300, a call 320 ms after
        // startTime animates at 320, past the last keyframe.
        int time = (int) (now - this.startTime);
        this.world.animate(time);

        if (this.finished) return false;

        boolean end = time >= this.duration;
        if (end && !this.finished) {
            this.finished = true;
        }
        return true;
    }

    public final void paint(final GraphicsContext g) {
        if (this.world == null) return;
        // After the animation ends the 3D scene is skipped and the destination is painted
        // directly.
        if (this.finished) {
            this.getDestination().paint(g);
            return;
        }

        //Code for supporting transition panes
        int shiftTop = 0;
        // When either side is a TransitionPane, the pane's content is the area to cover and its
        // header height extends that area upward.
        UiComponent paintedComponent = getSource();
        if (getSource() instanceof TransitionPane) {
            TransitionPane transPane = (TransitionPane) getSource();
            paintedComponent = transPane.getContent();
            shiftTop = transPane.getHeader().getHeight();
        } else if (this.getDestination() instanceof TransitionPane) {
            TransitionPane transPane = (TransitionPane) this.getDestination();
            paintedComponent = transPane.getContent();
            shiftTop = transPane.getHeader().getHeight();
        } else if (this.firstFrame) {
            this.startTime = System.currentTimeMillis();
            this.firstFrame = false;
        }


        // On the first pane frame the non-pane side is painted flat underneath before the 3D
        // render: the source when the destination is the pane, otherwise the destination.
        if (this.firstFrame) {
            this.startTime = System.currentTimeMillis();
            this.firstFrame = false;

            if (this.getDestination() instanceof TransitionPane) {
                getSource().paint(g);
            } else {
                this.getDestination().paint(g);
            }
        }

	//Set view from the painted component
        this.viewY = paintedComponent.getY() - shiftTop;
        this.viewX = paintedComponent.getX();
        this.viewWidth = paintedComponent.getWidth();
        this.viewHeight = paintedComponent.getHeight() + shiftTop;

        g.setClip(this.viewX, this.viewY, this.viewWidth, this.viewHeight);

        // The clip set above limits where the 3D output lands; this object is passed along, and
        // its render method draws the world.
        M3GHelper.render3D(g, false, Graphics3D.ANTIALIAS, this);
    }

    /**
     * Builds a fresh world for the current mode and applies its first pose. If either side is null
     * or narrower or shorter than 4 pixels, it returns early and the world stays as it was.
     */
    public final void setUpScene() {
        try {
            UiComponent from = getSource();
            UiComponent to = this.getDestination();
            if (from == null || to == null || from.getWidth() < 4 || from.getHeight() < 4 ||
                    to.getWidth() < 4 || to.getHeight() < 4) {
                return;
            }


            this.finished = false;

            //Initialize scene
            this.world = new World();

            //Create camera object
            Camera camera = new Camera();
            // A 30-degree field of view, square aspect, near plane 1 and far plane 45; every quad
            // the modes place, from z -31 to about -3.7, falls inside this range.
            camera.setPerspective(30f, 1.0f, 1f, 45f);

            //create a transform that is applied to the camera object
            Transform tcamera = new Transform();
            Graphics3D g = Graphics3D.getInstance();
            // The camera is bound on the Graphics3D singleton as well as made the world's active
            // camera; release unbinds it again.
            g.setCamera(camera, tcamera);

            Group group = new Group();
            this.world.addChild(group);
            this.world.setActiveCamera(camera);
            group.addChild(camera);

            //Background image
            Background background = new Background();
            background.setColorClearEnable(true);
            background.setDepthClearEnable(true);
            // ORing with 0xff000000 forces full alpha onto the source's background color.
            background.setColor(0xff000000 | from.getStyle().getBgColor());
            this.world.setBackground(background);


            switch (this.mode) {
                case 1://PageTurn
                {
                    Mesh mesh = createQuadMesh(to);
                    group.addChild(mesh);

                    Node node = createQuadMesh(getSource());
                    group.addChild(node);


                    // The source quad is treated as the right page and the destination quad as the
                    // left page.
                    Node rightMesh = node;
                    Mesh leftMesh = mesh;

                    //Move front-most (right mesh) slightly front so there won't
                    //be z-buffer problems
                    rightMesh.setTranslation(0, 0, -3.79f);
                    leftMesh.setTranslation(0, 0, -3.8f);

                    // Three keyframes, each a four-component orientation quaternion, with spline
                    // interpolation.
                    KeyframeSequence rightKeyframes = new KeyframeSequence(3, 4, KeyframeSequence.SPLINE);
                    KeyframeSequence leftKeyframes = new KeyframeSequence(3, 4, KeyframeSequence.SPLINE);

                    rightKeyframes.setDuration(this.duration);
                    leftKeyframes.setDuration(this.duration);

                    // The source keyframes go 0, 45, 90 over the first half, and the destination's
                    // go 90, 150, 180 from start to end; mirrored negates all of them. With
                    // duration 300 the source keys fall at 0, 75 and 150 ms and the destination's
                    // at 0, 150 and 300 ms.
                    int perspa = 45;
                    int perspb = 90;
                    int angle1 = 150;
                    int angle2 = 180;

                    if (this.mirrored) {
                        perspa = -45;
                        perspb = -90;
                        angle1 = -150;
                        angle2 = -180;
                    }

                    rightKeyframes.setKeyframe(0, 0, yAxisRotation(0));
                    rightKeyframes.setKeyframe(1, this.duration / 4, yAxisRotation(perspa));
                    rightKeyframes.setKeyframe(2, this.duration / 2, yAxisRotation(perspb));


                    leftKeyframes.setKeyframe(0, 0, yAxisRotation(perspb));
                    leftKeyframes.setKeyframe(1, this.duration / 2, yAxisRotation(angle1));
                    leftKeyframes.setKeyframe(2, this.duration, yAxisRotation(angle2));


                    // One controller drives both tracks so the two pages stay in step.
                    AnimationController controller = new AnimationController();
                    AnimationTrack leftTrack = new AnimationTrack(leftKeyframes,
                            AnimationTrack.ORIENTATION);

                    leftMesh.addAnimationTrack(leftTrack);

                    //set this animation controller to affect both of the meshes (add the same controller to all tracks)
                    leftTrack.setController(controller);


                    AnimationTrack rightTrack = new AnimationTrack(rightKeyframes,
                            AnimationTrack.ORIENTATION);
                    rightMesh.addAnimationTrack(rightTrack);
                    rightTrack.setController(controller);

                    break;
                }
                // The destination quad moves toward the camera and fades in over a background
                // image of the source.
                case 2: {
                    Mesh mesh = createQuadMesh(to);
                    group.addChild(mesh);
                    animateBackground(mesh, background);
                    break;
                }
                case 3: {
                    addFlipAnimation(group, createQuadMesh(to), false);
                    break;
                }
                // If the source is a TransitionPane, the moving quad shows the source and the
                // background shows the destination; otherwise the quad shows the destination over
                // the source. Passing the background component lets addFlip2Animation pick its
                // keyframe direction.
                case 4:
                case 5: {
                    UiComponent backgroundComponent = from;
                    Mesh flipMesh;
                    if (backgroundComponent instanceof TransitionPane) {
                        flipMesh = createQuadMesh(backgroundComponent);
                        backgroundComponent = to;
                    } else {
                        flipMesh = createQuadMesh(to);
                    }
                    boolean under = this.mode == 5;
                    addFlip2Animation(group, background, flipMesh, backgroundComponent, under);
                    break;
                }
                case 6: {
                    addFlipAnimation(group, createQuadMesh(to), true);
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Bad 3D mode : " + this.mode);
                }
            }

            //now all of the objects have been added to the first level group
            //nothing needs to be added directly to the world object because it
            //already contains our group object.
            this.world.animate(0);

            //Set the start time
            this.startTime = System.currentTimeMillis();
        } catch (Throwable t) {
            // Any failure during setup leaves the transition with no world, so update and paint do
            // nothing.
            t.printStackTrace();
            release();
        }
    }

    /**
     * Sets a source snapshot as the background and animates the mesh with ten linear translation
     * keyframes, starting at z -31 and moving 3 units closer each step. For duration 300 the step
     * is 30 ms, giving keys at 0 through 270 ms and depths -31 through -4. Alpha rises linearly
     * from 0.1 to 1 over the full duration. The step uses integer division, so the last
     * translation key falls short of duration.
     */
    private void animateBackground(Mesh mesh, Background background) {
        int frames = 10;
        int depthStep = 3;


        background.setImage(this.captureImage(getSource()));
        KeyframeSequence translationKeyframes = new KeyframeSequence(frames, 3, KeyframeSequence.LINEAR);
        KeyframeSequence alphaKeyframes = new KeyframeSequence(2, 1, KeyframeSequence.LINEAR);

        alphaKeyframes.setDuration(this.duration);

        //initialize the translation sequence
        translationKeyframes.setDuration(this.duration);

        alphaKeyframes.setKeyframe(0, 0, new float[]{0.1f});
        alphaKeyframes.setKeyframe(1, this.duration, new float[]{1f});
        //build the translation keyframes, moving the mesh towards the camera
        float depth = -31f;
        int time = 0;
        int step = this.duration / frames;
        for (int i = 0; i < frames; i++) {
            translationKeyframes.setKeyframe(i, time,
                    new float[]{0, 0, depth});

            depth += depthStep;
            time += step;
        }

//create the animation controller - basically an object that stores the
//duration of an animation, its priority, number of loops, etc
        AnimationController controller = new AnimationController();

        AnimationTrack translationTrack = new AnimationTrack(translationKeyframes,
                AnimationTrack.TRANSLATION);
        mesh.addAnimationTrack(translationTrack);
        translationTrack.setController(controller);

        AnimationTrack alphaTrack = new AnimationTrack(alphaKeyframes,
                AnimationTrack.ALPHA);
        mesh.addAnimationTrack(alphaTrack);
        alphaTrack.setController(controller);

    }

    //A generic layout and animation for Flip2 and Flip3
    private void addFlipAnimation(Group group, Mesh flipMesh, boolean vertical) {
        Group g = new Group();
        group.addChild(g);


        Mesh sourceMesh = createQuadMesh(getSource());

        g.addChild(flipMesh);
        g.addChild(sourceMesh);
        sourceMesh.setTranslation(0, 0, 1);

        g.translate(0, 0, -4.7f);

        KeyframeSequence keyframes = new KeyframeSequence(3, 4, KeyframeSequence.SPLINE);
        keyframes.setDuration(this.duration);
        if (!vertical) {

            if (this.mirrored) {
                flipMesh.setOrientation(270f, 0, 1, 0);
                flipMesh.setTranslation(-1, 0, 0);
            } else {
                flipMesh.setOrientation(90f, 0, 1, 0);
                flipMesh.setTranslation(1, 0, 0);
            }


            keyframes.setKeyframe(0, 0, yAxisRotation(0f));
            if (this.mirrored) {
                keyframes.setKeyframe(1, this.duration / 2, yAxisRotation(20f));
                keyframes.setKeyframe(2, this.duration, yAxisRotation(45f));
            } else {
                keyframes.setKeyframe(1, this.duration / 2, yAxisRotation(-20f));
                keyframes.setKeyframe(2, this.duration, yAxisRotation(-45f));
            }
        } else {
            if (this.mirrored) {
                flipMesh.setOrientation(270f, 1, 0, 0);
                flipMesh.setTranslation(0, 1, 0);
            } else {
                flipMesh.setOrientation(90f, 1, 0, 0);
                flipMesh.setTranslation(0, -1, 0);
            }

            keyframes.setKeyframe(0, 0, xAxisRotation(0f));
            if (this.mirrored) {
                keyframes.setKeyframe(1, this.duration / 2, xAxisRotation(20f));
                keyframes.setKeyframe(2, this.duration, xAxisRotation(45f));
            } else {
                keyframes.setKeyframe(1, this.duration / 2, xAxisRotation(-20f));
                keyframes.setKeyframe(2, this.duration, xAxisRotation(-45f));
            }
        }


        //create the animation controller - basically an object that stores the
        //duration of an animation, its priority, number of loops, etc
        AnimationController controller = new AnimationController();

        AnimationTrack track = new AnimationTrack(keyframes, AnimationTrack.ORIENTATION);
        g.addAnimationTrack(track);
        track.setController(controller);
    }


    /**
     * The background image is taken from the component passed as to. When under is set, the mesh
     * is offset by 0.8 inside a group offset by -0.8 the other way, so the group's x-axis rotation
     * pivots near the quad's top or bottom edge. For duration 300, frag is 75 and the five keys
     * fall at 0, 75, 150, 225 and 300 ms. When to is the source, the angles run 90, 135, 180, 195,
     * 180, overshooting before they settle; otherwise they run in reverse. Without under, the mesh
     * itself turns about y through 90, 135, 180 or the reverse, negated when mirrored.
     */
    private void addFlip2Animation(Group group, Background background, Mesh mesh, UiComponent to, boolean under) {

        background.setImage(this.captureImage(to));

        int perspa = 90;
        int perspb = 180;
        int angle = 135;

        //create the animation controller - basically an object that stores the
        //duration of an animation, its priority, number of loops, etc
        AnimationController controller = new AnimationController();

        KeyframeSequence keyframes;
        Node node;
        if (under) {
            keyframes = new KeyframeSequence(5, 4, KeyframeSequence.SPLINE);
            keyframes.setDuration(this.duration);
            Group g = new Group();
            group.addChild(g);
            g.addChild(mesh);

            if (this.mirrored) {
                g.translate(0, 0.8f, -4f);
                mesh.translate(0, -0.8f, 0);
            } else {
                g.translate(0, -0.8f, -4f);
                mesh.translate(0, 0.8f, 0);
            }

            int frag = this.duration / 4;
            if (to == getSource()) {
                keyframes.setKeyframe(0, 0, xAxisRotation(90f));
                keyframes.setKeyframe(1, frag, xAxisRotation(135f));
                keyframes.setKeyframe(2, frag << 1, xAxisRotation(180f));
                keyframes.setKeyframe(3, frag * 3, xAxisRotation(195f));
                keyframes.setKeyframe(4, this.duration, xAxisRotation(180f));
            } else {
                keyframes.setKeyframe(0, 0, xAxisRotation(180f));
                keyframes.setKeyframe(1, frag, xAxisRotation(195f));
                keyframes.setKeyframe(2, frag << 1, xAxisRotation(180f));
                keyframes.setKeyframe(3, frag * 3, xAxisRotation(135f));
                keyframes.setKeyframe(4, this.duration, xAxisRotation(90f));
            }
            node = g;
        } else {
            if (this.mirrored) {
                perspa = -90;
                perspb = -180;
                angle = -135;
            }
            mesh.setTranslation(0, 0, -3.8f);
            keyframes = new KeyframeSequence(3, 4, KeyframeSequence.SPLINE);
            keyframes.setDuration(this.duration);
            group.addChild(mesh);

            if (to == getSource()) {
                keyframes.setKeyframe(0, 0, yAxisRotation(perspa));
                keyframes.setKeyframe(1, this.duration / 2, yAxisRotation(angle));
                keyframes.setKeyframe(2, this.duration, yAxisRotation(perspb));
            } else {
                keyframes.setKeyframe(0, 0, yAxisRotation(perspb));
                keyframes.setKeyframe(1, this.duration / 2, yAxisRotation(angle));
                keyframes.setKeyframe(2, this.duration, yAxisRotation(perspa));
            }
            node = mesh;
        }

        AnimationTrack track = new AnimationTrack(keyframes, AnimationTrack.ORIENTATION);
        node.addAnimationTrack(track);
        track.setController(controller);
    }

    /**
     * Builds an orientation quaternion in M3G's x, y, z, w order from the full angle rather than
     * half of it, so the resulting rotation is twice the argument: 45 yields a 90-degree turn
     * about y.
     */
    private static float[] yAxisRotation(float degrees) {
        float rad = (float) Math.toRadians(degrees);
        return new float[]{0, (float) Math.sin(rad),
                    0, (float) Math.cos(rad)};
    }

    /**
     * Same construction about the x-axis; an argument of 90 gives the quaternion (1, 0, 0, 0), a
     * 180-degree turn.
     */
    private static float[] xAxisRotation(float degrees) {
        float rad = (float) Math.toRadians(degrees);
        return new float[]{(float) Math.sin(rad), 0,
                    0, (float) Math.cos(rad)};
    }



    /**
     * When either side is a TransitionPane, the snapshot size is the pane content's width by its
     * content height plus header height, whatever comp is. The component is drawn at that full
     * size, then scaled to texture dimensions from M3GHelper.toTextureSize, capped by
     * maxTextureSize. It is stored as RGB, so the image carries no alpha.
     */
    private Image2D captureImage(UiComponent comp) {

        //If a transition pane is involved, capture its content and header area
        int w = comp.getWidth(), h = comp.getHeight();
        TransitionPane transPane = null;
        if (getSource() instanceof TransitionPane) {
            transPane = (TransitionPane) getSource();
            w = transPane.getContent().getWidth();
            h = transPane.getContent().getHeight() + transPane.getHeader().getHeight();
        } else if (this.getDestination() instanceof TransitionPane) {
            transPane = (TransitionPane) this.getDestination();
            w = transPane.getContent().getWidth();
            h = transPane.getContent().getHeight() + transPane.getHeader().getHeight();
        }
        int textureWidth = Math.min(M3GHelper.toTextureSize(w + 1), maxTextureSize);
        int textureHeight = Math.min(M3GHelper.toTextureSize(h + 1), maxTextureSize);
        //Draw the painted component to an image

        OffscreenImage snapshot = OffscreenImage.create(w, h, -1);

        GraphicsContext gc = snapshot.getGraphics();

        // For the pane itself, the translation puts the content's origin below a header-high
        // strip, then content and header are painted without background.
        if (comp instanceof TransitionPane) {
            UiComponent top = transPane.getContent();
            gc.translate(-top.getX(),
                    -top.getY() + transPane.getHeader().getHeight());

            transPane.getContent().paintComponent(gc, false);
            transPane.getHeader().paintComponent(gc, false);
        } else {
            // For the side that is not the pane, the same offset is used so both snapshots line
            // up; with no pane the component's own origin is moved to (0, 0).
            if (transPane != null) {
                UiComponent top = transPane.getContent();
                gc.translate(-top.getX(),
                        -top.getY() + transPane.getHeader().getHeight());
            } else {
                gc.translate(-comp.getX(), -comp.getY());
            }
            comp.paint(gc);
        }

        Image2D textureImage = M3GHelper.createImage2D(
                Image2D.RGB, snapshot.scaled(textureWidth, textureHeight));

        return textureImage;
    }



    /**
     * Each call makes a new texture from a fresh snapshot and returns a 2-by-2 quad centred on the
     * origin in the z=0 plane. It uses nearest filtering, clamped edges, alpha blending and depth
     * testing.
     */
    private Mesh createQuadMesh(UiComponent from) {
        Image2D texture_m3g = captureImage(from);
        //creates a texture object using only one image (a mipmap level with only one image)
        Texture2D my_texture = new Texture2D(texture_m3g);

        //set the texture filtering to nearest neighbor/nearest neighbor (no mipmap level interpolation)
        my_texture.setFiltering(Texture2D.FILTER_NEAREST, Texture2D.FILTER_NEAREST);

        //set the texture wrapping to clamp mode (no seamless tiling on map corners / edges)
        my_texture.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);

        //replace blending makes the texture color replace the fragment color
        my_texture.setBlending(Texture2D.FUNC_REPLACE);

        //create a compositing mode that enables alpha-blending (and writes alpha)
        CompositingMode mode = new CompositingMode();
        mode.setBlending(CompositingMode.ALPHA);
        mode.setAlphaWriteEnable(true);
        mode.setDepthTestEnable(true);

        //create an appearance that uses this alpha-blending setting
        Appearance meshAppearance = new Appearance();
        PolygonMode polMode = new PolygonMode();
        polMode.setPerspectiveCorrectionEnable(true);
        meshAppearance.setPolygonMode(polMode);
        meshAppearance.setCompositingMode(mode);
        //sets the texture that will be mapped to the surface
        meshAppearance.setTexture(0, my_texture);


        //create an array representing four vertices
        short[] points = {
            -1, -1, 0,
            1, -1, 0,
            1, 1, 0,
            -1, 1, 0};
        VertexArray vertices = new VertexArray(
                points.length / 3,//number of vertices
                3, //each vertex has 3 components - (xyz) in this case...
                //meaning that x0 = points[0], y0 = points[1], z0 = points[2] ... xn = points[n*3+0]
                2 //use 2 bytes per component
                );

        vertices.set(0, points.length / 3, points);

        // The v coordinates are flipped so the image's top row, v=0, lands on the quad's top edge
        // at y=+1.
        short[] texcoords = {
            0, 1,
            1, 1,
            1, 0,
            0, 0
        };

        VertexArray texture = new VertexArray(texcoords.length / 2, 2, 2);
        texture.set(0, texcoords.length / 2, texcoords);
        //Create VertexBuffer object
        VertexBuffer buffer = new VertexBuffer();
        buffer.setPositions(vertices, 1.0f, null);
        buffer.setTexCoords(0, texture, 1, null);

        //create a strip list
        int[] strips = new int[]{1, 2, 0, 3}; //strip order - each number corresponds to a certain vertex (a set of coordinates)

        int[] stripLengths = new int[]{4}; //each strip has its own length - since this is an indexed-style triangle strip array


        TriangleStripArray ts = new TriangleStripArray(strips, stripLengths);

        //now create a mesh - finally
        Mesh mesh = new Mesh(buffer, ts, meshAppearance);

        //texture already exists on the meshAppearance
        return mesh;
    }


    /**
     * Draws the current world; setUpScene must have built it first.
     */
    public final void render(Graphics3D g) {
        g.render(this.world);
    }
}
