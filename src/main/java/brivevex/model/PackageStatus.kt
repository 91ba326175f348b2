package brivevex.model

/**
 * The ship status groups, in the order the lists and their tabs show them.
 */
enum class PackageStatus {
    DELIVERY,
    ARRIVED,
    PICK_UP,
    RETURNING,
    RETURNED
}
