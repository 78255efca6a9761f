// Stand-in for the vendor RN SDK (sdk.alirn): the typefaces RN text can name as fontFamily, shared by the process.
package com.aliyun.alink.sdk.alirn;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FontFamilyRegistry {
    private static final Map<String, Typeface> families = new ConcurrentHashMap<>();

    public void register(String fontFamily, Typeface typeface) {
        families.put(fontFamily, typeface);
    }

    public void unregister(String fontFamily) {
        families.remove(fontFamily);
    }

    public Typeface get(String fontFamily) {
        return null == fontFamily ? null : families.get(fontFamily);
    }
}
