package brivevex.model

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    FAIL,
    LOADING,
    LOGOUT
}
