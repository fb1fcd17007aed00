/*
 * Builds a ResourceCacheWriter whose inherited context field is set from the Context passed to
 * create; the private constructor makes create the only way to get one.
 */
package com.ixtavio.android.children.cache;

import android.content.Context;

public final class ContextResourceCacheWriter extends ResourceCacheWriter {

    private Context rootContext;

    private ContextResourceCacheWriter(Context rootContext) {
        this.rootContext = rootContext;
        initialize();
    }

    public static ContextResourceCacheWriter create(Context context) {
        return new ContextResourceCacheWriter(context);
    }

    private void initialize() {
        context = rootContext;
    }

}
