/*
 * Keeps an int annotation and a String annotationS side by side. The setters do not sync them, so
 * each must be set on its own.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherRescourceAnnotationBean {
    private int annotation;
    private String annotationS;

    public int getAnnotation() {
        return annotation;
    }

    public void setAnnotation(int annotation) {
        this.annotation = annotation;
    }

    public String getAnnotationS() {
        return annotationS;
    }

    public void setAnnotationS(String annotationS) {
        this.annotationS = annotationS;
    }
}
