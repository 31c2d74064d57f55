/*
 * Single-method contract: implementations receive a DictDataContext and return nothing, so any
 * output goes through that context.
 */
package io.github.eltano.starter.dict.interfaces;

import io.github.eltano.starter.dict.entity.DictDataContext;

public interface DictDataProvider {

    void addDictData(DictDataContext dictDataContext);

}
