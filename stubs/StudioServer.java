/*
 * Stand-in for the studio's web server (http://www.studio.example/...), which can't be reached here.
 * It listens on 127.0.0.1; the game's HTTP reaches it through the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), then the emulator is started with the other arguments.
 * /avqa/avqa.php answers the word given (oksaboksa or tilitoli; none starts no server),
 * /hasnet/hasnet.php answers OK. It stands in for the studio's ad server too, with one ad:
 * /apps/initialconnPOST.php offers it (shown always), /apps/banner_240x55.png is its blank placeholder
 * banner, sent in two pieces as a network may deliver it, and seenadPOST.php and clickstatPOST.php
 * (under /apps/ or at the root) take its statistics.
 * Every other address is not found.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class StudioServer {

    /**
     * This default answer is used when tests call start() without main().
     */
    public static String avqa = "oksaboksa";

    /** The one ad: shown with probability 1, its ID, banner image under /apps/, content URL and skip default. */
    public static final String AD = "OK;1;5;banner_240x55.png;http://ads.example/ad/5;0";

    public static HttpServer start(int port) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The pixels of a new TYPE_INT_RGB image are all 0, so the banner is black, which is what
        // the tests' pixel checks wait for.
        ImageIO.write(new BufferedImage(240, 55, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] banner = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // The request body is read to its end before the response is sent.
                InputStream in = exchange.getRequestBody();
                while (in.read() != -1) {
                }
                String path = exchange.getRequestURI().getPath();
                String answer = null;
                byte[] body = null;
                if (path.equals("/avqa/avqa.php")) {
                    answer = avqa;
                } else if (path.equals("/hasnet/hasnet.php")) {
                    answer = "OK";
                } else if (path.equals("/apps/initialconnPOST.php")) {
                    answer = AD;
                } else if (path.equals("/apps/seenadPOST.php") || path.equals("/seenadPOST.php")) {
                    answer = "OK";
                } else if (path.equals("/apps/clickstatPOST.php") || path.equals("/clickstatPOST.php")) {
                    answer = "OK;";
                } else if (path.equals("/apps/banner_240x55.png")) {
                    answer = "placeholder banner";
                    body = banner;
                }
                if (body == null) {
                    body = (answer == null ? "not found" : answer).getBytes("UTF-8");
                }
                System.out.println("studio server: " + exchange.getRequestURI() + " -> " + (answer == null ? "404" : answer));
                // With HttpServer a length of 0 would mean chunked output. Every body here has
                // bytes, so the length is always fixed.
                exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
                OutputStream out = exchange.getResponseBody();
                int sent = 0;
                // Only the banner array is split, since this compares by identity and not by
                // contents.
                if (body == banner) {
                    sent = body.length / 2;
                    out.write(body, 0, sent);
                    out.flush();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
                // This sends the second half, or the whole body when nothing was sent before.
                out.write(body, sent, body.length - sent);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        avqa = args[0];
        if (!avqa.equals("none")) {
            // The port must be the one in the JVM's proxy setting, or the game's requests miss the
            // server.
            start(Integer.getInteger("http.proxyPort", 8089).intValue());
        }
        // The first argument is the answer word, and all the others go to the emulator.
        String[] emulatorArgs = new String[args.length - 1];
        System.arraycopy(args, 1, emulatorArgs, 0, emulatorArgs.length);
        org.microemu.app.Main.main(emulatorArgs);
    }
}
