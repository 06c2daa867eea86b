/*
 * Scope provider that reports i_2.f as its only implied scope, whatever configuration is passed.
 */
package d.c.b.e.j;

import java.util.Collections;
import java.util.List;

public final class q0 extends i_2.c_2
{

	public q0()
	{
		super(null);
	}
	
	@Override
    public final List getImpliedScopes(Object requestConfiguration)
    {
        return Collections.singletonList(i_2.f);
    }
	
}
