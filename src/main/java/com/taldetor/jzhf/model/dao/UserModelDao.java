/*
 * Maps UserModel objects to and from the USER_MODEL SQLite table on top of greenDAO's AbstractDao,
 * with Void as the key type because the table declares no primary key. createTable and dropTable
 * manage the schema. bindValues copies an entity into an insert statement, and the two readEntity
 * methods build or refresh an entity from a cursor row. All of them rely on one shared column
 * order, the Property ordinals 0 to 15, so adding, removing or moving a column means changing the
 * CREATE TABLE text, the bind indices and the cursor offsets together.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.UserModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_MODEL".
*/
public class UserModelDao extends AbstractDao<UserModel, Void> {

    /**
     * Public name of the table; it has to stay equal to the quoted name written into createTable
     * and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "USER_MODEL";

    /**
     * Properties of entity UserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Every
         * column here is a String with the flag false, and the ordinal is both the column's
         * position in createTable and its offset in the cursor that readEntity reads.
         */
        public final static Property AccessToken = new Property(0, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Worked example of the shared order: Mobile has ordinal 2, so it is the third column;
         * bindValues binds it at index 3 and readEntity reads it at offset + 2.
         */
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property Yunxin_token = new Property(3, String.class, "yunxin_token", false, "YUNXIN_TOKEN");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadimgUrl = new Property(5, String.class, "headimgUrl", false, "HEADIMG_URL");
        public final static Property LoginTime = new Property(6, String.class, "loginTime", false, "LOGIN_TIME");
        public final static Property WxId = new Property(7, String.class, "wxId", false, "WX_ID");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property Sex = new Property(9, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(10, String.class, "birthday", false, "BIRTHDAY");
        public final static Property BalanceDetail = new Property(11, String.class, "balanceDetail", false, "BALANCE_DETAIL");
        public final static Property DidiCallCarDetail = new Property(12, String.class, "didiCallCarDetail", false, "DIDI_CALL_CAR_DETAIL");
        public final static Property TicketDetail = new Property(13, String.class, "ticketDetail", false, "TICKET_DETAIL");
        public final static Property IpCallDetail = new Property(14, String.class, "ipCallDetail", false, "IP_CALL_DETAIL");
        public final static Property CompTowardBtn = new Property(15, String.class, "compTowardBtn", false, "COMP_TOWARD_BTN");
    }

    public UserModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware form; the session is handed to AbstractDao together with the config.
     */
    public UserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix carries its own trailing space, giving CREATE TABLE IF
        // NOT EXISTS "USER_MODEL" (...). With false it is empty, and creating a table that already
        // exists then fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is plain TEXT with no NOT NULL, key or unique constraint, so any field may
        // be stored as NULL and identical rows can be inserted more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL\" (" + //
                "\"ACCESS_TOKEN\" TEXT," + // 0: accessToken
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"YUNXIN_TOKEN\" TEXT," + // 3: yunxin_token
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"HEADIMG_URL\" TEXT," + // 5: headimgUrl
                "\"LOGIN_TIME\" TEXT," + // 6: loginTime
                "\"WX_ID\" TEXT," + // 7: wxId
                "\"TYPE\" TEXT," + // 8: type
                "\"SEX\" TEXT," + // 9: sex
                "\"BIRTHDAY\" TEXT," + // 10: birthday
                "\"BALANCE_DETAIL\" TEXT," + // 11: balanceDetail
                "\"DIDI_CALL_CAR_DETAIL\" TEXT," + // 12: didiCallCarDetail
                "\"TICKET_DETAIL\" TEXT," + // 13: ticketDetail
                "\"IP_CALL_DETAIL\" TEXT," + // 14: ipCallDetail
                "\"COMP_TOWARD_BTN\" TEXT);"); // 15: compTowardBtn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModel entity) {
        // A statement can be reused for several inserts, and SQLite keeps earlier bindings until
        // they are cleared. Clearing first leaves every parameter NULL, so a null field below,
        // which is skipped rather than bound, is stored as NULL and not as the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind indices are 1-based, one above the Property ordinal: accessToken, ordinal 0, goes
        // to parameter 1, and the same shift holds for every field down to compTowardBtn.
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(1, accessToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String yunxin_token = entity.getYunxin_token();
        if (yunxin_token != null) {
            stmt.bindString(4, yunxin_token);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(6, headimgUrl);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(7, loginTime);
        }
 
        String wxId = entity.getWxId();
        if (wxId != null) {
            stmt.bindString(8, wxId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(10, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
 
        String balanceDetail = entity.getBalanceDetail();
        if (balanceDetail != null) {
            stmt.bindString(12, balanceDetail);
        }
 
        String didiCallCarDetail = entity.getDidiCallCarDetail();
        if (didiCallCarDetail != null) {
            stmt.bindString(13, didiCallCarDetail);
        }
 
        String ticketDetail = entity.getTicketDetail();
        if (ticketDetail != null) {
            stmt.bindString(14, ticketDetail);
        }
 
        String ipCallDetail = entity.getIpCallDetail();
        if (ipCallDetail != null) {
            stmt.bindString(15, ipCallDetail);
        }
 
        // compTowardBtn, ordinal 15, lands on parameter 16, the last of the 16 columns declared in
        // createTable.
        String compTowardBtn = entity.getCompTowardBtn();
        if (compTowardBtn != null) {
            stmt.bindString(16, compTowardBtn);
        }
    }

    /**
     * Wraps the platform statement in StandardDatabaseStatement and delegates, so both statement
     * kinds go through the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Every row yields a null key because the table has no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row whose columns begin at offset, which is above zero when
     * this entity's columns follow another table's in a joined cursor. Constructor arguments must
     * keep the ordinal order 0 to 15, and a NULL column becomes a null field rather than being
     * passed to getString.
     */
    @Override
    public UserModel readEntity(Cursor cursor, int offset) {
        UserModel entity = new UserModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accessToken
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // yunxin_token
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headimgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // loginTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wxId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // birthday
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // balanceDetail
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // didiCallCarDetail
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ticketDetail
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ipCallDetail
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // compTowardBtn
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place from the same columns; a NULL column sets that field
     * back to null, so no value from before the refresh survives.
     */
    @Override
    public void readEntity(Cursor cursor, UserModel entity, int offset) {
        entity.setAccessToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYunxin_token(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadimgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoginTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWxId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBirthday(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBalanceDetail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidiCallCarDetail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTicketDetail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIpCallDetail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCompTowardBtn(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * Called after an insert with the new SQLite row id; with no key field there is nothing to
     * store it in, so the id is dropped and null returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, in line with readKey.
     */
    @Override
    public Void getKey(UserModel entity) {
        return null;
    }

    /**
     * false for every entity, so AbstractDao.save treats each one as new and inserts it instead of
     * updating a stored row.
     */
    @Override
    public boolean hasKey(UserModel entity) {
        return false;
    }

    /**
     * Reports to AbstractDao that this entity type is not updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
    
}
