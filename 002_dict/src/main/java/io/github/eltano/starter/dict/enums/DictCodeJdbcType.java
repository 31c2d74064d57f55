/*
 * Enumerates three constants, STRING, INT and LONG, with no fields or methods.
 */
package io.github.eltano.starter.dict.enums;

public enum DictCodeJdbcType {
    STRING,
    INT,
    LONG;
}
