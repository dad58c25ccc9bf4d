/*
 * Records how far playback of one item got, as a DBFlow row in TcDataBase. Because allFields is
 * true, each private field below becomes a column, and the save, update and delete methods
 * inherited from BaseModel write the row.
 */
package com.talriria.tingche.database.table;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.talriria.tingche.database.TcDataBase;

/**
 * Where playback of a video or audio (id) of a production stopped; type 2 is a video, 4 an album.
 */
@Table(database = TcDataBase.class, allFields = true)
public class PlayerPlayedInfo extends BaseModel {
    /**
     * Autoincrement lets the database assign databaseId on insert, so a new record keeps 0 here;
     * no other field is a key, so nothing stops two rows for the same productionId and id.
     */
    @PrimaryKey(autoincrement = true)
    private int databaseId;
    private String productionId;
    private String id;
    /**
     * playedTime and totalTime are stored as given; a fraction played is playedTime / totalTime,
     * which needs totalTime above 0.
     */
    private long playedTime;
    private long totalTime;
    private int type;
    private String title;

    public int getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(int databaseId) {
        this.databaseId = databaseId;
    }

    public String getProductionId() {
        return productionId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
