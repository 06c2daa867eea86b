package d.c.b.e.j;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class r
{

	@Retention(RetentionPolicy.SOURCE)
	public @interface a_2 {
	}

	public static final int a = -1;

	public static final int b = 0;
	
	public static final int c = 1;

	private r() {
		throw new AssertionError("Uninstantiable");
	}
}
