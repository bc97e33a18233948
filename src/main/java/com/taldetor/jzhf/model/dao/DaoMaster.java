/*
 * Central greenDAO registry for the app database. createAllTables issues CREATE TABLE for eleven
 * DAOs, and the constructor registers the same eleven DAO classes so the base class builds one
 * DaoConfig per table. Both newSession methods hand that config map to each new DaoSession. The
 * nested OpenHelper ties the schema version to the platform open-helper lifecycle and creates
 * every table on first open.
 */
package com.taldetor.jzhf.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
 * AppDataBaseOpenHelper.onUpgrade adds the columns of versions 2 to 5 to older databases.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class and to every OpenHelper; raising it makes the platform helper run
     * its upgrade callback on databases created with a lower number.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AgentInfoCallBackDao.createTable(db, ifNotExists);
        ApiModelDao.createTable(db, ifNotExists);
        ConfigIdModelDao.createTable(db, ifNotExists);
        ConfigModelDao.createTable(db, ifNotExists);
        HouseListBeanDao.createTable(db, ifNotExists);
        MapDefBtnBeanDao.createTable(db, ifNotExists);
        PushMessageModelDao.createTable(db, ifNotExists);
        SearchHistoryModelDao.createTable(db, ifNotExists);
        UserModelDao.createTable(db, ifNotExists);
        VersionBeanDao.createTable(db, ifNotExists);
        HouseRegManagerDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration and createAllTables must list the same DAOs; a DAO registered without its
        // createTable call would get a session DAO whose table does not exist.
        registerDaoClass(AgentInfoCallBackDao.class);
        registerDaoClass(ApiModelDao.class);
        registerDaoClass(ConfigIdModelDao.class);
        registerDaoClass(ConfigModelDao.class);
        registerDaoClass(HouseListBeanDao.class);
        registerDaoClass(MapDefBtnBeanDao.class);
        registerDaoClass(PushMessageModelDao.class);
        registerDaoClass(SearchHistoryModelDao.class);
        registerDaoClass(UserModelDao.class);
        registerDaoClass(VersionBeanDao.class);
        registerDaoClass(HouseRegManagerDao.class);
    }

    public DaoSession newSession() {
        // The default Session scope keeps one object per loaded key for the life of the session,
        // so two loads of the same row return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is new, so IF NOT EXISTS is not needed and false is
            // passed.
            createAllTables(db, false);
        }
    }
}
