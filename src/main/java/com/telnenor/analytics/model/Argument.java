package com.telnenor.analytics.model;

/** One parameter of the method a crash happened in. */
public class Argument {
    private String type;
    private String name;

    public void setType(String type) { this.type = type; }
    public void setName(String name) { this.name = name; }
}
