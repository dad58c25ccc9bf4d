package com.talriria.tingche.http.bean;

/**
 * One block of a file being uploaded: its number and its first and last byte. TcFile keeps the
 * list as JSON (SomeTypeConverter).
 */
public class BlockBean {
    private int num;
    private long byteStart;
    private long byteEnd;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getByteStart() {
        return byteStart;
    }

    public void setByteStart(long byteStart) {
        this.byteStart = byteStart;
    }

    public long getByteEnd() {
        return byteEnd;
    }

    public void setByteEnd(long byteEnd) {
        this.byteEnd = byteEnd;
    }
}
