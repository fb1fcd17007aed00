/*
 * Locates a node in the course tree by folder, course, asset and task ids, plus lists of the ids
 * of its parent folders and parent courses. It is filled through the six-argument constructor,
 * setters, or the nested Builder, which assigns the private fields directly. TeachingMaterialLite
 * compares and hashes on this object's task id only, so changing taskId on a tree path whose
 * material already sits in a hash set or map changes where that material belongs.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreePathLite implements Serializable {

    private static final long serialVersionUID = -3754544174763981584L;
    /**
     * Start as empty lists only for the no-argument constructor and the Builder; the other
     * constructor and the setters store whatever reference is given, null included.
     */
    private List<Long> parentsFolders = new ArrayList<>();
    private List<Long> parentsCourses = new ArrayList<>();
    private Long folderId;
    private Long courseId;
    private Long assetId;
    private Long taskId;

    public TreePathLite() {

    }

    @Override
    public String toString() {
        return "TreePathLite [folderId=" + folderId + ", courseId=" + courseId + ", assetId=" + assetId + ", taskId=" + taskId + ", parentsFolders=" + parentsFolders
                + ", parentsCourses=" + parentsCourses + "]";
    }



    /**
     * Stores both lists by reference without copying, so the caller's later edits to them show
     * through the getters and toString.
     */
    public TreePathLite(Long folderId, Long courseId, Long assetId, Long taskId, List<Long> parentsFolders, List<Long> parentsCourses) {
        this.folderId = folderId;
        this.courseId = courseId;
        this.assetId = assetId;
        this.taskId = taskId;
        this.parentsFolders = parentsFolders;
        this.parentsCourses = parentsCourses;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }
    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getAssetId() {
        return assetId;
    }

    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public List<Long> getParentsFolders() {
        return parentsFolders;
    }

    public void setParentsFolders(List<Long> parentsFolders) {
        this.parentsFolders = parentsFolders;
    }

    public List<Long> getParentsCourses() {
        return parentsCourses;
    }

    public void setParentsCourses(List<Long> parentsCourses) {
        this.parentsCourses = parentsCourses;
    }

    /**
     * Writes straight to the fields of the one instance made in the constructor; the two parent
     * lists keep their empty defaults unless overwritten, and build returns that instance
     * uncopied.
     */
    public static class Builder {

        private TreePathLite treePathLite;

        public Builder() {
            treePathLite = new TreePathLite();
        }


        public Builder folderId(Long folderId) {
            this.treePathLite.folderId = folderId;
            return this;
        }

        public Builder courseId(Long courseId) {
            this.treePathLite.courseId = courseId;
            return this;
        }

        public Builder assetId(Long assetId) {
            this.treePathLite.assetId = assetId;
            return this;
        }

        public Builder parentsFolders(List<Long> parentsFolders) {
            this.treePathLite.parentsFolders = parentsFolders;
            return this;
        }
        public Builder parentsCourses(List<Long> parentsCourses) {
            this.treePathLite.parentsCourses = parentsCourses;
            return this;
        }
        public Builder taskId(Long taskId) {
            this.treePathLite.taskId = taskId;
            return this;
        }

        public TreePathLite build() {
            return treePathLite;
        }
    }
}
