package app.analytics2

/** An enum class representing different types of upload statuses */
enum class UploadStatus {
    /** Type representing the successful upload status. */
    SUCCESS,

    /** Type representing the server error status. */
    SERVER_ERROR,

    /** Type representing the no connectivity status. */
    NO_CONNECTIVITY,

    /** Type representing unknown errors. */
    UNKNOWN_ERROR
}
