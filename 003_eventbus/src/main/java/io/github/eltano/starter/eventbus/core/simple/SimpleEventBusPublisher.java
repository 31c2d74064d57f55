/*
 * Sends each published event to every registered listener whose generic event type accepts it, and
 * runs the handlers on a bounded thread pool. Each listener's type is resolved once by reflection
 * when it is registered. Batch listeners collect events in their own list, which is handed off
 * when it reaches the flush size or on a fixed timer. Tasks passed to execute are published like
 * any other event, and when the full pool refuses work, each listener's rejection policy decides
 * what happens.
 */
package io.github.eltano.starter.eventbus.core.simple;

import io.github.eltano.starter.eventbus.entity.EventParallelResponse;
import io.github.eltano.starter.eventbus.interfaces.*;
import io.github.eltano.starter.eventbus.utils.WrapEventFunction;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;

public class SimpleEventBusPublisher implements EventBusPublisher {

    private final ExecutorService pool;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Insertion order keeps listeners offered events in registration order.
     */
    private final Map<IEventListener<?>, Class<?>> listenerTypes = new LinkedHashMap<>();

    private final Map<IEventListener<?>, LinkedList<Object>> batches = new HashMap<>();

    public SimpleEventBusPublisher(int poolSize, int queueSize, Collection<? extends IEventListener<?>> listeners) {
        // The pool has a fixed size and a bounded queue. When every thread is busy and queueSize
        // tasks are waiting, execute throws RejectedExecutionException.
        pool = new ThreadPoolExecutor(poolSize, poolSize, 0, TimeUnit.SECONDS, new ArrayBlockingQueue<>(queueSize));
        listeners.forEach(this::register);
        register(new RunnableEventListener());
    }

    private void register(IEventListener<?> listener) {
        Type type = Object.class;
        for (Type generic : listener.getClass().getGenericInterfaces()) {
            Type raw = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getRawType() : null;
            // Only interfaces declared directly by the listener's class are inspected, and the
            // last matching one sets the type.
            type = raw == IEventListener.class || raw == BatchEventListener.class ? ((ParameterizedType) generic).getActualTypeArguments()[0] : type;
        }
        // A parameterized type such as List<String> becomes its raw class. Anything else that is
        // not a Class falls back to Object, which matches every event.
        type = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        listenerTypes.put(listener, type instanceof Class ? (Class<?>) type : Object.class);
        if (listener instanceof BatchEventListener) {
            batches.put(listener, new LinkedList<>());
            int seconds = ((BatchEventListener<?>) listener).flushSeconds();
            // The timer passes no event and a size of 1, so a non-empty batch is sent every
            // flushSeconds and an empty one never is.
            scheduler.scheduleAtFixedRate(() -> flush(listener, null, 1), seconds, seconds, TimeUnit.SECONDS);
        }
    }

    @Override
    public void publish(Object event) {
        listenerTypes.forEach((listener, type) -> {
            if (type.isInstance(event)) {
                if (batches.containsKey(listener)) {
                    flush(listener, event, ((BatchEventListener<?>) listener).flushSize());
                } else {
                    submit(listener, event);
                }
            }
        });
    }

    private void flush(IEventListener<?> listener, Object event, int size) {
        // Locking on the listener stops timer and publisher threads from interleaving an append
        // with the swap.
        synchronized (listener) {
            LinkedList<Object> batch = batches.get(listener);
            // With flushSize 2, the first event leaves one item and the second reaches 2, which
            // triggers the hand-off.
            if ((event == null || batch.add(event)) && batch.size() >= size) {
                // The fresh list goes in before submitting, so the list handed off no longer
                // receives events.
                batches.put(listener, new LinkedList<>());
                submit(listener, batch);
            }
        }
    }

    private void submit(IEventListener<?> listener, Object event) {
        Runnable task = () -> ((IEventListener<Object>) listener).onEvent(event);
        try {
            pool.execute(task);
        } catch (RejectedExecutionException e) {
            // SCHEDULE_RUNS retries on the scheduler thread one second later, and it keeps
            // retrying until the pool accepts the task.
            switch (listener.rejectedPolicy()) {
                case CALLER_RUNS:
                    task.run();
                    break;
                case EXCEPTION:
                    throw e;
                case SCHEDULE_RUNS:
                    scheduler.schedule(() -> submit(listener, event), 1, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public void execute(Runnable task) {
        publish(task);
    }

    @Override
    public <EVENT> EventParallelResponse publishParallel(Collection<EVENT> events) {
        events.forEach(this::publish);
        // The id is a fresh random UUID and is not recorded anywhere here.
        return new EventParallelResponse(UUID.randomUUID().toString());
    }

    @Override
    public EventParallelResponse executeParallel(Collection<Runnable> tasks) {
        return publishParallel(tasks);
    }

    @Override
    public <INPUT, EVENT> EventParallelResponse publishParallel(Collection<INPUT> inputs, int splitSize, WrapEventFunction<INPUT, EVENT> wrapFunction) {
        List<INPUT> list = new ArrayList<>(inputs);
        List<EVENT> events = new ArrayList<>();
        // Five inputs with splitSize 2 become chunks [1,2], [3,4] and [5].
        for (int i = 0; i < list.size(); i += splitSize) {
            events.add(wrapFunction.wrap(list.subList(i, Math.min(i + splitSize, list.size()))));
        }
        return publishParallel(events);
    }

}
