// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// the base of the generated *_Table adapters; saves, inserts, updates and deletes through their
// statements.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public abstract class ModelAdapter<T> extends RetrievalAdapter<T> implements InternalAdapter<T> {
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract IProperty[] getAllColumnProperties();

    public abstract Property getProperty(String columnName);

    /** The INSERT the saver uses; with no auto-increment key it is the full compiled insert. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    @Override
    public void updateAutoIncrement(T model, Number id) {
    }

    /**
     * This stub throws IllegalStateException, while DBFlow's ModelAdapter throws its own
     * InvalidDBConfiguration here.
     */
    @Override
    public Number getAutoIncrementingId(T model) {
        throw new IllegalStateException(getTableName() + " has no auto-incrementing primary key");
    }

    /**
     * This stub throws IllegalStateException, while DBFlow's ModelAdapter throws
     * InvalidDBConfiguration here.
     */
    public String getAutoIncrementingColumnName() {
        throw new IllegalStateException(getTableName() + " has no auto-incrementing primary key");
    }

    @Override
    public boolean hasAutoIncrement(T model) {
        Number id = getAutoIncrementingId(model);
        return id != null && id.longValue() > 0;
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    @Override
    public boolean save(T model) {
        return getModelSaver().save(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public long insert(T model) {
        return getModelSaver().insert(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public boolean update(T model) {
        return getModelSaver().update(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public boolean delete(T model) {
        return getModelSaver().delete(model, getDatabaseDefinition().getWritableDatabase());
    }
}
