/*
 * Stores one manual through greenDAO, overwriting any row with the same key, and logs the manual
 * and the row id returned.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Manual;

public class ManualManager extends BaseDao {

    public void saveManual(Manual manual) {
        Log.d("ManualDAO", manual.toString());
        long id = getWritableSession().getManualDao().insertOrReplace(manual);
        Log.d("ManualDAO", "Saved " + id);
    }

}
