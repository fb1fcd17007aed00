/*
 * Holds a Context in a static field shared by all instances and subclasses, plus a per-instance
 * map from classes to integers.
 */
package com.ixtavio.android.children.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ContextRegistry {

    protected static Context context;
    Map<Class, Integer> classIds = new HashMap<Class, Integer>();

}
