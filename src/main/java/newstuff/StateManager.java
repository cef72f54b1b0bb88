/*
 * Keeps a stack of StateBase objects in a Vector, with index 0 as the top, and forwards the
 * per-frame update, painting, pointer input and show/hide notifications to the top state alone.
 * Each push, erase and pop method except PushAt resets currentState to element 0, or to null once
 * the stack is empty, and the forwarding methods do nothing while it is null. The stack methods
 * differ only in whether they call Deactivate, Activate or Free on the states they move, and
 * callers choose through boolean flags.
 */
package newstuff;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

//-------------------------------------------------------------
public class StateManager {
	//----------------------------------------------------------------
	public Vector states = null;
	//----------------------------------------------------------------
	StateBase	currentState = null;

	//----------------------------------------------------------------
	public StateManager() {
		states = new Vector();
	}
	
	//----------------------------------------------------------------
	/**
	 * Pushes an item on top of the stack so that it becomes state1.
	 * @param state
	 * @param activeNew
	 */
	public void PushFront(StateBase state, boolean activeNew) {
		// Inserting at 0 moves the existing states down one index, so the previous top stays
		// underneath the new one and is not deactivated here.
		states.insertElementAt(state, 0);
		currentState = state;
		if ( activeNew ) {currentState.Activate();}
	}
	
	//----------------------------------------------------------------
	public void PushAt(StateBase state, int _at) {
		// Leaves currentState and activation untouched, so this only places a state in the stack;
		// _at must be between 0 and size() or Vector throws.
		states.insertElementAt(state, _at);
	}
	
	//----------------------------------------------------------------
	public void EraseFirst() {
		// Needs a non-empty stack, and the removed state gets no Deactivate call, unlike the
		// WithDeactivate variants.
		states.removeElementAt(0);
		currentState = states.size() > 0 ? (StateBase)states.elementAt(0) : null;
	}
//	//----------------------------------------------------------------
	public void EraseAllWithDeactivate() {
		// Every state is deactivated, not just the top, before the Vector is cleared; currentState
		// then becomes null, so later Update and Paint calls return at once.
		for(int i = 0; i < states.size(); i++){
			StateBase sb = (StateBase)(states.elementAt(i));
			sb.Deactivate();
		}
		states.removeAllElements();
		currentState = null;
	}
//	//----------------------------------------------------------------
	public void EraseFirstWithDeactivate() {
		// currentState must be non-null here, so this is valid only on a non-empty stack.
		currentState.Deactivate();

		states.removeElementAt(0);

		if ( states.size() > 0 ){
			currentState = (StateBase)states.elementAt(0);
		} else { currentState = null; }
	}
//	//----------------------------------------------------------------
	public void EraseWithDeactivate(int n) {
		// n may be any valid index; for states [A, B, C] with n = 2, C is deactivated and removed
		// and currentState stays A, since it is re-read from index 0 below.
		StateBase sb = (StateBase)(states.elementAt(n));
		sb.Deactivate();

		states.removeElementAt(n);

		if ( states.size() > 0 ){
			currentState = (StateBase)states.elementAt(0);
		} else { currentState = null; }
	}
	 
	//----------------------------------------------------------------
	public void EraseFirstAndActivate(boolean deactivateCurrent) {
		// Activating the newly exposed state is unconditional here, unlike PopFront, where it
		// depends on a flag.
		if ( deactivateCurrent ){currentState.Deactivate();} 

		states.removeElementAt(0);

		if ( states.size() > 0 ){
			currentState = (StateBase)states.elementAt(0);
			currentState.Activate();
		} else { currentState = null; }
	}


	//----------------------------------------------------------------
	/**
	 * Pushes an item on top of the stack so that it becomes state1 and erase the current first item
	 * @param state
	 * @param activeNew
	 * @param deactivateCurrent
	 */
	public void PushFrontAndErase(StateBase state, boolean activeNew, boolean deactivateCurrent) {
		if ( deactivateCurrent ){currentState.Deactivate();} 

		// Removing before inserting replaces the top in place, so the stack size is unchanged; the
		// replaced state is not freed.
		states.removeElementAt(0);
		states.insertElementAt(state, 0);
		currentState = state;
		if ( activeNew ){currentState.Activate();}
	}
	
