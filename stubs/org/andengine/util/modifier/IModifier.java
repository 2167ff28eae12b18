// Stand-in for AndEngine's IModifier: a change of an item over game time that ends.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/**
	 * Returns nothing here; AndEngine's returns the seconds the modifier used.
	 */
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
