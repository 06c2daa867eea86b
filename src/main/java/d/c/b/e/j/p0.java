/*
 * Creates GameEntity objects from safe parcels. a reads the header to find where the object ends
 * and walks each field by id into one of twenty-five locals, skipping unknown ids. It then checks
 * the end position and passes every local, in id order, to the GameEntity constructor.
 * createFromParcel only calls a.
 */
package d.c.b.e.j;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class p0
  implements Parcelable.Creator
{
  public GameEntity a(Parcel in)
  {
    // validateObjectHeader gives the end position of this object's fields; the loop stops there,
    // not at the end of the parcel, so data after the object is left for the next reader.
    int end = SafeParcelReader.validateObjectHeader(in);
    // These defaults stand for any field the parcel omits: null for strings and URIs, false for
    // flags and 0 for ints.
    String string1 = null;
    String string2 = null;
    String string3 = null;
    String string4 = null;
    String string5 = null;
    String string6 = null;
    Uri uri7 = null;
    Uri uri8 = null;
    Uri uri9 = null;
    boolean flag10 = false;
    boolean flag11 = false;
    String string12 = null;
    int number13 = 0;
    int number14 = 0;
    int number15 = 0;
    boolean flag16 = false;
    boolean flag17 = false;
    String string18 = null;
    String string19 = null;
    String string20 = null;
    boolean flag21 = false;
    boolean flag22 = false;
    boolean flag23 = false;
    String string24 = null;
    boolean flag25 = false;
    // Fields may come in any order, and a repeated id overwrites the earlier value. Ids 1 to 6,
    // 12, 18 to 20 and 24 are strings; 7 to 9 are URIs; 13 to 15 are ints; 10, 11, 16, 17, 21 to
    // 23 and 25 are booleans.
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          string1 = SafeParcelReader.createString(in, header);
          break;
        case 2:
          string2 = SafeParcelReader.createString(in, header);
          break;
        case 3:
          string3 = SafeParcelReader.createString(in, header);
          break;
        case 4:
          string4 = SafeParcelReader.createString(in, header);
          break;
        case 5:
          string5 = SafeParcelReader.createString(in, header);
          break;
        case 6:
          string6 = SafeParcelReader.createString(in, header);
          break;
        case 7:
          // Each URI is read as a nested parcelable through Uri.CREATOR.
          uri7 = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
          break;
        case 8:
          uri8 = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
          break;
        case 9:
          uri9 = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
          break;
        case 10:
          flag10 = SafeParcelReader.readBoolean(in, header);
          break;
        case 11:
          flag11 = SafeParcelReader.readBoolean(in, header);
          break;
        case 12:
          string12 = SafeParcelReader.createString(in, header);
          break;
        case 13:
          number13 = SafeParcelReader.readInt(in, header);
          break;
        case 14:
          number14 = SafeParcelReader.readInt(in, header);
          break;
        case 15:
          number15 = SafeParcelReader.readInt(in, header);
          break;
        case 16:
          flag16 = SafeParcelReader.readBoolean(in, header);
          break;
        case 17:
          flag17 = SafeParcelReader.readBoolean(in, header);
          break;
        case 18:
          string18 = SafeParcelReader.createString(in, header);
          break;
        case 19:
          string19 = SafeParcelReader.createString(in, header);
          break;
        case 20:
          string20 = SafeParcelReader.createString(in, header);
          break;
        case 21:
          flag21 = SafeParcelReader.readBoolean(in, header);
          break;
        case 22:
          flag22 = SafeParcelReader.readBoolean(in, header);
          break;
        case 23:
          flag23 = SafeParcelReader.readBoolean(in, header);
          break;
        case 24:
          string24 = SafeParcelReader.createString(in, header);
          break;
        case 25:
          flag25 = SafeParcelReader.readBoolean(in, header);
          break;
        // Ids outside 1 to 25 are skipped instead of stopping the read.
        default:
          SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // ensureAtEnd fails the read if the position does not land exactly on end, which catches a
    // field whose stated size did not match what was read.
    SafeParcelReader.ensureAtEnd(in, end);
    // The argument order must match the GameEntity constructor; since many neighbouring locals
    // share a type, swapping two of them here would compile and silently move values between
    // fields.
    return new GameEntity(string1, string2, string3, string4, string5, string6, uri7, uri8, uri9, flag10, flag11,
        string12, number13, number14, number15, flag16, flag17, string18, string19, string20, flag21, flag22,
        flag23, string24, flag25);
  }

  @Override
  public Object createFromParcel(Parcel in)
  {
    return a(in);
  }

  @Override
  public Object[] newArray(int size) {
    // Parcel uses this typed array when it reads arrays of GameEntity.
    return new GameEntity[size];
  }
}
