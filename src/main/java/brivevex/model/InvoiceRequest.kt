/*
 * Invoice request data; business number and title default to empty strings.
 */
package brivevex.model

data class InvoiceRequest(
    val invoiceType: String,
    val businessNumber: String = "",
    val invoiceTitle: String = "",
    val packages: List<IdHolder>
)
