package com.talriria.tingche.http.bean;

public class BlockBean {

    private int num;
    private long byteEnd;
    private long byteStart;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getByteEnd() {
        return byteEnd;
    }

    public void setByteEnd(long byteEnd) {
        this.byteEnd = byteEnd;
    }

    public long getByteStart() {
        return byteStart;
    }

    public void setByteStart(long byteStart) {
        this.byteStart = byteStart;
    }
}
