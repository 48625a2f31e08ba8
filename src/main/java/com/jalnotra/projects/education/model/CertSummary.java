/*
 * Holds a short summary of a certificate, an integer id with name, date and level stored as
 * strings.
 */
package com.jalnotra.projects.education.model;

public class CertSummary {
    private int id;
    private String name;
    /**
     * Kept as text; nothing in this class parses or validates it.
     */
    private String date;
    private String level;
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public String getLevel() {
        return level;
    }
}
