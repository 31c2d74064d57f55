package io.github.eltano.starter.eventbus.entity;

/**
 * Immutable holder for the identifier returned by the parallel publishing calls.
 */
public class EventParallelResponse {

    private final String parallelId;

    public EventParallelResponse(String parallelId) {
        this.parallelId = parallelId;
    }

    public String getParallelId() {
        return parallelId;
    }

}
