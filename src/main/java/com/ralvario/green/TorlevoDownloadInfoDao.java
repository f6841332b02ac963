/*
 * Maps TorlevoDownloadInfo objects to rows of TORLEVO_DOWNLOAD_INFO for greenDAO's AbstractDao,
 * keyed by the nullable Long _id. createTable and dropTable manage the schema. Both bindValues
 * methods write an entity into an insert or update statement at 1-based positions 1 to 15, and
 * readKey and both readEntity methods read a row back from a cursor at offset+0 to offset+14. One
 * column order is shared by createTable, Properties, the bind positions and the cursor offsets, so
 * adding or moving a column means changing all four together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.ralvario.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralvario.bean.TorlevoDownloadInfo;

// Written by hand in the form greenDAO 3.3 generates (no annotation processor runs in this build).
/** 
 * DAO for table "TORLEVO_DOWNLOAD_INFO".
*/
public class TorlevoDownloadInfoDao extends AbstractDao<TorlevoDownloadInfo, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL; query code built from
     * Properties relies on it.
     */
    public static final String TABLENAME = "TORLEVO_DOWNLOAD_INFO";

    /**
     * Properties of entity TorlevoDownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal equals the cursor offset and is one less than the bind position, e.g. Title is
         * ordinal 4, offset+4 and bind position 5. _id is the only property flagged as primary
         * key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Vid = new Property(1, String.class, "vid", false, "VID");
        /**
         * Properties of primitive type (int here, long for percent and total) match the INTEGER
         * NOT NULL columns; String properties match nullable TEXT columns.
         */
        public final static Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        public final static Property Bitrate = new Property(3, int.class, "bitrate", false, "BITRATE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Percent = new Property(5, long.class, "percent", false, "PERCENT");
        public final static Property Total = new Property(6, long.class, "total", false, "TOTAL");
        public final static Property FirstImage = new Property(7, String.class, "firstImage", false, "FIRST_IMAGE");
        public final static Property Teacher = new Property(8, String.class, "teacher", false, "TEACHER");
        public final static Property Number = new Property(9, String.class, "number", false, "NUMBER");
        public final static Property ParentCode = new Property(10, int.class, "parentCode", false, "PARENT_CODE");
        public final static Property ParenName = new Property(11, String.class, "parenName", false, "PAREN_NAME");
        public final static Property VideoDetailsId = new Property(12, int.class, "videoDetailsId", false, "VIDEO_DETAILS_ID");
        public final static Property SectionCode = new Property(13, String.class, "sectionCode", false, "SECTION_CODE");
        public final static Property SubjectCode = new Property(14, String.class, "subjectCode", false, "SUBJECT_CODE");
    }

    /**
     * The session is handed to the base class with the config, which carries the table's
     * statements and column data.
     */
    public TorlevoDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid; AUTOINCREMENT keeps SQLite from reusing
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TORLEVO_DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"VID\" TEXT," + // 1: vid
                "\"DURATION\" INTEGER NOT NULL ," + // 2: duration
                "\"BITRATE\" INTEGER NOT NULL ," + // 3: bitrate
                "\"TITLE\" TEXT," + // 4: title
                "\"PERCENT\" INTEGER NOT NULL ," + // 5: percent
                "\"TOTAL\" INTEGER NOT NULL ," + // 6: total
                "\"FIRST_IMAGE\" TEXT," + // 7: firstImage
                "\"TEACHER\" TEXT," + // 8: teacher
                "\"NUMBER\" TEXT," + // 9: number
                "\"PARENT_CODE\" INTEGER NOT NULL ," + // 10: parentCode
                "\"PAREN_NAME\" TEXT," + // 11: parenName
                "\"VIDEO_DETAILS_ID\" INTEGER NOT NULL ," + // 12: videoDetailsId
                "\"SECTION_CODE\" TEXT," + // 13: sectionCode
                "\"SUBJECT_CODE\" TEXT);"); // 14: subjectCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TORLEVO_DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TorlevoDownloadInfo entity) {
        // Clearing first matters because the same statement can serve many entities. A null field
        // below is simply not bound, and an unbound parameter is NULL in SQLite, so without this
        // step the previous entity's value would stay in that slot.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound (NULL), so on insert SQLite assigns the next rowid as the key.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
        // Primitive fields cannot be null, so they are always bound; int values widen to long for
        // bindLong.
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getBitrate());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getPercent());
        stmt.bindLong(7, entity.getTotal());
 
        String firstImage = entity.getFirstImage();
        if (firstImage != null) {
            stmt.bindString(8, firstImage);
        }
 
        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(9, teacher);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(10, number);
        }
        stmt.bindLong(11, entity.getParentCode());
 
        String parenName = entity.getParenName();
        if (parenName != null) {
            stmt.bindString(12, parenName);
        }
        stmt.bindLong(13, entity.getVideoDetailsId());
 
        String sectionCode = entity.getSectionCode();
        if (sectionCode != null) {
            stmt.bindString(14, sectionCode);
        }
 
        String subjectCode = entity.getSubjectCode();
        if (subjectCode != null) {
            // Position 15 is the last of the fifteen columns. Positions are 1-based while
            // Properties ordinals are 0-based.
            stmt.bindString(15, subjectCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, but for Android's SQLiteStatement. The
     * two must stay identical, or rows would differ depending on which statement type the base
     * class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TorlevoDownloadInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getBitrate());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getPercent());
        stmt.bindLong(7, entity.getTotal());
 
        String firstImage = entity.getFirstImage();
        if (firstImage != null) {
            stmt.bindString(8, firstImage);
        }
 
        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(9, teacher);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(10, number);
        }
        stmt.bindLong(11, entity.getParentCode());
 
        String parenName = entity.getParenName();
        if (parenName != null) {
            stmt.bindString(12, parenName);
        }
        stmt.bindLong(13, entity.getVideoDetailsId());
 
        String sectionCode = entity.getSectionCode();
        if (sectionCode != null) {
            stmt.bindString(14, sectionCode);
        }
 
        String subjectCode = entity.getSubjectCode();
        if (subjectCode != null) {
            stmt.bindString(15, subjectCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns; a NULL there reads as a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TorlevoDownloadInfo readEntity(Cursor cursor, int offset) {
        // Offset lets the entity's columns start partway through a row. With offset 3, for
        // example, title is read from column 7. Columns declared NOT NULL are read without an
        // isNull check.
        TorlevoDownloadInfo entity = new TorlevoDownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vid
            cursor.getInt(offset + 2), // duration
            cursor.getInt(offset + 3), // bitrate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.getLong(offset + 5), // percent
            cursor.getLong(offset + 6), // total
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // firstImage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // teacher
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // number
            cursor.getInt(offset + 10), // parentCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // parenName
            cursor.getInt(offset + 12), // videoDetailsId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sectionCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // subjectCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TorlevoDownloadInfo entity, int offset) {
        // Refreshes an existing object: every field is overwritten, and a NULL text column sets
        // the field to null rather than keeping its old value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDuration(cursor.getInt(offset + 2));
        entity.setBitrate(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPercent(cursor.getLong(offset + 5));
        entity.setTotal(cursor.getLong(offset + 6));
        entity.setFirstImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTeacher(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParentCode(cursor.getInt(offset + 10));
        entity.setParenName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideoDetailsId(cursor.getInt(offset + 12));
        entity.setSectionCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubjectCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TorlevoDownloadInfo entity, long rowId) {
        // Because _id is the rowid, the id returned by the insert is the entity's primary key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TorlevoDownloadInfo entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TorlevoDownloadInfo entity) {
        // greenDAO's save uses this to pick update (key present) or insert (no key).
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities have a setter for every field, and the DAO writes into them in readEntity and
        // updateKeyAfterInsert; this flag reports that to the base class.
        return true;
    }
    
}
