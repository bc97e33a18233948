/*
 * Stores HouseListBean objects in HOUSE_LIST_BEAN, a 49-column table without a primary key, by
 * implementing greenDAO's AbstractDao hooks. Properties, createTable, bindValues and both
 * readEntity methods share one column order: the property with ordinal n is table column n,
 * statement parameter n + 1 and cursor column offset + n, so adding or moving a column means
 * changing it in every one of them. The 46 strings map to nullable TEXT, while the two booleans
 * and the one int map to NOT NULL INTEGER. The key type is Void, so rows are inserted and queried
 * but never addressed one by one through a key.
 */
package com.taldetor.jzhf.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.jzhf.model.HouseListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOUSE_LIST_BEAN".
*/
public class HouseListBeanDao extends AbstractDao<HouseListBean, Void> {

    /**
     * The same name is written out as a literal inside createTable and dropTable, so a rename has
     * to change all three places.
     */
    public static final String TABLENAME = "HOUSE_LIST_BEAN";

    /**
     * Properties of entity HouseListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 48 with no gaps, and none is flagged as primary key; QueryBuilder
         * conditions built from these constants use the upper-case column name in the last
         * argument.
         */
        public final static Property CaseType = new Property(0, String.class, "caseType", false, "CASE_TYPE");
        public final static Property ThumbUrl = new Property(1, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property HouseSubject = new Property(2, String.class, "houseSubject", false, "HOUSE_SUBJECT");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property HouseUseageCn = new Property(4, String.class, "houseUseageCn", false, "HOUSE_USEAGE_CN");
        public final static Property HouseRoom = new Property(5, String.class, "houseRoom", false, "HOUSE_ROOM");
        public final static Property HouseHall = new Property(6, String.class, "houseHall", false, "HOUSE_HALL");
        public final static Property HouseWei = new Property(7, String.class, "houseWei", false, "HOUSE_WEI");
        public final static Property HouseArea = new Property(8, String.class, "houseArea", false, "HOUSE_AREA");
        public final static Property HouseDirectCn = new Property(9, String.class, "houseDirectCn", false, "HOUSE_DIRECT_CN");
        public final static Property RegionName = new Property(10, String.class, "regionName", false, "REGION_NAME");
        public final static Property HouseFloor = new Property(11, String.class, "houseFloor", false, "HOUSE_FLOOR");
        public final static Property HouseFloors = new Property(12, String.class, "houseFloors", false, "HOUSE_FLOORS");
        public final static Property BuildName = new Property(13, String.class, "buildName", false, "BUILD_NAME");
        public final static Property HouseUseage = new Property(14, String.class, "houseUseage", false, "HOUSE_USEAGE");
        /**
         * Prices are TEXT, so ORDER BY on this column compares strings character by character:
         * '900' sorts after '1200' because '9' is greater than '1'.
         */
        public final static Property HouseUnitPrice = new Property(15, String.class, "houseUnitPrice", false, "HOUSE_UNIT_PRICE");
        /**
         * A primitive boolean can never be null, so its column is NOT NULL and always receives 1
         * or 0.
         */
        public final static Property Above = new Property(16, boolean.class, "above", false, "ABOVE");
        public final static Property HouseTotalPrice = new Property(17, String.class, "houseTotalPrice", false, "HOUSE_TOTAL_PRICE");
        public final static Property PriceUnitCn = new Property(18, String.class, "priceUnitCn", false, "PRICE_UNIT_CN");
        public final static Property HouseStatus = new Property(19, String.class, "houseStatus", false, "HOUSE_STATUS");
        public final static Property CompetePriceFlag = new Property(20, String.class, "competePriceFlag", false, "COMPETE_PRICE_FLAG");
        /**
         * A primitive int in a NOT NULL INTEGER column; hand-written SQL must use the column name
         * exactly as spelled here.
         */
        public final static Property MustBuyAGoodHouse = new Property(21, int.class, "mustBuyAGoodHouse", false, "MUST_BUY_AGOOD_HOUSE");
        public final static Property TrueFlag = new Property(22, String.class, "trueFlag", false, "TRUE_FLAG");
        public final static Property HouseTagDesc = new Property(23, String.class, "houseTagDesc", false, "HOUSE_TAG_DESC");
        /**
         * hasVideo is a boolean stored as 1 or 0, while the next property, hasPanorama, is a
         * nullable string, so the two are written, read and compared differently.
         */
        public final static Property HasVideo = new Property(24, boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static Property HasPanorama = new Property(25, String.class, "hasPanorama", false, "HAS_PANORAMA");
        /**
         * houseId is an ordinary column, not a key: nothing rejects a second row with the same
         * houseId, so saving one listing twice stores two rows.
         */
        public final static Property HouseId = new Property(26, String.class, "houseId", false, "HOUSE_ID");
        public final static Property ReSource = new Property(27, String.class, "reSource", false, "RE_SOURCE");
        public final static Property CityId = new Property(28, String.class, "cityId", false, "CITY_ID");
        public final static Property PlateformType = new Property(29, String.class, "plateformType", false, "PLATEFORM_TYPE");
        public final static Property PanoramaThumbUrl = new Property(30, String.class, "panoramaThumbUrl", false, "PANORAMA_THUMB_URL");
        public final static Property UsecarStatus = new Property(31, String.class, "usecarStatus", false, "USECAR_STATUS");
        public final static Property NweTag = new Property(32, String.class, "nweTag", false, "NWE_TAG");
        public final static Property BuildStatus = new Property(33, String.class, "buildStatus", false, "BUILD_STATUS");
        public final static Property BuildAddr = new Property(34, String.class, "buildAddr", false, "BUILD_ADDR");
        public final static Property RoomText = new Property(35, String.class, "roomText", false, "ROOM_TEXT");
        public final static Property AreaLow = new Property(36, String.class, "areaLow", false, "AREA_LOW");
        public final static Property AreaHigh = new Property(37, String.class, "areaHigh", false, "AREA_HIGH");
        public final static Property PriceText = new Property(38, String.class, "priceText", false, "PRICE_TEXT");
        public final static Property BuildTag = new Property(39, String.class, "buildTag", false, "BUILD_TAG");
        public final static Property BuildType = new Property(40, String.class, "buildType", false, "BUILD_TYPE");
        public final static Property HouseFitmentCn = new Property(41, String.class, "houseFitmentCn", false, "HOUSE_FITMENT_CN");
        public final static Property BuildId = new Property(42, String.class, "buildId", false, "BUILD_ID");
        /**
         * Both coordinates are strings; any arithmetic on them needs parsing, and a null
         * coordinate stays null in the table.
         */
        public final static Property BuildPositionx = new Property(43, String.class, "buildPositionx", false, "BUILD_POSITIONX");
        public final static Property BuildPositiony = new Property(44, String.class, "buildPositiony", false, "BUILD_POSITIONY");
        public final static Property UpdateTime = new Property(45, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Despite their Is-prefixed names, IsOwner and IsIntelligentFitment are strings, so they
         * can be NULL and compare as text, unlike the boolean Above and HasVideo.
         */
        public final static Property IsOwner = new Property(46, String.class, "isOwner", false, "IS_OWNER");
        public final static Property Exist = new Property(47, String.class, "exist", false, "EXIST");
        /**
         * This last ordinal, 48, makes 49 columns; a new property would take ordinal 49, statement
         * parameter 50 and cursor column offset + 49.
         */
        public final static Property IsIntelligentFitment = new Property(48, String.class, "isIntelligentFitment", false, "IS_INTELLIGENT_FITMENT");
    }

    /**
     * Usable without a session; the two-argument constructor also passes the DaoSession to the
     * base class.
     */
    public HouseListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HouseListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so the call does nothing when the table already exists; false
        // makes CREATE TABLE fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE clause is declared, so SQLite keeps only its hidden rowid and
        // accepts duplicate rows; the three NOT NULL columns are exactly the three primitive
        // properties.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSE_LIST_BEAN\" (" + //
                "\"CASE_TYPE\" TEXT," + // 0: caseType
                "\"THUMB_URL\" TEXT," + // 1: thumbUrl
                "\"HOUSE_SUBJECT\" TEXT," + // 2: houseSubject
                "\"TAG\" TEXT," + // 3: tag
                "\"HOUSE_USEAGE_CN\" TEXT," + // 4: houseUseageCn
                "\"HOUSE_ROOM\" TEXT," + // 5: houseRoom
                "\"HOUSE_HALL\" TEXT," + // 6: houseHall
                "\"HOUSE_WEI\" TEXT," + // 7: houseWei
                "\"HOUSE_AREA\" TEXT," + // 8: houseArea
                "\"HOUSE_DIRECT_CN\" TEXT," + // 9: houseDirectCn
                "\"REGION_NAME\" TEXT," + // 10: regionName
                "\"HOUSE_FLOOR\" TEXT," + // 11: houseFloor
                "\"HOUSE_FLOORS\" TEXT," + // 12: houseFloors
                "\"BUILD_NAME\" TEXT," + // 13: buildName
                "\"HOUSE_USEAGE\" TEXT," + // 14: houseUseage
                "\"HOUSE_UNIT_PRICE\" TEXT," + // 15: houseUnitPrice
                "\"ABOVE\" INTEGER NOT NULL," + // 16: above
                "\"HOUSE_TOTAL_PRICE\" TEXT," + // 17: houseTotalPrice
                "\"PRICE_UNIT_CN\" TEXT," + // 18: priceUnitCn
                "\"HOUSE_STATUS\" TEXT," + // 19: houseStatus
                "\"COMPETE_PRICE_FLAG\" TEXT," + // 20: competePriceFlag
                "\"MUST_BUY_AGOOD_HOUSE\" INTEGER NOT NULL," + // 21: mustBuyAGoodHouse
                "\"TRUE_FLAG\" TEXT," + // 22: trueFlag
                "\"HOUSE_TAG_DESC\" TEXT," + // 23: houseTagDesc
                "\"HAS_VIDEO\" INTEGER NOT NULL," + // 24: hasVideo
                "\"HAS_PANORAMA\" TEXT," + // 25: hasPanorama
                "\"HOUSE_ID\" TEXT," + // 26: houseId
                "\"RE_SOURCE\" TEXT," + // 27: reSource
                "\"CITY_ID\" TEXT," + // 28: cityId
                "\"PLATEFORM_TYPE\" TEXT," + // 29: plateformType
                "\"PANORAMA_THUMB_URL\" TEXT," + // 30: panoramaThumbUrl
                "\"USECAR_STATUS\" TEXT," + // 31: usecarStatus
                "\"NWE_TAG\" TEXT," + // 32: nweTag
                "\"BUILD_STATUS\" TEXT," + // 33: buildStatus
                "\"BUILD_ADDR\" TEXT," + // 34: buildAddr
                "\"ROOM_TEXT\" TEXT," + // 35: roomText
                "\"AREA_LOW\" TEXT," + // 36: areaLow
                "\"AREA_HIGH\" TEXT," + // 37: areaHigh
                "\"PRICE_TEXT\" TEXT," + // 38: priceText
                "\"BUILD_TAG\" TEXT," + // 39: buildTag
                "\"BUILD_TYPE\" TEXT," + // 40: buildType
                "\"HOUSE_FITMENT_CN\" TEXT," + // 41: houseFitmentCn
                "\"BUILD_ID\" TEXT," + // 42: buildId
                "\"BUILD_POSITIONX\" TEXT," + // 43: buildPositionx
                "\"BUILD_POSITIONY\" TEXT," + // 44: buildPositiony
                "\"UPDATE_TIME\" TEXT," + // 45: updateTime
                "\"IS_OWNER\" TEXT," + // 46: isOwner
                "\"EXIST\" TEXT," + // 47: exist
                "\"IS_INTELLIGENT_FITMENT\" TEXT);"); // 48: isIntelligentFitment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseListBean entity) {
        // A statement can be reused for several beans, so bindings are cleared first; without this
        // a null field would keep the previous bean's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Each string is bound only when non-null, and a skipped parameter stays cleared, so its
        // column gets NULL. For example, a bean with only caseType set binds parameter 1 plus the
        // three primitive parameters 17, 22 and 25, leaving the other 45 NULL.
        String caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindString(1, caseType);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(2, thumbUrl);
        }
 
