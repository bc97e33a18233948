/*
 * Maps ConfigIdModel beans to the CONFIG_ID_MODEL table through greenDAO's AbstractDao hooks,
 * using a caller-supplied TEXT id as primary key and a nullable CLASS_NAME column. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based statement parameters in bindValues and the
 * cursor offsets in readEntity all follow one order: id first, className second. The key lives in
 * the bean itself, so insert never assigns or rewrites it.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.ConfigIdModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONFIG_ID_MODEL".
*/
public class ConfigIdModelDao extends AbstractDao<ConfigIdModel, String> {

    public static final String TABLENAME = "CONFIG_ID_MODEL";

    /**
     * Properties of entity ConfigIdModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag must stay in step with the ID column in createTable
         * and with readKey, which reads cursor column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ClassName = new Property(1, String.class, "className", false, "CLASS_NAME");
    }

    public ConfigIdModelDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigIdModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_ID_MODEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CLASS_NAME\" TEXT);"); // 1: className
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_ID_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigIdModel entity) {
        // A statement can be reused for several beans, so old bindings are cleared first;
        // otherwise a null field would keep the previous bean's value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, which the NOT NULL primary key
        // rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigIdModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ConfigIdModel readEntity(Cursor cursor, int offset) {
        ConfigIdModel entity = new ConfigIdModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // className
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConfigIdModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ConfigIdModel entity, long rowId) {
        // The id is the text key set by the caller, so the SQLite rowId is ignored and nothing is
        // written back to the bean.
        return entity.getId();
    }
    
    @Override
    public String getKey(ConfigIdModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfigIdModel entity) {
        // Unlike getKey, this reads the id without a null check on the bean, so callers must pass
        // a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
