/*
 * Treats a published Runnable as the event itself and runs it directly on whichever thread calls
 * onEvent.
 */
package io.github.eltano.starter.eventbus.core.simple;

import io.github.eltano.starter.eventbus.interfaces.IEventListener;

public class RunnableEventListener implements IEventListener<Runnable> {

    @Override
    public void onEvent(Runnable event) {
        event.run();
    }

}