        String houseSubject = entity.getHouseSubject();
        if (houseSubject != null) {
            stmt.bindString(3, houseSubject);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
 
        String houseUseageCn = entity.getHouseUseageCn();
        if (houseUseageCn != null) {
            stmt.bindString(5, houseUseageCn);
        }
 
        // houseRoom, houseHall and houseWei go to three separate TEXT columns, parameters 6 to 8,
        // and each is NULL when its field is null.
        String houseRoom = entity.getHouseRoom();
        if (houseRoom != null) {
            stmt.bindString(6, houseRoom);
        }
 
        String houseHall = entity.getHouseHall();
        if (houseHall != null) {
            stmt.bindString(7, houseHall);
        }
 
        String houseWei = entity.getHouseWei();
        if (houseWei != null) {
            stmt.bindString(8, houseWei);
        }
 
        String houseArea = entity.getHouseArea();
        if (houseArea != null) {
            stmt.bindString(9, houseArea);
        }
 
        String houseDirectCn = entity.getHouseDirectCn();
        if (houseDirectCn != null) {
            stmt.bindString(10, houseDirectCn);
        }
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(11, regionName);
        }
 
        // houseFloor and houseFloors are distinct columns at parameters 12 and 13; because both
        // are strings, binding one into the other's slot would swap them silently.
        String houseFloor = entity.getHouseFloor();
        if (houseFloor != null) {
            stmt.bindString(12, houseFloor);
        }
 
