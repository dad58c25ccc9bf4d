package com.talriria.tingche.database.table;

/**
 * Answer of the app-config request: {data: AppConfig}.
 */
public class AppConfigBean {

    private AppConfig data;

    public AppConfig getData() {
        return data;
    }

    public void setData(AppConfig data) {
        this.data = data;
    }
}
