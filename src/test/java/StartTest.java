/*
 * Starts the game in the emulator from empty record stores, given a word or none. It checks the
 * "gamedata" record, the shared network flag, a pause and resume of the MIDlet, and the alert
 * shown without a connection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import rallevel.SplashScreen;

public class StartTest {

    @Test
    public void oksaboksaStoresFalseAndShowsTheAdStandInThenTheSplash() throws Exception {
        Emulator.Fresh("oksaboksa");
        Emulator.WaitFor(SplashScreen.class);
        // The word oksaboksa leads to "false" being stored, and the network check at that start
        // succeeded.
        assertEquals("false", Emulator.Record("gamedata"));
        assertTrue(GeniusHockey.cRes.hasnet.hasnet);

        // a later start reads avqa "false" and goes straight to the ad stand-in: the server is not asked
        Emulator.Network(false);
        Emulator.Start();
        Emulator.WaitFor(SplashScreen.class);
        assertEquals("false", GeniusHockey.cRes.avqa);
        // With the network down on the later start, hasnet reads false.
        assertFalse(GeniusHockey.cRes.hasnet.hasnet);
    }

    @Test
    public void tilitoliStartsTheGame() throws Exception {
        Emulator.Fresh("tilitoli");
        Emulator.WaitFor(SplashScreen.class);
        // tilitoli leads to "true" being stored.
        assertEquals("true", Emulator.Record("gamedata"));
    }

    @Test
    public void aPauseAndResumeKeepTheScreenShown() throws Exception {
        MainMenu menu = Emulator.Menu("tilitoli");
        // MIDletAccess lets the test call pauseApp and startApp the way the platform would.
        MIDletAccess access = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
        access.pauseApp();
        access.startApp();
        // The half-second wait lets the resumed MIDlet act before the current screen is compared.
        Thread.sleep(500);
        assertSame(menu, Emulator.Current());
    }

    @Test
    public void noConnectionShowsTheAlertWhoseExitEndsTheMIDlet() throws Exception {
        // With no word, the start finds no connection.
        Emulator.Fresh(null);
        Alert alert = (Alert) Emulator.WaitFor(Alert.class);
        assertEquals("No connection!", alert.getTitle());
        Emulator.Command("Exit");
        Emulator.WaitForEnd();
    }
}
