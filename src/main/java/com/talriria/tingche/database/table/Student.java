package com.talriria.tingche.database.table;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.talriria.tingche.database.TcDataBase;

/**
 * Sample table registered in TcDataBase; Student_Table reads and writes these fields directly.
 */
@Table(database = TcDataBase.class, allFields = true)
public class Student extends BaseModel {
    @PrimaryKey(autoincrement = true)
    public int id;
    public String name;
    public int age;
}
