/*
 * Keeps dictionary labels in one map keyed by type and code. Providers fill it during load, and
 * after-loaders run only once all providers are done. Each lookup asks the language getter which
 * label to return.
 */
package io.github.eltano.starter.dict.entity;

import io.github.eltano.starter.dict.interfaces.*;

import java.util.*;

public class DictDataContext {

    private final Map<String, String[]> dictMap = new HashMap<>();

    private final DictLanguageGetter languageGetter;

    public DictDataContext(DictLanguageGetter languageGetter) {
        this.languageGetter = languageGetter;
    }

    public void addDictData(String dictType, Object code, String chineseName, String englishName) {
        // The key uses the code's string form, so 1, "1" and 1L share one entry. Adding a repeated
        // key overwrites the earlier names.
        dictMap.put(dictType + ":" + code, new String[]{chineseName, englishName});
    }

    public void load(Collection<DictDataProvider> providers, Collection<DictAfterLoader> afterLoaders) {
        providers.forEach(provider -> provider.addDictData(this));
        afterLoaders.forEach(DictAfterLoader::afterDictLoad);
    }

    public String getDictName(String dictType, Object code) {
        String[] names = dictMap.get(dictType + ":" + code);
        // Index 0 holds the Chinese name and 1 the English one. An unknown key gives null.
        return names == null ? null : names[languageGetter.isChinese() ? 0 : 1];
    }

}
