package qs

/** A favourite product as a favourites page shows it (no caller reads a member yet). */
class FavoriteProduct
