// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener,
			final IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected boolean onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		for (IEntityModifier entityModifier : mEntityModifiers) {
			if (!entityModifier.isFinished()) {
				// Leftover time is dropped here; AndEngine passes it on to the next modifier.
				entityModifier.onUpdate(pSecondsElapsed, pItem);
				break;
			}
		}
		return mEntityModifiers[mEntityModifiers.length - 1].isFinished();
	}
}
