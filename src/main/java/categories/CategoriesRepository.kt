/*
 * Holds a CategoriesNetwork reference as a public property and declares no methods.
 */
package categories

import network.CategoriesNetwork

class CategoriesRepository(val categoriesNetwork: CategoriesNetwork)
