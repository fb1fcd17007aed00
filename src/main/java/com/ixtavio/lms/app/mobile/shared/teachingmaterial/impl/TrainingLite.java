/*
 * Holds a training's id and name, with equality and hashing defined over both fields.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

public class TrainingLite {
    private Long id;
    private String name;

    public TrainingLite(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public TrainingLite() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Combines id then name with the usual multiplier 31, null counting as 0; for id 5 and a null
     * name the result is (31*1+5)*31+0 = 1116.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        return result;
    }

    /**
     * Requires exactly the same class, then compares id and name with null matching only null; a
     * differing id returns false at once, while a name mismatch is recorded in result and returned
     * at the end.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;

        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {

            final TrainingLite other = (TrainingLite) obj;
            if (this.id == null) {
                if (other.id != null) {
                    return false;
                }
            } else if (!this.id.equals(other.id)) {
                return false;
            }
            if (this.name == null) {
                if (other.name != null) {
                    result = false;
                }
            } else if (!this.name.equals(other.name)) {
                result = false;
            }
        }

        return result;
    }
}
