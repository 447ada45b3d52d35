package com.garlano.mytunerlib.model.country;

import com.garlano.mytunerlib.model.ExceptionItem;

/**
 * A row of the countries table.
 */
public final class CountryEntity implements ExceptionItem {
    public final long id;
    public final String customRadios;
    public final String artistDisplayName;
    public final String extraCalendarId;
    public final String errorDescription;
    public final String alarmStart;
    public final String artistArtwork;
    public final String teamName;
    public final int artistName;
    public final String countryPreferences;
    public final boolean countryStation;
    public final boolean countryType;
    public final long addEventReminder;
    public final String addProgramReminder;
    public final String rateYes;

    public CountryEntity(long id, String customRadios, String artistDisplayName, String extraCalendarId, String errorDescription, String alarmStart, String artistArtwork, String teamName, int artistName, String countryPreferences, boolean countryStation, boolean countryType, long addEventReminder, String addProgramReminder, String rateYes) {
        this.id = id;
        this.customRadios = customRadios;
        this.artistDisplayName = artistDisplayName;
        this.extraCalendarId = extraCalendarId;
        this.errorDescription = errorDescription;
        this.alarmStart = alarmStart;
        this.artistArtwork = artistArtwork;
        this.teamName = teamName;
        this.artistName = artistName;
        this.countryPreferences = countryPreferences;
        this.countryStation = countryStation;
        this.countryType = countryType;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.rateYes = rateYes;
    }
}
