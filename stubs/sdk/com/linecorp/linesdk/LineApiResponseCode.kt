// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which is not served here and whose login is a
// client of LINE's servers. Response codes of a login result; only those the app and the stand-in use.
package com.linecorp.linesdk

enum class LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR,
}
