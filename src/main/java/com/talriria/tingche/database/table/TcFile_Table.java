/*
 * Maps TcFile objects to and from the SQLite table `TcFile` for DBFlow. It declares one typed
 * Property per column, supplies the SQL for create, insert, update and delete, and binds model
 * values into those statements by position or into ContentValues by column name. The column order
 * in ALL_COLUMN_PROPERTIES, the CREATE statement, the INSERT and UPDATE strings and every bind
 * method must stay in step, because statement binding is purely positional. The id column is an
 * autoincrementing key: plain inserts leave it out, the saver writes the generated value back
 * through updateAutoIncrement, and exists, update and delete all find the row by it. The
 * list-valued blockList is the only column passed through SomeTypeConverter, and it is stored as
 * TEXT.
 */
package com.talriria.tingche.database.table;

import android.content.ContentValues;

import com.talriria.tingche.database.typeconverter.SomeTypeConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

public final class TcFile_Table extends ModelAdapter<TcFile> {
    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<>(TcFile.class, "id");

    public static final Property<String> fileName = new Property<>(TcFile.class, "fileName");

    public static final Property<Integer> state = new Property<>(TcFile.class, "state");

    public static final Property<String> md5 = new Property<>(TcFile.class, "md5");

    public static final Property<Integer> totalBlockNum = new Property<>(TcFile.class, "totalBlockNum");

    public static final Property<String> filePath = new Property<>(TcFile.class, "filePath");

    public static final Property<Integer> currentPos = new Property<>(TcFile.class, "currentPos");

    public static final Property<String> suffix = new Property<>(TcFile.class, "suffix");

    public static final Property<String> user_id = new Property<>(TcFile.class, "user_id");

    public static final Property<String> imagePath = new Property<>(TcFile.class, "imagePath");

    public static final Property<String> videoTitle = new Property<>(TcFile.class, "videoTitle");

    public static final Property<String> carTypeId = new Property<>(TcFile.class, "carTypeId");

    public static final Property<String> content = new Property<>(TcFile.class, "content");

    public static final Property<String> permission = new Property<>(TcFile.class, "permission");

    public static final Property<String> price = new Property<>(TcFile.class, "price");

    public static final Property<String> types = new Property<>(TcFile.class, "types");

    public static final Property<String> videoUrl = new Property<>(TcFile.class, "videoUrl");

    public static final Property<String> carClassifyId = new Property<>(TcFile.class, "carClassifyId");

    public static final Property<String> fileServicePath = new Property<>(TcFile.class, "fileServicePath");

    public static final Property<String> bucketName = new Property<>(TcFile.class, "bucketName");

    public static final Property<String> userName = new Property<>(TcFile.class, "userName");

    public static final Property<String> password = new Property<>(TcFile.class, "password");


