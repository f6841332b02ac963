// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao), which no registry serves.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the rows of the given DAO classes' tables across a schema upgrade: each table is copied
 * into a temporary table, the tables are dropped and created anew, and the columns that the old
 * and the new table share are copied back. A new NOT NULL column without a default gets 0, or ''
 * for text.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * Drops and creates the tables with each DAO class's static dropTable and createTable.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Without a listener, each DAO class's own dropTable and createTable run here. In
        // GreenDaoUpgradeHelper, this two-argument call would instead reuse a listener passed to
        // an earlier three-argument call, which that library keeps in a static weak reference.
        migrate(db, null, daoClasses);
    }

    /**
     * With a listener, the listener drops and creates the tables; without one, each DAO class's
     * static dropTable and createTable do.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        for (String table : tables) {
            String temp = tempName(table);
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            if (tableExists(db, "sqlite_master", table)) {
                db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
            }
        }
        if (listener != null) {
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
        } else {
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                invokeStatic(daoClass, "dropTable", db, true);
            }
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                invokeStatic(daoClass, "createTable", db, false);
            }
        }
        for (String table : tables) {
            String temp = tempName(table);
            if (!tableExists(db, "sqlite_temp_master", temp)) {
                continue;
            }
            Map<String, String> oldColumns = columns(db, temp);
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (Column column : columnList(db, table)) {
                String value;
                if (oldColumns.containsKey(column.name)) {
                    value = quote(column.name);
                } else if (column.notNull && column.defaultValue == null && !column.primaryKey) {
                    value = column.type.toUpperCase().contains("TEXT") || column.type.toUpperCase().contains("CHAR") ? "''" : "0";
                } else {
                    continue;
                }
                if (names.length() > 0) {
                    names.append(',');
                    values.append(',');
                }
                names.append(quote(column.name));
                values.append(value);
            }
            if (names.length() > 0) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + names + ") SELECT " + values + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static String tempName(String table) {
        return table + "_TEMP";
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static boolean tableExists(Database db, String master, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static Map<String, String> columns(Database db, String table) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Column column : columnList(db, table)) {
            result.put(column.name, column.type);
        }
        return result;
    }

    private static List<Column> columnList(Database db, String table) {
        List<Column> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int name = cursor.getColumnIndex("name");
            int type = cursor.getColumnIndex("type");
            int notNull = cursor.getColumnIndex("notnull");
            int defaultValue = cursor.getColumnIndex("dflt_value");
            int pk = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                Column column = new Column();
                column.name = cursor.getString(name);
                column.type = cursor.isNull(type) ? "" : cursor.getString(type);
                column.notNull = cursor.getInt(notNull) == 1;
                column.defaultValue = cursor.isNull(defaultValue) ? null : cursor.getString(defaultValue);
                column.primaryKey = cursor.getInt(pk) > 0;
                result.add(column);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void invokeStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException(daoClass.getName() + " has no static " + method + "(Database, boolean)", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }

    private static class Column {
        String name;
        String type;
        boolean notNull;
        String defaultValue;
        boolean primaryKey;
    }
}
