/*
 * Runs the library's example MIDlet in the emulator while the local HTTP server of StudioServer
 * answers. Screens are checked by what the device paints, by the URLs logged in Emulator.requests
 * and by the "adstat" record. Started opens the example's list, Open picks a screen from it
 * through the device, and Screen with Pixel reads back single colours. The later tests call the
 * library's classes directly: the banner click and its statistics, a download, an animation, the
 * permanent collections, the string functions and the SVG font.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.m2g.SVGImage;
import javax.microedition.m2g.ScalableGraphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import ads.RecordManager;
import fonts.MySVGFont;
import networking.NetworkManager;
import networking.OurAdPackage;
import newstuff.MyAnimation;
import newstuff.PermanentByteArrayCollection;
import newstuff.PermanentItemArrayCollection;
import newstuff.PermanentStringArrayCollection;
import rallevel.Banner;
import rallevel.CommonData;
import rallevel.LeavingScreen;
import rallevel.MyMIDlet;
import rallevel.OurAdScreenByPackage;
import rallevel.SplashScreen;
import stringstuff.StringFunctions;

public class StudioLibraryTest {

    /** Starts the library's example with empty record stores, the network up or down. */
    private static MIDlet Started(boolean network) throws Exception {
        // "tilitoli" brings the network up; null leaves it down.
        MIDlet m = Emulator.Fresh(network ? "tilitoli" : null, "StudioLibraryExample");
        Emulator.WaitFor(List.class);
        return m;
    }

    /** Picks the screen from the example's list, through the device. */
    private static void Open(String screen) throws Exception {
        List list = (List) Emulator.WaitFor(List.class);
        // Each entry whose text equals screen is selected; if none matches, the selection stays as
        // it was.
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(screen)) {
                list.setSelectedIndex(i, true);
            }
        }
        // SELECT_COMMAND is sent through the device as a user's choice would be, and the wait then
        // needs a Canvas to be current.
        Emulator.Device().commandAction(List.SELECT_COMMAND, list);
        Emulator.WaitFor(Canvas.class);
    }

    /** The current screen as the device paints it. */
    private static Image Screen() {
        Image screen = Image.createImage(240, 320);
        Emulator.Device().paint(screen.getGraphics());
        return screen;
    }

    private static int Pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masking off the alpha byte makes black read as 0.
        return rgb[0] & 0xFFFFFF;
    }

    /** Waits for the LeavingScreen to show the stand-in's black placeholder banner at its top. */
    private static void WaitForBanner() throws Exception {
        // Up to 100 checks 50 ms apart, about five seconds. The server builds its banner from a
        // new BufferedImage, which is zero-filled, so the pixel at (100, 20) reads 0 once the
        // banner is painted.
        for (int i = 0; i < 100 && Pixel(Screen(), 100, 20) != 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, Pixel(Screen(), 100, 20));
    }

    private static OurAdPackage Ad() {
        OurAdPackage adpg = new OurAdPackage();
        // ID 7 and this content URL are what the click tests expect to see counted and requested.
        adpg.AdID = 7;
        adpg.AdContentURL = "http://ads.example/content/7";
        adpg.banner = Image.createImage(240, 100);
        return adpg;
    }

    @Test
    public void theLeavingScreenShowsTheAdServersBannerWhoseTapCountsTheClickAndItsAreasAndKeysAct() throws Exception {
        Started(true);
        Open("LeavingScreen");
        WaitForBanner();
        // A tap on the banner opens the ad URL named in the server's AD line.
        Emulator.Tap(100, 20);
        Emulator.WaitForRequest("http://ads.example/ad/5");
        assertEquals("5,1,1,1;", Emulator.Record("adstat")); // seen, sent to the server, clicked

        // The two areas lower down open the publisher's store page and social page.
        Emulator.Tap(100, 190);
        Emulator.WaitForRequest("http://store.ovi.com/publisher/ExamplePublisher/");
        Emulator.Tap(100, 240);
        Emulator.WaitForRequest("http://www.facebook.com/ExamplePublisher");
        // Clearing the log means the next wait passes only on a request made by the key.
        Emulator.requests.removeAllElements();
        Emulator.Device().keyReleased(Canvas.KEY_NUM2);
        Emulator.WaitForRequest("http://store.ovi.com/publisher/ExamplePublisher/");
        // KEY_NUM8 ends the MIDlet.
        Emulator.Device().keyReleased(Canvas.KEY_NUM8);
        Emulator.WaitForEnd();
    }

    @Test
    public void withoutANetworkTheLeavingScreenShowsNoBannerAndStillEnds() throws Exception {
        Started(false);
        Open("LeavingScreen");
        // The one-second wait gives a banner time to appear, had one been fetched.
        Thread.sleep(1000);
        // The pixel must still match the background image, so nothing was drawn over it.
        assertEquals(Pixel(Image.createImage("/LeavingScreen/like_240x320.png"), 100, 20), Pixel(Screen(), 100, 20));
        Emulator.Tap(100, 20);
        // The tap on the banner area sends no request.
        assertEquals(0, Emulator.requests.size());
        Emulator.Tap(100, 300);
        Emulator.WaitForEnd();
    }

    @Test
    public void buyFullScreenOpensTheStoreOrGoesOnToLeaveOrEnds() throws Exception {
        Started(true);
        Open("BuyFullScreen");
        // Bottom right opens the store address; bottom left goes on to the LeavingScreen, which
        // then shows the banner.
        Emulator.Tap(200, 300);
        Emulator.WaitForRequest("http://store.example/full");
        Emulator.Tap(40, 300);
        Emulator.WaitFor(LeavingScreen.class);
        WaitForBanner();

        // The second variant ends the MIDlet on the same left tap.
        Started(true);
        Open("BuyFullScreen (Vserv)");
        Emulator.Tap(40, 300);
        Emulator.WaitForEnd();
    }

    @Test
    public void theOtherScreensShowTheirImagesAndGoBackOrOnToTheList() throws Exception {
        Started(true);
        Open("HelpScreen");
        // Pixels from the help image and from the background image must both show.
        assertEquals(Pixel(Image.createImage("/240x320/help1.png"), 10, 10), Pixel(Screen(), 10, 10));
        assertEquals(Pixel(Image.createImage("/240x320/background.png"), 10, 300), Pixel(Screen(), 10, 300));
        // Each tap returns to the list, which the next Open waits for.
        Emulator.Tap(100, 100);
        Open("AboutScreen");
        Emulator.Tap(100, 100);
        Open("PressToContinue");
        Emulator.Tap(100, 100);
        Open("SplashScreen");
        // After 2.5 seconds the splash is still up, and the list follows later.
        Thread.sleep(2500);
        assertTrue(Emulator.Current() instanceof SplashScreen);
        Emulator.WaitFor(List.class);
    }

    @Test
    public void theExitScreenEndsTheMIDletAfterItsTime() throws Exception {
        Started(true);
        Open("ExitScreen");
        // The MIDlet is still running after 9 seconds, and WaitForEnd then waits for it to end.
        Thread.sleep(9000);
        assertTrue(Emulator.Running());
        Emulator.WaitForEnd();
    }

    @Test
    public void theAdScreenKeepsTheSeenAndClickedStatistics() throws Exception {
        MIDlet m = Started(true);
        Displayable list = Emulator.Current();
        // The constructor is not public, so it is reached by reflection with setAccessible. Its
        // arguments are the MIDlet, false, the screen to go back to and the ad.
        Constructor c = OurAdScreenByPackage.class.getDeclaredConstructor(new Class[]{MIDlet.class, boolean.class, Displayable.class, OurAdPackage.class});
        c.setAccessible(true);
        Display.getDisplay(m).setCurrent((Displayable) c.newInstance(new Object[]{m, Boolean.FALSE, list, Ad()}));
        Emulator.WaitFor(OurAdScreenByPackage.class);
        // The screen is painted once before the record is read.
        Screen();
        assertEquals("7,1,1,0;", Emulator.Record("adstat")); // seen, and taken by the server

        // A tap on the banner area requests the ad's content URL and sets its clicked count.
        Emulator.Tap(200, 100);
        Emulator.WaitForRequest("http://ads.example/content/7");
        assertEquals("7,1,1,1;", Emulator.Record("adstat"));
        Emulator.Tap(40, 300);
        // The bottom-left tap returns to the very list handed to the constructor.
        assertSame(list, Emulator.WaitFor(List.class));
    }

    @Test
    public void aClickKeepsTheOtherAdsStatisticsAndAnAdNotOursOnlyOpensItsPage() throws Exception {
        MIDlet m = Started(true);
        CommonData data = ((MyMIDlet) m).commondata;
        // Ad 7 marked seen and ad 3 marked clicked are saved into "adstat" first, so the click
        // must keep the other entry.
        data.adstat.Seen(7);
        data.adstat.Clicked(3);
        RecordStore rs = RecordStore.openRecordStore("adstat", true);
        new RecordManager().SaveAdStat(rs, data);
        rs.closeRecordStore();
        Banner banner = new Banner(Ad());
        assertTrue(NetworkManager.ClickedBanner(m, banner));
        Emulator.WaitForRequest("http://ads.example/content/7");
        // Each entry is ID, seen, sent, clicked: ad 7 is now seen and clicked but not sent, and ad
        // 3 is clicked only.
        assertEquals("7,1,0,1;3,0,0,1;", Emulator.Record("adstat"));

        // With ID 8 and our false, the click must still open the content URL but leave the record
        // as it was.
        banner.adpg.AdID = 8;
        banner.our = false;
        Emulator.requests.removeAllElements();
        assertTrue(NetworkManager.ClickedBanner(m, banner));
        Emulator.WaitForRequest("http://ads.example/content/7");
        assertEquals("7,1,0,1;3,0,0,1;", Emulator.Record("adstat"));
    }

    @Test
    public void aDownloadThatArrivesInPiecesIsReadWhole() throws Exception {
        Emulator.Network(true);
        // The server sends this PNG in two halves 100 ms apart, so a read that stopped after the
        // first half would lose the end.
        byte[] png = NetworkManager.getBinaryDataFromUrl("http://ads.example/apps/banner_240x55.png");
        // A PNG ends with the IEND chunk type followed by a 4-byte CRC, so the last 8 bytes begin
        // with "IEND".
        assertEquals("IEND", new String(png, png.length - 8, 4));
        assertEquals(240, Image.createImage(png, 0, png.length).getWidth());
    }

    @Test
    public void anImageListAnimationStaysOnItsLastFrameOnceItsLoopsArePlayed() throws Exception {
        Emulator.Boot();
        Vector frames = new Vector();
        // Two solid 4 by 4 frames, red and then blue.
        int[] colors = {0xFF0000, 0x0000FF};
        for (int i = 0; i < colors.length; i++) {
            Image frame = Image.createImage(4, 4);
            Graphics g = frame.getGraphics();
            g.setColor(colors[i]);
            g.fillRect(0, 0, 4, 4);
            frames.addElement(frame);
        }
        MyAnimation animation = new MyAnimation(frames, 1, 0, 0, new int[2], new int[2]);
        // One loop is played, and Update is then called until it returns true.
        animation.setLoopCount(1);
        animation.Play();
        while (!animation.Update()) {
        }
        Image screen = Image.createImage(4, 4);
        animation.Paint(screen.getGraphics());
        // The blue of the last frame remains.
        assertEquals(0x0000FF, Pixel(screen, 1, 1));
    }

    /**
     * Test collections that only supply the defaults their stores start with.
     */
    static class Items extends PermanentItemArrayCollection {
        Items() {
            // The -1 is what getValue returns past the end of the array, as the check of index 3
            // shows.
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
        Started(true);
        Items items = new Items();
        // An empty store loads the defaults, so index 1 reads 2.
        items.Load();
        assertEquals(2, items.getValue(1));
        // modifyItemValue adds to the value: 2 plus 40 is read back as 42.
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

        // New instances loading the same stores read back what was saved.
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
        // Entry 0 kept its default {1, 2}, and entry 1 is the saved {9, 9}.
        assertEquals(2, bytes.getValue(0)[1]);
        assertEquals(2, bytes.getValue(1).length);
    }

    @Test
    public void theStringFunctionsSplitJoinAndHash() {
        // "a;;bc;" gives "a", an empty piece and "bc": an empty piece between separators is kept,
        // but none is made after the last separator.
        String[] pieces = StringFunctions.split("a;;bc;", ";");
        assertEquals(3, pieces.length);
        assertEquals("", pieces[1]);
        assertEquals("bc", pieces[2]);
        // -5, 0 and 123 are joined with ',' and parsed back with their signs.
        int[] numbers = StringFunctions.SerializedNumArrayToIntArray(StringFunctions.IntArrayToString(new int[]{-5, 0, 123}, ','), ',');
        assertEquals(-5, numbers[0]);
        assertEquals(123, numbers[2]);
        // An empty string gives an empty array.
        assertEquals(0, StringFunctions.SerializedNumArrayToIntArray("", ',').length);
        // Digests come as 40 lowercase hex digits, and the empty input is covered too.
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
        // The space is not among the font's characters "ab", so four characters give three
        // renders.
        font.SetString("ab a");
        final Vector drawn = new Vector();
        font.Paint(new ScalableGraphics() {
            public void render(int x, int y, SVGImage image) {
                drawn.addElement(x + "," + y);
            }
        });
        // x grows by each glyph's viewport width plus 2, and the space adds 7: 5, then 5 + 10 + 2
        // = 17, then 17 + 20 + 2 + 7 = 46.
        assertEquals("[5,42, 17,42, 46,42]", drawn.toString());

        font.ScaleUp(2, widths, new int[]{16, 16});
        drawn.removeAllElements();
        font.PaintMiddle(new ScalableGraphics() {
            public void render(int x, int y, SVGImage image) {
                drawn.addElement(x + "," + y);
            }
        });
        // After ScaleUp with 2 the widths double but the gap and the space do not: -38 + 20 + 2 =
        // -16, then -16 + 40 + 2 + 7 = 33.
        assertEquals("[-38,34, -16,34, 33,34]", drawn.toString());
    }
}
