/*
 * Declares three constants, STRING, INT and LONG; the enum holds no fields or methods.
 */
package io.github.eltano.starter.code2enum.enums;

/**
 * @description 枚举类型
 */
public enum EnumCodeJdbcType {

    STRING,

    INT,

    LONG;

}