    /**
     * blockList is the one converted column. Its getter looks up the adapter FlowManager holds for
     * the model class, casts it to TcFile_Table and hands back that adapter's SomeTypeConverter,
     * so conditions built on this property turn a List into the same TEXT the bind methods write.
     * If the registered adapter were not a TcFile_Table, the cast would throw ClassCastException.
     */
    public static final TypeConvertedProperty<String, List> blockList = new TypeConvertedProperty<>((Class<TcFile>)TcFile.class, "blockList",
            true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> modelClass) {
                    TcFile_Table adapter
                            = (TcFile_Table) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.typeConverterSomeTypeConverter;
                }
            });

    /**
     * The order matches the columns of the CREATE statement and the compiled INSERT, with id first
     * and blockList last. getAllColumnProperties returns this same array object, so a caller that
     * changes an element changes it for every later caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, fileName, state, md5, totalBlockNum, filePath, currentPos, suffix, user_id, imagePath, videoTitle, carTypeId, content, permission, price, types, videoUrl, carClassifyId, fileServicePath, bucketName, userName, password, blockList};

    /**
     * One converter per adapter instance, shared by the statement bindings, the ContentValues
     * binding, cursor loading and the blockList property's getter, so all of them read and write
     * blockList the same way.
     */
    private final SomeTypeConverter typeConverterSomeTypeConverter = new SomeTypeConverter();

    public TcFile_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TcFile> getModelClass() {
        return TcFile.class;
    }

    @Override
    public final String getTableName() {
        return "`TcFile`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either id or `id`, because both end up in the backticked
        // form the cases compare against. Any name not in this table, such as a column from
        // another table, falls through to the exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`fileName`": {
                return fileName;
            }
            case "`state`": {
                return state;
            }
            case "`md5`": {
                return md5;
            }
            case "`totalBlockNum`": {
                return totalBlockNum;
            }
            case "`filePath`": {
                return filePath;
            }
            case "`currentPos`": {
                return currentPos;
            }
            case "`suffix`": {
                return suffix;
            }
            case "`user_id`": {
                return user_id;
            }
            case "`imagePath`": {
                return imagePath;
            }
            case "`videoTitle`": {
                return videoTitle;
            }
            case "`carTypeId`": {
                return carTypeId;
            }
            case "`content`": {
                return content;
            }
            case "`permission`": {
                return permission;
            }
            case "`price`": {
                return price;
            }
            case "`types`": {
                return types;
            }
            case "`videoUrl`": {
                return videoUrl;
            }
            case "`carClassifyId`": {
                return carClassifyId;
            }
            case "`fileServicePath`": {
                return fileServicePath;
            }
            case "`bucketName`": {
                return bucketName;
            }
            case "`userName`": {
                return userName;
            }
            case "`password`": {
                return password;
            }
            case "`blockList`": {
                return blockList;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the backticked names used in getProperty and in the SQL strings.
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated calls harmless once the table exists, but it also means
        // that a changed column list here does not alter a table that is already there.
        return "CREATE TABLE IF NOT EXISTS `TcFile`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT, `state` INTEGER, `md5` TEXT, `totalBlockNum` INTEGER, `filePath` TEXT, `currentPos` INTEGER, `suffix` TEXT, `user_id` TEXT, `imagePath` TEXT, `videoTitle` TEXT, `carTypeId` TEXT, `content` TEXT, `permission` TEXT, `price` TEXT, `types` TEXT, `videoUrl` TEXT, `carClassifyId` TEXT, `fileServicePath` TEXT, `bucketName` TEXT, `userName` TEXT, `password` TEXT, `blockList` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, TcFile model, int start) {
        // Position 1 + start is fileName because id is never bound here. With start 0 this fills
        // the 22 placeholders of getInsertStatementQuery. With start 1, from bindToStatement, it
        // fills positions 2 to 23 of the compiled statement, after id.
        databaseStatement.bindStringOrNull(1 + start, model.fileName);
        databaseStatement.bindLong(2 + start, model.state);
        databaseStatement.bindStringOrNull(3 + start, model.md5);
        databaseStatement.bindLong(4 + start, model.totalBlockNum);
        databaseStatement.bindStringOrNull(5 + start, model.filePath);
        databaseStatement.bindLong(6 + start, model.currentPos);
        databaseStatement.bindStringOrNull(7 + start, model.suffix);
        // From user_id on, values come through accessors, while the earlier columns and blockList
        // are read from fields. Only the bind position decides which column a value lands in.
        databaseStatement.bindStringOrNull(8 + start, model.getUser_id());
        databaseStatement.bindStringOrNull(9 + start, model.getImagePath());
        databaseStatement.bindStringOrNull(10 + start, model.getVideoTitle());
        databaseStatement.bindStringOrNull(11 + start, model.getCarTypeId());
        databaseStatement.bindStringOrNull(12 + start, model.getContent());
        databaseStatement.bindStringOrNull(13 + start, model.getPermission());
        databaseStatement.bindStringOrNull(14 + start, model.getPrice());
        databaseStatement.bindStringOrNull(15 + start, model.getTypes());
        databaseStatement.bindStringOrNull(16 + start, model.getVideoUrl());
        databaseStatement.bindStringOrNull(17 + start, model.getCarClassifyId());
        databaseStatement.bindStringOrNull(18 + start, model.getFileServicePath());
        databaseStatement.bindStringOrNull(19 + start, model.getBucketName());
        databaseStatement.bindStringOrNull(20 + start, model.getUserName());
        databaseStatement.bindStringOrNull(21 + start, model.getPassword());
        // A null list is bound as SQL NULL without calling the converter. A non-null list is
        // converted, and if the converter returns null the column is also NULL. With start 0 this
        // is placeholder 22, the last one in the INSERT.
        List _blockListContainer = model.blockList; String _blockListResult = _blockListContainer != null ? typeConverterSomeTypeConverter.getDBValue(_blockListContainer) : null; if (_blockListResult != null) { databaseStatement.bindString(22 + start, _blockListResult); } else { databaseStatement.bindNull(22 + start); }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, TcFile model) {
        // id is put only here. ContentValues built by this method therefore carry the model's key,
        // while bindToInsertValues alone leaves id for SQLite to assign.
        contentValues.put("`id`", model.id);
         bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, TcFile model) {
        contentValues.put("`fileName`", model.fileName);
        contentValues.put("`state`", model.state);
        contentValues.put("`md5`", model.md5);
        contentValues.put("`totalBlockNum`", model.totalBlockNum);
        contentValues.put("`filePath`", model.filePath);
        contentValues.put("`currentPos`", model.currentPos);
        contentValues.put("`suffix`", model.suffix);
        contentValues.put("`user_id`", model.getUser_id());
        contentValues.put("`imagePath`", model.getImagePath());
        contentValues.put("`videoTitle`", model.getVideoTitle());
        contentValues.put("`carTypeId`", model.getCarTypeId());
        contentValues.put("`content`", model.getContent());
        contentValues.put("`permission`", model.getPermission());
        contentValues.put("`price`", model.getPrice());
        contentValues.put("`types`", model.getTypes());
        contentValues.put("`videoUrl`", model.getVideoUrl());
        contentValues.put("`carClassifyId`", model.getCarClassifyId());
        contentValues.put("`fileServicePath`", model.getFileServicePath());
        contentValues.put("`bucketName`", model.getBucketName());
        contentValues.put("`userName`", model.getUserName());
        contentValues.put("`password`", model.getPassword());
        // Same null rule as the statement binding. A null list or a null converted string becomes
        // putNull rather than a missing key, so the column is written as NULL explicitly.
        List _blockListContainer = model.blockList; String _blockListResult = _blockListContainer != null ? typeConverterSomeTypeConverter.getDBValue(_blockListContainer) : null; if (_blockListResult != null) { contentValues.put("`blockList`", _blockListResult); } else { contentValues.putNull("`blockList`"); }
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, TcFile model) {
        // id fills placeholder 1 of getCompiledStatementQuery. The insert binding is then shifted
        // by one, so fileName lands at 2 and blockList at 23.
        databaseStatement.bindLong(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, TcFile model) {
        // Positions follow getUpdateStatementQuery. Positions 1 to 23 are the SET list, starting
        // with id and ending with blockList, and 24 is the WHERE id, so the row is matched and
        // rewritten with its own id.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.fileName);
        databaseStatement.bindLong(3, model.state);
        databaseStatement.bindStringOrNull(4, model.md5);
        databaseStatement.bindLong(5, model.totalBlockNum);
        databaseStatement.bindStringOrNull(6, model.filePath);
        databaseStatement.bindLong(7, model.currentPos);
        databaseStatement.bindStringOrNull(8, model.suffix);
        databaseStatement.bindStringOrNull(9, model.getUser_id());
        databaseStatement.bindStringOrNull(10, model.getImagePath());
        databaseStatement.bindStringOrNull(11, model.getVideoTitle());
        databaseStatement.bindStringOrNull(12, model.getCarTypeId());
        databaseStatement.bindStringOrNull(13, model.getContent());
        databaseStatement.bindStringOrNull(14, model.getPermission());
        databaseStatement.bindStringOrNull(15, model.getPrice());
        databaseStatement.bindStringOrNull(16, model.getTypes());
        databaseStatement.bindStringOrNull(17, model.getVideoUrl());
        databaseStatement.bindStringOrNull(18, model.getCarClassifyId());
        databaseStatement.bindStringOrNull(19, model.getFileServicePath());
        databaseStatement.bindStringOrNull(20, model.getBucketName());
        databaseStatement.bindStringOrNull(21, model.getUserName());
        databaseStatement.bindStringOrNull(22, model.getPassword());
        // blockList goes to position 23, the last SET column, with the same null handling as the
        // insert bindings.
        List _blockListContainer = model.blockList; String _blockListResult = _blockListContainer != null ? typeConverterSomeTypeConverter.getDBValue(_blockListContainer) : null; if (_blockListResult != null) { databaseStatement.bindString(22 + 1, _blockListResult); } else { databaseStatement.bindNull(22 + 1); }
        // Position 24 binds the WHERE `id`=? placeholder. An unbound parameter would be NULL, and
        // `id`=NULL matches no row.
        databaseStatement.bindLong(23 + 1, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, TcFile model) {
        // Fills the single placeholder of getDeleteStatementQuery, so the delete removes at most
        // the row carrying this id.
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final void updateAutoIncrement(TcFile model, Number id) {
        // Stores the generated key back into the model. intValue keeps only the low 32 bits, so a
        // key above Integer.MAX_VALUE would come back changed in the model.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(TcFile model) {
        return model.id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, TcFile model) {
        // The OrDefault reads fall back to a default when a column is absent from the cursor or
        // NULL. A partial projection therefore loads without throwing and leaves the unselected
        // columns at defaults, such as 0 for id.
        model.id = flowCursor.getIntOrDefault("id");
        model.fileName = flowCursor.getStringOrDefault("fileName");
        model.state = flowCursor.getIntOrDefault("state");
        model.md5 = flowCursor.getStringOrDefault("md5");
        model.totalBlockNum = flowCursor.getIntOrDefault("totalBlockNum");
        model.filePath = flowCursor.getStringOrDefault("filePath");
        model.currentPos = flowCursor.getIntOrDefault("currentPos");
        model.suffix = flowCursor.getStringOrDefault("suffix");
        model.setUser_id(flowCursor.getStringOrDefault("user_id"));
        model.setImagePath(flowCursor.getStringOrDefault("imagePath"));
        model.setVideoTitle(flowCursor.getStringOrDefault("videoTitle"));
        model.setCarTypeId(flowCursor.getStringOrDefault("carTypeId"));
        model.setContent(flowCursor.getStringOrDefault("content"));
        model.setPermission(flowCursor.getStringOrDefault("permission"));
        model.setPrice(flowCursor.getStringOrDefault("price"));
        model.setTypes(flowCursor.getStringOrDefault("types"));
        model.setVideoUrl(flowCursor.getStringOrDefault("videoUrl"));
        model.setCarClassifyId(flowCursor.getStringOrDefault("carClassifyId"));
        model.setFileServicePath(flowCursor.getStringOrDefault("fileServicePath"));
        model.setBucketName(flowCursor.getStringOrDefault("bucketName"));
        model.setUserName(flowCursor.getStringOrDefault("userName"));
        model.setPassword(flowCursor.getStringOrDefault("password"));
        // blockList is read by index, so a missing column (-1) and a NULL value are both told
        // apart from real text before any conversion.
        int index_blockList= flowCursor.getColumnIndex("blockList");
        if(index_blockList != -1 && !flowCursor.isNull(index_blockList)) {
            // The missing and the NULL case still go through the converter, with null. The model
            // therefore receives whatever SomeTypeConverter returns for null, and any earlier
            // value in the field is overwritten.
            model.blockList = typeConverterSomeTypeConverter.getModelValue(flowCursor.getString(index_blockList)); } else { model.blockList = typeConverterSomeTypeConverter.getModelValue(null); }
    }

    @Override
    public final boolean exists(TcFile model, DatabaseWrapper wrapper) {
        // The id > 0 check short-circuits. A model with id 0 or below is reported absent without
        // running the count query. Otherwise the row exists when a select on its id returns data.
        return model.id > 0 && SQLite.selectCountOf()
                .from(TcFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TcFile model) {
        // The primary key is only id, so the clause holds a single equality. Both exists and the
        // framework's primary-key lookups build on it.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so that SQLite's AUTOINCREMENT assigns it. The 22 placeholders match
        // bindToInsertStatement called with start 0.
        return "INSERT INTO `TcFile`(`fileName`,`state`,`md5`,`totalBlockNum`,`filePath`,`currentPos`,`suffix`,`user_id`,`imagePath`,`videoTitle`,`carTypeId`,`content`,`permission`,`price`,`types`,`videoUrl`,`carClassifyId`,`fileServicePath`,`bucketName`,`userName`,`password`,`blockList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same INSERT with id included as the first of 23 placeholders, filled by
        // bindToStatement. Here the model's id is written as given instead of SQLite choosing one.
        return "INSERT INTO `TcFile`(`id`,`fileName`,`state`,`md5`,`totalBlockNum`,`filePath`,`currentPos`,`suffix`,`user_id`,`imagePath`,`videoTitle`,`carTypeId`,`content`,`permission`,`price`,`types`,`videoUrl`,`carClassifyId`,`fileServicePath`,`bucketName`,`userName`,`password`,`blockList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets every column, id included, and matches on id in the WHERE clause. That makes 24
        // placeholders in all, bound by bindToUpdateStatement.
        return "UPDATE `TcFile` SET `id`=?,`fileName`=?,`state`=?,`md5`=?,`totalBlockNum`=?,`filePath`=?,`currentPos`=?,`suffix`=?,`user_id`=?,`imagePath`=?,`videoTitle`=?,`carTypeId`=?,`content`=?,`permission`=?,`price`=?,`types`=?,`videoUrl`=?,`carClassifyId`=?,`fileServicePath`=?,`bucketName`=?,`userName`=?,`password`=?,`blockList`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TcFile` WHERE `id`=?";
    }

    @Override
    public final TcFile newInstance() {
        // Cursor loading fills this empty instance through loadFromCursor, so TcFile needs a
        // public no-argument constructor.
        return new TcFile();
    }

    @Override
    public final ModelSaver<TcFile> createSingleModelSaver() {
        // The autoincrement saver inserts through the id-less INSERT and writes the new key back
        // through updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }
}
