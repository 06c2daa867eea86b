package d.c.b.e.f.x;

import com.google.android.gms.common.data.DataHolder;

/**
 * Stand-in for Play services' AbstractDataBuffer: the rows of a DataHolder as items.
 */
public abstract class a_2<T> {

    protected final DataHolder a;

    protected a_2(DataHolder holder) {
        this.a = holder;
    }

    public int getCount() {
        return a == null ? 0 : a.getCount();
    }

    public abstract T get(int row);
}
