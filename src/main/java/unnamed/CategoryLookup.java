/*
 * Finds a LocaleEntry by string key, or lists all entries.
 */
package unnamed;

import java.util.List;

public interface CategoryLookup {
    LocaleEntry findItem(String key);

    List<LocaleEntry> listItems();
}
