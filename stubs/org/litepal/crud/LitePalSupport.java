/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport).
 * A small working replacement written for this project: a model is stored by its fields in the
 * table of its class, see org.litepal.LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row id; 0 until the object is saved or loaded. Written by LitePal. */
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the object, or updates its row once it has an id. */
    public boolean save() {
        return LitePal.saveObject(this);
    }

    /** Deletes the object's row; returns the number of rows deleted. */
    public int delete() {
        return LitePal.deleteObject(this);
    }
}
