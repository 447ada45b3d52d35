package com.garlano.mytunerlib.data.model.entity.config.extra;

/**
 * Extra settings of a config, given as one comma-separated list.
 */
public class ExtraConfig {
    public final String commaSeparatedValues;

    public ExtraConfig(String commaSeparatedValues) {
        this.commaSeparatedValues = commaSeparatedValues;
    }
}
