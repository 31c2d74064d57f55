package io.github.eltano.starter.eventbus.interfaces;

import io.github.eltano.starter.eventbus.entity.EventParallelResponse;
import io.github.eltano.starter.eventbus.utils.WrapEventFunction;

import java.util.Collection;

/**
 * Each parallel method returns one EventParallelResponse key for the whole collection. The split
 * variant hands each group of inputs to wrapFunction as a List, so one event is built per group
 * rather than per input.
 */
public interface EventBusPublisher {

    /**
     * 发布事件
     *
     * @param event 事件
     */
    void publish(Object event);

    /**
     * 异步执行任务
     *
     * @param task 任务
     */
    void execute(Runnable task);

    /**
     * 并行发布事件
     *
     * @param events 事件集合
     * @return 并行事件主键
     */
    <EVENT> EventParallelResponse publishParallel(Collection<EVENT> events);

    /**
     * 并行异步执行任务
     *
     * @param tasks 任务集合
     * @return 并行事件主键
     */
    EventParallelResponse executeParallel(Collection<Runnable> tasks);

    /**
     * 切分并行发布事件
     *
     * @param inputs 原始参数入参
     * @param splitSize 拆分粒度
     * @param wrapFunction 包装方法
     * @param <INPUT> 原始入参类型
     * @param <EVENT> 事件类型
     * @return 并行事件主键
     */
    <INPUT, EVENT> EventParallelResponse publishParallel(Collection<INPUT> inputs, int splitSize, WrapEventFunction<INPUT, EVENT> wrapFunction);

}
