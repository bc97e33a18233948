/*
 * Maps ConfigModel beans to CONFIG_MODEL, a table whose only column is an INTEGER primary key
 * named _id, through greenDAO's AbstractDao hooks. Insert binds the bean's Long id when it is set.
 * When the id is null, SQLite picks the key, and updateKeyAfterInsert copies that rowId back into
 * the bean so that getKey and hasKey see it afterwards.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.ConfigModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONFIG_MODEL".
*/
public class ConfigModelDao extends AbstractDao<ConfigModel, Long> {

    public static final String TABLENAME = "CONFIG_MODEL";

    /**
     * Properties of entity ConfigModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ConfigModelDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias of the rowid, so inserting NULL here
        // assigns a new row number instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound; with rows 1 to 7 present, the insert then gets rowid 8, one
        // above the largest.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConfigModel readEntity(Cursor cursor, int offset) {
        ConfigModel entity = new ConfigModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConfigModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConfigModel entity, long rowId) {
        // Writes the assigned rowId back, for example 8, so the same bean can later be updated or
        // deleted by key without reloading it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConfigModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfigModel entity) {
        // Expects a non-null bean; a bean that has not yet been inserted and has a null id reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
