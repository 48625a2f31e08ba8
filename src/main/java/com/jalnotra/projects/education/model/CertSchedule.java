/*
 * Holds one scheduled certificate event with an id, a month and day as separate integers, and
 * title, time, place and note strings; IconCache.collectedTips holds a list of these.
 */
package com.jalnotra.projects.education.model;

public class CertSchedule {
    private int id;
    /**
     * Month and day are stored as plain ints with no range check, kept apart from the free-text
     * time.
     */
    private int month;
    private int day;
    private String title;
    private String time;
    private String place;
    private String note;
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return id;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getMonth() {
        return month;
    }   
    public void setTime(String time) {
        this.time = time;
    }
    public void setMonth(int month) {
        this.month = month;
    }
    public String getTitle() {
        return  title;
    }   
    public void setPlace(String place) {
        this.place = place;
    }
    public void setDay(int day) {
        this.day = day;
    }
    public String getTime() {
        return time;
    }   
    public void setNote(String note) {
        this.note = note;
    }
    public String getPlace() {
        return place;
    }
    public String getNote() {
        return note;
    }   
}
