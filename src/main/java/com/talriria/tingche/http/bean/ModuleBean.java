/*
 * Holds one title that the constructor sets. Because a constructor is declared, the class has no
 * no-argument constructor, so every instance starts with the title passed in, which may be null.
 */
package com.talriria.tingche.http.bean;

public class ModuleBean {

    private String title;

    public ModuleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
