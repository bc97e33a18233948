/*
 * Maps HouseRegManager objects to rows of a SQLite table with 27 nullable TEXT columns, using
 * greenDAO's AbstractDao, which calls the methods here when it inserts, loads and refreshes
 * entities. The Properties ordinals, the column order in createTable, the 1-based parameter
 * indexes in bindValues and the cursor offsets in both readEntity methods all follow one column
 * order. A column added or moved therefore has to change in all four places together. The table
 * has no primary key: the key type is Void, and readKey, getKey, updateKeyAfterInsert, hasKey and
 * isEntityUpdateable all report that no key exists. createTable has to run before any insert or
 * load, and dropTable removes the table together with all its rows.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.ui.house.HouseRegManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOUSE_REG_MANAGER".
*/
public class HouseRegManagerDao extends AbstractDao<HouseRegManager, Void> {

    /**
     * The same name also appears as a quoted literal inside the SQL of createTable and dropTable,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "HOUSE_REG_MANAGER";

    /**
     * Properties of entity HouseRegManager.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records the ordinal, the Java type, the entity field name, a primary-key
         * flag and the column name. Ordinal 0 is the cursor offset that readEntity adds to its
         * base offset, and it is one less than the bind index used in bindValues. The key flag is
         * false for every property in this class, so no column acts as a key.
         */
        public final static Property Userid = new Property(0, String.class, "userid", false, "USERID");
        public final static Property VipCaseId = new Property(1, String.class, "vipCaseId", false, "VIP_CASE_ID");
        public final static Property Cityid = new Property(2, String.class, "cityid", false, "CITYID");
        public final static Property Buildname = new Property(3, String.class, "buildname", false, "BUILDNAME");
        public final static Property Buildid = new Property(4, String.class, "buildid", false, "BUILDID");
        public final static Property Used = new Property(5, String.class, "used", false, "USED");
        public final static Property Room = new Property(6, String.class, "room", false, "ROOM");
        public final static Property Hall = new Property(7, String.class, "hall", false, "HALL");
        public final static Property Bathroom = new Property(8, String.class, "bathroom", false, "BATHROOM");
        public final static Property Floor = new Property(9, String.class, "floor", false, "FLOOR");
        public final static Property Allfloor = new Property(10, String.class, "allfloor", false, "ALLFLOOR");
        public final static Property Area = new Property(11, String.class, "area", false, "AREA");
        public final static Property Price = new Property(12, String.class, "price", false, "PRICE");
        /**
         * The field and column names are spelled exactly as the entity's getter and setter names,
         * so this spelling must match getHouse_acount and setHouse_acount.
         */
        public final static Property House_acount = new Property(13, String.class, "house_acount", false, "HOUSE_ACOUNT");
        public final static Property Content = new Property(14, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(15, String.class, "type", false, "TYPE");
        public final static Property Vip = new Property(16, String.class, "vip", false, "VIP");
        public final static Property House_type = new Property(17, String.class, "house_type", false, "HOUSE_TYPE");
        public final static Property House_fitment = new Property(18, String.class, "house_fitment", false, "HOUSE_FITMENT");
        public final static Property Lease_sex = new Property(19, String.class, "lease_sex", false, "LEASE_SEX");
        public final static Property Name = new Property(20, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(21, String.class, "mobile", false, "MOBILE");
        public final static Property Verify = new Property(22, String.class, "verify", false, "VERIFY");
        public final static Property House_set = new Property(23, String.class, "house_set", false, "HOUSE_SET");
        public final static Property Case_type = new Property(24, String.class, "case_type", false, "CASE_TYPE");
        /**
         * Worked example of the ordinal rule: Archive_id has ordinal 25, so bindValues binds it at
         * parameter 26 and readEntity reads it from cursor column offset + 25.
         */
        public final static Property Archive_id = new Property(25, String.class, "archive_id", false, "ARCHIVE_ID");
        /**
         * This is the last column, and its ordinal 26 must stay one below the final bind index 27
         * used in bindValues.
         */
        public final static Property User_mobile = new Property(26, String.class, "user_mobile", false, "USER_MOBILE");
    }

    /**
     * Builds the DAO from the DaoConfig alone, with no owning DaoSession. The config supplies the
     * database and the table metadata that AbstractDao works with.
     */
    public HouseRegManagerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but it also ties this DAO to the DaoSession that creates it.
     */
    public HouseRegManagerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the IF NOT EXISTS clause makes a call on an existing table do
        // nothing. When it is false, a second call fails with an SQL error because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is declared TEXT, with no NOT NULL, PRIMARY KEY or UNIQUE constraint. Any
        // field may therefore be NULL, and identical rows can be stored any number of times. The
        // trailing comments give each column's ordinal, which matches Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSE_REG_MANAGER\" (" + //
                "\"USERID\" TEXT," + // 0: userid
                "\"VIP_CASE_ID\" TEXT," + // 1: vipCaseId
                "\"CITYID\" TEXT," + // 2: cityid
                "\"BUILDNAME\" TEXT," + // 3: buildname
                "\"BUILDID\" TEXT," + // 4: buildid
                "\"USED\" TEXT," + // 5: used
                "\"ROOM\" TEXT," + // 6: room
                "\"HALL\" TEXT," + // 7: hall
                "\"BATHROOM\" TEXT," + // 8: bathroom
                "\"FLOOR\" TEXT," + // 9: floor
                "\"ALLFLOOR\" TEXT," + // 10: allfloor
                "\"AREA\" TEXT," + // 11: area
                "\"PRICE\" TEXT," + // 12: price
                "\"HOUSE_ACOUNT\" TEXT," + // 13: house_acount
                "\"CONTENT\" TEXT," + // 14: content
                "\"TYPE\" TEXT," + // 15: type
                "\"VIP\" TEXT," + // 16: vip
                "\"HOUSE_TYPE\" TEXT," + // 17: house_type
                "\"HOUSE_FITMENT\" TEXT," + // 18: house_fitment
                "\"LEASE_SEX\" TEXT," + // 19: lease_sex
                "\"NAME\" TEXT," + // 20: name
                "\"MOBILE\" TEXT," + // 21: mobile
                "\"VERIFY\" TEXT," + // 22: verify
                "\"HOUSE_SET\" TEXT," + // 23: house_set
                "\"CASE_TYPE\" TEXT," + // 24: case_type
                "\"ARCHIVE_ID\" TEXT," + // 25: archive_id
                "\"USER_MOBILE\" TEXT);"); // 26: user_mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error. When
        // it is true, the statement is skipped quietly. Either way, all stored rows are lost once
        // the table is dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSE_REG_MANAGER\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 27 parameters of a statement prepared by AbstractDao from the entity's getters.
     * Parameter i takes the field whose Properties ordinal is i - 1; for example, price (ordinal
     * 12) is bound at index 13. SQLite parameter indexes start at 1, which is why every index here
     * is one above the ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseRegManager entity) {
        // A prepared statement can be reused for several entities, and null fields below are
        // skipped instead of bound. Without this clear, a null field would silently keep the value
        // bound for the previous entity. After the clear, every skipped parameter is written as
        // NULL.
        stmt.clearBindings();
 
        // A null getter result leaves parameter 1 unbound, which stores NULL once the bindings are
        // cleared. Every other field below follows the same pattern.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }
 
        String vipCaseId = entity.getVipCaseId();
        if (vipCaseId != null) {
            stmt.bindString(2, vipCaseId);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(3, cityid);
        }
 
        String buildname = entity.getBuildname();
        if (buildname != null) {
            stmt.bindString(4, buildname);
        }
 
        String buildid = entity.getBuildid();
        if (buildid != null) {
            stmt.bindString(5, buildid);
        }
 
        String used = entity.getUsed();
        if (used != null) {
            stmt.bindString(6, used);
        }
 
        String room = entity.getRoom();
        if (room != null) {
            stmt.bindString(7, room);
        }
 
        String hall = entity.getHall();
        if (hall != null) {
            stmt.bindString(8, hall);
        }
 
        String bathroom = entity.getBathroom();
        if (bathroom != null) {
            stmt.bindString(9, bathroom);
        }
 
        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(10, floor);
        }
 
        String allfloor = entity.getAllfloor();
        if (allfloor != null) {
            stmt.bindString(11, allfloor);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(12, area);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }
 
        // The index 14 is ordinal 13 plus one, matching HOUSE_ACOUNT's position in createTable.
        String house_acount = entity.getHouse_acount();
        if (house_acount != null) {
            stmt.bindString(14, house_acount);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
 
        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(17, vip);
        }
 
        String house_type = entity.getHouse_type();
        if (house_type != null) {
            stmt.bindString(18, house_type);
        }
 
        String house_fitment = entity.getHouse_fitment();
        if (house_fitment != null) {
            stmt.bindString(19, house_fitment);
        }
 
        String lease_sex = entity.getLease_sex();
        if (lease_sex != null) {
            stmt.bindString(20, lease_sex);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(22, mobile);
        }
 
        String verify = entity.getVerify();
        if (verify != null) {
            stmt.bindString(23, verify);
        }
 
        String house_set = entity.getHouse_set();
        if (house_set != null) {
            stmt.bindString(24, house_set);
        }
 
        String case_type = entity.getCase_type();
        if (case_type != null) {
            stmt.bindString(25, case_type);
        }
 
        String archive_id = entity.getArchive_id();
        if (archive_id != null) {
            stmt.bindString(26, archive_id);
        }
 
        // Index 27 is the last parameter and corresponds to USER_MOBILE, the final column in
        // createTable.
        String user_mobile = entity.getUser_mobile();
        if (user_mobile != null) {
            stmt.bindString(27, user_mobile);
        }
    }

    /**
     * Overload for the platform SQLiteStatement. It wraps the statement in greenDAO's
     * StandardDatabaseStatement and delegates, so the binding rules exist only in the method
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseRegManager entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * There is no key column, so this returns null for any cursor and offset, consistent with the
     * Void key type.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from 27 consecutive cursor columns starting at offset, which lets this
     * entity's columns follow other columns in a wider cursor. For example, with offset 3, userid
     * comes from column 3 and user_mobile from column 29. Each isNull check maps SQL NULL to Java
     * null explicitly. The arguments are positional, so their order must match the parameter order
     * of the HouseRegManager constructor.
     */
    @Override
    public HouseRegManager readEntity(Cursor cursor, int offset) {
        HouseRegManager entity = new HouseRegManager( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vipCaseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // buildname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // buildid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // used
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // room
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hall
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bathroom
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // floor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // allfloor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // area
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // price
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // house_acount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // content
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // vip
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // house_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // house_fitment
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // lease_sex
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mobile
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // verify
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // house_set
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // case_type
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // archive_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // user_mobile
        );
        return entity;
    }
     
    /**
     * Overwrites all 27 fields of an existing entity in place, using the same offset rule as the
     * method above. A NULL column sets its field to null rather than keeping the field's previous
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, HouseRegManager entity, int offset) {
        entity.setUserid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVipCaseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuildname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuildid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsed(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHall(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBathroom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFloor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAllfloor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setArea(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHouse_acount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVip(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHouse_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHouse_fitment(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLease_sex(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMobile(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVerify(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHouse_set(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCase_type(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setArchive_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUser_mobile(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /**
     * The row id SQLite returns for the insert is dropped, because the entity has no field to hold
     * it. An inserted object therefore stays unlinked to its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(HouseRegManager entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, so greenDAO has no identity with which to match an object to
     * a stored row.
     */
    @Override
    public Void getKey(HouseRegManager entity) {
        return null;
    }

    /**
     * Returns false even for an entity that was just loaded from the table, because no key column
     * exists to check.
     */
    @Override
    public boolean hasKey(HouseRegManager entity) {
        return false;
    }

    /**
     * Returning false marks this entity type as having no key through which a stored row could be
     * updated, which matches the table having no primary key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
    
}
