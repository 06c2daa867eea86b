/*
 * Queues runnables and messages on an Android Handler while holding some targets only weakly. post
 * wraps each runnable in a PostedRunnable that holds it through a WeakReference and records the
 * wrapper in a shared list. When the wrapper runs, it drops its list entry and skips the work if
 * the runnable was collected. The other post and send methods pass their arguments straight to the
 * inner CallbackHandler. That handler holds its Handler.Callback weakly and skips delivery to an
 * Activity that is finishing or a Fragment that is removing.
 */
package app.sound;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a {@link Handler}. Runnables passed to {@link #post(Runnable)} and the message callback are
 * held weakly, and messages are not delivered to a finishing Activity or a removing Fragment.
 */
public class SafeHandler {

    /**
     * Holds the wrappers queued by post that have not been pruned. Each single add, get or remove
     * call takes the list's lock, so posting threads and the looper thread can share it.
     */
    private List<PostedRunnable> runnables = Collections.synchronizedList(new ArrayList<PostedRunnable>());
    private Handler handler;

    public SafeHandler(){
        handler = new CallbackHandler();
    }

    public SafeHandler(Looper looper){handler = new CallbackHandler(looper);}

    public SafeHandler(Handler.Callback callback)
    {
        handler = new CallbackHandler(callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback)
    {
        handler = new CallbackHandler(looper, callback);
    }

    public boolean post(Runnable r)
    {
       return handler.post(wrapRunnable(r));
    }

    /**
     * Unlike post, this method and the other post variants queue r itself. The queue then holds r
     * strongly, and nothing is added to the tracking list.
     */
    public boolean postAtFrontOfQueue(Runnable r)
    {
        return handler.postAtFrontOfQueue(r);
    }

    public boolean postAtTime(Runnable r, long uptimeMillis)
    {
        return handler.postAtTime(r,uptimeMillis);
    }

    public boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis)
    {
        return handler.postAtTime(r,token,uptimeMillis);
    }

    public boolean postDelayed(Runnable r, long delayMillis)
    {
        return handler.postDelayed(r,delayMillis);
    }

    public void removeCallbacks(Runnable r)
    {
        // post queues a wrapper, so r's wrappers are removed from the handler queue first. Then the
        // tracking entry is dropped and r itself, queued by the other post methods, is removed.
        for (PostedRunnable wrapper : runnables.toArray(new PostedRunnable[0])) {
            // Matches by identity, so only the very same Runnable instance counts, not an equal
            // one.
            if (wrapper.getRunnable().get() == r) handler.removeCallbacks(wrapper);
        }
        removeFromQueue(r);
        handler.removeCallbacks(r);
    }

    /**
     * Only r itself is removed with the token, because wrappers created by post carry no token.
     */
    public void removeCallbacksWithToken(Runnable r, Object token)
    {
        removeFromQueue(r);
        handler.removeCallbacks(r, token);
    }

    public void removeMessages(int what)
    {
        handler.removeMessages(what);
    }

    public void removeMessagesWithObject(int what, Object object)
    {
        handler.removeMessages(what, object);
    }

    public boolean sendEmptyMessage(int what)
    {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis)
    {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis)
    {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessage(Message msg)
    {
        return handler.sendMessage(msg);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg)
    {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis)
    {
        return handler.sendMessageAtTime(msg,uptimeMillis);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis)
    {
        return handler.sendMessageDelayed(msg, delayMillis);
    }


    /**
     * Called by PostedRunnable.run to drop its own tracking entry. It leaves the handler queue
     * untouched.
     */
    public static void removeRunnable(SafeHandler handler, Runnable runnable)
    {
        handler.removeFromQueue(runnable);
    }



    /**
     * Drops wrappers whose runnable was collected or is the given runnable.
     */
    private void removeFromQueue(Runnable r)
    {
        if(r == null)
        {
            return;
        }
        int listSize = runnables.size();
        // Walking from the end means each removal only shifts entries already visited, so no entry
        // is skipped. Entries whose runnable has been collected are pruned along the way. A null r
        // returns above without pruning anything.
        for(int index = listSize - 1;index >= 0;index--)
        {
            PostedRunnable currentWrapper = runnables.get(index);
            if(currentWrapper.getRunnable().get() == null){
                runnables.remove(currentWrapper);
            }else if(r == currentWrapper.getRunnable().get())
            {
                runnables.remove(currentWrapper);
            }
        }
    }

    private Runnable wrapRunnable(Runnable r)
    {
        // Null is rejected, so every tracked wrapper starts with a live referent.
        if(r == null){throw new RuntimeException("Runnable cannot be null...");}
        PostedRunnable postedRunnable = new PostedRunnable(r);
        runnables.add(postedRunnable);
        return postedRunnable;
    }

    public class PostedRunnable implements Runnable
    {
        private WeakReference<Runnable> runnableRef;

        public PostedRunnable(Runnable r)
        {
            runnableRef = new WeakReference<Runnable>(r);
        }

        @Override
        public void run() {
            // A strong reference is taken first, so the runnable cannot be collected between the
            // null check and the call. When r is still live, its entry is dropped before r runs.
            Runnable r = runnableRef.get();
            removeRunnable(SafeHandler.this,r);
            if(r != null) {
                r.run();
            }
        }

        public WeakReference getRunnable()
        {
            return runnableRef;
        }

    }

    public class CallbackHandler extends Handler {

        /**
         * Stays null for the constructors without a callback, and handleMessage then drops every
         * message it receives. Because the callback is held weakly, the caller must keep its own
         * strong reference, or messages stop once the callback is collected.
         */
        private WeakReference<Callback> callbackRef;

        public CallbackHandler(){
            super();
        }

        public CallbackHandler(Looper looper){ super(looper);}

        public CallbackHandler(Callback callback)
        {
            super();
            callbackRef = new WeakReference<Callback>(callback);
        }

        public CallbackHandler(Looper looper, Callback callback)
        {
            super(looper);
            callbackRef = new WeakReference<Callback>(callback);
        }


        @Override
        public void handleMessage(Message msg) {
            if(callbackRef == null){
                return;
            }
            Callback callback = callbackRef.get();
            if(callback == null){
                return;
            }else{
                // Activity and Fragment callbacks are checked at delivery time, so a message
                // queued earlier is dropped once isFinishing or isRemoving is true. Any other live
                // callback receives every message.
                if(callback instanceof Activity)
                {
                    Activity activity = (Activity)callback;
                    if(!activity.isFinishing())
                    {
                        callback.handleMessage(msg);
                    }
                }else if(callback instanceof  Fragment)
                {
                    Fragment fragment = (Fragment) callback;
                    if(!fragment.isRemoving())
                    {
                        callback.handleMessage(msg);
                    }
                }else
                {
                    callback.handleMessage(msg);
                }
            }
        }
    }
}
