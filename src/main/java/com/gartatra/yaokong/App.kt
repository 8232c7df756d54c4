/*
 * Application entry point whose generated Hilt_App base sets up Hilt injection.
 */
package com.gartatra.yaokong

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
