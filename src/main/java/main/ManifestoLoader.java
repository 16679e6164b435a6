package main;

final class ManifestoLoader implements Runnable {

    private final MenuListener listen;

    ManifestoLoader(MenuListener main) {
        this.listen = main;
    }

    /**
     * These two calls must stay in this order on one thread: the second reads the connection
     * opened by the first.
     */
    public final void run() {
        listen.getMidlet(listen).ConnectToDataBaseServer("http://www.appvendor.example/jordan_doe/jordan_manifesto.php");
        listen.getMidlet(listen).readContentFromManifesto();
    }
}
