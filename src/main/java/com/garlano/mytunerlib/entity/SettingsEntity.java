package com.garlano.mytunerlib.entity;

import com.garlano.mytunerlib.data.settings.StationsSettings;
import com.garlano.mytunerlib.data.settings.model.CitiesSettings;
import com.garlano.mytunerlib.data.settings.model.group.MessageSettings;
import com.garlano.mytunerlib.data.settings.model.group.custom.CustomSettings;
import com.garlano.mytunerlib.entity.calendar.CalendarsSettings;
import com.garlano.mytunerlib.media.config.DownloadSettings;
import com.garlano.mytunerlib.media.config.options.network.schedule.programming.ProgrammingSettings;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.service.content.awards.AwardSettings;
import com.garlano.mytunerlib.ui.settings.swing.SwingSettings;

/**
 * A row of the settings table: one fetch of the app's settings, in ten groups. Only swing may be
 * null.
 */
public final class SettingsEntity implements ExceptionItem {
    public final long id;
    public final long addEventReminder;
    public final String addProgramReminder;
    public final DownloadSettings download;
    public final StationsSettings stations;
    public final CalendarsSettings calendars;
    public final CitiesSettings cities;
    public final AttributesSettings attributes;
    public final CustomSettings custom;
    public final ProgrammingSettings programming;
    public final MessageSettings message;
    public final AwardSettings award;
    public final SwingSettings swing;

    public SettingsEntity(long id, long addEventReminder, String addProgramReminder, DownloadSettings download,
                          StationsSettings stations, CalendarsSettings calendars, CitiesSettings cities,
                          AttributesSettings attributes, CustomSettings custom, ProgrammingSettings programming,
                          MessageSettings message, AwardSettings award, SwingSettings swing) {
        this.id = id;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.download = download;
        this.stations = stations;
        this.calendars = calendars;
        this.cities = cities;
        this.attributes = attributes;
        this.custom = custom;
        this.programming = programming;
        this.message = message;
        this.award = award;
        this.swing = swing;
    }
}
