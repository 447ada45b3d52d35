/*
 * Defines the SQLite schema of fifteen tables and keeps an opened database file in step with it,
 * acting as the delegate that RoomOpenHelper calls while it opens the file. RoomOpenHelper chooses
 * the path from the version stored in the file. A new file goes through createAllTables and then
 * onCreate. An older file goes through onPreMigrate, the migrations, onValidateSchema and
 * onPostMigrate, and a destructive fallback runs dropAllTables before the tables are built again.
 * onValidateSchema rebuilds by hand the same tables, columns and indices that createAllTables
 * writes as SQL, so the two methods must change together. The callback list and the open
 * connection are both reached through static helpers on TunesDatabase_Impl, and onOpen runs on
 * every open.
 */
package com.garlano.mytunerlib;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no state of its own beyond the database reference, so each hook fetches the callback list
 * again from that object rather than keeping a copy.
 */
public final class TunesDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Set once by the constructor and read by every lifecycle hook, both to reach the callback
     * list and to hand over the opened connection in onOpen.
     */
    public final TunesDatabase_Impl database;

    /**
     * Only wires the delegate to its database object; no SQL runs here, because RoomOpenHelper
     * calls the hooks below later, when the file is actually opened.
     */
    public TunesDatabaseOpenDelegate(TunesDatabase_Impl tunesDatabase_Impl) {
        // 45 is the schema version given to RoomOpenHelper.Delegate. RoomOpenHelper compares it
        // with the version stored in the file to decide between creating, migrating or doing
        // nothing, so any change to the tables below needs this number raised together with a
        // migration or a destructive fallback.
        super(45);
        this.database = tunesDatabase_Impl;
    }

    /**
     * Runs on a file that has no schema yet, and again after dropAllTables in a destructive
     * fallback. Every statement uses IF NOT EXISTS, so a table that already exists keeps whatever
     * shape it has, and any difference only shows up later in onValidateSchema. Each CREATE here
     * must match the TableInfo built for the same table in onValidateSchema, column for column,
     * type for type and index for index.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Like every one of the fifteen tables, `file` has action_alarm_notification_dismiss as an
        // INTEGER PRIMARY KEY AUTOINCREMENT, so the column aliases the rowid and SQLite does not
        // hand out a deleted id again. The five REAL columns from edit to image are the only
        // nullable ones in this table.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `file` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `add_favorite` INTEGER NOT NULL, `alarm` INTEGER NOT NULL, `clicked` REAL NOT NULL, `device` REAL NOT NULL, `dismiss` TEXT NOT NULL, `edit` REAL, `enabled` REAL, `format` REAL, `history` REAL, `image` REAL, `hardware_model` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL)");
        // onValidateSchema expects this index under exactly this name, so renaming or dropping it
        // here makes a later validation of `file` fail.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_file_action_alarm_notification_dismiss` ON `file` (`action_alarm_notification_dismiss`)");
        // Non-unique, so any number of rows may share an alarm value; only the composite index
        // below limits repeats.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_file_alarm` ON `file` (`alarm`)");
        // Allows at most one row per (alarm, clicked, device) triple. With rows (5, 1.0, 2.5) and
        // (5, 1.0, 3.0) already stored, a plain INSERT of another (5, 1.0, 2.5) fails with a
        // UNIQUE constraint error. All three columns are NOT NULL, so no NULL can slip a row past
        // this check.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_alarm_clicked_device` ON `file` (`alarm`, `clicked`, `device`)");
        // Every column of `countries` is NOT NULL. artist_name, country_station, country_type and
        // add_event_reminder are INTEGER and the other named columns are TEXT, and
        // onValidateSchema repeats exactly these affinities.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `custom_radios` TEXT NOT NULL, `artist_display_name` TEXT NOT NULL, `extra_calendar_id` TEXT NOT NULL, `error_description` TEXT NOT NULL, `alarm_start` TEXT NOT NULL, `artist_artwork` TEXT NOT NULL, `team_name` TEXT NOT NULL, `artist_name` INTEGER NOT NULL, `country_preferences` TEXT NOT NULL, `country_station` INTEGER NOT NULL, `country_type` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `rate_yes` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_action_alarm_notification_dismiss` ON `countries` (`action_alarm_notification_dismiss`)");
        // add_program_reminder exists as TEXT NOT NULL in all fifteen tables, and twelve of them
        // give it a non-unique index like this one; file, store and settings do not.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_add_program_reminder` ON `countries` (`add_program_reminder`)");
        // Uniqueness covers six of the fifteen columns, in the listed order. Two rows that differ
        // only in, say, custom_radios or country_type still collide when add_event_reminder,
        // team_name, alarm_start, artist_artwork, artist_name and rate_yes all match. The column
        // order must match the Arrays.asList order given for this index in onValidateSchema.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_countries_add_event_reminder_team_name_alarm_start_artist_artwork_artist_name_rate_yes` ON `countries` (`add_event_reminder`, `team_name`, `alarm_start`, `artist_artwork`, `artist_name`, `rate_yes`)");
        // Together with `settings`, `start` is one of only two tables without a UNIQUE index, so
        // apart from the primary key nothing stops two rows with identical values. Its columns are
        // all NOT NULL, INTEGER except add_program_reminder.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `start` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blurred` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_start_action_alarm_notification_dismiss` ON `start` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_start_add_program_reminder` ON `start` (`add_program_reminder`)");
        // In `store`, bundle, delete, details, item and started may be NULL. `delete` is an SQL
        // keyword, and it works as a column name here only because of the backtick quoting.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `store` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `add_event_reminder` INTEGER NOT NULL, `bundle` TEXT, `delete` TEXT, `details` INTEGER, `dividers` TEXT NOT NULL, `item` INTEGER, `searched` INTEGER NOT NULL, `external` INTEGER NOT NULL, `headline` INTEGER NOT NULL, `started` TEXT, `hardware_model` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_store_action_alarm_notification_dismiss` ON `store` (`action_alarm_notification_dismiss`)");
        // A plain index on external, kept apart from the unique index below, in which external is
        // only the second key column.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_store_external` ON `store` (`external`)");
        // Three of the six key columns (bundle, delete, details) are nullable, and SQLite treats
        // NULLs as distinct in a UNIQUE index. Two rows ("a", 1, 0, NULL, NULL, NULL) can
        // therefore both be stored, while ("a", 1, 0, "b", "c", 7) can exist only once.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_store_dividers_external_searched_bundle_delete_details` ON `store` (`dividers`, `external`, `searched`, `bundle`, `delete`, `details`)");
        // `exceptions` is the first of eight tables (with radio, sequence, suppress, equalizer,
        // traffic, home_screen and dub) that share filter_selected_origin, genre_id,
        // add_event_reminder, add_program_reminder, hardware_model and image_id. Here every column
        // is NOT NULL, and backups and times are its own additions.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `exceptions` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backups` TEXT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `times` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_exceptions_action_alarm_notification_dismiss` ON `exceptions` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_exceptions_add_program_reminder` ON `exceptions` (`add_program_reminder`)");
        // All eight tables of that group give add_event_reminder a non-unique index of their own,
        // whereas circuit and navigation make it unique.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_exceptions_add_event_reminder` ON `exceptions` (`add_event_reminder`)");
        // Allows one row per (genre_id, backups, filter_selected_origin). None of the three can be
        // NULL, so a repeated triple is always caught, while times, image_id and the other columns
        // may vary freely between rows.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exceptions_genre_id_backups_filter_selected_origin` ON `exceptions` (`genre_id`, `backups`, `filter_selected_origin`)");
        // sleep and preferences are the nullable columns of `radio`, and both belong to its unique
        // index.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `radio` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `sleep` TEXT, `preferences` TEXT, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_radio_action_alarm_notification_dismiss` ON `radio` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_radio_add_program_reminder` ON `radio` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_radio_add_event_reminder` ON `radio` (`add_event_reminder`)");
        // When preferences or sleep is NULL, rows sharing genre_id and filter_selected_origin do
        // not conflict. (3, "x", NULL, NULL) can be inserted any number of times, whereas (3, "x",
        // "p", "s") can be inserted only once.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_radio_genre_id_filter_selected_origin_preferences_sleep` ON `radio` (`genre_id`, `filter_selected_origin`, `preferences`, `sleep`)");
        // inserted, integrity, production, retail and yesterday may be NULL, and production is the
        // only one of them left out of the unique index.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sequence` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `identify` TEXT NOT NULL, `inserted` INTEGER, `integrity` INTEGER, `production` INTEGER, `retail` TEXT, `yesterday` TEXT, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_sequence_action_alarm_notification_dismiss` ON `sequence` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_sequence_add_program_reminder` ON `sequence` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_sequence_add_event_reminder` ON `sequence` (`add_event_reminder`)");
        // Unlike the other tables of the group, this key leaves out filter_selected_origin, so
        // rows that differ only there collide. (1, "id", 2, 3, "r", "y") stored once with
        // filter_selected_origin "a" blocks the same key with "b". A NULL in any of integrity,
        // inserted, retail or yesterday lets a row through the check.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sequence_genre_id_identify_integrity_inserted_retail_yesterday` ON `sequence` (`genre_id`, `identify`, `integrity`, `inserted`, `retail`, `yesterday`)");
        // Every column is NOT NULL, and breach_report is the only column beyond the primary key
        // and the six shared by the group.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `suppress` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `breach_report` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_suppress_action_alarm_notification_dismiss` ON `suppress` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_suppress_add_program_reminder` ON `suppress` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_suppress_add_event_reminder` ON `suppress` (`add_event_reminder`)");
        // (genre_id, filter_selected_origin, breach_report) identifies a row. All three are NOT
        // NULL, so a repeat of the triple is rejected by a plain INSERT.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_suppress_genre_id_filter_selected_origin_breach_report` ON `suppress` (`genre_id`, `filter_selected_origin`, `breach_report`)");
        // `ignore` is an SQLite keyword, usable as a column name only because it is
        // backtick-quoted, and share is the single nullable column of `equalizer`.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `equalizer` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `artwork` TEXT NOT NULL, `ignore` TEXT NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `share` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_equalizer_action_alarm_notification_dismiss` ON `equalizer` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_equalizer_add_program_reminder` ON `equalizer` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_equalizer_add_event_reminder` ON `equalizer` (`add_event_reminder`)");
        // share is the last of five key columns and may be NULL, so rows whose share is NULL never
        // collide with each other, even when genre_id, filter_selected_origin, artwork and ignore
        // all match.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_equalizer_genre_id_filter_selected_origin_artwork_ignore_share` ON `equalizer` (`genre_id`, `filter_selected_origin`, `artwork`, `ignore`, `share`)");
        // `traffic` has only the primary key and the six columns shared by the group, all NOT
        // NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `traffic` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_traffic_action_alarm_notification_dismiss` ON `traffic` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_traffic_add_program_reminder` ON `traffic` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_traffic_add_event_reminder` ON `traffic` (`add_event_reminder`)");
        // Allows one row per (genre_id, filter_selected_origin) pair. Once (4, "x") is stored, a
        // second (4, "x") is rejected by a plain INSERT even when its hardware_model or image_id
        // differ.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_traffic_genre_id_filter_selected_origin` ON `traffic` (`genre_id`, `filter_selected_origin`)");
        // team_name and stopped may be NULL here, whereas team_name in `countries` is TEXT NOT
        // NULL; each table's TableInfo in onValidateSchema follows its own CREATE line.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `circuit` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `problem` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `computed` INTEGER NOT NULL, `team_name` TEXT, `stopped` TEXT, `add_program_reminder` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_circuit_action_alarm_notification_dismiss` ON `circuit` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_circuit_add_program_reminder` ON `circuit` (`add_program_reminder`)");
        // Declared UNIQUE on a single column, so `circuit` holds at most one row per
        // add_event_reminder value, and onValidateSchema marks this index unique too.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_circuit_add_event_reminder` ON `circuit` (`add_event_reminder`)");
        // sans_serif_medium is the column that sets `home_screen` apart from `traffic`, and it is
        // part of the unique key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `home_screen` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sans_serif_medium` INTEGER NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_action_alarm_notification_dismiss` ON `home_screen` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_add_program_reminder` ON `home_screen` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_add_event_reminder` ON `home_screen` (`add_event_reminder`)");
        // The key order is genre_id, sans_serif_medium, filter_selected_origin, all three NOT
        // NULL.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_home_screen_genre_id_sans_serif_medium_filter_selected_origin` ON `home_screen` (`genre_id`, `sans_serif_medium`, `filter_selected_origin`)");
        // `settings` is one wide table of 89 columns whose names fall into prefixed groups
        // (download, stations, calendars, cities, attributes, custom, programming, message, award,
        // swing). Every group except download starts with a <prefix>favorites_timestamp column.
        // Only calendarspreference, attributesnotify, attributesplayable and the four swing
        // columns may be NULL, and attributesfavorite, attributessubscription,
        // attributesauto_reverse and customorigin are REAL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `downloaddisable` TEXT NOT NULL, `downloadlinks` TEXT NOT NULL, `stationsfavorites_timestamp` INTEGER NOT NULL, `calendarsfavorites_timestamp` INTEGER NOT NULL, `calendarserror` INTEGER NOT NULL, `calendarspreference` TEXT, `calendarsplayer` INTEGER NOT NULL, `citiesfavorites_timestamp` INTEGER NOT NULL, `citiesbirth` INTEGER NOT NULL, `citiesfailed` INTEGER NOT NULL, `citiesfilter` INTEGER NOT NULL, `citiesbirth_city` INTEGER NOT NULL, `citiesnext` INTEGER NOT NULL, `citiesoperations` INTEGER NOT NULL, `citiesprev` INTEGER NOT NULL, `citiesstartup` INTEGER NOT NULL, `citiessaw_radios_page` TEXT NOT NULL, `citiesappId` TEXT NOT NULL, `attributesfavorites_timestamp` INTEGER NOT NULL, `attributesplayer` INTEGER NOT NULL, `attributesterms` INTEGER NOT NULL, `attributesaction` INTEGER NOT NULL, `attributescounter` INTEGER NOT NULL, `attributesduration` INTEGER NOT NULL, `attributesfavorite` REAL NOT NULL, `attributesgenre` INTEGER NOT NULL, `attributesmedium` INTEGER NOT NULL, `attributesnetwork` INTEGER NOT NULL, `attributesnotify` INTEGER, `attributesplayable` INTEGER, `attributessearch` INTEGER NOT NULL, `attributessubscription` REAL NOT NULL, `attributesadded_tracks` INTEGER NOT NULL, `attributesauto_reverse` REAL NOT NULL, `attributeshome_entertainment` INTEGER NOT NULL, `attributesplay_by_play` INTEGER NOT NULL, `attributestango` INTEGER NOT NULL, `attributesaudio_codec` INTEGER NOT NULL, `attributesnational_sources` INTEGER NOT NULL, `attributestempo` INTEGER NOT NULL, `attributestrue_crime` INTEGER NOT NULL, `customfavorites_timestamp` INTEGER NOT NULL, `customdescription` INTEGER NOT NULL, `customepisodes` INTEGER NOT NULL, `customteams` INTEGER NOT NULL, `customextra` INTEGER NOT NULL, `customtoggled` INTEGER NOT NULL, `customindicator` INTEGER NOT NULL, `customlocale` INTEGER NOT NULL, `custommusic` INTEGER NOT NULL, `customoperation` INTEGER NOT NULL, `customorigin` REAL NOT NULL, `customscreen` INTEGER NOT NULL, `customuser` TEXT NOT NULL, `customorchestral` INTEGER NOT NULL, `programmingfavorites_timestamp` INTEGER NOT NULL, `programmingglobal` INTEGER NOT NULL, `programmingprev_sport` INTEGER NOT NULL, `programmingmodel` INTEGER NOT NULL, `programmingsports` INTEGER NOT NULL, `programmingsummary` INTEGER NOT NULL, `programmingfulfilled` INTEGER NOT NULL, `messagefavorites_timestamp` INTEGER NOT NULL, `messagedisconnected` INTEGER NOT NULL, `messagereminder` INTEGER NOT NULL, `awardfavorites_timestamp` INTEGER NOT NULL, `awardsolutions` INTEGER NOT NULL, `awardsuite` INTEGER NOT NULL, `awardbackup_frequency` INTEGER NOT NULL, `awardcontraption` INTEGER NOT NULL, `awardcoordinate` INTEGER NOT NULL, `awardencoding` INTEGER NOT NULL, `awardevent_type` INTEGER NOT NULL, `awardjunk_files` INTEGER NOT NULL, `awardmiles` INTEGER NOT NULL, `awardperformance` INTEGER NOT NULL, `awardqueries` INTEGER NOT NULL, `awardreception` INTEGER NOT NULL, `awardtarget` INTEGER NOT NULL, `awardtransition` INTEGER NOT NULL, `awardtruncation` INTEGER NOT NULL, `awardsound_analysis` INTEGER NOT NULL, `swingfavorites_timestamp` INTEGER, `swingam_radio` TEXT, `swingcharacteristic` TEXT, `swinglisten_everywhere` TEXT)");
        // This is the only index on `settings`, and it is not unique, so nothing beyond the
        // primary key limits how many rows may be stored.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_settings_action_alarm_notification_dismiss` ON `settings` (`action_alarm_notification_dismiss`)");
        // Has the same columns as `traffic`, plus an airplay column that is NOT NULL and is left
        // out of the unique key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dub` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `airplay` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dub_action_alarm_notification_dismiss` ON `dub` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dub_add_program_reminder` ON `dub` (`add_program_reminder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dub_add_event_reminder` ON `dub` (`add_event_reminder`)");
        // Because airplay is not a key column, two rows with the same genre_id and
        // filter_selected_origin conflict even when their airplay values differ.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dub_genre_id_filter_selected_origin` ON `dub` (`genre_id`, `filter_selected_origin`)");
        // changed, burst and add_event_reminder are INTEGER and address is TEXT, all NOT NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `navigation` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `changed` INTEGER NOT NULL, `address` TEXT NOT NULL, `burst` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `add_program_reminder` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_navigation_action_alarm_notification_dismiss` ON `navigation` (`action_alarm_notification_dismiss`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_navigation_add_program_reminder` ON `navigation` (`add_program_reminder`)");
        // As in `circuit`, add_event_reminder is unique on its own, so each value can occur in
        // only one row.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_navigation_add_event_reminder` ON `navigation` (`add_event_reminder`)");
        // room_master_table keeps the identity string that RoomOpenHelper reads back on later
        // opens. It is created here along with the entity tables, but dropAllTables does not drop
        // it.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so running createAllTables again
        // after a destructive fallback overwrites the stored string rather than adding a second
        // row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2860b2969baa8cc304d6ed057c4b34c')");
    }

    /**
     * Used by the destructive fallback. It drops the fifteen entity tables, whose indices go with
     * them, and then notifies each registered callback. The room_master_table row stays and is
     * overwritten when createAllTables runs next.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The order of the drops does not matter: no table declares foreign keys, as the empty
        // foreign key sets in onValidateSchema confirm.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `file`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `countries`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `start`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `store`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `exceptions`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `radio`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `sequence`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `suppress`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `equalizer`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `traffic`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `circuit`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `home_screen`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `settings`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dub`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `navigation`");
        // getCallbacks is called afresh each time instead of being held in a local variable, and a
        // null list skips notification altogether.
        if (TunesDatabase_Impl.getCallbacks(this.database) != null) {
            // size is read once, so callbacks appended while the loop runs are not visited, and
            // each raw element is cast to RoomDatabase.Callback before it is called.
            int size = TunesDatabase_Impl.getCallbacks(this.database).size();
            // onDestructiveMigration fires only after every DROP above has run, so callbacks see
            // the database with the entity tables already gone.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TunesDatabase_Impl.getCallbacks(this.database).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Called once createAllTables has built a fresh file. It only forwards onCreate to the
     * registered callbacks, in list order, passing the same connection, under the same null guard
     * as dropAllTables.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (TunesDatabase_Impl.getCallbacks(this.database) != null) {
            int size = TunesDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TunesDatabase_Impl.getCallbacks(this.database).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs each time the file is opened, after any create or migration path has finished. The
     * connection goes to the database object and to its invalidation tracker before any callback
     * runs, so a callback's onOpen already finds both set up.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        TunesDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        TunesDatabase_Impl.initInvalidationTracker(this.database, supportSQLiteDatabase);
        if (TunesDatabase_Impl.getCallbacks(this.database) != null) {
            int size = TunesDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TunesDatabase_Impl.getCallbacks(this.database).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Called after the migrations; it does nothing because createAllTables defines no FTS tables,
     * so there are no sync triggers to rebuild.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Runs before any migration step touches the tables.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops Room's FTS content-sync triggers so that migration SQL can alter tables without
        // them firing. With no FTS tables in createAllTables, this schema has none of its own to
        // remove.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Called by RoomOpenHelper after migrations, and when a file carries no identity string, to
     * check that the file matches the entities. For each of the fifteen tables, in the order of
     * createAllTables, it builds the expected TableInfo, reads the actual one with TableInfo.read
     * and returns a failed ValidationResult at the first mismatch, so later tables go unchecked.
     * An absent table reads back with no columns and also fails.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The capacity of 13 equals the column count and only sizes the map. Each Column takes the
        // name, SQL type, NOT NULL flag, primary key position, default value (null, as none is
        // declared) and origin, and these must mirror the CREATE TABLE line.
        HashMap columnsFile = new HashMap(13);
        // Primary key position 1 marks the single-column key; every other column passes 0.
        columnsFile.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsFile.put("add_favorite", new TableInfo.Column("add_favorite", "INTEGER", true, 0, null, 1));
        columnsFile.put("alarm", new TableInfo.Column("alarm", "INTEGER", true, 0, null, 1));
        columnsFile.put("clicked", new TableInfo.Column("clicked", "REAL", true, 0, null, 1));
        columnsFile.put("device", new TableInfo.Column("device", "REAL", true, 0, null, 1));
        columnsFile.put("dismiss", new TableInfo.Column("dismiss", "TEXT", true, 0, null, 1));
        // false for edit through image matches the missing NOT NULL on those columns in
        // createAllTables, and flipping only one side makes the comparison fail.
        columnsFile.put("edit", new TableInfo.Column("edit", "REAL", false, 0, null, 1));
        columnsFile.put("enabled", new TableInfo.Column("enabled", "REAL", false, 0, null, 1));
        columnsFile.put("format", new TableInfo.Column("format", "REAL", false, 0, null, 1));
        columnsFile.put("history", new TableInfo.Column("history", "REAL", false, 0, null, 1));
        columnsFile.put("image", new TableInfo.Column("image", "REAL", false, 0, null, 1));
        columnsFile.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsFile.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        // Empty because `file` declares no foreign keys, and the foreign key sets of the other
        // fourteen tables are empty in the same way.
        HashSet foreignKeysFile = new HashSet(0);
        // Indices are compared by name, uniqueness, column list and sort order. The ASC entries
        // match CREATE INDEX statements that give no direction.
        HashSet indicesFile = new HashSet(3);
        indicesFile.add(new TableInfo.Index("index_file_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesFile.add(new TableInfo.Index("index_file_alarm", false, Arrays.asList("alarm"), Arrays.asList("ASC")));
        indicesFile.add(new TableInfo.Index("index_file_alarm_clicked_device", true, Arrays.asList("alarm", "clicked", "device"), Arrays.asList("ASC", "ASC", "ASC")));
        // The expected description is assembled from the map and the two sets under the table
        // name, and its equals compares all of them.
        TableInfo expectedFile = new TableInfo("file", columnsFile, foreignKeysFile, indicesFile);
        // Describes the table as it actually exists in the open file, including the indices that
        // SQLite reports for it.
        TableInfo existingFile = TableInfo.read(supportSQLiteDatabase, "file");
        // The first table that differs ends validation here; the tables after it are not read.
        if (!expectedFile.equals(existingFile)) {
            // The message names the table and its entity class and then prints both descriptions,
            // so the differing column or index can be found by comparing them. RoomOpenHelper
            // turns a false result into an IllegalStateException.
            return new RoomOpenHelper.ValidationResult(false, "file(com.garlano.mytunerlib.File).\n Expected:\n" + expectedFile + "\n Found:\n" + existingFile);
        }
        // Fifteen entries, one for each column of `countries`.
        HashMap columnsCountries = new HashMap(15);
        columnsCountries.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsCountries.put("custom_radios", new TableInfo.Column("custom_radios", "TEXT", true, 0, null, 1));
        columnsCountries.put("artist_display_name", new TableInfo.Column("artist_display_name", "TEXT", true, 0, null, 1));
        columnsCountries.put("extra_calendar_id", new TableInfo.Column("extra_calendar_id", "TEXT", true, 0, null, 1));
        columnsCountries.put("error_description", new TableInfo.Column("error_description", "TEXT", true, 0, null, 1));
        columnsCountries.put("alarm_start", new TableInfo.Column("alarm_start", "TEXT", true, 0, null, 1));
        columnsCountries.put("artist_artwork", new TableInfo.Column("artist_artwork", "TEXT", true, 0, null, 1));
        columnsCountries.put("team_name", new TableInfo.Column("team_name", "TEXT", true, 0, null, 1));
        // artist_name is INTEGER, unlike the TEXT artist columns around it, and must stay so on
        // both sides.
        columnsCountries.put("artist_name", new TableInfo.Column("artist_name", "INTEGER", true, 0, null, 1));
        columnsCountries.put("country_preferences", new TableInfo.Column("country_preferences", "TEXT", true, 0, null, 1));
        columnsCountries.put("country_station", new TableInfo.Column("country_station", "INTEGER", true, 0, null, 1));
        columnsCountries.put("country_type", new TableInfo.Column("country_type", "INTEGER", true, 0, null, 1));
        columnsCountries.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsCountries.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsCountries.put("rate_yes", new TableInfo.Column("rate_yes", "TEXT", true, 0, null, 1));
        HashSet foreignKeysCountries = new HashSet(0);
        HashSet indicesCountries = new HashSet(3);
        indicesCountries.add(new TableInfo.Index("index_countries_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesCountries.add(new TableInfo.Index("index_countries_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        // The column list is order-sensitive: the same six columns listed in another order would
        // not equal the index read from the file.
        indicesCountries.add(new TableInfo.Index("index_countries_add_event_reminder_team_name_alarm_start_artist_artwork_artist_name_rate_yes", true, Arrays.asList("add_event_reminder", "team_name", "alarm_start", "artist_artwork", "artist_name", "rate_yes"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        TableInfo expectedCountries = new TableInfo("countries", columnsCountries, foreignKeysCountries, indicesCountries);
        TableInfo existingCountries = TableInfo.read(supportSQLiteDatabase, "countries");
        if (!expectedCountries.equals(existingCountries)) {
            return new RoomOpenHelper.ValidationResult(false, "countries(com.garlano.mytunerlib.Countries).\n Expected:\n" + expectedCountries + "\n Found:\n" + existingCountries);
        }
        // `start` has five columns, and its expected index set holds only two entries, neither of
        // them unique.
        HashMap columnsStart = new HashMap(5);
        columnsStart.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsStart.put("blurred", new TableInfo.Column("blurred", "INTEGER", true, 0, null, 1));
        columnsStart.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsStart.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
        columnsStart.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        // Empty, as for every table here.
        HashSet foreignKeysStart = new HashSet(0);
        HashSet indicesStart = new HashSet(2);
        indicesStart.add(new TableInfo.Index("index_start_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesStart.add(new TableInfo.Index("index_start_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        // Without a unique index to compare, a mismatch for `start` can only come from its columns
        // or its two plain indices.
        TableInfo expectedStart = new TableInfo("start", columnsStart, foreignKeysStart, indicesStart);
        TableInfo existingStart = TableInfo.read(supportSQLiteDatabase, "start");
        if (!expectedStart.equals(existingStart)) {
            return new RoomOpenHelper.ValidationResult(false, "start(com.garlano.mytunerlib.Start).\n Expected:\n" + expectedStart + "\n Found:\n" + existingStart);
        }
        // Thirteen columns; five are declared nullable below, matching the SQL.
        HashMap columnsStore = new HashMap(13);
        columnsStore.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsStore.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        // bundle, delete and details pass false, exactly as the CREATE TABLE leaves them without
        // NOT NULL, even though they form part of the unique key.
        columnsStore.put("bundle", new TableInfo.Column("bundle", "TEXT", false, 0, null, 1));
        // The map key is the bare word delete; the backtick quoting exists only in the SQL text.
        columnsStore.put("delete", new TableInfo.Column("delete", "TEXT", false, 0, null, 1));
        columnsStore.put("details", new TableInfo.Column("details", "INTEGER", false, 0, null, 1));
        columnsStore.put("dividers", new TableInfo.Column("dividers", "TEXT", true, 0, null, 1));
        columnsStore.put("item", new TableInfo.Column("item", "INTEGER", false, 0, null, 1));
        columnsStore.put("searched", new TableInfo.Column("searched", "INTEGER", true, 0, null, 1));
        columnsStore.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, 1));
        columnsStore.put("headline", new TableInfo.Column("headline", "INTEGER", true, 0, null, 1));
        columnsStore.put("started", new TableInfo.Column("started", "TEXT", false, 0, null, 1));
        columnsStore.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsStore.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        HashSet foreignKeysStore = new HashSet(0);
        HashSet indicesStore = new HashSet(3);
        indicesStore.add(new TableInfo.Index("index_store_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesStore.add(new TableInfo.Index("index_store_external", false, Arrays.asList("external"), Arrays.asList("ASC")));
        // Six key columns in the order dividers, external, searched, bundle, delete, details, with
        // uniqueness set to true.
        indicesStore.add(new TableInfo.Index("index_store_dividers_external_searched_bundle_delete_details", true, Arrays.asList("dividers", "external", "searched", "bundle", "delete", "details"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        TableInfo expectedStore = new TableInfo("store", columnsStore, foreignKeysStore, indicesStore);
        TableInfo existingStore = TableInfo.read(supportSQLiteDatabase, "store");
        if (!expectedStore.equals(existingStore)) {
            return new RoomOpenHelper.ValidationResult(false, "store(com.garlano.mytunerlib.Store).\n Expected:\n" + expectedStore + "\n Found:\n" + existingStore);
        }
        // Nine entries, the first of the eight tables that share the group columns.
        HashMap columnsExceptions = new HashMap(9);
        columnsExceptions.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsExceptions.put("backups", new TableInfo.Column("backups", "TEXT", true, 0, null, 1));
        columnsExceptions.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsExceptions.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsExceptions.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsExceptions.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsExceptions.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsExceptions.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        columnsExceptions.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysExceptions = new HashSet(0);
        // Four entries: three plain single-column indices and one unique composite index.
        HashSet indicesExceptions = new HashSet(4);
        indicesExceptions.add(new TableInfo.Index("index_exceptions_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesExceptions.add(new TableInfo.Index("index_exceptions_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesExceptions.add(new TableInfo.Index("index_exceptions_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // The unique flag and the column order must match the CREATE UNIQUE INDEX for
        // `exceptions`.
        indicesExceptions.add(new TableInfo.Index("index_exceptions_genre_id_backups_filter_selected_origin", true, Arrays.asList("genre_id", "backups", "filter_selected_origin"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo expectedExceptions = new TableInfo("exceptions", columnsExceptions, foreignKeysExceptions, indicesExceptions);
        TableInfo existingExceptions = TableInfo.read(supportSQLiteDatabase, "exceptions");
        if (!expectedExceptions.equals(existingExceptions)) {
            return new RoomOpenHelper.ValidationResult(false, "exceptions(com.garlano.mytunerlib.Exceptions).\n Expected:\n" + expectedExceptions + "\n Found:\n" + existingExceptions);
        }
        // Nine entries, of which sleep and preferences are the only nullable ones.
        HashMap columnsRadio = new HashMap(9);
        columnsRadio.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsRadio.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsRadio.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsRadio.put("sleep", new TableInfo.Column("sleep", "TEXT", false, 0, null, 1));
        columnsRadio.put("preferences", new TableInfo.Column("preferences", "TEXT", false, 0, null, 1));
        columnsRadio.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsRadio.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsRadio.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsRadio.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysRadio = new HashSet(0);
        HashSet indicesRadio = new HashSet(4);
        indicesRadio.add(new TableInfo.Index("index_radio_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesRadio.add(new TableInfo.Index("index_radio_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesRadio.add(new TableInfo.Index("index_radio_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // preferences comes before sleep here, as in the SQL; swapping them on only one side fails
        // validation.
        indicesRadio.add(new TableInfo.Index("index_radio_genre_id_filter_selected_origin_preferences_sleep", true, Arrays.asList("genre_id", "filter_selected_origin", "preferences", "sleep"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableInfo expectedRadio = new TableInfo("radio", columnsRadio, foreignKeysRadio, indicesRadio);
        TableInfo existingRadio = TableInfo.read(supportSQLiteDatabase, "radio");
        if (!expectedRadio.equals(existingRadio)) {
            return new RoomOpenHelper.ValidationResult(false, "radio(com.garlano.mytunerlib.Radio).\n Expected:\n" + expectedRadio + "\n Found:\n" + existingRadio);
        }
        // Thirteen entries, five of them nullable.
        HashMap columnsSequence = new HashMap(13);
        columnsSequence.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsSequence.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsSequence.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsSequence.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsSequence.put("identify", new TableInfo.Column("identify", "TEXT", true, 0, null, 1));
        columnsSequence.put("inserted", new TableInfo.Column("inserted", "INTEGER", false, 0, null, 1));
        columnsSequence.put("integrity", new TableInfo.Column("integrity", "INTEGER", false, 0, null, 1));
        // production is nullable yet stays outside the unique index below.
        columnsSequence.put("production", new TableInfo.Column("production", "INTEGER", false, 0, null, 1));
        columnsSequence.put("retail", new TableInfo.Column("retail", "TEXT", false, 0, null, 1));
        columnsSequence.put("yesterday", new TableInfo.Column("yesterday", "TEXT", false, 0, null, 1));
        columnsSequence.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsSequence.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsSequence.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysSequence = new HashSet(0);
        HashSet indicesSequence = new HashSet(4);
        indicesSequence.add(new TableInfo.Index("index_sequence_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesSequence.add(new TableInfo.Index("index_sequence_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesSequence.add(new TableInfo.Index("index_sequence_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // The key here has no filter_selected_origin, unlike the unique indices of the other group
        // tables.
        indicesSequence.add(new TableInfo.Index("index_sequence_genre_id_identify_integrity_inserted_retail_yesterday", true, Arrays.asList("genre_id", "identify", "integrity", "inserted", "retail", "yesterday"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        TableInfo expectedSequence = new TableInfo("sequence", columnsSequence, foreignKeysSequence, indicesSequence);
        TableInfo existingSequence = TableInfo.read(supportSQLiteDatabase, "sequence");
        if (!expectedSequence.equals(existingSequence)) {
            return new RoomOpenHelper.ValidationResult(false, "sequence(com.garlano.mytunerlib.Sequence).\n Expected:\n" + expectedSequence + "\n Found:\n" + existingSequence);
        }
        // Eight entries: the primary key, the six group columns and breach_report.
        HashMap columnsSuppress = new HashMap(8);
        columnsSuppress.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsSuppress.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsSuppress.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsSuppress.put("breach_report", new TableInfo.Column("breach_report", "INTEGER", true, 0, null, 1));
        columnsSuppress.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsSuppress.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsSuppress.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsSuppress.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysSuppress = new HashSet(0);
        HashSet indicesSuppress = new HashSet(4);
        indicesSuppress.add(new TableInfo.Index("index_suppress_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesSuppress.add(new TableInfo.Index("index_suppress_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesSuppress.add(new TableInfo.Index("index_suppress_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // All three key columns are NOT NULL, matching the SQL.
        indicesSuppress.add(new TableInfo.Index("index_suppress_genre_id_filter_selected_origin_breach_report", true, Arrays.asList("genre_id", "filter_selected_origin", "breach_report"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo expectedSuppress = new TableInfo("suppress", columnsSuppress, foreignKeysSuppress, indicesSuppress);
        TableInfo existingSuppress = TableInfo.read(supportSQLiteDatabase, "suppress");
        if (!expectedSuppress.equals(existingSuppress)) {
            return new RoomOpenHelper.ValidationResult(false, "suppress(com.garlano.mytunerlib.Suppress).\n Expected:\n" + expectedSuppress + "\n Found:\n" + existingSuppress);
        }
        // Ten entries; share is the only one passed with false.
        HashMap columnsEqualizer = new HashMap(10);
        columnsEqualizer.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsEqualizer.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsEqualizer.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsEqualizer.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsEqualizer.put("artwork", new TableInfo.Column("artwork", "TEXT", true, 0, null, 1));
        // The keyword ignore needs no quoting here because it is just a map key and a Column name.
        columnsEqualizer.put("ignore", new TableInfo.Column("ignore", "TEXT", true, 0, null, 1));
        columnsEqualizer.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsEqualizer.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsEqualizer.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        columnsEqualizer.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, 1));
        HashSet foreignKeysEqualizer = new HashSet(0);
        HashSet indicesEqualizer = new HashSet(4);
        indicesEqualizer.add(new TableInfo.Index("index_equalizer_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesEqualizer.add(new TableInfo.Index("index_equalizer_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesEqualizer.add(new TableInfo.Index("index_equalizer_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // Five key columns, ending with the nullable share.
        indicesEqualizer.add(new TableInfo.Index("index_equalizer_genre_id_filter_selected_origin_artwork_ignore_share", true, Arrays.asList("genre_id", "filter_selected_origin", "artwork", "ignore", "share"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        TableInfo expectedEqualizer = new TableInfo("equalizer", columnsEqualizer, foreignKeysEqualizer, indicesEqualizer);
        TableInfo existingEqualizer = TableInfo.read(supportSQLiteDatabase, "equalizer");
        if (!expectedEqualizer.equals(existingEqualizer)) {
            return new RoomOpenHelper.ValidationResult(false, "equalizer(com.garlano.mytunerlib.Equalizer).\n Expected:\n" + expectedEqualizer + "\n Found:\n" + existingEqualizer);
        }
        // Seven entries, the smallest of the group tables.
        HashMap columnsTraffic = new HashMap(7);
        columnsTraffic.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsTraffic.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsTraffic.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsTraffic.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsTraffic.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsTraffic.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsTraffic.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysTraffic = new HashSet(0);
        HashSet indicesTraffic = new HashSet(4);
        indicesTraffic.add(new TableInfo.Index("index_traffic_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesTraffic.add(new TableInfo.Index("index_traffic_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesTraffic.add(new TableInfo.Index("index_traffic_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // The two-column key (genre_id, filter_selected_origin) has the same shape as the one in
        // `dub`.
        indicesTraffic.add(new TableInfo.Index("index_traffic_genre_id_filter_selected_origin", true, Arrays.asList("genre_id", "filter_selected_origin"), Arrays.asList("ASC", "ASC")));
        TableInfo expectedTraffic = new TableInfo("traffic", columnsTraffic, foreignKeysTraffic, indicesTraffic);
        TableInfo existingTraffic = TableInfo.read(supportSQLiteDatabase, "traffic");
        if (!expectedTraffic.equals(existingTraffic)) {
            return new RoomOpenHelper.ValidationResult(false, "traffic(com.garlano.mytunerlib.Traffic).\n Expected:\n" + expectedTraffic + "\n Found:\n" + existingTraffic);
        }
        // Seven entries; team_name and stopped pass false, unlike team_name in the countries map.
        HashMap columnsCircuit = new HashMap(7);
        columnsCircuit.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsCircuit.put("problem", new TableInfo.Column("problem", "INTEGER", true, 0, null, 1));
        columnsCircuit.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsCircuit.put("computed", new TableInfo.Column("computed", "INTEGER", true, 0, null, 1));
        columnsCircuit.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, 1));
        columnsCircuit.put("stopped", new TableInfo.Column("stopped", "TEXT", false, 0, null, 1));
        columnsCircuit.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        HashSet foreignKeysCircuit = new HashSet(0);
        HashSet indicesCircuit = new HashSet(3);
        indicesCircuit.add(new TableInfo.Index("index_circuit_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesCircuit.add(new TableInfo.Index("index_circuit_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        // true here mirrors CREATE UNIQUE INDEX on add_event_reminder alone.
        indicesCircuit.add(new TableInfo.Index("index_circuit_add_event_reminder", true, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        TableInfo expectedCircuit = new TableInfo("circuit", columnsCircuit, foreignKeysCircuit, indicesCircuit);
        TableInfo existingCircuit = TableInfo.read(supportSQLiteDatabase, "circuit");
        if (!expectedCircuit.equals(existingCircuit)) {
            return new RoomOpenHelper.ValidationResult(false, "circuit(com.garlano.mytunerlib.Circuit).\n Expected:\n" + expectedCircuit + "\n Found:\n" + existingCircuit);
        }
        // Eight entries; sans_serif_medium is the column that differs from the traffic map.
        HashMap columnsHomeScreen = new HashMap(8);
        columnsHomeScreen.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsHomeScreen.put("sans_serif_medium", new TableInfo.Column("sans_serif_medium", "INTEGER", true, 0, null, 1));
        columnsHomeScreen.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsHomeScreen.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsHomeScreen.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsHomeScreen.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsHomeScreen.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsHomeScreen.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysHomeScreen = new HashSet(0);
        HashSet indicesHomeScreen = new HashSet(4);
        indicesHomeScreen.add(new TableInfo.Index("index_home_screen_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesHomeScreen.add(new TableInfo.Index("index_home_screen_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesHomeScreen.add(new TableInfo.Index("index_home_screen_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // The key order is genre_id, sans_serif_medium, filter_selected_origin, the same as in the
        // SQL.
        indicesHomeScreen.add(new TableInfo.Index("index_home_screen_genre_id_sans_serif_medium_filter_selected_origin", true, Arrays.asList("genre_id", "sans_serif_medium", "filter_selected_origin"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo expectedHomeScreen = new TableInfo("home_screen", columnsHomeScreen, foreignKeysHomeScreen, indicesHomeScreen);
        TableInfo existingHomeScreen = TableInfo.read(supportSQLiteDatabase, "home_screen");
        if (!expectedHomeScreen.equals(existingHomeScreen)) {
            return new RoomOpenHelper.ValidationResult(false, "home_screen(com.garlano.mytunerlib.HomeScreen).\n Expected:\n" + expectedHomeScreen + "\n Found:\n" + existingHomeScreen);
        }
        // Eighty-nine entries, the widest map. A column added to the CREATE TABLE without a
        // matching put here, or the reverse, fails validation for `settings`.
        HashMap columnsSettings = new HashMap(89);
        columnsSettings.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsSettings.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsSettings.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsSettings.put("downloaddisable", new TableInfo.Column("downloaddisable", "TEXT", true, 0, null, 1));
        columnsSettings.put("downloadlinks", new TableInfo.Column("downloadlinks", "TEXT", true, 0, null, 1));
        columnsSettings.put("stationsfavorites_timestamp", new TableInfo.Column("stationsfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("calendarsfavorites_timestamp", new TableInfo.Column("calendarsfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("calendarserror", new TableInfo.Column("calendarserror", "INTEGER", true, 0, null, 1));
        // calendarspreference is the only nullable column in the calendars group.
        columnsSettings.put("calendarspreference", new TableInfo.Column("calendarspreference", "TEXT", false, 0, null, 1));
        columnsSettings.put("calendarsplayer", new TableInfo.Column("calendarsplayer", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesfavorites_timestamp", new TableInfo.Column("citiesfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesbirth", new TableInfo.Column("citiesbirth", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesfailed", new TableInfo.Column("citiesfailed", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesfilter", new TableInfo.Column("citiesfilter", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesbirth_city", new TableInfo.Column("citiesbirth_city", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesnext", new TableInfo.Column("citiesnext", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesoperations", new TableInfo.Column("citiesoperations", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesprev", new TableInfo.Column("citiesprev", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiesstartup", new TableInfo.Column("citiesstartup", "INTEGER", true, 0, null, 1));
        columnsSettings.put("citiessaw_radios_page", new TableInfo.Column("citiessaw_radios_page", "TEXT", true, 0, null, 1));
        columnsSettings.put("citiesappId", new TableInfo.Column("citiesappId", "TEXT", true, 0, null, 1));
        columnsSettings.put("attributesfavorites_timestamp", new TableInfo.Column("attributesfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesplayer", new TableInfo.Column("attributesplayer", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesterms", new TableInfo.Column("attributesterms", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesaction", new TableInfo.Column("attributesaction", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributescounter", new TableInfo.Column("attributescounter", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesduration", new TableInfo.Column("attributesduration", "INTEGER", true, 0, null, 1));
        // REAL here must match REAL in the SQL; declaring this column INTEGER on only one side
        // fails the comparison.
        columnsSettings.put("attributesfavorite", new TableInfo.Column("attributesfavorite", "REAL", true, 0, null, 1));
        columnsSettings.put("attributesgenre", new TableInfo.Column("attributesgenre", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesmedium", new TableInfo.Column("attributesmedium", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesnetwork", new TableInfo.Column("attributesnetwork", "INTEGER", true, 0, null, 1));
        // attributesnotify and attributesplayable are the only nullable columns in the attributes
        // group.
        columnsSettings.put("attributesnotify", new TableInfo.Column("attributesnotify", "INTEGER", false, 0, null, 1));
        columnsSettings.put("attributesplayable", new TableInfo.Column("attributesplayable", "INTEGER", false, 0, null, 1));
        columnsSettings.put("attributessearch", new TableInfo.Column("attributessearch", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributessubscription", new TableInfo.Column("attributessubscription", "REAL", true, 0, null, 1));
        columnsSettings.put("attributesadded_tracks", new TableInfo.Column("attributesadded_tracks", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesauto_reverse", new TableInfo.Column("attributesauto_reverse", "REAL", true, 0, null, 1));
        columnsSettings.put("attributeshome_entertainment", new TableInfo.Column("attributeshome_entertainment", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesplay_by_play", new TableInfo.Column("attributesplay_by_play", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributestango", new TableInfo.Column("attributestango", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesaudio_codec", new TableInfo.Column("attributesaudio_codec", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributesnational_sources", new TableInfo.Column("attributesnational_sources", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributestempo", new TableInfo.Column("attributestempo", "INTEGER", true, 0, null, 1));
        columnsSettings.put("attributestrue_crime", new TableInfo.Column("attributestrue_crime", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customfavorites_timestamp", new TableInfo.Column("customfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customdescription", new TableInfo.Column("customdescription", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customepisodes", new TableInfo.Column("customepisodes", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customteams", new TableInfo.Column("customteams", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customextra", new TableInfo.Column("customextra", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customtoggled", new TableInfo.Column("customtoggled", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customindicator", new TableInfo.Column("customindicator", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customlocale", new TableInfo.Column("customlocale", "INTEGER", true, 0, null, 1));
        columnsSettings.put("custommusic", new TableInfo.Column("custommusic", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customoperation", new TableInfo.Column("customoperation", "INTEGER", true, 0, null, 1));
        // customorigin is the only REAL column in the custom group.
        columnsSettings.put("customorigin", new TableInfo.Column("customorigin", "REAL", true, 0, null, 1));
        columnsSettings.put("customscreen", new TableInfo.Column("customscreen", "INTEGER", true, 0, null, 1));
        columnsSettings.put("customuser", new TableInfo.Column("customuser", "TEXT", true, 0, null, 1));
        columnsSettings.put("customorchestral", new TableInfo.Column("customorchestral", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingfavorites_timestamp", new TableInfo.Column("programmingfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingglobal", new TableInfo.Column("programmingglobal", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingprev_sport", new TableInfo.Column("programmingprev_sport", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingmodel", new TableInfo.Column("programmingmodel", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingsports", new TableInfo.Column("programmingsports", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingsummary", new TableInfo.Column("programmingsummary", "INTEGER", true, 0, null, 1));
        columnsSettings.put("programmingfulfilled", new TableInfo.Column("programmingfulfilled", "INTEGER", true, 0, null, 1));
        columnsSettings.put("messagefavorites_timestamp", new TableInfo.Column("messagefavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("messagedisconnected", new TableInfo.Column("messagedisconnected", "INTEGER", true, 0, null, 1));
        columnsSettings.put("messagereminder", new TableInfo.Column("messagereminder", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardfavorites_timestamp", new TableInfo.Column("awardfavorites_timestamp", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardsolutions", new TableInfo.Column("awardsolutions", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardsuite", new TableInfo.Column("awardsuite", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardbackup_frequency", new TableInfo.Column("awardbackup_frequency", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardcontraption", new TableInfo.Column("awardcontraption", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardcoordinate", new TableInfo.Column("awardcoordinate", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardencoding", new TableInfo.Column("awardencoding", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardevent_type", new TableInfo.Column("awardevent_type", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardjunk_files", new TableInfo.Column("awardjunk_files", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardmiles", new TableInfo.Column("awardmiles", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardperformance", new TableInfo.Column("awardperformance", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardqueries", new TableInfo.Column("awardqueries", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardreception", new TableInfo.Column("awardreception", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardtarget", new TableInfo.Column("awardtarget", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardtransition", new TableInfo.Column("awardtransition", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardtruncation", new TableInfo.Column("awardtruncation", "INTEGER", true, 0, null, 1));
        columnsSettings.put("awardsound_analysis", new TableInfo.Column("awardsound_analysis", "INTEGER", true, 0, null, 1));
        // All four swing columns pass false, matching the SQL, where they lack NOT NULL.
        columnsSettings.put("swingfavorites_timestamp", new TableInfo.Column("swingfavorites_timestamp", "INTEGER", false, 0, null, 1));
        columnsSettings.put("swingam_radio", new TableInfo.Column("swingam_radio", "TEXT", false, 0, null, 1));
        columnsSettings.put("swingcharacteristic", new TableInfo.Column("swingcharacteristic", "TEXT", false, 0, null, 1));
        columnsSettings.put("swinglisten_everywhere", new TableInfo.Column("swinglisten_everywhere", "TEXT", false, 0, null, 1));
        HashSet foreignKeysSettings = new HashSet(0);
        // One entry, the primary key index; `settings` has no unique index to compare.
        HashSet indicesSettings = new HashSet(1);
        indicesSettings.add(new TableInfo.Index("index_settings_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        TableInfo expectedSettings = new TableInfo("settings", columnsSettings, foreignKeysSettings, indicesSettings);
        TableInfo existingSettings = TableInfo.read(supportSQLiteDatabase, "settings");
        if (!expectedSettings.equals(existingSettings)) {
            return new RoomOpenHelper.ValidationResult(false, "settings(com.garlano.mytunerlib.Settings).\n Expected:\n" + expectedSettings + "\n Found:\n" + existingSettings);
        }
        // Eight entries: the traffic columns plus airplay.
        HashMap columnsDub = new HashMap(8);
        columnsDub.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsDub.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        columnsDub.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsDub.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsDub.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        columnsDub.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        columnsDub.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        // airplay is NOT NULL but outside the unique key below.
        columnsDub.put("airplay", new TableInfo.Column("airplay", "TEXT", true, 0, null, 1));
        HashSet foreignKeysDub = new HashSet(0);
        HashSet indicesDub = new HashSet(4);
        indicesDub.add(new TableInfo.Index("index_dub_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesDub.add(new TableInfo.Index("index_dub_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        indicesDub.add(new TableInfo.Index("index_dub_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        indicesDub.add(new TableInfo.Index("index_dub_genre_id_filter_selected_origin", true, Arrays.asList("genre_id", "filter_selected_origin"), Arrays.asList("ASC", "ASC")));
        TableInfo expectedDub = new TableInfo("dub", columnsDub, foreignKeysDub, indicesDub);
        TableInfo existingDub = TableInfo.read(supportSQLiteDatabase, "dub");
        if (!expectedDub.equals(existingDub)) {
            return new RoomOpenHelper.ValidationResult(false, "dub(com.garlano.mytunerlib.Dub).\n Expected:\n" + expectedDub + "\n Found:\n" + existingDub);
        }
        // Six entries, all passing true, since every column of `navigation` is NOT NULL.
        HashMap columnsNavigation = new HashMap(6);
        columnsNavigation.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        columnsNavigation.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, 1));
        columnsNavigation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        columnsNavigation.put("burst", new TableInfo.Column("burst", "INTEGER", true, 0, null, 1));
        columnsNavigation.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        columnsNavigation.put("add_program_reminder", new TableInfo.Column("add_program_reminder", "TEXT", true, 0, null, 1));
        HashSet foreignKeysNavigation = new HashSet(0);
        HashSet indicesNavigation = new HashSet(3);
        indicesNavigation.add(new TableInfo.Index("index_navigation_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        indicesNavigation.add(new TableInfo.Index("index_navigation_add_program_reminder", false, Arrays.asList("add_program_reminder"), Arrays.asList("ASC")));
        // Unique on add_event_reminder alone, the same as in the circuit validation.
        indicesNavigation.add(new TableInfo.Index("index_navigation_add_event_reminder", true, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        TableInfo expectedNavigation = new TableInfo("navigation", columnsNavigation, foreignKeysNavigation, indicesNavigation);
        TableInfo existingNavigation = TableInfo.read(supportSQLiteDatabase, "navigation");
        if (!expectedNavigation.equals(existingNavigation)) {
            return new RoomOpenHelper.ValidationResult(false, "navigation(com.garlano.mytunerlib.Navigation).\n Expected:\n" + expectedNavigation + "\n Found:\n" + existingNavigation);
        }
        // Reached only when all fifteen tables matched; a passing result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
