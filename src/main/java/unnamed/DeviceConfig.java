/*
 * Keeps one full-screen canvas that shows Page objects. show sizes and lays out the page, then
 * swaps it in under the canvas lock and rebuilds the soft keys from the page's commands. When the
 * page has a transition and a different page was shown before, a thread also steps a copy of that
 * transition. paint draws the transition or else the page, and keys go to the current page. A
 * TextBox edits a text area and writes the text back on OK. install must run before getInstance or
 * Page.show.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The one canvas of the app. It paints the page shown, or the transition to it, hands the keys
 * to that page, puts the page's commands on the soft keys and passes the chosen one on to the
 * page's listeners. Editable text areas are edited in a TextBox of its own.
 */
public final class DeviceConfig extends Canvas implements CommandListener {

    /**
     * Null until install runs, so AppSetup.install has to come before any page is shown.
     */
    private static DeviceConfig instance;

    private final Display display;

    /** The soft keys' commands, each to the page's Command it stands for. */
    final Hashtable commands = new Hashtable();

    /**
     * These belong to the TextBox. commandAction tells them from page soft keys by which
     * displayable sent them, and compares OK by identity.
     */
    final javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command("OK",
            javax.microedition.lcdui.Command.OK, 1);

    private final javax.microedition.lcdui.Command cancel = new javax.microedition.lcdui.Command("Cancel",
            javax.microedition.lcdui.Command.CANCEL, 1);

    /**
     * Both current and transition are written only inside blocks synchronized on the canvas. They
     * are read by paint and by the animation thread.
     */
    Page current;

    Transition transition;

    /**
     * The text area that the open TextBox edits; on OK, commandAction writes the result into it.
     */
    private TextArea editing;

    private DeviceConfig(Display display) {
        this.display = display;
        setCommandListener(this);
    }

    static void install(Display display) {
        instance = new DeviceConfig(display);
    }

    public static DeviceConfig getInstance() {
        return instance;
    }

    /** True on a phone whose heap is under 2 MB. */
    public boolean isLowMemory() {
        // The threshold is 2 * 1024 * 1024 = 2097152 bytes, so a heap of 1.5 MB counts as low and
        // one of 2 MB does not.
        return Runtime.getRuntime().totalMemory() < 2 * 1024 * 1024;
    }

    void show(Page page) {
        // The page is sized to the canvas and laid out before it becomes current, so the first
        // paint already uses its final geometry.
        page.setWidth(getWidth());
        page.setHeight(getHeight());
        page.layout();
        Transition running = null;
        synchronized (this) {
            Page previous = current;
            current = page;
            transition = null;
            // A transition runs only after a different page. The first page, or the same page
            // shown again, appears at once. The page's transition is copied, not run itself.
            if (page.getTransition() != null && previous != null && previous != page) {
                running = page.getTransition().copy(false);
                running.source = previous;
                running.destination = page;
                running.setUpScene();
                transition = running;
            }
            // The previous page's soft keys are removed before this page's are added, so keys
            // don't pile up. New keys get priorities 1, 2, … in command order.
            for (Enumeration e = commands.keys(); e.hasMoreElements();) {
                removeCommand((javax.microedition.lcdui.Command) e.nextElement());
            }
            commands.clear();
            for (int i = 0; i < page.getCommands().size(); i++) {
                Command command = (Command) page.getCommands().elementAt(i);
                javax.microedition.lcdui.Command softKey = new javax.microedition.lcdui.Command(command.label,
                        javax.microedition.lcdui.Command.SCREEN, i + 1);
                commands.put(softKey, command);
                addCommand(softKey);
            }
        }
        display.setCurrent(this);
        repaint();
        // The animation runs on its own thread, so show returns at once. The final local lets the
        // anonymous thread reach it.
        if (running != null) {
            final Transition animated = running;
            new Thread() {
                public void run() {
                    animate(animated);
                }
            }.start();
        }
    }

    /** Paints the transition until it ends or another page is shown, then releases it. */
    private void animate(Transition animated) {
        while (true) {
            synchronized (this) {
                // Stops when update returns false or show has replaced the transition. Only this
                // thread's own transition is cleared, so a newer one keeps running; release is
                // called either way.
                if (transition != animated || !animated.update()) {
                    if (transition == animated) {
                        transition = null;
                    }
                    animated.release();
                    break;
                }
            }
            // Painting is requested outside the lock because paint is synchronized. Waiting in
            // serviceRepaints while holding the lock would block paint. The 30 ms sleep gives
            // about 33 frames a second.
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // the next frame comes sooner
            }
        }
        // One last repaint shows the plain page once the transition is gone.
        repaint();
    }

    /**
     * Synchronized with show and animate, so a frame never sees current and transition half
     * switched.
     */
    protected synchronized void paint(Graphics g) {
        GraphicsContext context = new GraphicsContext(g);
        if (transition != null) {
            transition.paint(context);
        } else if (current != null) {
            current.paint(context);
        }
    }

    /**
     * current is read once into a local, so a page shown meanwhile doesn't change which page gets
     * this key.
     */
    protected void keyPressed(int keyCode) {
        Page page = current;
        if (page != null) {
            page.keyPressed(this, keyCode);
            repaint();
        }
    }

    /**
     * A held key repeats as presses, so lists keep moving and the page keeps scrolling.
     */
    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    void edit(TextArea area) {
        editing = area;
        // The TextBox opens with the area's text, allows any characters and holds up to 500 of
        // them.
        TextBox box = new TextBox(null, area.getText(), 500, TextField.ANY);
        box.addCommand(ok);
        box.addCommand(cancel);
        box.setCommandListener(this);
        display.setCurrent(box);
    }

    public void commandAction(javax.microedition.lcdui.Command softKey, Displayable displayable) {
        // Commands from the TextBox land here. OK writes the text back and lays the page out
        // again; Cancel leaves the text as it was. Both return to the canvas.
        if (displayable != this) {
            if (softKey == ok) {
                editing.setText(((TextBox) displayable).getString());
                current.layout();
            }
            display.setCurrent(this);
        } else {
            Command command;
            Page page;
            // The command and page are read under the lock, but the listeners run outside it, so a
            // slow listener doesn't hold up painting.
            synchronized (this) {
                command = (Command) commands.get(softKey);
                page = current;
            }
            // A soft key that isn't in the map, such as one from a page already replaced, is
            // ignored.
            if (command != null) {
                page.commandChosen(command);
            }
        }
    }
}
