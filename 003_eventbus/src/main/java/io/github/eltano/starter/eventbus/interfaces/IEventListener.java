/*
 * Declares the onEvent callback that listeners implement for their event type E.
 */
package io.github.eltano.starter.eventbus.interfaces;

import io.github.eltano.starter.eventbus.enums.RejectedPolicyEnum;

public interface IEventListener<E> {

    void onEvent(E event);

    /**
     * Listeners that do not override this report CALLER_RUNS.
     */
    default RejectedPolicyEnum rejectedPolicy() {
        return RejectedPolicyEnum.CALLER_RUNS;
    }

}
