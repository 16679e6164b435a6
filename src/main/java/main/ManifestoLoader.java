/*
 * Runs on a background thread started by MenuListener: opens the manifesto request, then reads it
 * into the manifesto screen; the two calls must stay in this order.
 */
package main;

final class ManifestoLoader implements Runnable {

    private final MenuListener menuListener;

    ManifestoLoader(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public final void run() {
        MenuListener.getMidlet(menuListener).ConnectToDataBaseServer("http://www.appvendor.example/jordan_doe/jordan_manifesto.php");
        MenuListener.getMidlet(menuListener).readContentFromManifesto();
    }
}
