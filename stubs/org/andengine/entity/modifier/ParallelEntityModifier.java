// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all are done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	/**
	 * An empty list is accepted here; AndEngine throws IllegalArgumentException.
	 */
	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(null);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected boolean onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		boolean finished = true;
		for (IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, pItem);
			finished &= entityModifier.isFinished();
		}
		return finished;
	}
}
