/*
 * Tests reading of Play Games data in three ways. A SafeParcel object with 25 fields, written in
 * reverse order plus one unknown field, must read back as a GameEntity. A DataHolder row is read,
 * frozen and sent through a Parcel. A binder answers an IGamesClient transaction with a zzfi built
 * from a Bundle.
 */
package d.c.b.e.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.internal.games.zzfi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesDataTest {

    @Test
    public void aGameIsReadFromAParcelToItsEnd() {
        Object[] expected = {"app", "Sudoku", "Puzzle", "Logic", "Nine by nine", "Drarenex",
                Uri.parse("content://icon"), Uri.parse("content://hires"), Uri.parse("content://featured"),
                true, false, "com.drarenex.sudokupro", 1, 12, 5, false, true, "icon", "hires",
                "featured", true, false, true, "#00FF00", false};
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id k takes expected[k - 1], and the value's Java type picks the writer. Every
        // value that is not a String, Uri or Boolean is an Integer.
        for (int id = 25; id >= 1; id--) { // in any order
            Object value = expected[id - 1];
            if (value instanceof String) SafeParcelWriter.writeString(parcel, id, (String) value, false);
            else if (value instanceof Uri) SafeParcelWriter.writeParcelable(parcel, id, (Uri) value, 0, false);
            else if (value instanceof Boolean) SafeParcelWriter.writeBoolean(parcel, id, (Boolean) value);
            else SafeParcelWriter.writeInt(parcel, id, (Integer) value);
        }
        // Id 40 lies outside the 25 known fields, so the reader must skip it rather than fail.
        SafeParcelWriter.writeString(parcel, 40, "a field of a newer version", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.writeInt(99); // what follows the game
        parcel.setDataPosition(0);
        assertTrue(new p0().createFromParcel(parcel) instanceof GameEntity);
        // Reading 99 next shows the read stopped exactly at the object's recorded end: past the
        // unknown field and no further.
        assertEquals(99, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void playerInfoIsReadFromARowFrozenAndSentThroughAParcel() {
        // Row 0 holds 7 in the info column and row 1 holds null, so reading the same column gives
        // one present value and one missing one.
        DataHolder holder = new DataHolder(new String[]{"player_id", "info"},
                new Object[][]{{"p1", 7}, {"p2", null}});
        n0 info = new n0(holder, 0, new d.c.b.e.j.g0.c.i_2("info"));
        assertEquals(7, info.B2());
        assertTrue(info.H());
        n0 missing = new n0(holder, 1, new d.c.b.e.j.g0.c.i_2("info"));
        assertEquals(0, missing.B2());
        assertFalse(missing.H());

        // The frozen copy must equal the live object. The copy read back through the Parcel must
        // equal the frozen one too, hash codes included.
        c_2 frozen = info.freeze();
        assertEquals(info, frozen);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = new o0().createFromParcel(parcel);
        assertEquals(frozen, read);
        assertEquals(frozen.hashCode(), read.hashCode());
        parcel.recycle();
    }

    @Test
    public void theBinderAnswersWithThePopupInfo() throws RemoteException {
        Bundle where = new Bundle();
        where.putInt("gravity", 48);
        // The anonymous subclass supplies only a1, so the answer to transaction 1001 must come
        // from it.
        d.c.b.e.j.g0.h_2 client = new d.c.b.e.j.g0.h_2() {
            @Override
            public zzfi a1() {
                return new zzfi(where);
            }
        };
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        // The interface token must match the descriptor the binder checks before it dispatches.
        data.writeInterfaceToken("com.google.android.gms.games.internal.IGamesClient");
        assertTrue(client.transact(1001, data, reply, 0));
        reply.setDataPosition(0);
        // An AIDL reply starts with the no-exception header. Then comes the int 1, marking a
        // present value, followed by the Bundle with gravity 48.
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals(48, reply.readBundle().getInt("gravity"));
        Parcel other = Parcel.obtain();
        other.writeInterfaceToken("com.google.android.gms.games.internal.IGamesClient");
        // Code 1002 is not handled, so transact returns false.
        assertFalse(client.transact(1002, other, Parcel.obtain(), 0));
    }
}
