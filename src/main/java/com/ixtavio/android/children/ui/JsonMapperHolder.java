package com.ixtavio.android.children.ui;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Un singleton qui contient l'objet {@link ObjectMapper} partagé, configuré pour ignorer les
 * propriétés inconnues.
 */
public final class JsonMapperHolder {
    /**
     * One mapper shared across the app. Unknown JSON properties are ignored instead of failing
     * deserialization.
     */
    public static final ObjectMapper mapper;

    static {
        mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

}
