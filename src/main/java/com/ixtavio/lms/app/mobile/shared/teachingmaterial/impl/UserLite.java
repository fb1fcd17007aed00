/*
 * A serializable type that holds no fields apart from its fixed serial version.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.io.Serializable;

/**
 * The author of a vote result.
 */
public class UserLite implements Serializable {

    private static final long serialVersionUID = 1L;
}
