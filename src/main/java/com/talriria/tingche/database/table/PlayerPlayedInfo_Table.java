/*
 * Maps PlayerPlayedInfo objects to and from a seven-column SQLite table for the DBFlow library. It
 * supplies the SQL text for create, insert, update and delete, plus bind methods that copy model
 * fields into statement parameters. Reads go the other way through loadFromCursor. The adapter
 * names databaseId as the auto-increment key, so the saver can read it before a save and write the
 * assigned value back after an insert. Each bind method's parameter positions must match the
 * column order of its query string, so adding or moving a column means editing the property list,
 * the query strings, the bind methods and loadFromCursor together.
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

public final class PlayerPlayedInfo_Table extends ModelAdapter<PlayerPlayedInfo> {

  /**
   * Backs the INTEGER PRIMARY KEY AUTOINCREMENT column; it is left out of getInsertStatementQuery
   * so SQLite picks the value.
   */
  public static final Property<Integer> databaseId = new Property<Integer>(PlayerPlayedInfo.class, "databaseId");

  public static final Property<String> productionId = new Property<String>(PlayerPlayedInfo.class, "productionId");

  public static final Property<String> id = new Property<String>(PlayerPlayedInfo.class, "id");

  public static final Property<Long> playedTime = new Property<Long>(PlayerPlayedInfo.class, "playedTime");

  public static final Property<Long> totalTime = new Property<Long>(PlayerPlayedInfo.class, "totalTime");

  public static final Property<Integer> type = new Property<Integer>(PlayerPlayedInfo.class, "type");

  public static final Property<String> title = new Property<String>(PlayerPlayedInfo.class, "title");

  /**
   * The order matches the column order of getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{databaseId,productionId,id,playedTime,totalTime,type,title};

  @Override
  public final Property getProperty(String columnName) {
    // Both "title" and "`title`" reach the same case, because the cases compare against backticked
    // names; any other name, such as another table's column, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`databaseId`": { 
        return databaseId;
      }
      case "`productionId`": { 
        return productionId;
      }
      case "`id`": { 
        return id;
      }
      case "`playedTime`": { 
        return playedTime;
      }
      case "`totalTime`": { 
        return totalTime;
      }
      case "`type`": { 
        return type;
      }
      case "`title`": { 
        return title;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public PlayerPlayedInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ModelSaver<PlayerPlayedInfo> createSingleModelSaver() {
    return new AutoIncrementModelSaver<PlayerPlayedInfo>();
  }

  @Override
  public final Class<PlayerPlayedInfo> getModelClass() {
    return PlayerPlayedInfo.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`PlayerPlayedInfo`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "databaseId";
  }

  @Override
  public final PlayerPlayedInfo newInstance() {
    return new PlayerPlayedInfo();
  }

  @Override
  public final Number getAutoIncrementingId(PlayerPlayedInfo model) {
    // A new model keeps the int default 0 here, which exists() treats as not yet stored.
    return model.getDatabaseId();
  }

  @Override
  public final void updateAutoIncrement(PlayerPlayedInfo model, Number id) {
    // Writes the key that SQLite assigned on insert back into the model as an int, so later
    // updates and deletes match that row.
    model.setDatabaseId(id.intValue());
  }

  @Override
  public final void bindToContentValues(ContentValues values, PlayerPlayedInfo model) {
    // The full-row ContentValues carries the key first, then bindToInsertValues adds the other six
    // columns.
    values.put("`databaseId`", model.getDatabaseId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, PlayerPlayedInfo model) {
    // Index 1 is databaseId in getCompiledStatementQuery; passing start 1 moves the six remaining
    // bindings to indexes 2 through 7.
    sqLiteStatement.bindLong(1, model.getDatabaseId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PlayerPlayedInfo model) {
    values.put("`productionId`", model.getProductionId());
    values.put("`id`", model.getId());
    values.put("`playedTime`", model.getPlayedTime());
    values.put("`totalTime`", model.getTotalTime());
    values.put("`type`", model.getType());
    values.put("`title`", model.getTitle());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, PlayerPlayedInfo model,
      int start) {
    // Indexes run from start+1 to start+6; with start 0 they fill the six placeholders of
    // getInsertStatementQuery, and with start 1 they follow the key in the compiled query;
    // bindStringOrNull binds SQL NULL for a null string.
    sqLiteStatement.bindStringOrNull(1 + start, model.getProductionId());
    sqLiteStatement.bindStringOrNull(2 + start, model.getId());
    sqLiteStatement.bindLong(3 + start, model.getPlayedTime());
    sqLiteStatement.bindLong(4 + start, model.getTotalTime());
    sqLiteStatement.bindLong(5 + start, model.getType());
    sqLiteStatement.bindStringOrNull(6 + start, model.getTitle());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      PlayerPlayedInfo model) {
    // Parameters 1 to 7 fill the SET list in column order, so the key is also rewritten, with its
    // current value.
    sqLiteStatement.bindLong(1, model.getDatabaseId());
    sqLiteStatement.bindStringOrNull(2, model.getProductionId());
    sqLiteStatement.bindStringOrNull(3, model.getId());
    sqLiteStatement.bindLong(4, model.getPlayedTime());
    sqLiteStatement.bindLong(5, model.getTotalTime());
    sqLiteStatement.bindLong(6, model.getType());
    sqLiteStatement.bindStringOrNull(7, model.getTitle());
    // The eighth parameter fills the WHERE clause with the same databaseId, so the update touches
    // only this model's row.
    sqLiteStatement.bindLong(8, model.getDatabaseId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      PlayerPlayedInfo model) {
    sqLiteStatement.bindLong(1, model.getDatabaseId());
  }

  @Override
  public final boolean exists(PlayerPlayedInfo model, DatabaseWrapper wrapper) {
    // A key of 0 or less short-circuits to false with no query; otherwise the code counts rows
    // whose databaseId equals the model's key and reports whether any were found.
    return model.getDatabaseId() > 0 && SQLite.selectCountOf()
    .from(PlayerPlayedInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PlayerPlayedInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The only condition is the primary key, so the two other columns, id and productionId, play
    // no part in matching a row.
    clause.and(databaseId.eq(model.getDatabaseId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PlayerPlayedInfo`(`productionId`,`id`,`playedTime`,`totalTime`,`type`,`title`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes databaseId as its first column and pairs with bindToStatement, which binds the key
    // at index 1.
    return "INSERT INTO `PlayerPlayedInfo`(`databaseId`,`productionId`,`id`,`playedTime`,`totalTime`,`type`,`title`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PlayerPlayedInfo` SET `databaseId`=?,`productionId`=?,`id`=?,`playedTime`=?,`totalTime`=?,`type`=?,`title`=? WHERE `databaseId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PlayerPlayedInfo` WHERE `databaseId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, running this against a database that already has the table leaves
    // it unchanged.
    return "CREATE TABLE IF NOT EXISTS `PlayerPlayedInfo`(`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT, `productionId` TEXT, `id` TEXT, `playedTime` INTEGER, `totalTime` INTEGER, `type` INTEGER, `title` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PlayerPlayedInfo model) {
    // Columns are read by name, so cursor column order does not matter; each getXOrDefault call
    // returns a default such as 0 or null in place of a missing or null value.
    model.setDatabaseId(cursor.getIntOrDefault("databaseId"));
    model.setProductionId(cursor.getStringOrDefault("productionId"));
    model.setId(cursor.getStringOrDefault("id"));
    model.setPlayedTime(cursor.getLongOrDefault("playedTime"));
    model.setTotalTime(cursor.getLongOrDefault("totalTime"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setTitle(cursor.getStringOrDefault("title"));
  }
}
