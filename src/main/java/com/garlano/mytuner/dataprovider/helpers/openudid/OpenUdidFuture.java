/*
 * Turns the callback of OpenUdid.request into a blocking Future. The constructor starts the
 * request, and complete puts the delivered value into a one-slot queue before marking the state
 * DONE. Both get methods wait on that queue, and the state is volatile so isDone and isCancelled
 * see the delivering thread's write.
 */
package com.garlano.mytuner.dataprovider.helpers.openudid;

import android.content.Context;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class OpenUdidFuture implements Future<String>, OpenUdid.Callback {

    public final BlockingQueue<String> queue = new ArrayBlockingQueue<String>(1);

    public enum State {
        WAITING, DONE, CANCELLED
    }

    public volatile State state;

    public OpenUdidFuture(Context context) {
        // Set before the request, so a complete that arrives while request is still running is not
        // turned back to WAITING.
        state = State.WAITING;
        OpenUdid.request(context, this);
    }

    @Override
    public void complete(String openUDID) {
        try {
            queue.put(openUDID);
            state = State.DONE;
        } catch (InterruptedException ie) {
            // If interrupted, the value is dropped
        }
    }

    @Override
    public String get() throws InterruptedException {
        return queue.take();
    }

    @Override
    public String get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // poll returns null when the wait runs out, and that becomes a TimeoutException; e.g. 2
        // SECONDS with nothing queued throws after 2 s.
        String result = queue.poll(timeout, unit);
        if (result == null) {
            throw new TimeoutException();
        } else {
            return result;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only records the state; the queue and the pending request are not touched.
        state = State.CANCELLED;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return state == State.CANCELLED;
    }

    @Override
    public boolean isDone() {
        return state == State.DONE;
    }


}
