/*
 * Holds five int constants from 10001 to 10006; 10005 has no constant here.
 */
package d.c.b.e.j;

public final class j {

	public static final int a = 10001;

	public static final int b = 10002;

	public static final int c = 10003;

	public static final int d = 10004;
	
	public static final int e = 10006;

	private j() {}
}
