// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// compares a column with a value, which is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final NameAlias nameAlias;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    public Operator(NameAlias nameAlias, String operation, Object value, boolean hasValue) {
        this.nameAlias = nameAlias;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(nameAlias.name()).append(operation);
        if (hasValue) {
            query.append('?');
            args.add(value);
        }
    }
}
