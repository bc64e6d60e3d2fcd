/*
 * Holds the completed step's list of other apps. The constructor stores the list it is given as
 * is, without copying it.
 */
package com.talledex.minemodconstructor.model;

import java.util.List;

public class TryOtherModModel {
    public List<TryOtherModModelItem> otherMods;

    public TryOtherModModel(List<TryOtherModModelItem> otherMods) {
        this.otherMods = otherMods;
    }

    public List<TryOtherModModelItem> getOtherMods() {
        return otherMods;
    }
}
