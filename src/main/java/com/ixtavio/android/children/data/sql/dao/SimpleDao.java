/*
 * A concrete BaseDao that adds nothing, for callers that need only the access it inherits.
 */
package com.ixtavio.android.children.data.sql.dao;

public class SimpleDao extends BaseDao {
}
