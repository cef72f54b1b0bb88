import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m2g.SVGImage;
import javax.microedition.m2g.ScalableGraphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import ads.AdStat;
import ads.RecordManager;
import fonts.MySVGFont;
import networking.NetworkManager;
import networking.OurAdPackage;
import newstuff.PermanentByteArrayCollection;
import newstuff.PermanentItemArrayCollection;
import newstuff.PermanentStringArrayCollection;
import rallevel.AboutScreen;
import rallevel.Banner;
import rallevel.BuyFullScreen;
import rallevel.CommonData;
import rallevel.ExitScreen;
import rallevel.LeavingScreen;
import rallevel.MyMIDlet;
import rallevel.OurAdScreenByPackage;
import rallevel.PressToContinue;
import stringstuff.StringFunctions;

public class StudioLibraryTest {

    private static MIDlet Started() throws Exception {
        Emulator.Fresh("tilitoli");
        Emulator.WaitFor(rallevel.SplashScreen.class);
        return GeniusHockey.instance;
    }

    private static Displayable Show(MIDlet m, Displayable d) throws Exception {
        Display.getDisplay(m).setCurrent(d);
        return Emulator.WaitFor(d.getClass());
    }

    private static OurAdPackage Ad() {
        OurAdPackage adpg = new OurAdPackage();
        adpg.AdID = 7;
        adpg.AdContentURL = "http://ads.example/content/7";
        adpg.banner = Image.createImage(240, 100);
        return adpg;
    }

    @Test
    public void theLeavingScreenAsksForABannerAndItsAreasAndKeysAct() throws Exception {
        MIDlet m = Started();
        Show(m, new LeavingScreen(m, true, GeniusHockey.MyAppID));
        Emulator.Tap(100, 190);
        Emulator.WaitForRequest("http://store.ovi.com/publisher/ExamplePublisher/");
        Emulator.Tap(100, 240);
        Emulator.WaitForRequest("http://www.facebook.com/ExamplePublisher");
        Emulator.requests.removeAllElements();
        Emulator.Device().keyReleased(Canvas.KEY_NUM2);
        Emulator.WaitForRequest("http://store.ovi.com/publisher/ExamplePublisher/");
        Emulator.Device().keyReleased(Canvas.KEY_NUM8);
        Emulator.WaitForEnd();
    }

    @Test
    public void buyFullScreenOpensTheStoreOrGoesOnToLeaveOrEnds() throws Exception {
        MIDlet m = Started();
        Show(m, new BuyFullScreen("http://store.example/full", m, false, GeniusHockey.MyAppID));
        Emulator.Tap(200, 300);
        Emulator.WaitForRequest("http://store.example/full");
        Emulator.Tap(40, 300);
        Emulator.WaitFor(LeavingScreen.class);

        Show(m, new BuyFullScreen("http://store.example/full", m, false, GeniusHockey.MyAppID, true));
        Emulator.Tap(40, 300);
        Emulator.WaitForEnd();
    }

    @Test
    public void aboutAndPressToContinueShowTheirImagesAndGoOn() throws Exception {
        MIDlet m = Started();
        Displayable menu = Emulator.Current();
        Show(m, new AboutScreen(m, "/240x320/background.png", "/error_240.png", menu));
        Image screen = Image.createImage(240, 320);
        Emulator.Device().paint(screen.getGraphics());
        int[] rgb = new int[2];
        screen.getRGB(rgb, 0, 1, 10, 10, 1, 1);
        Image text = Image.createImage("/error_240.png");
        text.getRGB(rgb, 1, 1, 10, 10, 1, 1);
        assertEquals(rgb[1], rgb[0]);

        Show(m, new PressToContinue(m, menu));
        Emulator.Tap(100, 100);
        assertSame(menu, Emulator.WaitFor(menu.getClass()));
    }

    @Test
    public void theExitScreenEndsTheMIDletAfterItsTime() throws Exception {
        MIDlet m = Started();
        Show(m, new ExitScreen(m));
        Thread.sleep(9000);
        assertTrue(Emulator.Running());
        Emulator.WaitForEnd();
    }

    @Test
    public void theAdScreenKeepsTheSeenAndClickedStatistics() throws Exception {
        MIDlet m = Started();
        Displayable menu = Emulator.Current();
        Constructor c = OurAdScreenByPackage.class.getDeclaredConstructor(new Class[]{MIDlet.class, boolean.class, Displayable.class, OurAdPackage.class});
        c.setAccessible(true);
        Show(m, (Displayable) c.newInstance(new Object[]{m, Boolean.FALSE, menu, Ad()}));
        Emulator.Device().paint(Image.createImage(240, 320).getGraphics());
        assertEquals("7,1,0,0;", Emulator.Record("adstat")); // seen; the server did not take it, so not sent

        Emulator.Tap(200, 100);
        Emulator.WaitForRequest("http://ads.example/content/7");
        assertEquals(0, ((MyMIDlet) m).commondata.adstat.ClickedE(7)); // the server did not confirm the click
        Emulator.Tap(40, 300);
        assertSame(menu, Emulator.WaitFor(menu.getClass()));
    }

