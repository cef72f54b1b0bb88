import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class MenuTest {

    @Test
    public void soundOnAndSoundOffEachReachTheMainMenu() throws Exception {
        Emulator.Fresh("tilitoli");
        Emulator.WaitFor(rallevel.SplashScreen.class);
        Emulator.Tap(10, 10);
        Emulator.WaitFor(EnableSound.class);
        // A tap at x 190 picks sound on and a tap at x 50 sound off, as the two asserts check.
        Emulator.Tap(190, 270);
        Emulator.WaitFor(MainMenu.class);
        assertTrue(GeniusHockey.cRes.sound);

        // Showing EnableSound again tests the other choice without restarting the MIDlet.
        Display.getDisplay(GeniusHockey.instance).setCurrent(new EnableSound(GeniusHockey.instance));
        Emulator.WaitFor(EnableSound.class);
        Emulator.Tap(50, 270);
        Emulator.WaitFor(MainMenu.class);
        assertFalse(GeniusHockey.cRes.sound);
    }

    @Test
    public void playHelpAndAboutLeadOnAndBack() throws Exception {
        MainMenu menu = Emulator.Menu("tilitoli");
        Emulator.Tap(120, 60);
        Emulator.WaitFor(GameSettings.class);
        Emulator.Command("Back");
        Emulator.WaitFor(MainMenu.class);

        Emulator.Tap(120, 95);
        Emulator.WaitFor(Help.class);
        Emulator.Tap(60, 280); // back from the first page
        menu = (MainMenu) Emulator.WaitFor(MainMenu.class);

        Emulator.Tap(120, 150);
        Emulator.WaitFor(HelpAboutScreen.class);
        Emulator.Tap(200, 290);
        Emulator.WaitForRequest("http://privacy.example/priv_policy.txt");
        Emulator.Tap(40, 300);
        assertSame(menu, Emulator.WaitFor(MainMenu.class));
    }

    @Test
    public void likeUnlocksTheExtraStadiumForGood() throws Exception {
        Emulator.Menu("tilitoli");
        // The data record holds "0" before the like tap and "1" after it.
        assertEquals("0", Emulator.Record("data"));
        assertFalse(GeniusHockey.cRes.unlocked);
        Emulator.Tap(120, 200);
        Emulator.WaitForRequest("http://store.ovi.com/content/317101");
        assertEquals("1", Emulator.Record("data"));

        // Clearing the flag and restarting without clearing the record stores shows that unlocking
        // is read back from the data record.
        GeniusHockey.cRes.unlocked = false;
        Emulator.Start();
        Emulator.ToMenu();
        assertTrue(GeniusHockey.cRes.unlocked);
    }

    @Test
    public void moreGamesAsksForTheStudiosPage() throws Exception {
        Emulator.Menu("tilitoli");
        Emulator.Tap(120, 240);
        Emulator.WaitForRequest("http://store.ovi.com/publisher/ExamplePublisher/");
        assertTrue(Emulator.Running());
    }

    @Test
    public void exitEndsTheMIDletWithOrWithoutTheAdAtEnd() throws Exception {
        Emulator.Menu("tilitoli"); // avqa "true": a plain end
        Emulator.Tap(120, 285);
        Emulator.WaitForEnd();

        Emulator.Menu("oksaboksa"); // avqa "false": the ad stand-in at end
        assertEquals("false", GeniusHockey.cRes.avqa);
        Emulator.Tap(120, 285);
        Emulator.WaitForEnd();
    }

    @Test
    public void helpPagesGoForwardAndBackAndTheEndMakesTheTutorialRecord() throws Exception {
        Emulator.Menu("tilitoli");
        Emulator.Tap(120, 95);
        Help help = (Help) Emulator.WaitFor(Help.class);
        // Three forward taps reach page state 3; a back tap and the Back command return it to 1.
        // Three more forward taps then go past the last page to the main menu, and the tutorial
        // record is written.
        for (int i = 0; i < 3; i++) {
            Emulator.Tap(180, 280);
        }
        assertEquals(3, help.state);
        Emulator.Tap(60, 280);
        Emulator.Command("Back");
        assertEquals(1, help.state);
        Emulator.Tap(180, 280);
        Emulator.Tap(180, 280);
        Emulator.Tap(180, 280);
        Emulator.WaitFor(MainMenu.class);
        assertEquals("0", Emulator.Record("tutorial"));
    }

    @Test
    public void everySettingCyclesBothWaysAndLockedMarsHidesStart() throws Exception {
        Emulator.Menu("tilitoli");
        GameSettings.states_curr = new int[]{0, 0, 1, 0};
        Emulator.Tap(120, 60);
        GameSettings settings = (GameSettings) Emulator.WaitFor(GameSettings.class);
        int[] rows = {80, 145, 195, 265};
        int[] max = {3, 3, 2, 2};
        for (int n = 1; n <= rows.length; n++) {
            // n runs from 1 to 4, so i takes 1, 2, 3, 0 and the already selected time row comes
            // last.
            int i = n % rows.length; // the time row is selected already: it comes last
            int start = GameSettings.states_curr[i];
            Emulator.Tap(200, rows[i]); // selects the row
            assertEquals(start, GameSettings.states_curr[i]);
            // The first tap only selects the row; then max right taps cycle back to the start
            // value, so with max 3 and start 0 the values are 1, 2, 0. One left tap gives (start +
            // max - 1) % max, and a last right tap restores the start value.
            for (int k = 1; k <= max[i]; k++) {
                Emulator.Tap(200, rows[i]);
                assertEquals((start + k) % max[i], GameSettings.states_curr[i]);
            }
            Emulator.Tap(40, rows[i]);
            assertEquals((start + max[i] - 1) % max[i], GameSettings.states_curr[i]);
            Emulator.Tap(200, rows[i]);
        }

        // With stadium 1, one tap moves to 2, which is locked: showstart is false and the start
        // tap leaves the settings screen in place. After unlocking, stepping away and back
        // recomputes showstart.
        GameSettings.states_curr[1] = 1;
        Emulator.Tap(200, 145); // selects the stadium row
        Emulator.Tap(200, 145); // to Mars, locked
        assertEquals(2, GameSettings.states_curr[1]);
        assertFalse(settings.showstart);
        Emulator.Tap(200, 300);
        assertSame(settings, Emulator.Current());
        GeniusHockey.cRes.unlocked = true;
        Emulator.Tap(40, 145);
        Emulator.Tap(200, 145);
        assertTrue(settings.showstart);

        Emulator.Tap(30, 300); // back
        Emulator.WaitFor(MainMenu.class);
    }

    @Test
    public void startLeadsThroughTheTutorialTheFirstTimeOnly() throws Exception {
        Emulator.Menu("tilitoli");
        GameSettings.states_curr = new int[]{0, 0, 1, 0};
        Emulator.Tap(120, 60);
        Emulator.WaitFor(GameSettings.class);
        Emulator.Tap(200, 300);
        // The first start goes through Help in tutorial mode, where four taps reach Play; the
        // second start, from the settings, goes straight to Play.
        Help help = (Help) Emulator.WaitFor(Help.class);
        assertTrue(help.tutorialmode);
        for (int i = 0; i < 4; i++) {
            Emulator.Tap(180, 280);
        }
        Emulator.WaitFor(Play.class);

        Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toGameSettings"));
        Emulator.WaitFor(GameSettings.class);
        Emulator.Tap(200, 300);
        Emulator.WaitFor(Play.class);
    }
}
