/*
 * Copies every field of a SettingsEntity, including its embedded groups, into one UPDATE statement
 * that rewrites the whole settings row matching the entity's id. Room's update path gets the SQL
 * from createQuery, then calls bind once for each entity before it runs the statement. The SQL has
 * 90 placeholders: 89 for the SET list and a last one for the WHERE key. The bind indices must
 * stay in step with the SQL text. Indices 1–89 use the same column order as SettingsUpsertAdapter,
 * so a column added to one needs the same index in the other.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.entity.SettingsEntity;

/**
 * Writes a settings row back by its key.
 */
public final class SettingsUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * The database is handed to Room's base adapter, which prepares and runs the UPDATE against
     * it.
     */
    public SettingsUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes, so
        // the row stays as it was. The key column is both set and matched, and both take
        // entity.id, so the key is rewritten to its own value. If no row has that key, nothing is
        // updated and no error is raised.
        return "UPDATE OR ABORT `settings` SET `action_alarm_notification_dismiss` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`downloaddisable` = ?,`downloadlinks` = ?,`stationsfavorites_timestamp` = ?,`calendarsfavorites_timestamp` = ?,`calendarserror` = ?,`calendarspreference` = ?,`calendarsplayer` = ?,`citiesfavorites_timestamp` = ?,`citiesbirth` = ?,`citiesfailed` = ?,`citiesfilter` = ?,`citiesbirth_city` = ?,`citiesnext` = ?,`citiesoperations` = ?,`citiesprev` = ?,`citiesstartup` = ?,`citiessaw_radios_page` = ?,`citiesappId` = ?,`attributesfavorites_timestamp` = ?,`attributesplayer` = ?,`attributesterms` = ?,`attributesaction` = ?,`attributescounter` = ?,`attributesduration` = ?,`attributesfavorite` = ?,`attributesgenre` = ?,`attributesmedium` = ?,`attributesnetwork` = ?,`attributesnotify` = ?,`attributesplayable` = ?,`attributessearch` = ?,`attributessubscription` = ?,`attributesadded_tracks` = ?,`attributesauto_reverse` = ?,`attributeshome_entertainment` = ?,`attributesplay_by_play` = ?,`attributestango` = ?,`attributesaudio_codec` = ?,`attributesnational_sources` = ?,`attributestempo` = ?,`attributestrue_crime` = ?,`customfavorites_timestamp` = ?,`customdescription` = ?,`customepisodes` = ?,`customteams` = ?,`customextra` = ?,`customtoggled` = ?,`customindicator` = ?,`customlocale` = ?,`custommusic` = ?,`customoperation` = ?,`customorigin` = ?,`customscreen` = ?,`customuser` = ?,`customorchestral` = ?,`programmingfavorites_timestamp` = ?,`programmingglobal` = ?,`programmingprev_sport` = ?,`programmingmodel` = ?,`programmingsports` = ?,`programmingsummary` = ?,`programmingfulfilled` = ?,`messagefavorites_timestamp` = ?,`messagedisconnected` = ?,`messagereminder` = ?,`awardfavorites_timestamp` = ?,`awardsolutions` = ?,`awardsuite` = ?,`awardbackup_frequency` = ?,`awardcontraption` = ?,`awardcoordinate` = ?,`awardencoding` = ?,`awardevent_type` = ?,`awardjunk_files` = ?,`awardmiles` = ?,`awardperformance` = ?,`awardqueries` = ?,`awardreception` = ?,`awardtarget` = ?,`awardtransition` = ?,`awardtruncation` = ?,`awardsound_analysis` = ?,`swingfavorites_timestamp` = ?,`swingam_radio` = ?,`swingcharacteristic` = ?,`swinglisten_everywhere` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    /**
     * The value arrives as Object and is cast to SettingsEntity, so any other type throws
     * ClassCastException. Indices 1–89 follow the SET list in order, and 90 is the WHERE key.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        SettingsEntity entity = (SettingsEntity) value;
        // Index 1 is the key column and gets the same id as index 90, so the update never moves
        // the row to another key.
        statement.bindLong(1, entity.id);
        // Primitive long fields bind directly with no null case.
        statement.bindLong(2, entity.addEventReminder);
        // Each nullable string gets an explicit bindNull, because the framework statement rejects
        // a null passed to bindString.
        if (entity.addProgramReminder == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.addProgramReminder);
        }
        // download is read with no null check, as are every other embedded group except swing.
        // Each of them must be non-null when bind runs, or a NullPointerException is thrown midway
        // through binding.
        if (entity.download.disable == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.download.disable);
        }
        if (entity.download.links == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.download.links);
        }
        // Booleans are stored as integers: favoritesTimestamp true writes 1 and false writes 0.
        statement.bindLong(6, entity.stations.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(7, entity.calendars.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(8, entity.calendars.error);
        if (entity.calendars.preference == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.calendars.preference);
        }
        statement.bindLong(10, entity.calendars.player);
        statement.bindLong(11, entity.cities.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(12, entity.cities.birth);
        statement.bindLong(13, entity.cities.failed);
        statement.bindLong(14, entity.cities.filter);
        statement.bindLong(15, entity.cities.birthCity);
        statement.bindLong(16, entity.cities.next);
        statement.bindLong(17, entity.cities.operations);
        statement.bindLong(18, entity.cities.prev);
        statement.bindLong(19, entity.cities.startup);
        if (entity.cities.sawRadiosPage == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.cities.sawRadiosPage);
        }
        if (entity.cities.appId == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.cities.appId);
        }
        statement.bindLong(22, entity.attributes.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(23, entity.attributes.player);
        statement.bindLong(24, entity.attributes.terms ? 1L : 0L);
        statement.bindLong(25, entity.attributes.action);
        statement.bindLong(26, entity.attributes.counter);
        statement.bindLong(27, entity.attributes.duration);
        // favorite is bound as a floating-point value through bindDouble rather than as an
        // integer.
        statement.bindDouble(28, entity.attributes.favorite);
        statement.bindLong(29, entity.attributes.genre);
        statement.bindLong(30, entity.attributes.medium);
        statement.bindLong(31, entity.attributes.network);
        // notify is a boxed number, so null writes NULL. Otherwise it is unboxed and widened to
        // long, so 3 is stored as 3.
        if (entity.attributes.notify == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, entity.attributes.notify);
        }
        if (entity.attributes.playable == null) {
            statement.bindNull(33);
        } else {
            statement.bindLong(33, entity.attributes.playable);
        }
        statement.bindLong(34, entity.attributes.search);
        statement.bindDouble(35, entity.attributes.subscription);
        statement.bindLong(36, entity.attributes.addedTracks);
        statement.bindDouble(37, entity.attributes.autoReverse);
        statement.bindLong(38, entity.attributes.homeEntertainment);
        statement.bindLong(39, entity.attributes.playByPlay);
        statement.bindLong(40, entity.attributes.tango ? 1L : 0L);
        statement.bindLong(41, entity.attributes.audioCodec);
        statement.bindLong(42, entity.attributes.nationalSources);
        statement.bindLong(43, entity.attributes.tempo);
        statement.bindLong(44, entity.attributes.trueCrime);
        statement.bindLong(45, entity.custom.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(46, entity.custom.description ? 1L : 0L);
        statement.bindLong(47, entity.custom.episodes);
        statement.bindLong(48, entity.custom.teams ? 1L : 0L);
        statement.bindLong(49, entity.custom.extra);
        statement.bindLong(50, entity.custom.toggled);
        statement.bindLong(51, entity.custom.indicator);
        statement.bindLong(52, entity.custom.locale);
        statement.bindLong(53, entity.custom.music);
        statement.bindLong(54, entity.custom.operation);
        statement.bindDouble(55, entity.custom.origin);
        statement.bindLong(56, entity.custom.screen);
        if (entity.custom.user == null) {
            statement.bindNull(57);
        } else {
            statement.bindString(57, entity.custom.user);
        }
        statement.bindLong(58, entity.custom.orchestral);
        statement.bindLong(59, entity.programming.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(60, entity.programming.global);
        statement.bindLong(61, entity.programming.prevSport ? 1L : 0L);
        statement.bindLong(62, entity.programming.model);
        statement.bindLong(63, entity.programming.sports);
        statement.bindLong(64, entity.programming.summary ? 1L : 0L);
        statement.bindLong(65, entity.programming.fulfilled ? 1L : 0L);
        statement.bindLong(66, entity.message.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(67, entity.message.disconnected);
        statement.bindLong(68, entity.message.reminder);
        statement.bindLong(69, entity.award.favoritesTimestamp ? 1L : 0L);
        statement.bindLong(70, entity.award.solutions);
        statement.bindLong(71, entity.award.suite ? 1L : 0L);
        statement.bindLong(72, entity.award.backupFrequency);
        statement.bindLong(73, entity.award.contraption);
        statement.bindLong(74, entity.award.coordinate);
        statement.bindLong(75, entity.award.encoding);
        statement.bindLong(76, entity.award.eventType);
        statement.bindLong(77, entity.award.junkFiles);
        statement.bindLong(78, entity.award.miles);
        statement.bindLong(79, entity.award.performance);
        statement.bindLong(80, entity.award.queries);
        statement.bindLong(81, entity.award.reception);
        statement.bindLong(82, entity.award.target);
        statement.bindLong(83, entity.award.transition);
        statement.bindLong(84, entity.award.truncation);
        statement.bindLong(85, entity.award.soundAnalysis);
        // swing is the only embedded group that is checked for null, and a null swing writes NULL
        // to all four swing columns, 86 to 89. The check is repeated for each column so every
        // index gets exactly one bind.
        if (entity.swing == null) {
            statement.bindNull(86);
        } else {
            statement.bindLong(86, entity.swing.favoritesTimestamp ? 1L : 0L);
        }
        // If swing exists but amRadio is null, column 87 still gets NULL, the same result as a
        // missing swing.
        if (entity.swing == null) {
            statement.bindNull(87);
        } else {
            if (entity.swing.amRadio == null) {
                statement.bindNull(87);
            } else {
                statement.bindString(87, entity.swing.amRadio);
            }
        }
        if (entity.swing == null) {
            statement.bindNull(88);
        } else {
            if (entity.swing.characteristic == null) {
                statement.bindNull(88);
            } else {
                statement.bindString(88, entity.swing.characteristic);
            }
        }
        if (entity.swing == null) {
            statement.bindNull(89);
        } else {
            if (entity.swing.listenEverywhere == null) {
                statement.bindNull(89);
            } else {
                statement.bindString(89, entity.swing.listenEverywhere);
            }
        }
        // This is the WHERE placeholder, and entity.id here picks the row to overwrite. An unbound
        // parameter is NULL in SQLite, and "= NULL" matches no row, so leaving this out would make
        // every update a no-op.
        statement.bindLong(90, entity.id);
    }
}
