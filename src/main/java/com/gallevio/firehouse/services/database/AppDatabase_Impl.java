/*
 * Concrete Room database: it supplies the invalidation tracker over the seven alert tables, the
 * open helper wired to OpenCallback, a full-wipe routine, the auto-migration list and the per-DAO
 * type converter map, and it hands out the DAOs. Each DAO getter builds its DAO on the first call,
 * under a lock on this database, and returns that same instance afterwards. The DAOs keep a
 * reference back to this object for their queries and statements.
 */
package com.gallevio.firehouse.services.database;

import callbacks.OpenCallback;

import converters.Converters;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alerts.AlertDao;
import app.alerts.AlertEntityDeletionAdapter;
import app.alerts.AlertEntityInsertionAdapter;
import app.alerts.AlertProfileDao;
import app.alerts.AlertSmsDao;
import app.alerts.AlertSmsStatement;
import app.alerts.AlertUnitDao;
import app.alerts.DatabaseMigration;
import app.alerts.EmailDao;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Lazily filled DAO caches; volatile so a DAO published inside the synchronized block is seen
     * complete by threads that take the unlocked fast path.
     */
    public volatile AlertDao _alertDao;
    public volatile AlertProfileDao _alertProfileDao;
    public volatile AlertSmsDao _alertSmsDao;
    public volatile AlertUnitDao _alertUnitDao;
    public volatile EmailDao _emailDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap emptyShadowTablesMap = new HashMap(0);
        HashMap emptyViewTables = new HashMap(0);
        // Room notifies observers of these table names after writes; a new entity table must be
        // listed here and also deleted in clearAllTables.
        return new InvalidationTracker(this, emptyShadowTablesMap, emptyViewTables, "AlertSmsProfileEntity", "AlertSmsEntity", "AlertEventPhotoEntity", "AlertSmsProfileGroupEntity", "AlertUnitEntity", "AlertEmailEntity", "AlertPhoneCallEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings are the schema identity hashes Room checks against the ones stored
        // in an existing database file when it opens it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this), "b85b8a7aca76a57697e2f18617de4826", "9c2e7cd26c719fe50a95817c5733617e");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The factory from the builder configuration creates the real helper, so the SQLite
        // implementation is chosen outside this class.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // Room's check rejects a main-thread call unless main-thread queries were allowed in the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction: if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AlertSmsProfileEntity`");
            _db.execSQL("DELETE FROM `AlertSmsEntity`");
            _db.execSQL("DELETE FROM `AlertEventPhotoEntity`");
            _db.execSQL("DELETE FROM `AlertSmsProfileGroupEntity`");
            _db.execSQL("DELETE FROM `AlertUnitEntity`");
            _db.execSQL("DELETE FROM `AlertEmailEntity`");
            _db.execSQL("DELETE FROM `AlertPhoneCallEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the deletions into the main file; VACUUM then shrinks
            // it, but SQLite refuses VACUUM inside a transaction, hence the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Room applies these auto-migrations in addition to any manual migrations given to the
        // builder.
        List migrations = new ArrayList();
        migrations.add(new DatabaseMigration());
        migrations.add(new DatabaseMigration(12, 13, 10));
        return migrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration needs a spec object, so none has to be supplied to the builder.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every DAO maps to an empty list: none of them needs a type converter passed in through
        // the builder.
        HashMap map = new HashMap();
        map.put(AlertUnitDao.class, Collections.emptyList());
        map.put(AlertSmsDao.class, Collections.emptyList());
        map.put(AlertDao.class, Collections.emptyList());
        map.put(EmailDao.class, Collections.emptyList());
        map.put(AlertProfileDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final AlertDao alertDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two first callers from each building a DAO.
        if (this._alertDao != null) {
            return this._alertDao;
        }
        synchronized (this) {
            if (this._alertDao == null) {
                this._alertDao = new AlertDao(this);
            }
        }
        return this._alertDao;
    }

    @Override
    public final EmailDao emailDao() {
        if (this._emailDao != null) {
            return this._emailDao;
        }
        synchronized (this) {
            if (this._emailDao == null) {
                this._emailDao = new EmailDao(this);
            }
        }
        return this._emailDao;
    }

    @Override
    public final AlertSmsDao alertSmsDao() {
        if (this._alertSmsDao != null) {
            return this._alertSmsDao;
        }
        synchronized (this) {
            if (this._alertSmsDao == null) {
                // The DAO is filled through a local variable and published to the field only at
                // the end, so no thread sees a half-wired DAO.
                AlertSmsDao dao = new AlertSmsDao();
                dao.converters = new Converters();
                dao.database = this;
                dao.insertionAdapter = new AlertEntityInsertionAdapter(dao, this, 3);
                dao.statement = new AlertSmsStatement(this, 1);
                dao.locationStatement = new AlertSmsStatement(this, 2);
                dao.deleteStatement = new AlertSmsStatement(this, 3);
                this._alertSmsDao = dao;
            }
        }
        return this._alertSmsDao;
    }

    @Override
    public final AlertUnitDao alertUnitDao() {
        if (this._alertUnitDao != null) {
            return this._alertUnitDao;
        }
        synchronized (this) {
            if (this._alertUnitDao == null) {
                AlertUnitDao dao = new AlertUnitDao();
                dao.converters = new Converters();
                dao.database = this;
                dao.insertionAdapter = new AlertEntityInsertionAdapter(dao, this, 2);
                dao.eventPhotoAdapter = new AlertEntityInsertionAdapter(dao, this, 4);
                dao.batchInsertionAdapter = new AlertEntityDeletionAdapter(this, 2);
                dao.deleteStatement = new AlertSmsStatement(this, 7);
                dao.statement = new AlertSmsStatement(this, 8);
                dao.phoneCallStatement = new AlertSmsStatement(this, 9);
                dao.smsStatement = new AlertSmsStatement(this, 10);
                this._alertUnitDao = dao;
            }
        }
        return this._alertUnitDao;
    }

    @Override
    public final AlertProfileDao alertProfileDao() {
        if (this._alertProfileDao != null) {
            return this._alertProfileDao;
        }
        synchronized (this) {
            if (this._alertProfileDao == null) {
                this._alertProfileDao = new AlertProfileDao(this);
            }
        }
        return this._alertProfileDao;
    }
}
