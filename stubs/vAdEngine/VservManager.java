/*
 * Stand-in for the Vserv ad SDK's VservManager (vAdEngine), which can't be had here.
 * It shows no ad: at "start" it hands control back to the MIDlet's startMainApp(),
 * at "end" it ends the MIDlet, as the SDK does once its ad is closed.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
        if ("end".equals(config.get("showAt"))) {
            midlet.notifyDestroyed();
        } else {
            ((VservInterface) midlet).startMainApp();
        }
    }
}
