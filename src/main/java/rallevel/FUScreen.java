/*
 * A Runnable that asks the platform to open a URL.
 */
package rallevel;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class FUScreen implements Runnable {

    private final MIDlet midlet;
    private final boolean quit;
    private final String url;

    public FUScreen(MIDlet midlet, boolean quit, int AppID, String url) {
        this.midlet = midlet;
        this.quit = quit;
        this.url = url;
    }

    public void run() {
        try {
            // platformRequest returns true when the MIDlet must exit before the request is served,
            // so the MIDlet ends only then and only if quit is set.
            if (midlet.platformRequest(url) && quit) {
                midlet.notifyDestroyed();
            }
        } catch (ConnectionNotFoundException ex) {
        }
    }
}
