/*
 * Carries an image as base64 text, plus its MIME type, file name and caption.
 */
package app.model

import java.io.Serializable

class ImageAttachment : Serializable {
    var base64Data: String? = null
    var mimeType: String? = null
    var fileName: String? = null
    var caption: String? = null
}
