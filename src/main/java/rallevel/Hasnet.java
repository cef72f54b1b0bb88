/*
 * Sets hasnet once, at construction. It is false only when the probe post returns "no connection".
 */
package rallevel;

import networking.NetworkManager;

public class Hasnet {

    public boolean hasnet;

    public Hasnet() {
        hasnet = !NetworkManager.HttpPostRequest("http://www.studio.example/hasnet/hasnet.php", "").equals("no connection");
    }
}
