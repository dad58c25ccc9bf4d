/*
 * Maps Student objects to and from a three-column SQLite table for DBFlow, following the same
 * adapter pattern as the table above. It reads and writes the model's public fields directly, not
 * through accessors. The key column is id, which SQLite fills on insert; the adapter writes it
 * back into the model. The bind methods and query strings share one column order, id, name, age,
 * and must change together.
 */
package com.talriria.tingche.database.table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Student_Table extends ModelAdapter<Student> {

  /**
   * Backs the AUTOINCREMENT primary key; a model with id 0 counts as never stored.
   */
  public static final Property<Integer> id = new Property<Integer>(Student.class, "id");

  public static final Property<String> name = new Property<String>(Student.class, "name");

  public static final Property<Integer> age = new Property<Integer>(Student.class, "age");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,age};

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "age" and "`age`" resolve; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": { 
        return id;
      }
      case "`name`": { 
        return name;
      }
      case "`age`": { 
        return age;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public Student_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ModelSaver<Student> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Student>();
  }

  @Override
  public final Class<Student> getModelClass() {
    return Student.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`Student`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Student newInstance() {
    return new Student();
  }

  @Override
  public final Number getAutoIncrementingId(Student model) {
    // Returns the raw int field, which the saver uses to tell a new row from an existing one.
    return model.id;
  }

  @Override
  public final void updateAutoIncrement(Student model, Number id) {
    // Stores the generated row id as an int so that later update and delete statements find this
    // row.
    model.id = id.intValue();
  }

  @Override
  public final void bindToContentValues(ContentValues values, Student model) {
    // Puts the key first, then delegates name and age to bindToInsertValues so the two column
    // lists stay in one place.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, Student model) {
    // The key takes index 1 of getCompiledStatementQuery; start 1 then puts name at 2 and age at
    // 3.
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Student model) {
    values.put("`name`", model.name);
    values.put("`age`", model.age);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Student model,
      int start) {
    // With start 0 these fill the two placeholders of getInsertStatementQuery; a null name is
    // bound as SQL NULL.
    sqLiteStatement.bindStringOrNull(1 + start, model.name);
    sqLiteStatement.bindLong(2 + start, model.age);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Student model) {
    // Parameters 1 to 3 set id, name and age in that order.
    sqLiteStatement.bindLong(1, model.id);
    sqLiteStatement.bindStringOrNull(2, model.name);
    sqLiteStatement.bindLong(3, model.age);
    // Parameter 4 is the WHERE key; the same id is bound twice, so the row keeps its key.
    sqLiteStatement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Student model) {
    sqLiteStatement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(Student model, DatabaseWrapper wrapper) {
    // For an id of 0 or less the result is false and no count query runs; otherwise it checks for
    // a row with that id.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Student.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Student model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so the database assigns it; bound through bindToInsertStatement with start 0.
    return "INSERT INTO `Student`(`name`,`age`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Carries an explicit id in the first slot, filled by bindToStatement.
    return "INSERT INTO `Student`(`id`,`name`,`age`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Student` SET `id`=?,`name`=?,`age`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Student` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Re-running this against an existing Student table does nothing because of IF NOT EXISTS.
    return "CREATE TABLE IF NOT EXISTS `Student`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `age` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Student model) {
    // Fields are read by column name, and a missing or null value yields the cursor's default
    // instead of an exception.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.age = cursor.getIntOrDefault("age");
  }
}
