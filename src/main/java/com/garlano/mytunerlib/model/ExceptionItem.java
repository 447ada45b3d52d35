package com.garlano.mytunerlib.model;

import com.garlano.mytunerlib.data.local.entity.BaseModel;

/**
 * A row of one of the database tables, as the DAOs take and return it.
 */
public interface ExceptionItem extends BaseModel {
}
