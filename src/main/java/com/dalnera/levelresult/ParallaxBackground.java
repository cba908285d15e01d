/*
 * Draws a stack of tiled layers that each scroll at their own rate. The movement comes from a
 * constant scrollSpeed and, when a camera is supplied, from the camera's motion. The update
 * a(float) adds to the two offsets, and a_ then has each layer tile itself across the visible
 * extent with drawTiled. The static horizontal flag is shared by all instances and read when each
 * layer is built, to choose its tile size.
 */
package com.dalnera.levelresult;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public final class ParallaxBackground extends org.andengine.c.a_2 {


    /**
     * Static, so the camera constructor sets it for every instance, and it fixes the tile size of
     * each layer built afterwards.
     */
    private static boolean horizontal = true;
    private final ArrayList<ParallaxLayer> layers = new ArrayList<ParallaxLayer>();
    protected float offsetX, offsetY, scrollSpeed,
            followFactor = 0.2f;
    private int layerCount;
    private float frameDelta;
    private float size = 0;
    private boolean followCamera = false;
    private org.andengine.b.a.b camera;
    private float lastCameraPosition;

    public ParallaxBackground() {
    }

    public ParallaxBackground(org.andengine.b.a.b camera, int size) {
        this.camera = camera;
        followCamera = true;
        this.size = size;
        horizontal = true;

        lastCameraPosition = camera.m();
    }

    @SuppressLint("WrongCall")
    @Override
    public final void a_(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
        super.b(pGLState, pCamera);
        float _offsetX, _offsetY;
        _offsetX = this.offsetX;
        _offsetY = this.offsetY;
        final ArrayList<ParallaxLayer> layers = this.layers;

        // Every layer is built with horizontal true, so it is drawn with offsetY from camera
        // following. offsetX, driven by scrollSpeed, reaches only non-horizontal layers.
        for (int i = 0; i < layerCount; i++) {
            if (layers.get(i).horizontal) {
                layers.get(i).drawTiled(pGLState, pCamera, _offsetY, size, horizontal);
            } else {
                layers.get(i).drawTiled(pGLState, pCamera, _offsetX, size, horizontal);
            }
        }
    }

    @Override
    protected final void a(float pSecondsElapsed) {
        float updatedCameraPosition;

        if (!followCamera) {
            // built without a camera: nothing to follow
            updatedCameraPosition = lastCameraPosition;
        } else if (horizontal) {
            updatedCameraPosition = camera.m();
        } else {
            updatedCameraPosition = camera.n();
        }

        // Example: if the camera moves from 600 to 620, frameDelta is -20, and with followFactor
        // 0.2, offsetY changes by -4.
        if (followCamera && lastCameraPosition != updatedCameraPosition) {
            this.frameDelta = lastCameraPosition - updatedCameraPosition;
            // Store the last camera position for the next update
            lastCameraPosition = updatedCameraPosition;
            // Follow the camera's movement
            offsetY += frameDelta * followFactor;
            // Reset the follow offset if the camera has moved
            frameDelta = 0;
        }

        // Advances on every update, whether or not a camera is followed.
        offsetX += (scrollSpeed * pSecondsElapsed);
        super.a(pSecondsElapsed);
    }

    public final void addLayer(final ParallaxLayer layer) {
        layers.add(layer);
        layerCount++;
    }

    public static final class ParallaxLayer {

        final org.andengine.c.d.a_2 sprite;
        final float offset, tileSize;
        final boolean horizontal;

        public ParallaxLayer(float offset, org.andengine.c.d.a_2 sprite) {
            this.offset = offset;
            this.sprite = sprite;
            this.horizontal = true;

            this.tileSize = ParallaxBackground.horizontal ? (sprite.C() * 1.0f) : (sprite.E() * 1.0f);
        }

        public final void drawTiled(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera, float offsetX, float size, boolean horizontal) {

            // The layer's own factor scales the shared offset; a factor of 0.5 moves the layer
            // half as far.
            final float factor_offsetX = offset * offsetX;

            pGLState.v.b();
            float offset;

            // a size of 0 means the camera's extent along the scroll axis
            size = (size == 0) ? (horizontal ? pCamera.i() : pCamera.j()) : size;

            // first calculate the offset
            offset = factor_offsetX % tileSize;
            // Java's % keeps the sign, so a positive remainder is shifted down by one tile to land
            // in (-tileSize, 0]. Example: with tileSize 100, an input of 250 gives 50 and then
            // -50, while -130 gives -30 and stays there. Starting at or before the origin leaves
            // no gap at the leading edge.
            while (offset > 0) {
                offset -= tileSize;
            }

            // do translations
            if (horizontal) {
                pGLState.a(offset, 0);
            } else {
                pGLState.a(0, offset);
            }

            // Draws at least once and steps tileSize - 1 each time, so neighbouring tiles overlap
            // by one unit. Example: with size 800 and a start of -50, it draws 9 tiles before the
            // offset reaches 800.
            do {
                this.sprite.a(pGLState, pCamera);
                if (horizontal) {
                    pGLState.a(tileSize - 1, 0);
                } else {
                    pGLState.a(0, tileSize - 1);
                }
                offset += tileSize;
            } while ((offset) < size);

            pGLState.v.c();
        }
    }
}
