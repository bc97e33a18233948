/*
 * Maps MapDefBtnBean objects to rows of the MAP_DEF_BTN_BEAN SQLite table through greenDAO's
 * AbstractDao, with a Long key stored in the _id column. The static createTable and dropTable run
 * the schema SQL. The two bindValues overloads copy an entity's fields into the numbered
 * parameters of a prepared insert or update, and readKey and the readEntity overloads turn a
 * cursor row back into objects. Column positions 0 to 4 are shared by Properties, the CREATE
 * statement, the bind indexes (always one higher) and the cursor offsets, so all four must change
 * together.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.MapDefBtnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MAP_DEF_BTN_BEAN".
*/
public class MapDefBtnBeanDao extends AbstractDao<MapDefBtnBean, Long> {

    public static final String TABLENAME = "MAP_DEF_BTN_BEAN";

    /**
     * Properties of entity MapDefBtnBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key; each ordinal here equals the cursor offset
         * used in readEntity and is one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property BtnId = new Property(2, String.class, "btnId", false, "BTN_ID");
        public final static Property BtnName = new Property(3, String.class, "btnName", false, "BTN_NAME");
        public final static Property Def = new Property(4, String.class, "def", false, "DEF");
    }


    public MapDefBtnBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MapDefBtnBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert
        // leaves it NULL; the other four columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MAP_DEF_BTN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: cityId
                "\"BTN_ID\" TEXT," + // 2: btnId
                "\"BTN_NAME\" TEXT," + // 3: btnName
                "\"DEF\" TEXT);"); // 4: def
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAP_DEF_BTN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MapDefBtnBean entity) {
        // The statement is reused across entities, and null fields are skipped below rather than
        // bound, so without clearing, a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, which inserts NULL and lets SQLite assign the
            // key that updateKeyAfterInsert later copies back.
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        String btnId = entity.getBtnId();
        if (btnId != null) {
            stmt.bindString(3, btnId);
        }
 
        String btnName = entity.getBtnName();
        if (btnName != null) {
            stmt.bindString(4, btnName);
        }
 
        String def = entity.getDef();
        if (def != null) {
            stmt.bindString(5, def);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MapDefBtnBean entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        String btnId = entity.getBtnId();
        if (btnId != null) {
            stmt.bindString(3, btnId);
        }
 
        String btnName = entity.getBtnName();
        if (btnName != null) {
            stmt.bindString(4, btnName);
        }
 
        String def = entity.getDef();
        if (def != null) {
            stmt.bindString(5, def);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the same code reads
        // rows that carry other columns first; a NULL id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MapDefBtnBean readEntity(Cursor cursor, int offset) {
        MapDefBtnBean entity = new MapDefBtnBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // btnId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // btnName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // def
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MapDefBtnBean entity, int offset) {
        // Overwrites every field of an existing entity in place, setting a field to null wherever
        // its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBtnId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBtnName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDef(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MapDefBtnBean entity, long rowId) {
        // Because _id is the row id, SQLite's rowId for the insert becomes the entity's id, so an
        // entity inserted without an id holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MapDefBtnBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MapDefBtnBean entity) {
        // Unlike getKey there is no null check here, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
