/*
 * Builds a read-only list view that runs each source element through a mapper at the moment it is
 * read.
 */
package collect;

import functions.Mapper;
import java.util.AbstractList;
import java.util.List;

public final class ListViews {
    public static List<Object> mapped(List<?> source, Mapper mapper) {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                // The mapper runs again on every get and nothing is cached, so later changes to
                // the source show through.
                return mapper.apply(source.get(index));
            }

            @Override
            public int size() {
                return source.size();
            }
        };
    }
}
