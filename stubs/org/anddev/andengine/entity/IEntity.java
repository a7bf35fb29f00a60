// Stand-in for AndEngine's IEntity: the part of a scene-graph node that the game and the modifiers use.
package org.anddev.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    boolean isVisible();

    void setVisible(boolean pVisible);

    float getAlpha();

    void setAlpha(float pAlpha);

    void setScale(float pScale);

    IEntity getParent();

    void setParent(IEntity pParent);

    int getChildCount();

    IEntity getChild(int pIndex);

    /** Returns {x, y} in scene coordinates (parents' positions added; scale and rotation ignored). */
    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    void onAttached();

    void onDetached();

    void onUpdate(float pSecondsElapsed);
}
