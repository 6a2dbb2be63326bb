package unnamed

/** The documents that PrivacyActivity links to: pages shipped in the app's assets. */
object PrivacyDocuments {
    val privacyPolicy = "file:///android_asset/privacy_policy.html"
    val userAgreement = "file:///android_asset/user_agreement.html"
}
