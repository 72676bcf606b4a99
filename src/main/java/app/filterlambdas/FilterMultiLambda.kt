package app.filterlambdas

import app.filter.FilterItemId

// Single-argument lambdas sharing one class; caseIndex selects which one runs. Case 4 is the one
// called: appsflyer.MultiLambda's case 28 joins a multiselect filter's selected FilterItemIds
// (as the search filter mapper and the multiselect screen build them) by their values.
internal class FilterMultiLambda(private val caseIndex: Int) : Function1<Any?, CharSequence> {
    override fun invoke(item: Any?): CharSequence = when (caseIndex) {
        4 -> (item as FilterItemId).value
        else -> throw IllegalArgumentException("No case $caseIndex")
    }
}