        String houseFloors = entity.getHouseFloors();
        if (houseFloors != null) {
            stmt.bindString(13, houseFloors);
        }
 
        String buildName = entity.getBuildName();
        if (buildName != null) {
            stmt.bindString(14, buildName);
        }
 
        String houseUseage = entity.getHouseUseage();
        if (houseUseage != null) {
            stmt.bindString(15, houseUseage);
        }
 
        String houseUnitPrice = entity.getHouseUnitPrice();
        if (houseUnitPrice != null) {
            stmt.bindString(16, houseUnitPrice);
        }
 
        // Booleans have no SQLite type and are written as 1 or 0; parameter 17 belongs to ordinal
        // 16, which both readEntity methods read back from cursor column offset + 16.
        stmt.bindLong(17, entity.isAbove() ? 1L: 0L);
 
        String houseTotalPrice = entity.getHouseTotalPrice();
        if (houseTotalPrice != null) {
            stmt.bindString(18, houseTotalPrice);
        }
 
        String priceUnitCn = entity.getPriceUnitCn();
        if (priceUnitCn != null) {
            stmt.bindString(19, priceUnitCn);
        }
 
        String houseStatus = entity.getHouseStatus();
        if (houseStatus != null) {
            stmt.bindString(20, houseStatus);
        }
 
