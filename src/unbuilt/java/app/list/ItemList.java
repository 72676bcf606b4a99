/*
 * Read-only list view that builds a fresh ListItem on each get from parallel per-index data: items
 * supply the name and values, while the extras and options maps are keyed by index. Size follows
 * items alone.
 */
package app.list;

import app.collection.BaseList;
import app.loading.Loader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ItemList extends BaseList {
  public final ListSession session;
  public final List items;
  public final Loader loader;
  public final Map extras;
  public final Map options;

  /** Constructs a ItemList. */
  public ItemList(
      ListSession session,
      List items,
      Loader loader,
      Map extras,
      Map options) {
    super(0);
    this.session = session;
    this.items = items;
    this.loader = loader;
    this.extras = extras;
    this.options = options;
  }

  @Override
  public Object get(int index) {
    var spec = (ItemSpec) items.get(index);
    // The index boxes to an Integer key; a missing key gives null, which is replaced below by an
    // empty map.
    var extra = (Map) extras.get(index);
    var option = (Map) options.get(index);
    // Throws ClassCastException unless the ItemSpec is a NamedItemSpec.
    var namedSpec = (NamedItemSpec) spec;

    return new ListItem(
        session,
        loader,
        extra != null ? extra : Collections.emptyMap(),
        option != null ? option : Collections.emptyMap(),
        namedSpec.name,
        namedSpec.values);
  }

  @Override
  public int size() {
    return items.size();
  }
}
