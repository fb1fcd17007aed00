/*
 * Plain holder for one COURSE row, filled by CourseDao through the full constructor or the setters
 * and turned into a CourseLite view by toCourseLite. No field is checked, so id and name may both
 * be null, as id is before the first insert.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseLite;

/**
 * Entity mapped to table COURSE: a course is an id and a name.
 */
public class Course {

    /**
     * Stays null until the row is inserted, when CourseDao copies the new SQLite row id in here.
     */
    private Long id;
    private String name;

    public Course() {
    }

    public Course(Long id) {
        this.id = id;
    }

    public Course(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Carries id and name with the type "COURSE"; display, sono and tree path are left to the
     * caller.
     */
    public CourseLite toCourseLite() {
        return new CourseLite.Builder()
                .id(id)
                .name(name)
                .type("COURSE")
                .build();
    }

    @Override
    public String toString() {
        return "Course{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
