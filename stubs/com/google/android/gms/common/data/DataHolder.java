package com.google.android.gms.common.data;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Play services' DataHolder: a small table of named columns and rows of values.
 */
public final class DataHolder {

    private final List<String> columns;
    private final Object[][] rows;

    public DataHolder(String[] columns, Object[][] rows) {
        this.columns = Arrays.asList(columns);
        this.rows = rows;
    }

    public int getCount() {
        return rows.length;
    }

    public boolean hasColumn(String column) {
        return columns.contains(column);
    }

    private Object value(String column, int row) {
        int index = columns.indexOf(column);
        if (index < 0) throw new IllegalArgumentException("No column " + column);
        return rows[row][index];
    }

    public boolean hasNull(String column, int row) {
        return value(column, row) == null;
    }

    public int getInteger(String column, int row) {
        // A null cell throws NullPointerException here, while Play services' DataHolder reads it
        // through a CursorWindow, which gives 0.
        return ((Number) value(column, row)).intValue();
    }

    public String getString(String column, int row) {
        Object value = value(column, row);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String column, int row) {
        Object value = value(column, row);
        return value instanceof Boolean ? (Boolean) value : value != null && ((Number) value).intValue() != 0;
    }
}