	//----------------------------------------------------------------
	public void PushFrontAndEraseAll(StateBase state, boolean activeNew, boolean deactivateCurrent) {
		for(int i = 0; i < states.size(); i++){
			StateBase sb = (StateBase)(states.elementAt(i));
			// Non-current states are always deactivated and the flag decides only the current one;
			// with [A, B, C] and A current, deactivateCurrent false deactivates B and C but not A.
			if ( deactivateCurrent || sb != currentState ){sb.Deactivate();}
			states.setElementAt(null, i);
		}
		states.removeAllElements();

		states.insertElementAt(state, 0);
		currentState = state;
		if ( activeNew ){currentState.Activate();}
	}

	//----------------------------------------------------------------
	/**
	 * Must be the currentState
	 * @param deactivateCurrent
	 * @param activateNew
	 */
	public void PopFront(boolean deactivateCurrent, boolean activateNew) {
		if ( deactivateCurrent ){currentState.Deactivate();} 

		// Nulling the slot drops the Vector's reference before removal; the state object itself is
		// not touched.
		states.setElementAt(null, 0);
		states.removeElementAt(0);

		if ( states.size() > 0 ){
			currentState = (StateBase)states.elementAt(0);
			if ( activateNew ){currentState.Activate();}
		} else { currentState = null; }
	}

	//----------------------------------------------------------------
	public void PopFrontWithFree(boolean deactivateCurrent, boolean activateNew) {
		if ( deactivateCurrent ){currentState.Deactivate();} 
		// Free runs whether or not Deactivate was called, so with deactivateCurrent false the
		// state is released without being deactivated.
		currentState.Free();

		states.setElementAt(null, 0);
		// Requests garbage collection once the popped state is freed and its slot cleared, before
		// the Vector shrinks.
		System.gc();
		states.removeElementAt(0);

		if ( states.size() > 0 ){
			currentState = (StateBase)states.elementAt(0);
			if ( activateNew ){currentState.Activate();}
		} else { currentState = null; }
	}

	//----------------------------------------------------------------
	public void Update() {
		// Only the top state is updated; states below it get no Update, Paint or input until they
		// are back at index 0.
		if(currentState == null){	return;	}
		currentState.Update();
	}

	//----------------------------------------------------------------
	public void Paint(Graphics g) {
		if(currentState == null){	return;	}
		currentState.Paint(g);
	}

	//----------------------------------------------------------------
	public void pointerDragged(int x, int y){
		if(currentState == null){	return;	}
		currentState.pointerDragged(x, y);
	}
	//----------------------------------------------------------------
	public void pointerPressed(int x, int y){
		if(currentState == null){	return;	}
		currentState.pointerPressed(x, y);
	}
	//----------------------------------------------------------------
	public void pointerReleased(int x, int y){
		if(currentState == null){	return;	}
		currentState.pointerReleased(x, y);
	}

	//----------------------------------------------------------------
	public void ActivateState() {
		// Lets callers activate the top state on their own, apart from any push or pop.
		if(currentState == null){	return;	}
		currentState.Activate();
	}
	//----------------------------------------------------------------
	public void DeactivateState() {
		if(currentState == null){	return;	}
		currentState.Deactivate();
	}
	//----------------------------------------------------------------
	public void showNotify() {
		// Show and hide notifications reach only the top state, and are no-ops when the stack is
		// empty.
		if(currentState == null){	return;	}
		currentState.showNotify();
	}
	//----------------------------------------------------------------
	public void hideNotify() {
		if(currentState == null){	return;	}
		currentState.hideNotify();
	}
	//----------------------------------------------------------------
}
//-------------------------------------------------------------
//end
