/*
 * Single-method contract that answers one yes-or-no question; it offers no other language choice.
 */
package io.github.eltano.starter.dict.interfaces;

public interface DictLanguageGetter {
    boolean isChinese();
}
