/*
 * Checks batching with timed flushes, input splitting, and how a full pool handles refused work.
 */
package io.github.eltano.starter.eventbus.core.simple;

import io.github.eltano.starter.eventbus.enums.*;
import io.github.eltano.starter.eventbus.interfaces.*;
import org.junit.Test;

import java.util.*;
import java.util.concurrent.*;

import static org.junit.Assert.*;

public class SimpleEventBusPublisherTest {

    @Test
    public void routesBatchesSplitsAndExecutes() throws Exception {
        List<Object> got = new Vector<>();
        EventBusPublisher bus = new SimpleEventBusPublisher(1, 9, Arrays.asList(new BatchEventListener<Integer>() {
            public void onEvent(LinkedList<Integer> event) { got.add(event); }
            public int flushSize() { return 2; }
            public int flushSeconds() { return 1; }
        }));
        // Splitting 1..5 by two gives sizes 2, 2 and 1. The first two fill the batch and go at
        // once, while 1 waits for the timer, so the task lands between them.
        bus.publishParallel(Arrays.asList(1, 2, 3, 4, 5), 2, List::size);
        bus.execute(() -> got.add("task"));
        Thread.sleep(1500);
        assertEquals("[[2, 2], task, [1]]", "" + got);
    }

    @Test(expected = RejectedExecutionException.class)
    public void refusalFollowsPolicy() {
        // There is one thread and a one-slot queue. Event 1 blocks the thread forever and event 2
        // fills the queue, so the task and event 3 are both refused. The task still runs, and
        // event 3 throws.
        EventBusPublisher bus = new SimpleEventBusPublisher(1, 1, Arrays.asList(new IEventListener<Integer>() {
            public void onEvent(Integer event) { new Semaphore(0).acquireUninterruptibly(); }
            public RejectedPolicyEnum rejectedPolicy() { return RejectedPolicyEnum.EXCEPTION; }
        }));
        bus.publishParallel(Arrays.asList(1, 2));
        boolean[] ran = {false};
        bus.execute(() -> ran[0] = true);
        assertTrue(ran[0]);
        bus.publish(3);
    }

}
