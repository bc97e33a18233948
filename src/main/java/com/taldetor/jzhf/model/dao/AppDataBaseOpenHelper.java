/*
 * Opens the app database, creating every table on first use and bringing older schema versions up
 * to date on upgrade. onUpgrade first runs the parent's upgrade, then onCreate, whose
 * create-if-missing call adds any tables the old file lacks. It then adds, with ALTER TABLE, the
 * TEXT columns that came after the stored version. Each case of the switch is self-contained and
 * ends in break, so it lists every column introduced after its version rather than falling
 * through.
 */
package com.taldetor.jzhf.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class AppDataBaseOpenHelper extends DaoMaster.OpenHelper {
    public AppDataBaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    public AppDataBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Passing true adds IF NOT EXISTS, so onUpgrade can call this again on a database whose tables
     * already exist.
     */
    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Creates only tables that are missing from the old database; existing tables and their
        // rows stay as they are.
        onCreate(db);

        // Add the columns introduced after the old schema version
        switch (oldVersion){
            case 1:
                // Locale.getDefault() has no effect on the result because the pattern uses only %s
                // with string arguments.
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "SEARCH_HISTORY_MODEL", SearchHistoryModelDao.Properties.SubName.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "HOUSE_LIST_BEAN", HouseListBeanDao.Properties.Exist.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "USER_MODEL", UserModelDao.Properties.CompTowardBtn.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "SEARCH_HISTORY_MODEL", SearchHistoryModelDao.Properties.BuildRegion.columnName, "TEXT"));
                // ApiModelDao's constant and column names are used here, so renaming them there
                // changes this statement too.
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Crm_web.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Newbuild_web.columnName, "TEXT"));
                break;
            case 2:
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "USER_MODEL", UserModelDao.Properties.CompTowardBtn.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "SEARCH_HISTORY_MODEL", SearchHistoryModelDao.Properties.BuildRegion.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Crm_web.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Newbuild_web.columnName, "TEXT"));
                break;

            case 3:
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        "SEARCH_HISTORY_MODEL", SearchHistoryModelDao.Properties.BuildRegion.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Crm_web.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Newbuild_web.columnName, "TEXT"));
                break;

            case 4:
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Crm_web.columnName, "TEXT"));
                db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s",
                        ApiModelDao.TABLENAME, ApiModelDao.Properties.Newbuild_web.columnName, "TEXT"));
                break;
            default:
                break;
        }

    }


}
