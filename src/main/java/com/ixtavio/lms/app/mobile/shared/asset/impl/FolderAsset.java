/*
 * Exposes four fields through getters only. All four are object types, and nothing here assigns
 * them, so each may be null when it was not supplied.
 */
package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * A folder as the server sends it: its id, its parent's id, its place among its siblings and its
 * name.
 */
public class FolderAsset {

    private Long pkFolId;
    private Long fkFolParentId;
    private Integer folOrder;
    private String folName;

    public Long getPkFolId() {
        return pkFolId;
    }

    public Long getFkFolParentId() {
        return fkFolParentId;
    }

    public Integer getFolOrder() {
        return folOrder;
    }

    public String getFolName() {
        return folName;
    }
}
