package analytics

import java.io.Serializable

/** The analytics list that an item was picked from, carried with a favourites change. */
interface ItemListName : Serializable
