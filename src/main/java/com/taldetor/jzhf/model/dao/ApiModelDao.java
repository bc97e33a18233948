/*
 * Maps ApiModel objects to a seven-column SQLite table whose primary key is the text value
 * php_url_other, on top of greenDAO's AbstractDao. Writes go through bindValues, which puts each
 * non-null field into statement parameters 1 to 7; reads go through readKey and readEntity, which
 * take columns offset+0 to offset+6 from a cursor. The Properties ordinals, the CREATE statement,
 * the bind positions and the cursor offsets all follow the same column order and must change
 * together. AppDataBaseOpenHelper reads TABLENAME and two Properties column names to add columns
 * to older databases.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.ApiModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "API_MODEL".
*/
public class ApiModelDao extends AbstractDao<ApiModel, String> {

    /**
     * AppDataBaseOpenHelper uses this constant in its ALTER TABLE statements, so it must stay
     * equal to the literal name in createTable and dropTable.
     */
    public static final String TABLENAME = "API_MODEL";

    /**
     * Properties of entity ApiModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes this text column the primary key: each distinct
         * non-null value identifies one row.
         */
        public final static Property Php_url_other = new Property(0, String.class, "php_url_other", true, "PHP_URL_OTHER");
        public final static Property Php_url_biz = new Property(1, String.class, "php_url_biz", false, "PHP_URL_BIZ");
        public final static Property Java_server_url = new Property(2, String.class, "java_server_url", false, "JAVA_SERVER_URL");
        public final static Property Php_cookie = new Property(3, String.class, "php_cookie", false, "PHP_COOKIE");
        public final static Property OneapmOpen = new Property(4, String.class, "oneapmOpen", false, "ONEAPM_OPEN");
        /**
         * This column name and the next are also added by AppDataBaseOpenHelper.onUpgrade to
         * databases from older schema versions, so renaming either changes that upgrade too.
         */
        public final static Property Crm_web = new Property(5, String.class, "crm_web", false, "CRM_WEB");
        public final static Property Newbuild_web = new Property(6, String.class, "newbuild_web", false, "NEWBUILD_WEB");
    }

    public ApiModelDao(DaoConfig config) {
        super(config);
    }
    
    public ApiModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call harmless on a database that already holds the table, which
        // the open helper relies on when it recreates tables during upgrade.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"API_MODEL\" (" + //
                "\"PHP_URL_OTHER\" TEXT PRIMARY KEY NOT NULL ," + // 0: php_url_other
                "\"PHP_URL_BIZ\" TEXT," + // 1: php_url_biz
                "\"JAVA_SERVER_URL\" TEXT," + // 2: java_server_url
                "\"PHP_COOKIE\" TEXT," + // 3: php_cookie
                "\"ONEAPM_OPEN\" TEXT," + // 4: oneapmOpen
                "\"CRM_WEB\" TEXT," + // 5: crm_web
                "\"NEWBUILD_WEB\" TEXT);"); // 6: newbuild_web
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"API_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApiModel entity) {
        // Clearing is needed because null fields are skipped: a reused statement would otherwise
        // keep the previous entity's value at that index, while a cleared one binds NULL.
        stmt.clearBindings();
 
        String php_url_other = entity.getPhp_url_other();
        // A null key leaves parameter 1 NULL, which the NOT NULL primary key column rejects on
        // insert.
        if (php_url_other != null) {
            stmt.bindString(1, php_url_other);
        }
 
        String php_url_biz = entity.getPhp_url_biz();
        if (php_url_biz != null) {
            stmt.bindString(2, php_url_biz);
        }
 
        String java_server_url = entity.getJava_server_url();
        if (java_server_url != null) {
            stmt.bindString(3, java_server_url);
        }
 
        String php_cookie = entity.getPhp_cookie();
        if (php_cookie != null) {
            stmt.bindString(4, php_cookie);
        }
 
        String oneapmOpen = entity.getOneapmOpen();
        if (oneapmOpen != null) {
            stmt.bindString(5, oneapmOpen);
        }
 
        String crm_web = entity.getCrm_web();
        if (crm_web != null) {
            stmt.bindString(6, crm_web);
        }
 
        String newbuild_web = entity.getNewbuild_web();
        if (newbuild_web != null) {
            stmt.bindString(7, newbuild_web);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApiModel entity) {
        // Mirrors the other bindValues for the Android statement type; both must keep the same
        // order, parameter n being Properties ordinal n-1.
        stmt.clearBindings();
 
        String php_url_other = entity.getPhp_url_other();
        if (php_url_other != null) {
            stmt.bindString(1, php_url_other);
        }
 
        String php_url_biz = entity.getPhp_url_biz();
        if (php_url_biz != null) {
            stmt.bindString(2, php_url_biz);
        }
 
        String java_server_url = entity.getJava_server_url();
        if (java_server_url != null) {
            stmt.bindString(3, java_server_url);
        }
 
        String php_cookie = entity.getPhp_cookie();
        if (php_cookie != null) {
            stmt.bindString(4, php_cookie);
        }
 
        String oneapmOpen = entity.getOneapmOpen();
        if (oneapmOpen != null) {
            stmt.bindString(5, oneapmOpen);
        }
 
        String crm_web = entity.getCrm_web();
        if (crm_web != null) {
            stmt.bindString(6, crm_web);
        }
 
        String newbuild_web = entity.getNewbuild_web();
        if (newbuild_web != null) {
            stmt.bindString(7, newbuild_web);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ApiModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; with offset 3, php_url_other comes from
        // column 3 and newbuild_web from column 9.
        ApiModel entity = new ApiModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // php_url_other
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // php_url_biz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // java_server_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // php_cookie
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // oneapmOpen
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // crm_web
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // newbuild_web
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ApiModel entity, int offset) {
        // Overwrites every field of an existing instance, setting null wherever the column is
        // NULL.
        entity.setPhp_url_other(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhp_url_biz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJava_server_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhp_cookie(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOneapmOpen(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCrm_web(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewbuild_web(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ApiModel entity, long rowId) {
        // The row id is ignored because the key is the caller-supplied php_url_other string, not
        // SQLite's rowid.
        return entity.getPhp_url_other();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ApiModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPhp_url_other();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApiModel entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.getPhp_url_other() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
