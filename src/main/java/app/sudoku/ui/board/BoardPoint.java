/*
 * Holds a mutable x and y; the copy constructor snapshots another point, and equality and hashing
 * both work on the floats' bit patterns.
 */
package app.sudoku.ui.board;

/**
 * A point on a view: the board's and its cells' origins, and the logo's centre.
 */
public final class BoardPoint {
	private float x;
	private float y;
	
	public BoardPoint(final float x, final float y) {
		this.x = x;
		this.y = y;
	}
	
	public BoardPoint() {
		this(0.0f, 0.0f);
	}
	
	public BoardPoint(final BoardPoint other) {
		this(other.x, other.y);
	}
	
	public final float getX() {
		return this.x;
	}
	
	public final float getY() {
		return this.y;
	}
	
	/**
	 * Points are mutable, so one changed while it is a hash key goes missing from its map.
	 */
	public final void setX(final float x) {
		this.x = x;
	}
	
	public final void setY(final float y) {
		this.y = y;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj instanceof BoardPoint) {
			final BoardPoint that = (BoardPoint) obj;
			// Float.compare, unlike ==, equates NaN with NaN and separates 0.0f from -0.0f,
			// agreeing with floatToIntBits in hashCode.
			if (Float.compare(this.x, that.x) == 0)
				if (Float.compare(this.y, that.y) == 0)
					return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int result = Float.floatToIntBits(this.x);
		result = (31 * result) + Float.floatToIntBits(this.y);
		return result;
	}
	
	@Override
	public String toString() {
		return "Point(x=" + this.x + ", y=" + this.y + ")";
	}
	
}
