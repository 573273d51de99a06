/*
 * Builds SQLite statement text by reflection from classes marked with NMWTable and fields marked
 * with NMWColumns. The create and drop generators take the table Class itself, checked by
 * getTableClass. The insert generator takes an instance and reads its field values.
 * generateCreateTableSql gathers fields through getFields and formats each column through
 * generateColumns. Failures surface as NMWDbException or NullPointerException.
 */
package com.weltavan.android.libdb.utils;

import com.weltavan.android.libdb.annotation.NMWColumns;
import com.weltavan.android.libdb.annotation.NMWTable;
import com.weltavan.android.libdb.base.NMWDataType;
import com.weltavan.android.libdb.exception.NMWDbException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NMWAnnotationHelper {

    public static final String TAG = "NMWAnnotationHelper";

    /**
     * Each annotated field becomes its column text, followed by optional primary key and
     * AUTOINCREMENT clauses and then a comma. Fields without NMWColumns are ignored.
     */
    public static final String generateCreateTableSql(Object table) {
        Class<?> tableCls = getTableClass(table);
        List<Field> fields = getFields(tableCls);
        NMWTable ormTable = tableCls.getAnnotation(NMWTable.class);
        StringBuilder inserts = null;
        if (fields.size() > 0) {
            inserts = new StringBuilder();
            inserts.append("CREATE TABLE ").append(ormTable.name()).append("(");
            for (Field field : fields) {
                if (field.isAnnotationPresent(NMWColumns.class)) {
                    NMWColumns orm_Columns = field.getAnnotation(NMWColumns.class);
                    inserts.append(generateColumns(orm_Columns));
                    if (orm_Columns.isPrimaryKey()) {
                        inserts.append(" primary key ");
                    }
                    if (orm_Columns.isAutoIncrement()) {
                        inserts.append(" AUTOINCREMENT ");
                    }
                    inserts.append(",");
                }
            }
            // Removes the comma after the last column, so the statement ends with that column's
            // definition followed by ");".
            inserts.deleteCharAt(inserts.length() - 1);
            inserts.append(");");
        } else {
            throw new NMWDbException("must one columns");
        }
        return inserts.toString();
    }

    public static final String generateDropTableSql(Object table) {
        StringBuilder dropSql = new StringBuilder();
        Class<?> tableClass = getTableClass(table);
        NMWTable ormTable = tableClass.getAnnotation(NMWTable.class);
        dropSql.append("DROP TABLE IF EXISTS ").append(ormTable.name());
        return dropSql.toString();
    }

    /**
     * Unlike the other generators, this one takes an instance. The table name comes from its class
     * annotation, and only fields declared directly on that class are read, skipping the column
     * named "_id".
     */
    public static final String generateInsertSql(Object table) {
        if (table == null) throw new NullPointerException("table must not null");
        if (!table.getClass().isAnnotationPresent(NMWTable.class))
            throw new NMWDbException("table mull add @NMATable annotation");
        Field[] fields = table.getClass().getDeclaredFields();
        if (fields == null || fields.length <= 0)
            throw new NMWDbException("must one columns");
        Map<String, Object> valuesMap = new HashMap<>();
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof NMWColumns) {
                        NMWColumns columns = (NMWColumns) annotation;
                        /** 跳过主键 _id 列 */
                        if (!"_id".equals(columns.name())) {
                            try {
                                // A field whose value cannot be read is logged and left out of
                                // both the column list and the values list.
                                valuesMap.put(columns.name(), field.get(table));
                            } catch (Exception e) {
                                LibDbLog.e(TAG, "", e);
                            }
                        }
                    }
                }
            }
        }

        StringBuilder insertTableText = new StringBuilder();
        insertTableText.append(table.getClass().getAnnotation(NMWTable.class).name()).append("(");
        StringBuilder modelsText = new StringBuilder();
        modelsText.append(" values(");
        // Column names and values are appended in one pass over the same key set, so their
        // positions always match even though HashMap order is unspecified.
        for (String key : valuesMap.keySet()) {
            insertTableText.append(key).append(",");
            Object value = valuesMap.get(key);
            // Strings are wrapped in single quotes with embedded quotes doubled, so O'Neil becomes
            // 'O''Neil'. Any other value is appended through its string form, so a null field
            // becomes the bare word null.
            modelsText.append(value instanceof String ? "'" + ((String) value).replace("'", "''") + "'" : value).append(",");
        }
        insertTableText.deleteCharAt(insertTableText.length() - 1).append(") ");
        modelsText.deleteCharAt(modelsText.length() - 1).append(") ");
        return "insert into " + insertTableText.toString() + " " + modelsText.toString();
    }


    /**
     * Produces the name and type and, unless the type is BOOL or INTEGER, the declared length in
     * parentheses. The text ends with a space so the caller's clauses stay separated; for example,
     * name c with length 20 gives "c <type>(20) ".
     */
    private static String generateColumns(NMWColumns orm_Columns) {
        if (orm_Columns == null)
            return null;
        StringBuilder columnTextBuilder = new StringBuilder();
        columnTextBuilder.append(orm_Columns.name())
                .append(" ")
                .append(orm_Columns.type());

        if (!orm_Columns.type().equals(NMWDataType.BOOL) && !orm_Columns.type().equals(NMWDataType.INTEGER)) {
            columnTextBuilder.append("(");
            columnTextBuilder.append(orm_Columns.length());
            columnTextBuilder.append(")");
        }
        columnTextBuilder.append(" ");
        return columnTextBuilder.toString();
    }

    /**
     * getDeclaredFields covers every field of this class only, while getFields adds public fields
     * inherited from superclasses; contains filters out public fields already collected from the
     * class itself.
     */
    private static List<Field> getFields(Class<?> tableCls) {
        Field[] declaredFields = tableCls.getDeclaredFields();//无法获取到父类
        List<Field> fieldList = new ArrayList<>();
        if (declaredFields != null) {
            fieldList.addAll(Arrays.asList(declaredFields));
            //解决继承类之间的无法获取问题
            Field[] fields = tableCls.getFields();
            if (fields != null) {
                for (Field field : fields) {
                    if (!fieldList.contains(field)) {
                        fieldList.add(field);
                    }
                }
            }
        }
        return fieldList;
    }

    private static Class<?> getTableClass(Object table) {
        if (table == null) throw new NullPointerException("table must not null");
        // The argument must be a Class object; any other type fails this cast with
        // ClassCastException before the annotation check.
        Class<?> tableCls = (Class<?>) table;
        if (!tableCls.isAnnotationPresent(NMWTable.class)) {
            throw new NMWDbException("table mull add @NMATable annotation");
        }
        return tableCls;
    }
}
