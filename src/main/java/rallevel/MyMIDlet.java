/*
 * An abstract MIDlet base with one CommonData, which stays null until a subclass assigns it.
 */
package rallevel;

import javax.microedition.midlet.MIDlet;

public abstract class MyMIDlet extends MIDlet {

    public CommonData commondata;
}
