package brivevex.model

/**
 * The result a repository or ViewModel flow emits: its status, the data and the server's message.
 * The forms without data give Resource<Nothing>, which fits a flow of any Resource<T>.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun success(): Resource<Nothing> = success(null)

        fun <T> error(message: String, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, message)

        fun error(message: String): Resource<Nothing> = error(message, null)

        fun <T> fail(message: String, data: T?): Resource<T> = Resource(ResourceStatus.FAIL, data, message)

        fun fail(message: String): Resource<Nothing> = fail(message, null)

        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        fun loading(): Resource<Nothing> = loading(null)

        fun <T> logout(message: String, data: T?): Resource<T> = Resource(ResourceStatus.LOGOUT, data, message)

        fun logout(message: String): Resource<Nothing> = logout(message, null)
    }
}
