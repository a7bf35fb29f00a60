// Stand-in for AndEngine's Entity: a scene-graph node with position, look, children, update
// handlers and modifiers; nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    protected float mX, mY;
    protected boolean mVisible = true;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    protected float mScaleX = 1, mScaleY = 1;
    protected float mRotation, mRotationCenterX, mRotationCenterY;
    protected int mSourceBlendFunction, mDestinationBlendFunction;
    private IEntity mParent;
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    @Override public float getX() { return this.mX; }

    @Override public float getY() { return this.mY; }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    @Override public boolean isVisible() { return this.mVisible; }

    @Override public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }

    @Override public float getAlpha() { return this.mAlpha; }

    @Override public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.setColor(pRed, pGreen, pBlue);
        this.mAlpha = pAlpha;
    }

    @Override
    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    public float getRotation() { return this.mRotation; }

    public void setRotation(final float pRotation) { this.mRotation = pRotation; }

    public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
        this.mRotationCenterX = pRotationCenterX;
        this.mRotationCenterY = pRotationCenterY;
    }

    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
        this.mSourceBlendFunction = pSourceBlendFunction;
        this.mDestinationBlendFunction = pDestinationBlendFunction;
    }

    @Override public IEntity getParent() { return this.mParent; }

    @Override public void setParent(final IEntity pParent) { this.mParent = pParent; }

    public void attachChild(final IEntity pEntity) {
        this.attachChild(pEntity, this.mChildren.size());
    }

    public void attachChild(final IEntity pEntity, final int pIndex) {
        if (pEntity.getParent() != null) throw new IllegalStateException("Entity already has a parent");
        this.mChildren.add(pIndex, pEntity);
        pEntity.setParent(this);
        pEntity.onAttached();
    }

    public boolean detachChild(final IEntity pEntity) {
        if (!this.mChildren.remove(pEntity)) return false;
        pEntity.setParent(null);
        pEntity.onDetached();
        return true;
    }

    @Override public IEntity getChild(final int pIndex) { return this.mChildren.get(pIndex); }

    @Override public int getChildCount() { return this.mChildren.size(); }

    public int getChildIndex(final IEntity pEntity) { return this.mChildren.indexOf(pEntity); }

    public void setChildIndex(final IEntity pEntity, final int pIndex) {
        if (this.mChildren.remove(pEntity)) this.mChildren.add(pIndex, pEntity);
    }

    @Override
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        float x = pX + this.mX, y = pY + this.mY;
        for (IEntity parent = this.mParent; parent != null; parent = parent.getParent()) {
            x += parent.getX();
            y += parent.getY();
        }
        return new float[] { x, y };
    }

    /**
     * AndEngine inverts the entity's full scene transform here; this stub only subtracts the
     * summed positions, so it agrees with AndEngine only when no ancestor is scaled or rotated.
     */
    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
        return new float[] { pX - origin[0], pY - origin[1] };
    }

    @Override public void onAttached() { }

    @Override public void onDetached() { }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    /**
     * AndEngine skips the update while the entity's ignore-update flag is set; this stub has no
     * such flag and updates every time.
     */
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.onManagedUpdate(pSecondsElapsed);
    }

    /** Runs the update handlers, then the modifiers (dropping finished ones), then the children. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) this.mEntityModifiers.remove(modifier);
        }
        for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
            if (child.getParent() == this) child.onUpdate(pSecondsElapsed);
        }
    }
}
