/*
 * Holds a review picture as base64 text along with its original file name.
 */
package app.model

data class ProductReviewPicture(val base64Picture: String?, val originalFileName: String?)
