/*
 * Holds a lightweight description of a displayable resource: id, uid, format, text, url, vertical
 * alignment, name and stretch, all plain mutable fields. It can be filled through three chained
 * constructors, through setters, or through the nested Builder, whose methods each call the
 * matching setter on one instance and return the builder for chaining.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Jackson leaves out every null field when writing JSON, so a resource made with only the
 * four-argument constructor is written without text, url, valign and stretch keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceLite implements Serializable {

    private Long id;
    private String uid;
    private String format;
    private String text;
    private String url;
    private String valign;
    private String name;
    private String stretch;
    
    public ResourceLite() {
    }
    
    public ResourceLite(Long id, String uid, String format, String name) {
        this.id = id;
        this.uid = uid;
        this.format = format;
        this.name = name;
    }
    
    /**
     * Delegates id, uid, format and name to the four-argument constructor, then adds text and
     * valign; url and stretch stay null here and in every other constructor.
     */
    public ResourceLite(Long id, String uid, String format, String text, String valign, String name) {
        this(id, uid, format, name);
        this.text = text;
        this.valign = valign;
    }
    
    /**
     * Same as the six-argument form minus valign, which stays null; text comes before name in the
     * argument order.
     */
    public ResourceLite(Long id, String uid, String format, String text, String name) {
        this(id, uid, format, name);
        this.text = text;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValign() {
        return valign;
    }

    public void setValign(String valign) {
        this.valign = valign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStretch() {
        return stretch;
    }

    public void setStretch(String stretch) {
        this.stretch = stretch;
    }

    @Override
    public String toString() {
        return "ResourceLite{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", format='" + format + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", valign='" + valign + '\'' +
                ", name='" + name + '\'' +
                ", stretch='" + stretch + '\'' +
                '}';
    }

    /**
     * Every method lands on the single instance created in the constructor, with no validation;
     * fields never set stay null.
     */
    public static class Builder {

        private ResourceLite resourceLite;

        public Builder() {
            resourceLite = new ResourceLite();
        }

        public Builder id(Long id) {
            resourceLite.setId(id);
            return this;
        }

        public Builder uid(String uid) {
            resourceLite.setUid(uid);
            return this;
        }

        public Builder format(String format) {
            resourceLite.setFormat(format);
            return this;
        }

        public Builder text(String text) {
            resourceLite.setText(text);
            return this;
        }

        public Builder url(String url) {
            resourceLite.setUrl(url);
            return this;
        }

        public Builder valign(String valign) {
            resourceLite.setValign(valign);
            return this;
        }

        public Builder name(String name) {
            resourceLite.setName(name);
            return this;
        }

        public Builder stretch(String stretch) {
            resourceLite.setStretch(stretch);
            return this;
        }

        /**
         * Returns that same instance, so calling build twice gives one object, and further builder
         * calls still change an object already handed out; use a new Builder per resource.
         */
        public ResourceLite build() {
            return resourceLite;
        }
    }
}
