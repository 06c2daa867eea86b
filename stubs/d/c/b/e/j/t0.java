package d.c.b.e.j;

import com.google.android.gms.common.data.DataHolder;

/**
 * Stand-in for Play services' DataBufferRef: one row of a DataHolder, read by column.
 */
public abstract class t0 {

    protected final DataHolder holder;
    protected final int row;

    protected t0(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    /** The column's integer, or the default where the column is missing or null. */
    protected int F(String column, int defaultValue) {
        return y(column) && !z(column) ? holder.getInteger(column, row) : defaultValue;
    }

    /** hasColumn */
    protected boolean y(String column) {
        return holder.hasColumn(column);
    }

    /** hasNull */
    protected boolean z(String column) {
        return holder.hasNull(column, row);
    }

    protected String string(String column) {
        return y(column) ? holder.getString(column, row) : null;
    }

    protected boolean bool(String column) {
        return y(column) && !z(column) && holder.getBoolean(column, row);
    }
}
