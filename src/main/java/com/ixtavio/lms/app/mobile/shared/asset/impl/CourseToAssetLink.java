/*
 * Course id, asset id and order as boxed Longs with getters only. Nothing here sets them, so any
 * of them may be null.
 */
package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * A link between a course and an asset as the server sends it, with the asset's place in the
 * course.
 */
public class CourseToAssetLink {

    private Long fkCouId;
    private Long fkAssId;
    private Long couAssOrder;

    public Long getFkCouId() {
        return fkCouId;
    }

    public Long getFkAssId() {
        return fkAssId;
    }

    public Long getCouAssOrder() {
        return couAssOrder;
    }
}