        String competePriceFlag = entity.getCompetePriceFlag();
        if (competePriceFlag != null) {
            stmt.bindString(21, competePriceFlag);
        }
 
        // Bound with no null check because the field is a primitive int; bindLong widens it, for
        // example 3 becomes 3L, and readEntity's getInt narrows it back to 3.
        stmt.bindLong(22, entity.getMustBuyAGoodHouse());
 
        String trueFlag = entity.getTrueFlag();
        if (trueFlag != null) {
            stmt.bindString(23, trueFlag);
        }
 
        String houseTagDesc = entity.getHouseTagDesc();
        if (houseTagDesc != null) {
            stmt.bindString(24, houseTagDesc);
        }
 
        // Same 1-or-0 encoding for hasVideo, at parameter 25 for ordinal 24.
        stmt.bindLong(25, entity.isHasVideo() ? 1L: 0L);
 
        // hasPanorama is a string, so unlike hasVideo just above it may be left NULL.
        String hasPanorama = entity.getHasPanorama();
        if (hasPanorama != null) {
            stmt.bindString(26, hasPanorama);
        }
 
        // A null houseId is stored as NULL without error, since the column has no key or NOT NULL
        // constraint.
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(27, houseId);
        }
 
        String reSource = entity.getReSource();
        if (reSource != null) {
            stmt.bindString(28, reSource);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(29, cityId);
        }
 
        String plateformType = entity.getPlateformType();
        if (plateformType != null) {
            stmt.bindString(30, plateformType);
        }
 
        String panoramaThumbUrl = entity.getPanoramaThumbUrl();
        if (panoramaThumbUrl != null) {
            stmt.bindString(31, panoramaThumbUrl);
        }
 
        String usecarStatus = entity.getUsecarStatus();
        if (usecarStatus != null) {
            stmt.bindString(32, usecarStatus);
        }
 
        String nweTag = entity.getNweTag();
        if (nweTag != null) {
            stmt.bindString(33, nweTag);
        }
 
        String buildStatus = entity.getBuildStatus();
        if (buildStatus != null) {
            stmt.bindString(34, buildStatus);
        }
 
        String buildAddr = entity.getBuildAddr();
        if (buildAddr != null) {
            stmt.bindString(35, buildAddr);
        }
 
        String roomText = entity.getRoomText();
        if (roomText != null) {
            stmt.bindString(36, roomText);
        }
 
        // areaLow and areaHigh are bound independently; nothing here checks that both are set or
        // that one is below the other.
        String areaLow = entity.getAreaLow();
        if (areaLow != null) {
            stmt.bindString(37, areaLow);
        }
 
        String areaHigh = entity.getAreaHigh();
        if (areaHigh != null) {
            stmt.bindString(38, areaHigh);
        }
 
        String priceText = entity.getPriceText();
        if (priceText != null) {
            stmt.bindString(39, priceText);
        }
 
        String buildTag = entity.getBuildTag();
        if (buildTag != null) {
            stmt.bindString(40, buildTag);
        }
 
        String buildType = entity.getBuildType();
        if (buildType != null) {
            stmt.bindString(41, buildType);
        }
 
        String houseFitmentCn = entity.getHouseFitmentCn();
        if (houseFitmentCn != null) {
            stmt.bindString(42, houseFitmentCn);
        }
 
        String buildId = entity.getBuildId();
        if (buildId != null) {
            stmt.bindString(43, buildId);
        }
 
        // The two coordinates are bound independently, so a row can hold one of them with the
        // other NULL.
        String buildPositionx = entity.getBuildPositionx();
        if (buildPositionx != null) {
            stmt.bindString(44, buildPositionx);
        }
 
        String buildPositiony = entity.getBuildPositiony();
        if (buildPositiony != null) {
            stmt.bindString(45, buildPositiony);
        }
 
        // updateTime is stored exactly as the bean holds it; no current time is filled in, so it
        // is NULL unless the caller set it.
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(46, updateTime);
        }
 
        String isOwner = entity.getIsOwner();
        if (isOwner != null) {
            stmt.bindString(47, isOwner);
        }
 
        String exist = entity.getExist();
        if (exist != null) {
            stmt.bindString(48, exist);
        }
 
        // Parameter 49 is the final placeholder of the 49-column insert and must stay paired with
        // ordinal 48 and the last column in createTable.
        String isIntelligentFitment = entity.getIsIntelligentFitment();
        if (isIntelligentFitment != null) {
            stmt.bindString(49, isIntelligentFitment);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseListBean entity) {
        // Wraps the platform statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }    

    @Override
    public HouseListBean readEntity(Cursor cursor, int offset) {
        // Builds the bean through its all-argument constructor, passing values in ordinal order.
        // Because almost all arguments are strings, a swapped pair would still compile but fill
        // the wrong fields. offset is the cursor index of this entity's first column: with offset
        // 0, caseType comes from column 0; with offset 3, caseType comes from column 3 and
        // isIntelligentFitment from column 51.
        HouseListBean entity = new HouseListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // caseType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumbUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // houseSubject
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // houseUseageCn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // houseRoom
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // houseHall
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // houseWei
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // houseArea
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // houseDirectCn
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // regionName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // houseFloor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // houseFloors
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // buildName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // houseUseage
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // houseUnitPrice
            cursor.getShort(offset + 16) != 0, // above
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // houseTotalPrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // priceUnitCn
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // houseStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // competePriceFlag
            cursor.getInt(offset + 21), // mustBuyAGoodHouse
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // trueFlag
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // houseTagDesc
            cursor.getShort(offset + 24) != 0, // hasVideo
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // hasPanorama
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // houseId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // reSource
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // cityId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // plateformType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // panoramaThumbUrl
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // usecarStatus
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // nweTag
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // buildStatus
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // buildAddr
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // roomText
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // areaLow
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // areaHigh
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // priceText
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // buildTag
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // buildType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // houseFitmentCn
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // buildId
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // buildPositionx
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // buildPositiony
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // updateTime
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // isOwner
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // exist
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // isIntelligentFitment
        );
        // readEntity allocates a new bean on every call, so two reads of the same row here give
        // separate objects with equal field values.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HouseListBean entity, int offset) {
        // Refills an existing bean in place instead of allocating a new one; every field is
        // overwritten, so a field whose column is NULL becomes null even if it held a value
        // before.
        entity.setCaseType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setThumbUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHouseSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseUseageCn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHouseRoom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHouseHall(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHouseWei(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHouseArea(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHouseDirectCn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegionName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHouseFloor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHouseFloors(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBuildName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHouseUseage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHouseUnitPrice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // NOT NULL columns are read without an isNull check; getShort(...) != 0 turns 1 into true
        // and 0 into false, and any other non-zero value also reads as true.
        entity.setAbove(cursor.getShort(offset + 16) != 0);
        entity.setHouseTotalPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPriceUnitCn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHouseStatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCompetePriceFlag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // getInt reads back the value bindValues wrote from the int field, so the round trip is
        // exact, for example 3 to 3L and back to 3.
        entity.setMustBuyAGoodHouse(cursor.getInt(offset + 21));
        entity.setTrueFlag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHouseTagDesc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // hasVideo, at cursor column offset + 24, uses the same non-zero test as above.
        entity.setHasVideo(cursor.getShort(offset + 24) != 0);
        entity.setHasPanorama(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHouseId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReSource(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCityId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPlateformType(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPanoramaThumbUrl(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUsecarStatus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setNweTag(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBuildStatus(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setBuildAddr(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRoomText(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAreaLow(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAreaHigh(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPriceText(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBuildTag(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBuildType(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setHouseFitmentCn(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setBuildId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBuildPositionx(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBuildPositiony(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setUpdateTime(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsOwner(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setExist(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // The last read uses offset + 48; both readEntity methods must cover the same 49 columns,
        // in the same order, as bindValues.
        entity.setIsIntelligentFitment(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
     }
    
    /**
     * With no key column, the rowId SQLite returns for the insert is dropped and nothing is
     * written back to the bean; finding the row again requires a query on column values.
     */
    @Override
    protected final Void updateKeyAfterInsert(HouseListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(HouseListBean entity) {
        // Always null: a bean carries no key, so it cannot be matched by key to one stored row.
        return null;
    }

    @Override
    public boolean hasKey(HouseListBean entity) {
        // Returns false for every bean without reading it, so unlike the keyed DAOs a null entity
        // is accepted here.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // false tells the greenDAO base class that this entity type has no key to update by;
        // together with getKey returning null, a row here cannot be addressed for an update or a
        // single-row delete.
        return false;
    }
    
}
