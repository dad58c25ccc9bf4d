// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// builds the SQL with '?' for every value, runs it and loads the rows through the model's adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = -1;

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() > 0 ? "," : " ORDER BY ")
                .append(property.getNameAlias().name()).append(ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    /**
     * Every value becomes a '?' with the value added to args in the same order. DBFlow's own Where
     * writes the values into the query text instead.
     */
    private String sql(List<Object> args, int max) {
        StringBuilder query = new StringBuilder(from.head);
        args.addAll(from.headArgs);
        if (!conditions.isEmpty()) {
            conditions.appendConditionToQuery(query.append(" WHERE "), args);
        }
        query.append(orderBy);
        return max >= 0 ? query.append(" LIMIT ").append(max).toString() : query.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(from.table);
    }

    private FlowCursor query(DatabaseWrapper wrapper, int max) {
        List<Object> args = new ArrayList<>();
        return wrapper.rawQuery(sql(args, max), args);
    }

    public FlowCursor query() {
        return query(database(), limit);
    }

    public T querySingle() {
        List<T> list = load(limit == 0 ? 0 : 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return load(limit);
    }

    private List<T> load(int max) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(database(), max)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** The number of rows: a COUNT query's own result, otherwise the rows this query returns. */
    public long count() {
        return count(database());
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = sql(args, limit);
        try (FlowCursor cursor = wrapper.rawQuery(from.count ? query
                : "SELECT COUNT(*) FROM (" + query + ")", args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs a DELETE or UPDATE (a SELECT is run and its rows dropped). */
    public void execute() {
        if (from.head.startsWith("SELECT")) {
            query().close();
            return;
        }
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = database().compileStatement(sql(args, -1));
        try {
            statement.bindAll(args);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
