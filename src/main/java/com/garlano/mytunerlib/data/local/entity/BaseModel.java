package com.garlano.mytunerlib.data.local.entity;

/**
 * A table row as the DAOs' update operation takes it: the DAO casts it to its own entity.
 */
public interface BaseModel {
}
