/*
 * Contract for something that exposes a list of ItemInfo and a count.
 */
package unnamed;

import java.util.List;

public interface ItemsSource {
    List<ItemInfo> getItems();

    int getSize();
}
