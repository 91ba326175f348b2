package brivevex.model

/**
 * The result a repository or ViewModel flow emits: its status, the data and the server's message.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T? = null): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(ResourceStatus.ERROR, data, message)

        fun <T> fail(message: String, data: T? = null): Resource<T> = Resource(ResourceStatus.FAIL, data, message)

        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        fun <T> logout(message: String, data: T? = null): Resource<T> = Resource(ResourceStatus.LOGOUT, data, message)
    }
}
