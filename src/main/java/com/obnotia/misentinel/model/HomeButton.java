/*
 * Holds one card of the home grid as a mutable bean: an int id, a name and a description that
 * start as empty strings rather than null, and a semAct value that stays null until set.
 */
package com.obnotia.misentinel.model;

/**
 * One card of the home grid.
 */
public class HomeButton {

    private int id;
    private String name = "";
    private String description = "";
    private String semAct;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSemAct() {
        return semAct;
    }

    public void setSemAct(String semAct) {
        this.semAct = semAct;
    }
}
