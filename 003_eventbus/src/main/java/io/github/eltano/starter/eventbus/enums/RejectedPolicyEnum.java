/*
 * Lists the four policy values a listener can return from IEventListener.rejectedPolicy.
 */
package io.github.eltano.starter.eventbus.enums;

public enum RejectedPolicyEnum {

    DISCARD,

    CALLER_RUNS,

    EXCEPTION,

    SCHEDULE_RUNS

}
