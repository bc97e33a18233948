/*
 * Maps SearchHistoryModel objects to a six-column SQLite table through greenDAO's AbstractDao,
 * with a Long id stored in the "_id" INTEGER PRIMARY KEY column. The Properties ordinals,
 * createTable's column order, the 1-based indexes in bindValues and the cursor offsets in readKey
 * and readEntity all follow the same order. When an entity is inserted with a null id,
 * updateKeyAfterInsert writes the new row id back into it. From then on, getKey and hasKey
 * identify that entity by its id.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.SearchHistoryModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_HISTORY_MODEL".
*/
public class SearchHistoryModelDao extends AbstractDao<SearchHistoryModel, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_MODEL";

    /**
     * Properties of entity SearchHistoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property with the key flag set to true, and its column is named "_id"
         * rather than derived from the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SubName = new Property(2, String.class, "subName", false, "SUB_NAME");
        public final static Property BuildRegion = new Property(3, String.class, "buildRegion", false, "BUILD_REGION");
        public final static Property BuildID = new Property(4, String.class, "buildID", false, "BUILD_ID");
        public final static Property SearchType = new Property(5, String.class, "searchType", false, "SEARCH_TYPE");
    }

    public SearchHistoryModelDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is. When it is false, a second
        // call fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so inserting NULL
        // there lets SQLite choose the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SUB_NAME\" TEXT," + // 2: subName
                "\"BUILD_REGION\" TEXT," + // 3: buildRegion
                "\"BUILD_ID\" TEXT," + // 4: buildID
                "\"SEARCH_TYPE\" TEXT);"); // 5: searchType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // This drops the table together with every stored search entry. When ifExists is false, it
        // fails if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryModel entity) {
        // Null fields are skipped rather than bound, so this clear is what stops a reused
        // statement from keeping the previous entity's values.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new id. A non-null id is
        // inserted as given, and reusing an existing id violates the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String subName = entity.getSubName();
        if (subName != null) {
            stmt.bindString(3, subName);
        }
 
        String buildRegion = entity.getBuildRegion();
        if (buildRegion != null) {
            stmt.bindString(4, buildRegion);
        }
 
        String buildID = entity.getBuildID();
        if (buildID != null) {
            stmt.bindString(5, buildID);
        }
 
        String searchType = entity.getSearchType();
        if (searchType != null) {
            stmt.bindString(6, searchType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the id column at offset + 0 and returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryModel readEntity(Cursor cursor, int offset) {
        // The columns are read at offset through offset + 5, and the arguments are positional in
        // Properties order.
        SearchHistoryModel entity = new SearchHistoryModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // buildRegion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // buildID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // searchType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryModel entity, int offset) {
        // Overwrites every field of an existing entity, including the id, and sets a field to null
        // when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuildRegion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuildID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSearchType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Stores the row id from the insert back into the entity. For example, if SQLite assigns row
     * 7, the entity's id becomes 7 and 7 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryModel entity) {
        // For a null entity this returns null instead of throwing an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryModel entity) {
        // This dereferences the entity, so callers must not pass null. It returns false for an
        // entity that has not yet been given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows to be updated through the primary key, which this table has.
        return true;
    }
    
}
