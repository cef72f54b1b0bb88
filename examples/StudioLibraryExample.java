/*
 * Example, not part of the game: one short MIDlet that does a studio game's part for the studio
 * library's screens (rallevel). It lists them and opens the one chosen, with the images under
 * src/main/resources; the list is the screen they go back or on to.
 * Start it with: mvn -q compile exec:exec -Dmidlet=StudioLibraryExample
 */
import rallevel.AboutScreen;
import rallevel.BuyFullScreen;
import rallevel.CommonData;
import rallevel.ExitScreen;
import rallevel.HelpScreen;
import rallevel.LeavingScreen;
import rallevel.MyMIDlet;
import rallevel.PressToContinue;
import rallevel.SplashScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class StudioLibraryExample extends MyMIDlet implements CommandListener {

    public static final int MyAppID = 1;
    public static final String FullVersionURL = "http://store.example/full";

    private final List list = new List("Studio library", List.IMPLICIT, new String[]{
            "SplashScreen", "AboutScreen", "HelpScreen", "PressToContinue", "BuyFullScreen",
            "BuyFullScreen (Vserv)", "LeavingScreen", "ExitScreen"}, null);

    public void startApp() {
        commondata = new CommonData();
        list.setCommandListener(this);
        Display.getDisplay(this).setCurrent(list);
    }

    public void commandAction(Command c, Displayable d) {
        Displayable screen;
        switch (list.getSelectedIndex()) {
            case 0:
                screen = new SplashScreen(this, "/240x320/splash.png", "/240x320/splash.png", list, 3);
                break;
            case 1:
                screen = new AboutScreen(this, "/240x320/background.png", "/240x320/about.png", list);
                break;
            case 2:
                screen = new HelpScreen(this, "/240x320/background.png", "/240x320/help1.png", list);
                break;
            case 3:
                screen = new PressToContinue(this, list);
                break;
            case 4:
                screen = new BuyFullScreen(FullVersionURL, this, true, MyAppID);
                break;
            case 5:
                screen = new BuyFullScreen(FullVersionURL, this, true, MyAppID, true);
                break;
            case 6:
                screen = new LeavingScreen(this, true, MyAppID);
                break;
            default:
                screen = new ExitScreen(this);
        }
        Display.getDisplay(this).setCurrent(screen);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
