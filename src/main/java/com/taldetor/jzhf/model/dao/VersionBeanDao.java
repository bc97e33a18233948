/*
 * Maps VersionBean objects to and from the keyless VERSION_BEAN table through greenDAO's
 * AbstractDao, in the same way as UserModelDao. Its five TEXT columns have Property ordinals 0 to
 * 4, which fix the CREATE TABLE order, the bind indices 1 to 5 and the cursor offsets 0 to 4;
 * these must all change together.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.VersionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VERSION_BEAN".
*/
public class VersionBeanDao extends AbstractDao<VersionBean, Void> {

    /**
     * Must stay equal to the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "VERSION_BEAN";

    /**
     * Properties of entity VersionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All five properties are Strings and none is a primary key; isForce, for example, is
         * ordinal 1, bound at index 2 and read at offset + 1.
         */
        public final static Property VersionCode = new Property(0, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property IsForce = new Property(1, String.class, "isForce", false, "IS_FORCE");
        public final static Property VersionName = new Property(2, String.class, "versionName", false, "VERSION_NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property DownloadUrl = new Property(4, String.class, "downloadUrl", false, "DOWNLOAD_URL");
    }

    public VersionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VersionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the prefix keeps the SQL well formed; without the prefix, creating
        // an existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION_BEAN\" (" + //
                "\"VERSION_CODE\" TEXT," + // 0: versionCode
                "\"IS_FORCE\" TEXT," + // 1: isForce
                "\"VERSION_NAME\" TEXT," + // 2: versionName
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"DOWNLOAD_URL\" TEXT);"); // 4: downloadUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VersionBean entity) {
        // Clearing resets every parameter of a reused statement to NULL, so each null field below,
        // which is skipped, is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(1, versionCode);
        }
 
        String isForce = entity.getIsForce();
        if (isForce != null) {
            stmt.bindString(2, isForce);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(5, downloadUrl);
        }
    }

    /**
     * Delegates through StandardDatabaseStatement so both statement kinds share one binding
     * routine.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VersionBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Always null, since there is no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads the five columns starting at offset, turning each NULL into a null argument; the
     * argument order must match the ordinals.
     */
    @Override
    public VersionBean readEntity(Cursor cursor, int offset) {
        VersionBean entity = new VersionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // versionCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // isForce
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // downloadUrl
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, resetting a field to null where its column
     * is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, VersionBean entity, int offset) {
        entity.setVersionCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsForce(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The new row id has no key field to go into, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(VersionBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VersionBean entity) {
        return null;
    }

    /**
     * false for every entity, so AbstractDao.save always inserts rather than updates.
     */
    @Override
    public boolean hasKey(VersionBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
    
}
