package app.analytics2

/** Holds the outcome of an upload */
class UploadOutcome {
    @JvmField
    var attempts: Int = 0

    @JvmField
    var status: UploadStatus = UploadStatus.SUCCESS
}
