/*
 * Carries the common summary of a teaching material: id, position, name, tree path, duration,
 * modification date, training id and a type string. Jackson writes and reads it polymorphically, a
 * type property such as QUESTION or COURSE selecting the subclass on reading, and null fields are
 * left out. Identity rests only on the task id inside treePath: equals and hashCode both read it,
 * so two materials with different ids or names still compare equal when their task ids match.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes({
    // Each name here is the value written to and read from the JSON type property; by default
    // Jackson rejects an incoming name that is not listed.
    @JsonSubTypes.Type(name = "QUESTION", value = QuestionLite.class),
    @JsonSubTypes.Type(name = "COURSE", value = CourseLite.class),
    @JsonSubTypes.Type(name = "EXERCISE", value = ExerciseLite.class),
    @JsonSubTypes.Type(name = "MARKEXERCISE", value = MarkExerciseLite.class),
    @JsonSubTypes.Type(name = "PUZZLE", value = PuzzleLite.class),
    @JsonSubTypes.Type(name = "BILAN", value = BilanHistory.class)})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
public class TeachingMaterialLite implements Serializable {

    private static final long serialVersionUID = 2205179875625482189L;

    private Long id;

    private Integer position;

    private String name;

    private TreePathLite treePath;

    private Integer duration;

    private Date modificationDate;

    private Long trainingId;

    private String type;

    public Long getId() {
        return this.id;
    }

    public TeachingMaterialLite() {
    }

    public TeachingMaterialLite(Long id, Integer position, String name, TreePathLite treePath, Integer duration, Date modificationDate, Long trainingId,
            String type) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.treePath = treePath;
        this.duration = duration;
        this.modificationDate = modificationDate;
        this.trainingId = trainingId;
        this.type = type;

    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPosition() {
        return this.position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TreePathLite getTreePath() {
        return treePath;
    }

    public void setTreePath(TreePathLite treePath) {
        this.treePath = treePath;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Date getModificationDate() {
        return this.modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Long getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(Long trainingId) {
        this.trainingId = trainingId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    // Final so every subclass shares this rule: equal when both treePaths are null, or both are
    // non-null with equal task ids, two null task ids counting as equal through Objects.equals.
    // Uses instanceof, so a subclass instance can equal a plain TeachingMaterialLite; task ids 7
    // and 7 give true even with ids 1 and 2.
    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        if (this == o) {
            result = true;
        } else if (o == null) {
            result = false;
        } else if (o instanceof TeachingMaterialLite) {
            final TeachingMaterialLite other = (TeachingMaterialLite) o;
            // A null treePath here matches only a null treePath on the other side; result keeps
            // its initial true otherwise.
            if (this.treePath == null) {
                if (other.treePath != null) {
                    result = false;
                }
            } else result = other.treePath == null ? false : Objects.equals(treePath.getTaskId(), other.treePath.getTaskId());
        } else result = false;
        return result;
    }

    // Kept in step with equals: hashes the task id alone and uses 0 when treePath or its task id
    // is null, so objects equal by equals always share a hash.
    @Override
    public int hashCode() {
        int result;
        if (treePath != null && treePath.getTaskId() != null) {
            result = treePath.getTaskId().hashCode();
        } else result = 0;
        return result;
    }
    // Sets only id and name; treePath stays null, so all objects made this way are equal to each
    // other and hash to 0.
    public TeachingMaterialLite(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    // Each method writes to the single instance made in the constructor, and build hands that
    // instance back uncopied, so reusing one builder changes objects already returned.
    public static class Builder {

        private TeachingMaterialLite teachingMaterialLite;

        public Builder() {
            teachingMaterialLite = new TeachingMaterialLite();
        }

        public Builder id(Long id) {
            teachingMaterialLite.setId(id);
            return this;
        }

        public Builder position(Integer position) {
            teachingMaterialLite.setPosition(position);
            return this;
        }


        public Builder name(String name) {
            teachingMaterialLite.setName(name);
            return this;
        }

        public Builder treePath(TreePathLite treePath) {
            teachingMaterialLite.setTreePath(treePath);
            return this;
        }

        public Builder duration(Integer duration) {
            teachingMaterialLite.setDuration(duration);
            return this;
        }

        public Builder modificationDate(Date modificationDate) {
            teachingMaterialLite.setModificationDate(modificationDate);
            return this;
        }

        public Builder trainingId(Long trainingId) {
            teachingMaterialLite.setTrainingId(trainingId);
            return this;
        }

        public Builder type(String type) {
            teachingMaterialLite.setType(type);
            return this;
        }

        public TeachingMaterialLite build() {
            return teachingMaterialLite;
        }
    }
}
