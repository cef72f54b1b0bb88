/*
 * Contract for a game screen: per-tick Update and Paint, pointer input, and activation and
 * visibility callbacks. stateName is an interface field and so implicitly final, meaning every
 * implementer shares the same empty string.
 */
package newstuff;

import javax.microedition.lcdui.Graphics;

public interface StateBase {

  //variables

  public static String stateName = "";

  //functions

	public void Update();
  	public void Paint(Graphics g);
  	public void pointerDragged(int x, int y);
  	public void pointerPressed(int x, int y);
  	public void pointerReleased(int x, int y);
  	public void Activate();
  	public void Deactivate();
      public void Free();
  	public void showNotify();
      public void hideNotify();
      public void Loaded();
	    public void ActivateAndCallLoads(StateBase[] states);
 }
