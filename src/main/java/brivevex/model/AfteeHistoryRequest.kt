package brivevex.model

/**
 * The date range of the Brivevex history query, both dates as yyyy/MM/dd.
 */
data class AfteeHistoryRequest(
    val start: String,
    val end: String
)
