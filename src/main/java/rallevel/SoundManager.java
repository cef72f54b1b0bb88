/*
 * Plays one sound at a time through a single shared Player. playSound closes the previous player
 * first, and setLoopCount(-1) makes it loop without end.
 */
package rallevel;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class SoundManager {

    private static Player player;

    public static void playSound(String name, boolean loop) {
        stop();
        try {
            player = Manager.createPlayer(SoundManager.class.getResourceAsStream("/" + name), "audio/mpeg");
            player.setLoopCount(loop ? -1 : 1);
            player.start();
        } catch (Exception ex) {
            // the device can't play it: the game goes on without sound
            stop();
        }
    }

    /**
     * Setting player to null makes a repeated stop do nothing.
     */
    public static void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
