package app.manage.base;

public abstract class ParcelableBase
  implements ParcelableSource {
  /**
   * Final and fixed at 0, so no subclass can report special contents.
   */
  @Override
  public final int describeContents() {
    return 0;
  }
}
