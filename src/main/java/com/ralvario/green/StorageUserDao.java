/*
 * Maps StorageUser objects to rows of STORAGE_USER for greenDAO: an auto-assigned _id key, a NOT
 * NULL long ID, and twelve nullable text columns for the user's names, picture, sex, contact
 * details and data. createTable and dropTable manage the table, bindValues writes an entity into a
 * statement, readKey and readEntity rebuild entities from cursor rows, and updateKeyAfterInsert
 * copies the new row ID onto the entity. Every one of these methods lists the fourteen columns in
 * the same order, so a column added or moved has to change in the Properties, the CREATE TABLE,
 * both bindValues overloads and both readEntity methods together.
 */
package com.ralvario.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralvario.bean.StorageUser;

// Written by hand in the form greenDAO 3.3 generates (no annotation processor runs in this build).
/** 
 * DAO for table "STORAGE_USER".
*/
public class StorageUserDao extends AbstractDao<StorageUser, Long> {

    public static final String TABLENAME = "STORAGE_USER";

    /**
     * Properties of entity StorageUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the table's primary key; Id maps to ID, a separate long column with no uniqueness
         * rule, so the table itself doesn't stop two rows from sharing one ID.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The only primitive property besides the key, which is why ID is declared NOT NULL and
         * the other columns may be NULL.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Uname = new Property(3, String.class, "uname", false, "UNAME");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property RealName = new Property(5, String.class, "realName", false, "REAL_NAME");
        public final static Property ShowName = new Property(6, String.class, "showName", false, "SHOW_NAME");
        public final static Property HeadImg = new Property(7, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property SexName = new Property(9, String.class, "sexName", false, "SEX_NAME");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(11, String.class, "email", false, "EMAIL");
        public final static Property Qq = new Property(12, String.class, "qq", false, "QQ");
        public final static Property Weixin = new Property(13, String.class, "weixin", false, "WEIXIN");
    }

    public StorageUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fourteen columns, ordinals 0 to 13; the column-name strings here must equal the names in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"STORAGE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"DATA\" TEXT," + // 2: data
                "\"UNAME\" TEXT," + // 3: uname
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"REAL_NAME\" TEXT," + // 5: realName
                "\"SHOW_NAME\" TEXT," + // 6: showName
                "\"HEAD_IMG\" TEXT," + // 7: headImg
                "\"SEX\" TEXT," + // 8: sex
                "\"SEX_NAME\" TEXT," + // 9: sexName
                "\"PHONE\" TEXT," + // 10: phone
                "\"EMAIL\" TEXT," + // 11: email
                "\"QQ\" TEXT," + // 12: qq
                "\"WEIXIN\" TEXT);"); // 13: weixin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORAGE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StorageUser entity) {
        // Resets all fourteen parameters to NULL; otherwise a reused statement would keep the
        // previous user's value for every text field that is null on this one.
        stmt.clearBindings();
 
        // Left unbound when null so SQLite assigns the key through AUTOINCREMENT.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // ID is always bound, as a long, to match its NOT NULL column.
        stmt.bindLong(2, entity.getId());
 
        // Each text field below is bound at ordinal plus one only when non-null; a null leaves
        // that parameter NULL after the clear above.
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(4, uname);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(6, realName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(7, showName);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(8, headImg);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String sexName = entity.getSexName();
        if (sexName != null) {
            stmt.bindString(10, sexName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(13, qq);
        }
 
        String weixin = entity.getWeixin();
        if (weixin != null) {
            // The last column, weixin, has ordinal 13 and so binds at parameter 14.
            stmt.bindString(14, weixin);
        }
    }

    /**
     * Same binding order as the DatabaseStatement overload, for a plain SQLiteStatement; both must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StorageUser entity) {
        // Needed for the same reason as above: the statement may still hold another user's values.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(4, uname);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(6, realName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(7, showName);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(8, headImg);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String sexName = entity.getSexName();
        if (sexName != null) {
            stmt.bindString(10, sexName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(13, qq);
        }
 
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(14, weixin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of _id in the cursor, so the same code works when this table's
        // columns follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StorageUser readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal; with offset 0, phone comes from column 10
        // and weixin from column 13.
        StorageUser entity = new StorageUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // realName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // showName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headImg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sexName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // email
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // qq
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // weixin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StorageUser entity, int offset) {
        // Updates an existing object in place, setting all fourteen fields so nothing from its
        // earlier state is left over.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSexName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQq(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeixin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StorageUser entity, long rowId) {
        // The row ID SQLite chose becomes the entity's _id, so later updates and deletes can
        // address its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StorageUser entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StorageUser entity) {
        // The entity must not be null; a null _id means no row has been assigned to it.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
