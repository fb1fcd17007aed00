/*
 * Pairs an author with the resource shown as one proposition of a quiz vote, plus a check flag; a
 * plain mutable holder with no logic.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.io.Serializable;

public class Result implements Serializable {

    /*
     * Le résultat d'un vote de quiz (une des propositions)
     *
     */
    private static final long serialVersionUID = 4614871103940236894L;

    private ResourceLite res; // Représente l'objet afficher sous la forme d'une ressource
    private UserLite author;
    /**
     * Boxed so it can be null: neither constructor sets it, so it reads null until setIsChecked is
     * called.
     */
    private Boolean isChecked;

    public Result(UserLite author, ResourceLite res) {
        this.res = res;
        this.author = author;
    }

    public Result() {
        this.res = null;
        this.author = null;
    }

    public ResourceLite getRes() {
        return this.res;
    }

    public void setRes(ResourceLite res) {
        this.res = res;
    }

    public UserLite getAuthor() {
        return this.author;
    }

    public void setAuthor(UserLite author) {
        this.author = author;
    }

    /**
     * Returns the Boolean as stored, possibly null, so callers that unbox it must test for null
     * first.
     */
    public Boolean isChecked() {
        return this.isChecked;
    }
    
    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

}
