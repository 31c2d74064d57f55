/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package io.github.eltano.starter.dict.interfaces;

public interface DictAfterLoader {

    /**
     * 字典数据加载完后执行
     */
    void afterDictLoad();

}
