/*
 * Maps AppDownloadInfo objects to rows of APP_DOWNLOAD_INFO for greenDAO. The static methods
 * create and drop the table, bindValues writes an entity's six fields into a statement, readKey
 * and readEntity rebuild keys and entities from a cursor, and updateKeyAfterInsert copies the new
 * row ID back onto the entity. All of them rely on one column order: the Properties ordinal, the
 * cursor position (offset plus ordinal) and the statement parameter index (ordinal plus one) must
 * match the CREATE TABLE order.
 */
package com.ralvario.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralvario.bean.AppDownloadInfo;

// Written by hand in the form greenDAO 3.3 generates (no annotation processor runs in this build).
/** 
 * DAO for table "APP_DOWNLOAD_INFO".
*/
public class AppDownloadInfoDao extends AbstractDao<AppDownloadInfo, Long> {

    public static final String TABLENAME = "APP_DOWNLOAD_INFO";

    /**
     * Properties of entity AppDownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; int-typed properties match NOT NULL columns, while Long and String ones may hold
         * null.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Version = new Property(1, int.class, "version", false, "VERSION");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(5, int.class, "progress", false, "PROGRESS");
    }

    public AppDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null _id left unbound lets SQLite pick the next row ID through AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"VERSION\" INTEGER NOT NULL ," + // 1: version
                "\"URL\" TEXT," + // 2: url
                "\"PATH\" TEXT," + // 3: path
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"PROGRESS\" INTEGER NOT NULL );"); // 5: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppDownloadInfo entity) {
        // Clearing first resets every parameter to NULL, so a reused statement can't carry the
        // previous entity's url or path into a row whose value is null.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getVersion());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getProgress());
    }

    /**
     * Binds exactly as the DatabaseStatement version does, for a plain SQLiteStatement; the two
     * must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppDownloadInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getVersion());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, later
        // when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppDownloadInfo readEntity(Cursor cursor, int offset) {
        // The int columns are read without a null check because the table declares them NOT NULL.
        AppDownloadInfo entity = new AppDownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getInt(offset + 4), // status
            cursor.getInt(offset + 5) // progress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppDownloadInfo entity, int offset) {
        // Overwrites all six fields, so an existing object ends up equal to a freshly read one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setProgress(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppDownloadInfo entity, long rowId) {
        // After inserting with a null _id this is how the entity learns its key; the first insert
        // into a new table gives rowId 1, so _id becomes 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppDownloadInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppDownloadInfo entity) {
        // The entity must not be null; a null _id means no row ID has been assigned to it.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
