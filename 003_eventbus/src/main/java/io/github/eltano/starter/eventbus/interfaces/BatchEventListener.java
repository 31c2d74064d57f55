/*
 * Specialises IEventListener so that each event is a LinkedList of items, and adds batch limits
 * that implementations may override.
 */
package io.github.eltano.starter.eventbus.interfaces;

import java.util.LinkedList;

public interface BatchEventListener<E> extends IEventListener<LinkedList<E>> {

    default int flushSize(){
        return 1000;
    }

    default int flushSeconds(){
        return 15;
    }

}
