/*
 * API call that, on execution, casts the client to g0.o and calls v0, passing this call.
 */
package d.c.b.e.j;

import android.os.RemoteException;

public final class r0 extends i_2.e_2
{

    public r0(d.c.b.e.f.v.k client)
    {
        super(client,null);
    }

    @Override
    public final void doExecute(d.c.b.e.f.v.a_2.b_2 client) throws RemoteException
    {
    	((d.c.b.e.j.g0.o)client).v0(this);
    }
    
    
}
