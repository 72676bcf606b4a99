package banner

import analytics.ItemListName

/** The kind of banner or list a favourite was added from, as the favourites analytics list name. */
enum class BannerType : ItemListName {
    LISTING,
    VALVOTRA_CLUB_GOLD_BANNER,
}
