package app.analytics;

/**
 * What hears the answer of a login to the app builder's account (/login/mobile): the preview login
 * screen's CommonPreviewLoginActivity.LoginHandler, to which LoginCallback hands the answer.
 */
public interface LoginListener {
}
