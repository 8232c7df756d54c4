package toast

/** Settings of the app's toast (nothing to set: short toasts on the application context). */
object ToastSettings {
    @JvmStatic
    fun getInstance(): ToastSettings = this
}
