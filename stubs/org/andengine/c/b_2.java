// Stands in for the AndEngine engine: IEntity, the API shared by every entity (positions are centres, y up).
package org.andengine.c;

public interface b_2 {
	/** getX */
	float z();

	/** getY */
	float A();

	/** getWidth */
	float B();

	/** getHeight */
	float D();

	/** getRotation (degrees, clockwise) */
	float G();

	/** getScaleY */
	float I();

	/** setPosition */
	void b(float pX, float pY);

	/** setX */
	void b(float pX);

	/** setY */
	void c(float pY);

	/** setZIndex */
	void b(int pZIndex);

	/** sortChildren (by z-index) */
	void P();

	/** setVisible */
	void b(boolean pVisible);

	/** setIgnoreUpdate */
	void c(boolean pIgnoreUpdate);

	/** setFlippedHorizontal */
	void d(boolean pFlipped);

	/** isFlippedHorizontal */
	boolean X();

	/** setRotation */
	void d(float pRotation);

	/** setScale */
	void g(float pScale);

	/** setAlpha */
	void h(float pAlpha);

	/** setColor */
	void a(org.andengine.g.a.c.a_2 pColor);

	/** setColor(red, green, blue) */
	void a(float pRed, float pGreen, float pBlue);

	/** attachChild */
	void c(b_2 pEntity);

	/** getChildByIndex */
	b_2 c(int pIndex);

	/** getChildCount */
	int M();

	/** detachChild */
	boolean d(b_2 pEntity);

	/** detachSelf */
	void N();

	/** detachChildren */
	void O();

	/** clearUpdateHandlers */
	void Q();

	/** clearEntityModifiers */
	void R();

	/** dispose */
	void V();

	/** registerUpdateHandler */
	void a(org.andengine.b.b.c pUpdateHandler);

	/** registerEntityModifier */
	void a(org.andengine.c.a.h pEntityModifier);

	/** collidesWith (overlap of the boxes in scene coordinates) */
	boolean a(b_2 pOther);

	/** isCulled: true when the entity lies outside the camera's view */
	boolean a(org.andengine.b.a.b pCamera);
}
