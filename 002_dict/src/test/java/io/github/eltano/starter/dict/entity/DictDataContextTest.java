/*
 * Checks load order, code matching by string form, and a language choice made on each lookup.
 */
package io.github.eltano.starter.dict.entity;

import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

public class DictDataContextTest {

    @Test
    public void loadsAndLooksUp() {
        String[] seen = new String[1];
        // isChinese is true only while seen is empty. The after-loader therefore gets the Chinese
        // label, and later lookups get English.
        DictDataContext dict = new DictDataContext(() -> seen[0] == null);
        dict.load(Arrays.asList(c -> c.addDictData("sex", 1, "男", "Male"), c -> c.addDictData("sex", "2", "女", "Female")),
                Arrays.asList(() -> seen[0] = dict.getDictName("sex", 2L)));
        assertEquals("女", seen[0]);
        assertEquals("Male", dict.getDictName("sex", "1"));
        assertNull(dict.getDictName("sex", 3));
    }

}
