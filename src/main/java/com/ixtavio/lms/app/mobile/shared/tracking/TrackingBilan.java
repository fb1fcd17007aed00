package com.ixtavio.lms.app.mobile.shared.tracking;

/**
 * Tracking of a review (bilan).
 */
public class TrackingBilan extends TrackingParent {
}
