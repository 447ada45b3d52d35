package com.garlano.mytuner.dataprovider.db.objects;

/** Something the player can play. */
public interface Playable {
}
