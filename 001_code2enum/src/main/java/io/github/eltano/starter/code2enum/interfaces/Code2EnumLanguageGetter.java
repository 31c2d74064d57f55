/*
 * Defines one method, isChinese, which implementing classes answer with a plain true or false.
 */
package io.github.eltano.starter.code2enum.interfaces;

public interface Code2EnumLanguageGetter {

    boolean isChinese();

}
