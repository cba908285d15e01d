package com.dalnera.entity;

public final class NClosure implements org.andengine.c.a.h.a_2 {

    final BodySprite sprite;

    public NClosure(BodySprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void a(Object pObject) {
        this.sprite.body.setTransform(this.sprite.body.getPosition().x, this.sprite.body.getPosition().y - 0.125f, 0.0f);
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
    }
}
