/*
 * Records whether a point has moved away from its starting coordinates, with the flag able to
 * block a move from counting.
 */
package com.telrobex.map.gaode;

public class PositionChangeTracker {

    private boolean flagged;
    private boolean changed;
    private float originY;
    private float originX;

    public PositionChangeTracker(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public boolean updateChanged(float newX, float newY) {
        // Any move from the origin sets changed to the opposite of flagged; with no move, the last
        // value stays. From (10, 20), moving to (10, 21) unflagged gives true.
        if (Math.abs(newY - originY) > 0f || Math.abs(newX - originX) > 0f) {
            changed = !flagged;
        }
        return changed;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isChanged() {
        return changed;
    }

}
