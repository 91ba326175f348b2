package listener

/**
 * Receives the text of an input field.
 */
typealias DetailCallback = (String) -> Unit
