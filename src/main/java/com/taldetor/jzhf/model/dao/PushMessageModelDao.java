/*
 * Maps PushMessageModel objects to the PUSH_MESSAGE_MODEL table through greenDAO's AbstractDao,
 * keyed by the String pushLogId rather than a generated number. Schema creation, statement binding
 * and cursor reading all follow the same column order 0 to 5, with bind indexes one higher than
 * cursor offsets. Because the key is text, SQLite's row id is never copied into the entity: the
 * caller must set pushLogId before an insert, and the NOT NULL key constraint makes an insert
 * without it fail.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.PushMessageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PUSH_MESSAGE_MODEL".
*/
public class PushMessageModelDao extends AbstractDao<PushMessageModel, String> {

    public static final String TABLENAME = "PUSH_MESSAGE_MODEL";

    /**
     * Properties of entity PushMessageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks pushLogId as the primary key; the other five properties are plain
         * data columns.
         */
        public final static Property PushLogId = new Property(0, String.class, "pushLogId", true, "PUSH_LOG_ID");
        public final static Property MessageType = new Property(1, String.class, "messageType", false, "MESSAGE_TYPE");
        /**
         * isShow is stored as text, not a boolean; the notification receiver saves new pushes with
         * the string "0" in this column.
         */
        public final static Property IsShow = new Property(2, String.class, "isShow", false, "IS_SHOW");
        public final static Property MessageDesc = new Property(3, String.class, "messageDesc", false, "MESSAGE_DESC");
        /**
         * intentionMoney is TEXT like every other column here, so any arithmetic on it needs
         * parsing by the caller.
         */
        public final static Property IntentionMoney = new Property(4, String.class, "intentionMoney", false, "INTENTION_MONEY");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
    }


    public PushMessageModelDao(DaoConfig config) {
        super(config);
    }
    
    public PushMessageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PUSH_LOG_ID is TEXT PRIMARY KEY NOT NULL, so a plain insert of a pushLogId already in
        // the table violates the key; a missing id violates NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE_MODEL\" (" + //
                "\"PUSH_LOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: pushLogId
                "\"MESSAGE_TYPE\" TEXT," + // 1: messageType
                "\"IS_SHOW\" TEXT," + // 2: isShow
                "\"MESSAGE_DESC\" TEXT," + // 3: messageDesc
                "\"INTENTION_MONEY\" TEXT," + // 4: intentionMoney
                "\"TITLE\" TEXT);"); // 5: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessageModel entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String pushLogId = entity.getPushLogId();
        if (pushLogId != null) {
            // A null pushLogId is left unbound, which binds NULL and makes an insert break the NOT
            // NULL key constraint.
            stmt.bindString(1, pushLogId);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(2, messageType);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(3, isShow);
        }
 
        String messageDesc = entity.getMessageDesc();
        if (messageDesc != null) {
            stmt.bindString(4, messageDesc);
        }
 
        String intentionMoney = entity.getIntentionMoney();
        if (intentionMoney != null) {
            stmt.bindString(5, intentionMoney);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessageModel entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        String pushLogId = entity.getPushLogId();
        if (pushLogId != null) {
            stmt.bindString(1, pushLogId);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(2, messageType);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(3, isShow);
        }
 
        String messageDesc = entity.getMessageDesc();
        if (messageDesc != null) {
            stmt.bindString(4, messageDesc);
        }
 
        String intentionMoney = entity.getIntentionMoney();
        if (intentionMoney != null) {
            stmt.bindString(5, intentionMoney);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is read as a
        // string, with NULL returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushMessageModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order, so the constructor's parameter order
        // must match offsets 0 to 5.
        PushMessageModel entity = new PushMessageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pushLogId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isShow
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // messageDesc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intentionMoney
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushMessageModel entity, int offset) {
        // Overwrites every field of an existing entity in place, setting a field to null wherever
        // its column is NULL.
        entity.setPushLogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMessageType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsShow(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntentionMoney(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PushMessageModel entity, long rowId) {
        // The SQLite row id is ignored because the key is the caller-supplied pushLogId; returning
        // that string gives greenDAO the key to track this entity under.
        return entity.getPushLogId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PushMessageModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPushLogId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PushMessageModel entity) {
        // Unlike getKey there is no null check here, so entity must not be null.
        return entity.getPushLogId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
