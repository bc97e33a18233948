/*
 * Maps AgentInfoCallBack objects to rows of a three-column SQLite table keyed by a text agent id,
 * on top of greenDAO's AbstractDao. createTable and dropTable manage the table itself, the two
 * bindValues methods copy an entity's fields into statement parameters, and readKey and the
 * readEntity methods copy a cursor row back into an entity. The column order (0 agent id, 1 name,
 * 2 head image url) must agree across the Properties ordinals, the CREATE statement, the bind
 * positions (ordinal plus one) and the cursor offsets.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.jsdata.AgentInfoCallBack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AGENT_INFO_CALL_BACK".
*/
public class AgentInfoCallBackDao extends AbstractDao<AgentInfoCallBack, String> {

    /**
     * Must equal the quoted table name that createTable and dropTable repeat literally.
     */
    public static final String TABLENAME = "AGENT_INFO_CALL_BACK";

    /**
     * Properties of entity AgentInfoCallBack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; ordinal 0 is cursor column offset+0 and bind
         * parameter 1.
         */
        public final static Property Agent_id = new Property(0, String.class, "agent_id", true, "AGENT_ID");
        public final static Property Agent_name = new Property(1, String.class, "agent_name", false, "AGENT_NAME");
        public final static Property Headimgurl = new Property(2, String.class, "headimgurl", false, "HEADIMGURL");
    }

    public AgentInfoCallBackDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form lets the base class reach the owning DaoSession, which passes itself in
     * here.
     */
    public AgentInfoCallBackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing on a database that already has the table,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AGENT_INFO_CALL_BACK\" (" + //
                "\"AGENT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: agent_id
                "\"AGENT_NAME\" TEXT," + // 1: agent_name
                "\"HEADIMGURL\" TEXT);"); // 2: headimgurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENT_INFO_CALL_BACK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AgentInfoCallBack entity) {
        // Statements are reused between entities and null fields are skipped below, so without
        // clearing, a null name would keep the previous entity's name; after clearing, a skipped
        // parameter is bound as NULL.
        stmt.clearBindings();
 
        String agent_id = entity.getAgent_id();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        if (agent_id != null) {
            stmt.bindString(1, agent_id);
        }
 
        String agent_name = entity.getAgent_name();
        if (agent_name != null) {
            stmt.bindString(2, agent_name);
        }
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(3, headimgurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AgentInfoCallBack entity) {
        stmt.clearBindings();
 
        String agent_id = entity.getAgent_id();
        if (agent_id != null) {
            stmt.bindString(1, agent_id);
        }
 
        String agent_name = entity.getAgent_name();
        if (agent_name != null) {
            stmt.bindString(2, agent_name);
        }
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(3, headimgurl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; with offset 0 that is column 0, and a
        // NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AgentInfoCallBack readEntity(Cursor cursor, int offset) {
        // Offset lets the entity's columns start later in a wider row: with offset 4 the id, name
        // and url come from columns 4, 5 and 6.
        AgentInfoCallBack entity = new AgentInfoCallBack( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // agent_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // agent_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // headimgurl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AgentInfoCallBack entity, int offset) {
        // Every field is overwritten, so a NULL column sets the field to null rather than keeping
        // its old value.
        entity.setAgent_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAgent_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadimgurl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AgentInfoCallBack entity, long rowId) {
        // The row id is ignored because the key is the caller's text id, not SQLite's rowid.
        return entity.getAgent_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AgentInfoCallBack entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAgent_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AgentInfoCallBack entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getAgent_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
