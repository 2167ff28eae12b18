// Stand-in for AndEngine's IEntity: what entity modifiers change.
package org.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
