package d.c.b.e.f.v;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' GoogleApi: an API used from an app. A read builds the API's client
 * on the main looper and runs the call's request on it, which completes the call's task.
 */
public class j<O extends d.c.b.e.f.v.a_2.d_2> {

    private final Context context;
    private final d.c.b.e.f.v.a_2<O> api;
    private final O options;

    public j(Context context, d.c.b.e.f.v.a_2<O> api, O options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    public j(Activity activity, d.c.b.e.f.v.a_2<O> api, O options, a_2 settings) {
        this((Context) activity, api, options, settings);
    }

    /** Settings: how calls are made; a is the default. */
    public static final class a_2 {
        public static final a_2 a = new a_2();

        private a_2() {}
    }

    public <TResult> Task<TResult> doRead(d.c.b.e.f.v.z.a0<?> call) {
        d.c.b.e.f.v.a_2.f_2 client = api.getBuilder().buildClient(context, Looper.getMainLooper(),
                null, options, null, null);
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        call.remoteCall().accept(client, source);
        return source.getTask();
    }

    /** The client the older PendingResult calls take. */
    public k asGoogleApiClient() {
        return new k() {};
    }
}
