package mapper

import app.sizechart.TableColumn
import product.measure.DalvoDorColumn

/**
 * Turns the size table's columns into the columns the size chart draws, keeping their order.
 */
object SizeTableContentMapper {
    fun toCollectionRows(columns: List<DalvoDorColumn>): ArrayList<TableColumn> =
        columns.mapTo(ArrayList(columns.size)) { TableColumn(it.header, it.rows) }
}
