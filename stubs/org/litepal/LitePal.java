/*
 * Stand-in for the LitePal ORM (org.litepal.LitePal).
 * A small working replacement written for this project over android.database.sqlite: one table
 * per model class (named by the class), one column per non-static, non-transient field of type
 * int, long, boolean, float, double or String, and an auto-increment "id" primary key.
 * assets/litepal.xml names the database and the model classes. Values go in as SQL parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitePal {

    private static SQLiteDatabase database;
    /** Columns of each model class whose table exists in the open database. */
    private static final Map<Class<?>, List<Field>> TABLES = new HashMap<>();
    private static final Field ID;

    static {
        try {
            ID = LitePalSupport.class.getDeclaredField("baseObjId");
            ID.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the database named in assets/litepal.xml and creates the tables of its models. */
    public static void initialize(Context context) {
        String dbName = "litepal";
        List<String> models = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only the dbname and mapping tags are read, and the version tag is ignored. Tables
            // are made with CREATE TABLE IF NOT EXISTS, so a field added to a model gets no column
            // in an existing database. LitePal, by contrast, upgrades the tables when the version
            // in litepal.xml rises.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("mapping".equals(parser.getName())) {
                    models.add(parser.getAttributeValue(null, "class"));
                }
            }
            database = context.openOrCreateDatabase(dbName + ".db", Context.MODE_PRIVATE, null);
            TABLES.clear();
            for (String model : models) {
                columns(Class.forName(model));
            }
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: cannot set up from assets/litepal.xml", e);
        }
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /** All rows of the class, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, new String[0], "id", null);
    }

    /** The row with the highest id, or null when the table is empty. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, new String[0], "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, null, new String[] {"id = ?", String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Loads only the given columns (and the id). */
    public static Query select(String... columns) {
        return new Query(columns, new String[0]);
    }

    /** conditions[0] is an SQL condition with ? placeholders, the rest are its values. */
    public static Query where(String... conditions) {
        return new Query(null, conditions);
    }

    /** Deletes the rows matching the conditions (all rows without any); returns the count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        columns(modelClass);
        return database.delete(modelClass.getSimpleName(), conditions.length > 0 ? conditions[0] : null, args(conditions));
    }

    public static class Query {
        private final String[] columns;
        private final String[] conditions;

        Query(String[] columns, String[] conditions) {
            this.columns = columns;
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, columns, conditions, "id", null);
        }
    }

    /** Used by LitePalSupport.save(). */
    public static boolean saveObject(LitePalSupport model) {
        List<Field> cols = columns(model.getClass());
        long id = model.getBaseObjId();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : cols) {
            names.append(names.length() == 0 ? "" : ", ").append(f.getName()).append(id > 0 ? " = ?" : "");
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        String table = model.getClass().getSimpleName();
        String sql = id > 0 ? "UPDATE " + table + " SET " + names + " WHERE id = ?"
                : "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            for (int i = 0; i < cols.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, cols.get(i).get(model));
            }
            if (id > 0) {
                statement.bindLong(cols.size() + 1, id);
                return statement.executeUpdateDelete() > 0;
            }
            ID.setLong(model, statement.executeInsert());
            return model.getBaseObjId() > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Used by LitePalSupport.delete(). */
    public static int deleteObject(LitePalSupport model) {
        if (model.getBaseObjId() <= 0) {
            return 0;
        }
        columns(model.getClass());
        int count = database.delete(model.getClass().getSimpleName(), "id = ?", new String[] {String.valueOf(model.getBaseObjId())});
        try {
            ID.setLong(model, 0);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return count;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The stored fields of the class; creates its table on first use. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> cols = TABLES.get(modelClass);
        if (cols != null) {
            return cols;
        }
        cols = new ArrayList<>();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                String type = sqlType(f.getType());
                int mod = f.getModifiers();
                // A model field named id is neither stored nor filled on load, and only baseObjId
                // carries the row id here. LitePal also writes the row id into such an id field.
                if (type == null || Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                cols.add(f);
                sql.append(", ").append(f.getName()).append(' ').append(type);
            }
        }
        database.execSQL(sql.append(')').toString());
        TABLES.put(modelClass, cols);
        return cols;
    }

    /**
     * Only these primitive types and String become columns. Any other field, such as a Date, a
     * wrapper like Integer, a short or a char, is skipped without error and never stored, whereas
     * LitePal stores those types as well.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return type == String.class ? "TEXT" : null;
    }

    private static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String order, String limit) {
        List<Field> cols = columns(modelClass);
        String[] wanted = null;
        if (columns != null) {
            wanted = Arrays.copyOf(columns, columns.length + 1);
            wanted[columns.length] = "id";
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database.query(modelClass.getSimpleName(), wanted,
                conditions.length > 0 ? conditions[0] : null, args(conditions), null, null, order, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    if (name.equalsIgnoreCase("id")) {
                        ID.setLong(model, cursor.getLong(i));
                    }
                    for (Field f : cols) {
                        if (f.getName().equalsIgnoreCase(name) && !cursor.isNull(i)) {
                            set(model, f, cursor, i);
                        }
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static void set(Object model, Field f, Cursor cursor, int i) throws IllegalAccessException {
        Class<?> type = f.getType();
        if (type == int.class) {
            f.setInt(model, cursor.getInt(i));
        } else if (type == long.class) {
            f.setLong(model, cursor.getLong(i));
        } else if (type == boolean.class) {
            f.setBoolean(model, cursor.getInt(i) != 0);
        } else if (type == float.class) {
            f.setFloat(model, cursor.getFloat(i));
        } else if (type == double.class) {
            f.setDouble(model, cursor.getDouble(i));
        } else {
            f.set(model, cursor.getString(i));
        }
    }
}
