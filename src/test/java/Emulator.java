import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Test helper: one headless MicroEmulator (240x320, record stores in memory, the MIDlet loaded by the
 * test's own class loader) and the studio server stand-in, for the whole run.
 */
public class Emulator {

    /**
     * common is non-null once booted. Boot does its work once per JVM, and later calls return at
     * once.
     */
    static Common common;
    static int port;
    static int closedPort;
    /** The URLs that the MIDlet asked the device to open. */
    public static final Vector requests = new Vector();

    static synchronized void Boot() throws Exception {
        if (common != null) {
            return;
        }
        // Two free ports: the server listens on one, and nothing listens on the other, for runs
        // without a network.
        port = FreePort();
        closedPort = FreePort();
        StudioServer.start(port);
        // All HTTP goes through a proxy on this host, so the local server answers every URL.
        // Network picks the port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                // URLs the MIDlet asks the device to open are caught from the emulator's message
                // text, so this prefix must match it exactly.
                if (text.startsWith("MIDlet requests that the device handle the following URL: ")) {
                    requests.addElement(text.substring(text.indexOf(": ") + 2));
                }
            }
        });
        Headless headless = new Headless();
        // The Headless emulator field is not public and is reached by reflection.
        Field f = Headless.class.getDeclaredField("emulator");
        f.setAccessible(true);
        common = (Common) f.get(headless);
        common.initParams(new ArrayList(Arrays.asList(new String[]{"--usesystemclassloader", "--rms", "memory",
                "--resizableDevice", "240", "320", "GeniusHockey"})),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
    }

    private static int FreePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    /** Points the game's HTTP at the studio server stand-in, or at a port where nothing answers. */
    public static void Network(boolean up) throws Exception {
        Boot();
        System.setProperty("http.proxyPort", "" + (up ? port : closedPort));
    }

    /** Starts GeniusHockey with empty record stores, the stand-in answering avqa (null: no network). */
    public static MIDlet Fresh(String avqa) throws Exception {
        return Fresh(avqa, "GeniusHockey");
    }

    /** The same for the MIDlet of that class. */
    public static MIDlet Fresh(String avqa, String midlet) throws Exception {
        Boot();
        // Every record store is deleted, so the MIDlet starts as on its first run.
        String[] stores = RecordStore.listRecordStores();
        for (int i = 0; stores != null && i < stores.length; i++) {
            RecordStore.deleteRecordStore(stores[i]);
        }
        Network(avqa != null);
        StudioServer.avqa = avqa;
        return Start(midlet);
    }

    /** Starts GeniusHockey again, keeping the record stores. */
    public static MIDlet Start() throws Exception {
        return Start("GeniusHockey");
    }

    public static MIDlet Start(String midlet) throws Exception {
        Boot();
        // requests is cleared at each start, so a wait sees only this run's URLs.
        requests.removeAllElements();
        Field f = Common.class.getDeclaredField("midletClassOrUrl");
        f.setAccessible(true);
        f.set(common, midlet);
        common.initMIDlet(true);
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Whether a MIDlet of this project runs, not the emulator's launcher. */
    public static boolean Running() {
        return MIDletBridge.getCurrentMIDlet() instanceof rallevel.MyMIDlet;
    }

    public static Displayable Current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** Waits for a screen of the class to be shown, and returns it. */
    public static Displayable WaitFor(Class c) throws Exception {
        // 200 tries of 50 ms: up to 10 s.
        for (int i = 0; i < 200; i++) {
            Displayable d = Current();
            if (c.isInstance(d) && d.isShown()) {
                return d;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + c.getName() + " shown, but " + Current());
    }

    /** Waits until the MIDlet has ended. */
    public static void WaitForEnd() throws Exception {
        // 300 tries of 50 ms: up to 15 s.
        for (int i = 0; i < 300 && Running(); i++) {
            Thread.sleep(50);
        }
        if (Running()) {
            throw new AssertionError("the MIDlet did not end");
        }
    }

    public static DisplayAccess Device() {
        return MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess();
    }

    /** A tap on the current screen, through the device. */
    public static void Tap(int x, int y) throws Exception {
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        Device().pointerPressed(x, y);
        Device().pointerReleased(x, y);
        Sync(display);
    }

    /** Waits until the device has handled the events before this call. */
    public static void Sync() throws Exception {
        Sync(Display.getDisplay(MIDletBridge.getCurrentMIDlet()));
    }

    /** The same, on a display taken before the events, which may have ended the MIDlet. */
    private static void Sync(Display display) throws Exception {
        final Object done = new Object();
        // The lock is held before callSerially, so the notify cannot come before the wait. A 5 s
        // timeout returns without an error.
        synchronized (done) {
            // callSerially runs after the events queued before it, so the notify means they have
            // been handled.
            display.callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            done.wait(5000);
        }
    }

    /** Picks the screen's command of that label, through the device. */
    public static void Command(String label) throws Exception {
        Displayable d = Current();
        // getCommands is not public and is reached by reflection.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        Vector commands = (Vector) m.invoke(d);
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals(label)) {
                Device().commandAction(c, d);
                Sync();
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /** Waits for the device to be asked to open the URL. */
    public static void WaitForRequest(String url) throws Exception {
        // 100 tries of 50 ms: up to 5 s.
        for (int i = 0; i < 100 && !requests.contains(url); i++) {
            Thread.sleep(50);
        }
        if (!requests.contains(url)) {
            throw new AssertionError("no request for " + url + " in " + requests);
        }
    }

    /** Starts GeniusHockey and goes through the splash and the sound choice (sound off) to the main menu. */
    public static MainMenu Menu(String avqa) throws Exception {
        Fresh(avqa);
        return ToMenu();
    }

    public static MainMenu ToMenu() throws Exception {
        WaitFor(rallevel.SplashScreen.class);
        Tap(10, 10);
        WaitFor(EnableSound.class);
        // (50, 270) picks sound off. (190, 270) picks it on.
        Tap(50, 270);
        return (MainMenu) WaitFor(MainMenu.class);
    }

    /** A match from the settings (half length and stadium choices), its frame loop stopped so that a test steps it. */
    public static Play Match(int time, int stadium) throws Exception {
        Fresh("tilitoli");
        WaitFor(rallevel.SplashScreen.class);
        GameSettings.states_curr = new int[]{time, stadium, 1, 0};
        Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toPlay"));
        Play p = (Play) WaitFor(Play.class);
        // A null thread makes the frame loop exit. The sleep lets the last frame finish, so only
        // the test calls Update.
        p.thread = null;
        Thread.sleep(100);
        return p;
    }

    /** Steps the match until the pieces have stopped. */
    public static void Settle(Play p) {
        // At most 2000 Updates. The loop also stops on a goal or any other state change.
        for (int i = 0; i < 2000 && p.moving && p.state == Play.PLAYING; i++) {
            p.Update();
        }
    }

    public static String Record(String store) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, false);
        // Record 1 is read back as a string.
        String s = new String(rs.getRecord(1));
        rs.closeRecordStore();
        return s;
    }
}