    @Test
    public void networkManagerPostsAndHandlesNoAdAndClicks() throws Exception {
        MIDlet m = Started();
        assertEquals("tilitoli", NetworkManager.HttpPostRequest("http://www.studio.example/avqa/avqa.php", "idill=Hockey_240"));
        assertEquals("no connection", NetworkManager.HttpPostRequest("http://ads.example/apps/initialconnPOST.php", ""));
        assertNull(NetworkManager.GetABanner(m, 0, GeniusHockey.MyAppID, "l", false));

        CommonData data = ((MyMIDlet) m).commondata;
        data.adstat = new AdStat();
        data.adstat.Seen(7);
        data.adstat.Clicked(3);
        RecordStore rs = RecordStore.openRecordStore("adstat", true);
        new RecordManager().SaveAdStat(rs, data);
        rs.closeRecordStore();
        Banner banner = new Banner(Ad());
        assertTrue(NetworkManager.ClickedBanner(m, banner));
        Emulator.WaitForRequest("http://ads.example/content/7");
        assertEquals("7,1,0,0;3,0,0,1;", Emulator.Record("adstat"));
        assertEquals(1, data.adstat.ClickedE(3));
        assertEquals(0, data.adstat.ClickedE(7));
    }

    static class Items extends PermanentItemArrayCollection {
        Items() {
            super("items", -1);
        }

        public void FillDefaultValues() {
            itemCountArray = new int[]{1, 2, 3};
        }
    }

    static class Strings extends PermanentStringArrayCollection {
        Strings() {
            super("strings");
        }

        public void FillDefaultValues() {
            stringArray = new String[]{"one", "two"};
        }
    }

    static class Bytes extends PermanentByteArrayCollection {
        Bytes() {
            super("bytes");
        }

        public void FillDefaultValues() {
            byteArray = new byte[][]{{1, 2}, {3}};
        }
    }

    @Test
    public void theStoresStartWithTheirDefaultsAndLoadBackWhatTheySaved() throws Exception {
        Started();
        Items items = new Items();
        items.Load();
        assertEquals(2, items.getValue(1));
        items.modifyItemValue(1, 40);
        items.Save();
        Strings strings = new Strings();
        strings.Load();
        assertEquals("two", strings.getValue(1));
        strings.setValue(1, "three");
        strings.Save();
        Bytes bytes = new Bytes();
        bytes.Load();
        bytes.setValue(1, new byte[]{9, 9});
        bytes.Save();

        items = new Items();
        items.Load();
        assertEquals(1, items.getValue(0));
        assertEquals(42, items.getValue(1));
        assertEquals(3, items.getValue(2));
        assertEquals(-1, items.getValue(3));
        strings = new Strings();
        strings.Load();
        assertEquals("one", strings.getValue(0));
        assertEquals("three", strings.getValue(1));
        bytes = new Bytes();
        bytes.Load();
        assertEquals(2, bytes.getValue(0)[1]);
        assertEquals(2, bytes.getValue(1).length);
    }

    @Test
    public void theStringFunctionsSplitJoinAndHash() {
        String[] pieces = StringFunctions.split("a;;bc;", ";");
        assertEquals(3, pieces.length);
        assertEquals("", pieces[1]);
        assertEquals("bc", pieces[2]);
        int[] numbers = StringFunctions.SerializedNumArrayToIntArray(StringFunctions.IntArrayToString(new int[]{-5, 0, 123}, ','), ',');
        assertEquals(-5, numbers[0]);
        assertEquals(123, numbers[2]);
        assertEquals(0, StringFunctions.SerializedNumArrayToIntArray("", ',').length);
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringFunctions.SHA1.encode("abc"));
        assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", StringFunctions.SHA1.encode(""));
        assertEquals("84983e441c3bd26ebaae4aa1f95129e5e54670f1",
                StringFunctions.SHA1.encode("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
    }

    @Test
    public void theSvgFontLaysAStringOutByItsViewports() {
        Vector images = new Vector();
        int[] widths = {10, 20};
        for (int i = 0; i < widths.length; i++) {
            SVGImage im = new SVGImage();
            im.setViewportWidth(widths[i]);
            im.setViewportHeight(16);
            images.addElement(im);
        }
        MySVGFont font = new MySVGFont(images, "ab", 5, 50, 2, 7);
        font.SetString("ab a");
        final Vector drawn = new Vector();
        font.Paint(new ScalableGraphics() {
            public void render(int x, int y, SVGImage image) {
                drawn.addElement(x + "," + y);
            }
        });
        assertEquals("[5,42, 17,42, 46,42]", drawn.toString());

        font.ScaleUp(2, widths, new int[]{16, 16});
        drawn.removeAllElements();
        font.PaintMiddle(new ScalableGraphics() {
            public void render(int x, int y, SVGImage image) {
                drawn.addElement(x + "," + y);
            }
        });
        assertEquals("[-38,34, -16,34, 33,34]", drawn.toString());
    }
}
