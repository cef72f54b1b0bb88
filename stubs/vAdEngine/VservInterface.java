/*
 * Stand-in for the Vserv ad SDK's VservInterface (vAdEngine), which can't be had here.
 * The MIDlet that shows Vserv ads implements it; the SDK hands control back through it.
 */
package vAdEngine;

public interface VservInterface {

    void startMainApp();
}
