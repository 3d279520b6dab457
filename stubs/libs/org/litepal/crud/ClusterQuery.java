/* Stand-in for LitePal's query builder (see org.litepal.LitePal). */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    /**
     * Only the conditions are kept and passed on; LitePal's ClusterQuery also applies select
     * columns, order, limit and offset in find.
     */
    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, conditions);
    }
}
