/*
 * Maps OfflineCurriculumBean objects to rows of OFFLINE_CURRICULUM_BEAN for greenDAO: an
 * auto-assigned _id, a NOT NULL integer CODE, and NAME and CATALOG_JSON text. createTable and
 * dropTable manage the table, bindValues writes an entity into a statement, readKey and readEntity
 * turn cursor rows back into entities, and updateKeyAfterInsert stores the new row ID on the
 * entity. All of these use the same column order, with parameter index equal to ordinal plus one
 * and cursor position equal to offset plus ordinal.
 */
package com.ralvario.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralvario.bean.OfflineCurriculumBean;

// Written by hand in the form greenDAO 3.3 generates (no annotation processor runs in this build).
/** 
 * DAO for table "OFFLINE_CURRICULUM_BEAN".
*/
public class OfflineCurriculumBeanDao extends AbstractDao<OfflineCurriculumBean, Long> {

    public static final String TABLENAME = "OFFLINE_CURRICULUM_BEAN";

    /**
     * Properties of entity OfflineCurriculumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is the primary key; CODE is an ordinary column with no uniqueness rule, so
         * several rows may share a code.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CatalogJson = new Property(3, String.class, "catalogJson", false, "CATALOG_JSON");
    }

    public OfflineCurriculumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS makes a repeated create harmless instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_CURRICULUM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"CATALOG_JSON\" TEXT);"); // 3: catalogJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_CURRICULUM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineCurriculumBean entity) {
        // Clearing resets all four parameters to NULL, so a null name or catalogJson can't inherit
        // the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // code is a primitive int, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(2, entity.getCode());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String catalogJson = entity.getCatalogJson();
        if (catalogJson != null) {
            stmt.bindString(4, catalogJson);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineCurriculumBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getCode());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String catalogJson = entity.getCatalogJson();
        if (catalogJson != null) {
            stmt.bindString(4, catalogJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, otherwise the row ID.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OfflineCurriculumBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 0 that is _id 0, code 1, name 2 and
        // catalogJson 3.
        OfflineCurriculumBean entity = new OfflineCurriculumBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // catalogJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OfflineCurriculumBean entity, int offset) {
        // Sets all four fields on an existing object, leaving it equal to a newly read one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatalogJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OfflineCurriculumBean entity, long rowId) {
        // Gives the entity the row ID SQLite chose when _id was left NULL, so later updates and
        // deletes can find its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfflineCurriculumBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineCurriculumBean entity) {
        // Needs a non-null entity; a null _id means no row has been assigned yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
