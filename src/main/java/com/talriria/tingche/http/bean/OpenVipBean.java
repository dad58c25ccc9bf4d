/*
 * Holds two text values and one int with plain accessors.
 */
package com.talriria.tingche.http.bean;

public class OpenVipBean {

    private String privilegeName;
    private String privilegeContent;
    /**
     * An int rather than text, so it reads 0 until set. The class does not check the value against
     * anything.
     */
    private int privilegeIcon;

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeContent() {
        return privilegeContent;
    }

    public void setPrivilegeContent(String privilegeContent) {
        this.privilegeContent = privilegeContent;
    }

    public int getPrivilegeIcon() {
        return privilegeIcon;
    }

    public void setPrivilegeIcon(int privilegeIcon) {
        this.privilegeIcon = privilegeIcon;
    }
}
