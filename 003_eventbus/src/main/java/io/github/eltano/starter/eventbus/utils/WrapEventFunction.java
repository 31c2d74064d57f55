package io.github.eltano.starter.eventbus.utils;

import java.util.List;

/**
 * Turns one batch of inputs into a single event for the split form of publishParallel.
 */
@FunctionalInterface
public interface WrapEventFunction<INPUT, EVENT> {

    /**
     * 业务包装方法
     *
     * @param inputs 批量入参
     * @return 事件
     */
    EVENT wrap(List<INPUT> inputs);

}
